/*
 * Request with the keys "login" and "otp", where the code is an int, so Gson writes a JSON number
 * and leading zeros are lost, for example 0123 becomes 123.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

public class LoginOTPVerifyRequest {

    @SerializedName("login")
    private String mLogin;

    @SerializedName("otp")
    private int mOTP;

    public LoginOTPVerifyRequest(String login, int otp){
        mLogin = login;
        mOTP = otp;
    }

    public String getLogin() {
        return mLogin;
    }

    public void setLogin(String login) {
        this.mLogin = login;
    }

    public int getOTP() {
        return mOTP;
    }

    public void setOTP(int otp) {
        this.mOTP = otp;
    }
}
