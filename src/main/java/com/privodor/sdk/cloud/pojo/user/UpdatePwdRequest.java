/*
 * Gson body for a password change: the current password and the new one typed twice. It has no
 * login field, and nothing is compared here.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

/**
 * Changes the password of the signed-in user.
 */
public class UpdatePwdRequest {

    @SerializedName("current_pwd")
    private String mCurrentPassword;

    @SerializedName("new_pwd")
    private String mNewPassword;

    @SerializedName("confirm_pwd")
    private String mConfirmPassword;

    public UpdatePwdRequest(String currentPassword, String newPassword, String confirmPassword) {
        mCurrentPassword = currentPassword;
        mNewPassword = newPassword;
        mConfirmPassword = confirmPassword;
    }
}
