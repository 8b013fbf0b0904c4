/*
 * Maps the current user's JSON profile, read by Gson, into fields that are almost all raw strings,
 * with several getters converting on read. Gender and pvs come back as int through the inherited
 * parseInt. The is_v and is_d values pass through the inherited isActivate and isDeleted to give
 * booleans. Setters take the raw strings, so a value set here goes through the same conversion
 * when it is read back. The token, licence fields and images array are returned unchanged.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;

public class GetMeResponse extends HeaderResponse {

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

    @SerializedName("gender")
    private String mGender;

    @SerializedName("role_id")
    private String mUserRoleId;

    /**
     * Kept as the server's string, and getPVS turns it into an int on each call rather than at
     * parse time.
     */
    @SerializedName("pvs")
    private String mPVS;

    @SerializedName("is_v")
    private String mIsVerified;

    @SerializedName("is_d")
    private String mIsDeleted;

    @SerializedName("token")
    private String mAuthToken;

    /**
     * Gson parses each element as a GetFileResponse, and the getter hands back this same array
     * rather than a copy.
     */
    @SerializedName("images")
    private GetFileResponse mImages[];

    @SerializedName("licence")
    private String mLicense;

    @SerializedName("licence_exp")
    private String mLicenseExp;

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

    /**
     * The stored value is text but the result is an int, so callers get whatever the inherited
     * parseInt yields for the raw gender string.
     */
    public int getGender() {
        return parseInt(mGender);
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

    public int getPVS() {
        return parseInt(mPVS);
    }

    public void setPVS(String mPVS) {
        this.mPVS = mPVS;
    }

    /**
     * The inherited isActivate turns the raw "is_v" string into a boolean, and the setter expects
     * that raw form.
     */
    public boolean getIsVerified() {
        return isActivate(mIsVerified);
    }

    public void setIsVerified(String mIsVerified) {
        this.mIsVerified = mIsVerified;
    }

    /**
     * Reads "is_d" through the inherited isDeleted helper, which is a different helper from the
     * one used for verification.
     */
    public boolean getIsDeleted() {
        return isDeleted(mIsDeleted);
    }

    public void setIsDeleted(String mIsDeleted) {
        this.mIsDeleted = mIsDeleted;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String mAuthToken) {
        this.mAuthToken = mAuthToken;
    }

    public GetFileResponse[] getImages() {
        return mImages;
    }

    public void setImages(GetFileResponse[] mImages) {
        this.mImages = mImages;
    }

    public String getLicense() {
        return mLicense;
    }

    public void setLicense(String mLicense) {
        this.mLicense = mLicense;
    }

    public String getLicenseExp() {
        return mLicenseExp;
    }

    public void setLicenseExp(String mLicenseExp) {
        this.mLicenseExp = mLicenseExp;
    }
}
