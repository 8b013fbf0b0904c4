/*
 * RoleManager's Gson instance serializes this as the JSON body that creates a role, using the keys
 * given by each SerializedName.
 */
package com.privodor.sdk.cloud.pojo.roles;

import com.google.gson.annotations.SerializedName;

public class PostUserRoleRequest {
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
     * Name and identifier are set up front; apis, resources and additional stay null until their
     * setters are called.
     */
    public PostUserRoleRequest(String roleName, String identifier){
        this.mRoleName = roleName;
        this.mIdentifier = identifier;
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
    /**
     * The attributes argument is stored as the value sent under the apis key.
     */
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
