/*
 * RoleManager's Gson instance serializes this into the body of a role update, and the role id is
 * read separately to build the update and restore paths.
 */
package com.privodor.sdk.cloud.pojo.roles;

import com.google.gson.annotations.SerializedName;

public class PostUpdateUserRoleRequest{

    /**
     * Unlike the other fields this one has no SerializedName, so its key in the JSON body, if it
     * appears at all, depends on how the Gson instance is set up.
     */
    private long mUserRoleID;

    @SerializedName("name")
    private String mRoleName;

    @SerializedName("identifier")
    private String mIdentifier;

    @SerializedName("apis")
    private String mAPIs;

    @SerializedName("resources")
    private String mResources;

    @SerializedName("additional")
    private String mAdditional;

    /**
     * Only the name and id are set here; identifier, apis, resources and additional stay null
     * until their setters are called.
     */
    public PostUpdateUserRoleRequest(long userRoleID, String roleName){
        this.mRoleName = roleName;
        this.mUserRoleID = userRoleID;
    }

    public long getUserRoleID() {
        return mUserRoleID;
    }

    public void setUserRoleID(long userRoleID) {
        this.mUserRoleID = userRoleID;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }

    public String getRoleName() {
        return mRoleName;
    }
    public void setRoleName(String roleName){
        this.mRoleName = roleName;
    }
    public String getResources() {
        return mResources;
    }
    public void setResources(String resources)
    {
        this.mResources = resources;
    }
    public String getAPIs() {
        return mAPIs;
    }
    public void setAPIs(String attributes) {
        this.mAPIs = attributes;
    }
    public String getAdditional() {
        return mAdditional;
    }
    public void setAdditional(String additional) {
        this.mAdditional = additional;
    }
}
