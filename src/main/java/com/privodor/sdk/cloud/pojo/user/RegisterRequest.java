/*
 * Gson body for sign-up. The constructor stores its six arguments in order, and each is written
 * under its @SerializedName key. Gson leaves out a null argument's key.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up body. The licence number goes under "licence", as in the user responses.
 */
public class RegisterRequest {

    @SerializedName("name")
    private String mUserName;

    @SerializedName("email")
    private String mUserEmail;

    @SerializedName("mobi")
    private String mMobileNumber;

    @SerializedName("pwd")
    private String mPassword;

    @SerializedName("confirm_pwd")
    private String mConfirmPassword;

    @SerializedName("licence")
    private String mLicense;

    /**
     * Both passwords are sent as given; the class does not check that they match.
     */
    public RegisterRequest(String name, String email, String mobile, String password,
                           String confirmPassword, String license) {
        mUserName = name;
        mUserEmail = email;
        mMobileNumber = mobile;
        mPassword = password;
        mConfirmPassword = confirmPassword;
        mLicense = license;
    }
}
