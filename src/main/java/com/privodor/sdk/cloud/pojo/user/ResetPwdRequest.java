package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body asking for a password reset code for a mobile number or email.
 */
public class ResetPwdRequest {

    @SerializedName("login")
    private String mLogin;

    public ResetPwdRequest(String login) {
        mLogin = login;
    }
}
