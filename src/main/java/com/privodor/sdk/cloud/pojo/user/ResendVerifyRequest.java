package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body asking for the account verification code to be sent again.
 */
public class ResendVerifyRequest {

    @SerializedName("login")
    private String mLogin;

    public ResendVerifyRequest(String login) {
        mLogin = login;
    }
}
