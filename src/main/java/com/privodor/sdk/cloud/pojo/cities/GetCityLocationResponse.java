/*
 * Gson target for one location returned by the city locations call. The ID, contact, address and
 * coordinate fields are filled as strings from their JSON keys. The "is_a" and "is_d" flags are
 * stored as raw strings and turned into booleans only when read, through the inherited isActivate
 * and isDeleted helpers.
 */
package com.privodor.sdk.cloud.pojo.cities;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetCityLocationResponse extends HeaderResponse {

    /**
     * Gson needs a no-argument constructor; the super call runs HeaderResponse's setup.
     */
    public GetCityLocationResponse(){
        super();
    }

    /**
     * Location ID
     */
    @SerializedName("location_id")
    private String mLocationID;

    @SerializedName("user_id")
    private String mUserID;

    @SerializedName("area_id")
    private String mAreaID;

    /**
     * The JSON key is "name", but the field and accessors call it the location name.
     */
    @SerializedName("name")
    private String mLocationName;

    @SerializedName("email")
    private String mEmail;

    /**
     * Primary and secondary contacts are separate JSON keys, "p_contact" and "s_contact", each
     * kept as text.
     */
    @SerializedName("p_contact")
    private String mPrimaryContact;

    @SerializedName("s_contact")
    private String mSecondaryContact;

    @SerializedName("address")
    private String mAddress;

    /**
     * Coordinates are kept as strings, so numeric use needs parsing by the caller.
     */
    @SerializedName("lon")
    private String mLongitude;

    @SerializedName("lat")
    private String mLatitude;

    public String getLocationID() {
        return mLocationID;
    }

    public void setLocationID(String mLocationID) {
        this.mLocationID = mLocationID;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getAreaID() {
        return mAreaID;
    }

    public void setAreaID(String mAreaID) {
        this.mAreaID = mAreaID;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getPrimaryContact() {
        return mPrimaryContact;
    }

    public void setPrimaryContact(String mPrimaryContact) {
        this.mPrimaryContact = mPrimaryContact;
    }

    public String getSecondaryContact() {
        return mSecondaryContact;
    }

    public void setSecondaryContact(String mSecondaryContact) {
        this.mSecondaryContact = mSecondaryContact;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    /**
     * Raw "is_a" text; unlike GetCityAreaResponse, the accessors here are named IsActivated.
     */
    @SerializedName("is_a")
    private String isActivated;

    /**
     * Converts the stored string to a boolean on each call; nothing is cached.
     */
    public boolean getIsActivated() {
        return isActivate(isActivated);
    }

    /**
     * Takes the raw flag string, not a boolean, matching what the server sends.
     */
    public void setIsActivated(String isActive) {
        this.isActivated = isActive;
    }

    @SerializedName("is_d")
    private String isDeleted;

    /**
     * Passes the field to the inherited isDeleted(String) method of the same name.
     */
    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
