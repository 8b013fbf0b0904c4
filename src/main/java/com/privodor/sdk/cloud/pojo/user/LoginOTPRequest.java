package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body asking for a one-time login code for a mobile number or email.
 */
public class LoginOTPRequest {

    @SerializedName("login")
    private String mLogin;

    public LoginOTPRequest(String login) {
        mLogin = login;
    }
}
