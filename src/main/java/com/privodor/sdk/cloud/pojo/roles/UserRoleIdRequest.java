/*
 * Wraps a single id, -1 by default; RoleManager reads it as a role id, and -1 makes
 * getUserRoleRequest list every role.
 */
package com.privodor.sdk.cloud.pojo.roles;

public class UserRoleIdRequest {

    private long mUserId = -1;

    public UserRoleIdRequest(){ }

    public UserRoleIdRequest(long userId){
        mUserId = userId;
    }

    public long getUserID() {
        return mUserId;
    }

    public void setUserID(long userID) {
        this.mUserId = userID;
    }
}
