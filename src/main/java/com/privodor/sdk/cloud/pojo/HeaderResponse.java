/*
 * Base class for server response objects that Gson fills from JSON. The nested header object
 * carries paging counts under the "headers" key. Subclasses keep flags and numbers as raw strings
 * and convert them on read through the helpers here. The flag helpers treat only the string "1" as
 * true, and the number parsers return -1 instead of throwing.
 */
package com.privodor.sdk.cloud.pojo;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.Serializable;

public class HeaderResponse implements Serializable {

    private final static String ACTIVE_DELETE = "1";

    /**
     * Paging metadata the server sends with list results; each field is bound to a hyphenated JSON
     * key, so renaming a Java field does not change which key fills it.
     */
    public class HttpResponseHeader implements Serializable {
        @SerializedName("data-size")
        private int mPageSize;
        @SerializedName("data-page")
        private int mPageNumber;
        @SerializedName("data-total")
        private int mTotal;
        @SerializedName("data-found")
        private int mEntrySize;

        public int getEntrySize() {
            return mEntrySize;
        }

        public void setEntrySize(int entrySize) {
            this.mEntrySize = entrySize;
        }

        public int getPageNumber() {
            return mPageNumber;
        }

        public void setPageNumber(int page) {
            this.mPageNumber = page;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public void setPageSize(int size) {
            this.mPageSize = size;
        }

        public int getTotal() {
            return mTotal;
        }

        public void setTotal(int total) {
            this.mTotal = total;
        }
    }

    /**
     * Stays null when the JSON has no "headers" object, so callers of getHttpResponseHeader must
     * check for null.
     */
    @SerializedName("headers")
    private HttpResponseHeader mHttpResponseHeader;

    /**
     * True only when the text equals "1" under a case-insensitive compare; null, "0", " 1" or
     * "true" all give false, and isDeleted below follows the same rule.
     */
    public boolean isActivate(String isActivate) {

        if ((isActivate != null) && (isActivate.compareToIgnoreCase(ACTIVE_DELETE) == 0)) {
            return true;
        }
        return false;
    }

    public boolean isDeleted(String isDelete) {

        if ((isDelete != null) && (isDelete.compareToIgnoreCase(ACTIVE_DELETE) == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns -1 for null or unparsable input after logging the exception: "42" gives 42, but
     * "4.2" or "12a" give -1, so a stored "-1" cannot be told apart from a failure.
     */
    public int parseInt(String data) {
        int temp = -1;
        if (data != null) {
            try {
                temp = Integer.parseInt(data);
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
        }
        return temp;
    }
    /**
     * Same fallback as parseInt, using the float and double parsers: null or bad text returns -1.
     */
    public float parseFloat(String data) {
        float temp = -1;
        if (data != null) {
            try {
                temp = Float.parseFloat(data);
            } catch (Exception e) {
               PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
        }
        return temp;
    }
    public double parseDouble(String data) {
        double temp = -1;
        if (data != null) {
            try {
                temp = Double.parseDouble(data);
            } catch (Exception e) {
               PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
        }
        return temp;
    }
    public HttpResponseHeader getHttpResponseHeader() {
        return mHttpResponseHeader;
    }
}
