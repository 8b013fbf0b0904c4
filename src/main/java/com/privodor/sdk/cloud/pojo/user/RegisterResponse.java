/*
 * Reads the user record returned by registration through Gson. It carries the same keys as
 * GetMeResponse except token, images and licence_exp. Only is_v is converted on read, while
 * gender, pvs and is_d come back as raw strings; GetMeResponse turns those three into int, int and
 * boolean. Code moving between the two classes must therefore convert these three fields itself.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class RegisterResponse extends HeaderResponse {

    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("mem_code")
    private String mMemberShipCode;

    @SerializedName("name")
    private String mUserName;

    @SerializedName("email")
    private String mUserEmail;

    @SerializedName("mobi")
    private String mMobileNumber;

    @SerializedName("dob")
    private String mBirthDate;

    /**
     * Returned as the raw string, unlike GetMeResponse.getGender, which yields an int.
     */
    @SerializedName("gender")
    private String mGender;

    @SerializedName("role_id")
    private String mUserRoleId;

    /**
     * Stays a string through getPVS, so parse it before any numeric use.
     */
    @SerializedName("pvs")
    private String mPVS;

    @SerializedName("is_v")
    private String mIsVerified;

    /**
     * Passed back as text with no boolean conversion, unlike getIsVerified.
     */
    @SerializedName("is_d")
    private String mIsDeleted;

    @SerializedName("licence")
    private String mLicense;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getMemberShipCode() {
        return mMemberShipCode;
    }

    public void setMemberShipCode(String mMemberShipCode) {
        this.mMemberShipCode = mMemberShipCode;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String mUserEmail) {
        this.mUserEmail = mUserEmail;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String mBirthDate) {
        this.mBirthDate = mBirthDate;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public String getUserRoleId() {
        return mUserRoleId;
    }

    public void setUserRoleId(String mUserRoleId) {
        this.mUserRoleId = mUserRoleId;
    }

    public String getPVS() {
        return mPVS;
    }

    public void setPVS(String mPVS) {
        this.mPVS = mPVS;
    }

    /**
     * This is the only field converted here: the inherited isActivate turns the raw "is_v" text
     * into a boolean.
     */
    public boolean getIsVerified() {
        return isActivate(mIsVerified);
    }

    public void setIsVerified(String mIsVerified) {
        this.mIsVerified = mIsVerified;
    }

    /**
     * Returns the stored string, so callers wanting a boolean must interpret "is_d" themselves.
     */
    public String getIsDeleted() {
        return mIsDeleted;
    }

    public void setIsDeleted(String mIsDeleted) {
        this.mIsDeleted = mIsDeleted;
    }

    public String getLicense() {
        return mLicense;
    }

    public void setLicense(String mLicense) {
        this.mLicense = mLicense;
    }
}
