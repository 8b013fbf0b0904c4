/*
 * Receives the "token" value from a JSON reply through Gson, and the getter and setter expose that
 * one string unchanged.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

public class AccountVerifyResponse {

    @SerializedName("token")
    private String mAuthToken;

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
           this.mAuthToken = authToken;
    }
}
