/*
 * Gson body that pairs the login and its reset code with the new password typed twice. The four
 * values are sent as given, and the two passwords are not compared here.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Sets a new password with the reset code sent to the login.
 */
public class SetPwdRequest {

    @SerializedName("login")
    private String mLogin;

    @SerializedName("otp")
    private String mOTP;

    @SerializedName("new_pwd")
    private String mNewPassword;

    @SerializedName("confirm_pwd")
    private String mConfirmPassword;

    public SetPwdRequest(String login, String otp, String newPassword, String confirmPassword) {
        mLogin = login;
        mOTP = otp;
        mNewPassword = newPassword;
        mConfirmPassword = confirmPassword;
    }
}
