/*
 * Location record returned by the area-locations call, with every field bound by Gson to a short
 * JSON key. Ids, coordinates and contacts stay as strings exactly as sent. The "is_a" and "is_d"
 * strings turn into booleans only when read, through the HeaderResponse helpers, so only "1"
 * counts as true. As a HeaderResponse it can also carry the paging header object.
 */
package com.privodor.sdk.cloud.pojo.areas;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetAreaLocationResponse extends HeaderResponse {

    // The Following variable must not be "static final", if want to be serialize..
    @SerializedName("location_id")
    private String mLocationID;
    @SerializedName("user_id")
    private String mUserID;
    @SerializedName("area_id")
    private String mAreaID;
    @SerializedName("name")
    private String mLocationName;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("p_contact")
    private String mPrimaryContact;
    @SerializedName("s_contact")
    private String mSecondaryContact;
    @SerializedName("address")
    private String mAddress;
    /**
     * Longitude and latitude are kept as text, not numbers; parseDouble from the base class can
     * convert them, returning -1 for bad input.
     */
    @SerializedName("lon")
    private String mLongitude;
    @SerializedName("lat")
    private String mLatitude;
    /**
     * Raw flag strings, so setters take the server form such as "1" or "0", while the getters
     * return booleans.
     */
    @SerializedName("is_a")
    private String isActivated;
    @SerializedName("is_d")
    private String isDeleted;

    public String getLocationID() {
        return mLocationID;
    }
    public void setLocationID(String locationID) {
        this.mLocationID = locationID;
    }
    public String getUserID() {
        return mUserID;
    }
    public void setUserID(String userID) {
        this.mUserID = userID;

    }
    public String getAreaID() {
        return mAreaID;
    }
    public void setAreaID(String areaID) {
        this.mAreaID = areaID;
    }
    public String getLocationName() {
        return mLocationName;
    }
    public void setLocationName(String locationName) {
        this.mLocationName = locationName;
    }

    public String getEmail() {
        return mEmail;
    }
    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getPrimaryContact() {
        return mPrimaryContact;
    }
    public void setPrimaryContact(String primaryContact) {
        this.mPrimaryContact = primaryContact;
    }
    public String getSecondaryContact() {
        return mSecondaryContact;
    }
    public void setSecondaryContact(String secondaryContact) {
        this.mSecondaryContact = secondaryContact;
    }

    public String getAddress() {
        return mAddress;
    }
    public void setAddress(String address) {
        this.mAddress = address;
    }
    public String getLongitude() {
        return mLongitude;
    }
    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }
    public String getLatitude() {
        return mLatitude;
    }
    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }
    /**
     * True only when the stored text is "1"; null or any other value gives false.
     */
    public boolean getIsActivated() {
        return isActivate(isActivated);
    }
    public void setIsActivated(String isActivated) {
        this.isActivated = isActivated;
    }
    /**
     * Same rule as getIsActivated, applied to the deleted flag.
     */
    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

}
