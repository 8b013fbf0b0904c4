/*
 * Unwraps the outer JSON object whose "message" key holds the profile reply;
 * getUserProfileResponse() leads to UserProfileResponse and its success flag.
 */
package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

public class UserProfileMessageResponse {

    @SerializedName("message")
    private UserProfileResponse mUserProfileResponse;

    public UserProfileMessageResponse() {

    }

    public UserProfileResponse getUserProfileResponse() {
        return mUserProfileResponse;
    }

    public void setUserProfileResponse(UserProfileResponse userProfileResponse) {
        this.mUserProfileResponse = userProfileResponse;
    }
}
