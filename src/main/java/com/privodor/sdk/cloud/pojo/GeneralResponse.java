package com.privodor.sdk.cloud.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply that carries only a server status code, such as 1059 for a logout.
 */
public class GeneralResponse extends HeaderResponse {

    @SerializedName("code")
    private int mCode;

    public GeneralResponse() {
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }
}
