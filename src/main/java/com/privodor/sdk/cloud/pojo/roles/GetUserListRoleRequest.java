/*
 * Holds the role id for a user-list query; RoleManager treats -1 as no role and then searches
 * users instead of reading a role's members.
 */
package com.privodor.sdk.cloud.pojo.roles;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class GetUserListRoleRequest extends GeneralRequest {

    private long mUserRoleId = -1;

    public GetUserListRoleRequest(long userId){
        mUserRoleId = userId;
    }

    public long getUserRoleID() {
        return mUserRoleId;
    }

    public void setUserRoleID(long userID) {
        this.mUserRoleId = userID;
    }

}
