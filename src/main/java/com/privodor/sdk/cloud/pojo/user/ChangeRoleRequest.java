/*
 * Request for a role change whose JSON body holds only "role_id", while the user id stays on the
 * object.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeRoleRequest {

    /**
     * Because it is transient, Gson skips it in both directions, so the id is read only through
     * getUserID.
     */
    @Expose(serialize = false, deserialize = false)
    private transient int mUserID;

    @SerializedName("role_id")
    private int mRoleId;

    public ChangeRoleRequest(int userId, int roleID){
        mUserID = userId;
        mRoleId = roleID;
    }

    public int getUserID() {
        return mUserID;
    }

    public void setUserID(int mUserID) {
        this.mUserID = mUserID;
    }

    public int getRoleId() {
        return mRoleId;
    }

    public void setRoleId(int mRoleId) {
        this.mRoleId = mRoleId;
    }
}
