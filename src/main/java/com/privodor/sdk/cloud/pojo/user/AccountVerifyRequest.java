/*
 * Holds a login and a one-time code that Gson writes under the JSON keys "login" and "otp".
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

public class AccountVerifyRequest {

    @SerializedName("login")
    private String mLogin;

    @SerializedName("otp")
    private String mOTP;

    /**
     * Both values are stored as given, with no check for null or empty.
     */
    public AccountVerifyRequest(String login, String otp){
        mLogin = login;
        mOTP = otp;
    }

    public String getLogin() {
        return mLogin;
    }

    public void setLogin(String login) {
        this.mLogin = login;
    }

    public String getOTP() {
        return mOTP;
    }

    public void setOTP(String otp) {
        this.mOTP = otp;
    }
}
