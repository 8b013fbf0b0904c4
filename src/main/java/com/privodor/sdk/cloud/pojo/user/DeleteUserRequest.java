/*
 * Request for removing a user: Gson sends the "d_info" text, and the user id rides along on the
 * object outside the JSON.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteUserRequest {

    @SerializedName("d_info")
    private String mDeleteInfo;

    /**
     * Transient, so Gson neither writes nor reads it, and callers fetch it with getUserID.
     */
    @Expose(deserialize = false, serialize = false)
    private transient int mUserID;

    public DeleteUserRequest(int userId, String deleteInfo){
        mUserID = userId;
        mDeleteInfo = deleteInfo;
    }

    public String getDeleteInfo() {
        return mDeleteInfo;
    }

    public void setDeleteInfo(String deleteInfo) {
        this.mDeleteInfo = deleteInfo;
    }

    public int getUserID() {
        return mUserID;
    }

    public void setUserID(int mUserID) {
        this.mUserID = mUserID;
    }

}
