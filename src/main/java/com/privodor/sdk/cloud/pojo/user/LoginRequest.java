package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Password login body; login is a mobile number or an email.
 */
public class LoginRequest {

    @SerializedName("login")
    private String mLogin;

    @SerializedName("pwd")
    private String mPassword;

    public LoginRequest(String login, String password) {
        mLogin = login;
        mPassword = password;
    }
}
