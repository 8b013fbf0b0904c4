/*
 * Gson fills one instance per role in a role reply. RoleManager posts a single instance for a
 * lookup by id and an array for the full list. Fields stay raw strings, and the getters convert
 * the id with the inherited parseInt and the two flags with the inherited isDeleted and isActivate
 * helpers.
 */
package com.privodor.sdk.cloud.pojo.roles;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetUserRoleResponse extends HeaderResponse {

    @SerializedName("role_id")
    private String mRoleId;

    @SerializedName("name")
    private String mRoleName;

    @SerializedName("identifier")
    private String mIdentifier;

    /**
     * The apis, resources and additional values are passed through as strings, with no parsing
     * here.
     */
    @SerializedName("apis")
    private String mAPIs;

    @SerializedName("resources")
    private String mResources;

    @SerializedName("additional")
    private String mAdditional;

    @SerializedName("is_d")
    private String isDeleted;

    @SerializedName("is_a")
    private String isActive;

    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsActive() {
        return isActivate(isActive);
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getAPIs() {
        return mAPIs;
    }

    public void setAPIs(String APIs) {
        this.mAPIs = APIs;
    }

    public String getResources() {
        return mResources;
    }

    public void setResources(String resources) {
        this.mResources = resources;
    }

    public String getAdditional() {
        return mAdditional;
    }

    public void setAdditional(String additional) {
        this.mAdditional = additional;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String roleName) {
        this.mRoleName = roleName;
    }


    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }


    public int getRoleID() {
        return parseInt(mRoleId);
    }

    /**
     * Pairs with getRoleID: this setter stores the raw string, and getRoleID parses it on each
     * read.
     */
    public void setUserRoleID(String userRoleID) {
        this.mRoleId = userRoleID;
    }

}
