package com.privodor.sdk.cloud.pojo.config;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * One entry of a config value list, such as a "how it works" step.
 */
public class GetConfigValueResponse extends HeaderResponse {

    @SerializedName("title")
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }
}
