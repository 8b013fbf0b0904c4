/*
 * Holds the user record Gson reads from a login reply. Fields stay as the server's strings, and
 * only pvs and is_v are converted on read, through the inherited parseInt and isActivate. The
 * getter names match GetMeResponse, so getUserName and getUserEmail read the "name" and "email"
 * keys. Unlike GetMeResponse, it has no gender, birth date, deleted flag, licence expiry or
 * images.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class LoginResponse extends HeaderResponse {

    @SerializedName("user_id")
    private String mUserID;

    @SerializedName("mem_code")
    private String mMemberShipCode;

    @SerializedName("name")
    private String mName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("mobi")
    private String mMobileNumber;

    @SerializedName("role_id")
    private String mRoleID;

    @SerializedName("pvs")
    private String mPVS;

    @SerializedName("is_v")
    private String mIsVerified;

    @SerializedName("token")
    private String mAuthToken;

    @SerializedName("licence")
    private String mLicense;

    public String getUserId() {
        return mUserID;
    }

    public void setUserId(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getMemberShipCode() {
        return mMemberShipCode;
    }

    public void setMemberShipCode(String mMemberShipCode) {
        this.mMemberShipCode = mMemberShipCode;
    }

    public String getUserName() {
        return mName;
    }

    public void setUserName(String mName) {
        this.mName = mName;
    }

    public String getUserEmail() {
        return mEmail;
    }

    public void setUserEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public String getUserRoleId() {
        return mRoleID;
    }

    public void setUserRoleId(String mRoleID) {
        this.mRoleID = mRoleID;
    }

    /**
     * Converts on every call, while the stored value stays a string, so setPVS takes the raw form.
     */
    public int getPVS() {
        return parseInt(mPVS);
    }

    public void setPVS(String mPVS) {
        this.mPVS = mPVS;
    }

    /**
     * The boolean comes from the inherited isActivate applied to the raw "is_v" text.
     */
    public boolean getIsVerified() {
        return isActivate(mIsVerified);
    }

    public void setIsVerified(String mIsVerified) {
        this.mIsVerified = mIsVerified;
    }

    /**
     * Returned unchanged, exactly as the server sent it under "token".
     */
    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String mAuthToken) {
        this.mAuthToken = mAuthToken;
    }

    public String getLicense() {
        return mLicense;
    }

    public void setLicense(String mLicense) {
        this.mLicense = mLicense;
    }
}
