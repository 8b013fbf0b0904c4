package com.privodor.sdk.cloud.pojo;

/**
 * Paging and search options shared by request classes. A value of -1 or null means unset;
 * transient keeps these fields out of Gson request bodies.
 */
public class GeneralRequest {

    private transient long mPage = -1;
    private transient long mSize = -1;
    private transient String mSearch = null;

    /**
     * Use the Page no for the request.
     * @param page
     */
    public void setPage(long page) {
        this.mPage = page;
    }

    public long getPage() {
        return mPage;
    }

    /**
     * Define the number of record to be required per page.
     * @param size
     */
    public void setSize(long size) {
        this.mSize = size;
    }

    public long getSize() {
        return mSize;
    }

    /**
     * Handle the Search in the Server.
     */
    public String getSearch() {
        return mSearch;
    }
    public void setSearch(String search) {
        this.mSearch = search;
    }
}
