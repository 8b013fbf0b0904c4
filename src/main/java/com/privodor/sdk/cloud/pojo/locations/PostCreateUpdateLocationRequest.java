/*
 * Carries the location fields sent as the JSON body of a create or update call; its SerializedName
 * keys match those read back in GetLocationResponse. The location id inherited from
 * LocationIdRequest decides the operation in LocationManager.createUpdateLocationRequest: -1 leads
 * to a create, and any other value to an update of that id.
 */
package com.privodor.sdk.cloud.pojo.locations;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateLocationRequest extends LocationIdRequest {

    /**
     * Uses the same keys as GetLocationResponse, so a fetched location's values map field for
     * field onto a new request.
     */
    @SerializedName("user_id")
    private String mUserId;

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

    @SerializedName("lon")
    private String mLongitude;

    @SerializedName("lat")
    private String mLatitude;

    /**
     * Leaves the inherited id at -1, so the request creates a new location. Latitude comes before
     * longitude in the parameters, and each is stored in its own field.
     */
    public PostCreateUpdateLocationRequest(String areaID, String userID, String name,
                                           String email, String pcontact,
                                           String sContact, String address,
                                           String latitude, String longitude) {
        this.mAreaID = areaID;
        this.mUserId = userID;
        this.mLocationName = name;
        this.mEmail = email;
        this.mPrimaryContact = pcontact;
        this.mSecondaryContact = sContact;
        this.mAddress = address;
        this.mLongitude = longitude;
        this.mLatitude = latitude;
    }

    /**
     * Sets the id, so the request updates that location. Longitude and latitude are not taken here
     * and stay null unless set afterward.
     */
    public PostCreateUpdateLocationRequest(long locationID, String areaID, String userID,
                                           String name, String email, String pcontact,
                                           String sContact, String address) {
        super(locationID);
        this.mAreaID = areaID;
        this.mUserId = userID;
        this.mLocationName = name;
        this.mEmail = email;
        this.mPrimaryContact = pcontact;
        this.mSecondaryContact = sContact;
        this.mAddress = address;
    }

    public String getUserID() {
        return mUserId;
    }

    public void setUserID(String userID) {
        this.mUserId = userID;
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
}
