/*
 * Gson fills one instance per user row of a user-list reply, and every field keeps the raw JSON
 * string. The getters turn the id strings into ints with the inherited parseInt and the two flag
 * strings into booleans with the inherited isActivate and isDeleted helpers. The setters still
 * take strings. RoleManager posts arrays of these on the event bus.
 */
package com.privodor.sdk.cloud.pojo.roles;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetUserListRoleResponse extends HeaderResponse {

    /**
     * Each SerializedName value is the JSON key the field is read from, so renaming the Java field
     * does not change the wire format.
     */
    @SerializedName("role_id")
    private String mRoleID;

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

    @SerializedName("pvs")
    private String mPVS;

    @SerializedName("dob")
    private String mBirthDate;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("is_d")
    private String isDeleted;

    @SerializedName("is_v")
    private String mIsVerified;

    /**
     * Parses the stored string on every call rather than caching it, so a later setUserId is seen
     * at once.
     */
    public int getUserId() {
        return parseInt(mUserID);
    }

    public void setUserId(String userId) {
        this.mUserID = userId;
    }

    public String getMemberShipCode() {
        return mMemberShipCode;
    }

    public void setMemberShipCode(String memberShipCode) {
        this.mMemberShipCode = memberShipCode;
    }

    public String getUserName() {
        return mName;
    }

    public void setUserName(String userName) {
        this.mName = userName;
    }

    public String getUserEmail() {
        return mEmail;
    }

    public void setUserEmail(String userEmail) {
        this.mEmail = userEmail;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }

    public int getUserRoleId() {
        return parseInt(mRoleID);
    }

    public void setUserRoleId(String userRoleId) {
        this.mRoleID = userRoleId;
    }

    public String getPVS() {
        return mPVS;
    }

    public void setPVS(String pvs) {
        this.mPVS = pvs;
    }

    /**
     * Verification goes through isActivate, while the deleted flag below goes through isDeleted,
     * so the two flags are read by different helpers.
     */
    public boolean getIsVerified() {
        return isActivate(mIsVerified);
    }

    public void setIsVerified(String isVerified) {
        this.mIsVerified = isVerified;
    }

    public boolean getIsUserDeleted() {
        return isDeleted(isDeleted);
    }

    public void setUserDeleted(String userDeleted) {
        this.isDeleted = userDeleted;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String birthDate) {
        this.mBirthDate = birthDate;
    }

    /**
     * Gives a display label: name "Ann" with number "555" gives "Ann (555)". With no number the
     * name itself is returned, and that may be null.
     */
    @Override
    public String toString(){
        if(mMobileNumber != null){
            return mName + " ("+ mMobileNumber + ")";
        }
        else{
            return mName;
        }

    }
}
