package com.privodor.sdk.cloud.pojo.user;

/**
 * Update of another user's record; the id only goes into the URL.
 */
public class PostUserUpdateRequest {

    private transient int mUserID;

    public PostUserUpdateRequest(int userId) {
        mUserID = userId;
    }

    public int getId() {
        return mUserID;
    }
}
