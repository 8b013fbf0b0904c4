/*
 * Carries the search criteria that SearchManager.searchAssetRequest turns into URL query
 * parameters, whose names match these annotation keys. Zero days or hours and a null pickup date
 * or book_for are left out of the query, while the area id is always sent.
 */
package com.privodor.sdk.cloud.pojo.search;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {

    @SerializedName("area_id")
    private int mAreaId;

    @SerializedName("pickup_at")
    private String mPickUpDate;

    /**
     * A value of 0 means the days parameter is omitted from the search URL; hours works the same
     * way.
     */
    @SerializedName("days")
    private int mDays;

    @SerializedName("hours")
    private int mHours;

    @SerializedName("book_for")
    private String mBookFor;

    public int getAreaId() {

        return mAreaId;
    }

    public void setAreaId(int areaId) {

        mAreaId = areaId;
    }

    public String getPickUpDate() {

        return mPickUpDate;
    }

    public void setPickUpDate(String pickupDate) {

        mPickUpDate = pickupDate;
    }

    public int getDays() {

        return mDays;
    }

    public void setDays(int days) {

        mDays = days;
    }

    public String getBookFor() {

        return mBookFor;
    }

    public void setBookFor(String bookFor) {

        mBookFor = bookFor;
    }

    public int getHours() {

        return mHours;
    }

    public void setHours(int hours) {

        mHours = hours;
    }
}
