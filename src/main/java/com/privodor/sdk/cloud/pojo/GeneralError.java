package com.privodor.sdk.cloud.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A failed call, posted on the EventBus. The code comes from the error body ("code"), 0 when there
 * was none; the HTTP status is 0 when no reply came. Kept apart from GeneralResponse, so that
 * subscribers of a response never receive an error.
 */
public class GeneralError {

    @SerializedName("code")
    private int mCode;

    private int mHttpStatusCode;

    public GeneralError() {
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public int getHttpStatusCode() {
        return mHttpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.mHttpStatusCode = httpStatusCode;
    }

    @Override
    public String toString() {
        return "GeneralError{code=" + mCode + ", httpStatusCode=" + mHttpStatusCode + "}";
    }
}
