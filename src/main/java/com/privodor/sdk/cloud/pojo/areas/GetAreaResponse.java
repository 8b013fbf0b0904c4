/*
 * Area record parsed from the area endpoints, either alone for a single id or as array elements
 * for a list. Gson fills string fields from short JSON keys, and the getters convert ids and flags
 * on read. As a HeaderResponse it can also carry the paging header object.
 */
package com.privodor.sdk.cloud.pojo.areas;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetAreaResponse extends HeaderResponse {

    // The Following variable must not be "static final", if want to be serialize..
    @SerializedName("area_id")
    private String mAreaID;
    @SerializedName("city_id")
    private String mCityID;
    @SerializedName("user_id")
    private String mUserID;
    @SerializedName("name")
    private String mName;
    @SerializedName("zipcode")
    private String mZipCode;
    @SerializedName("lon")
    private String mLongitude;
    @SerializedName("lat")
    private String mLatitude;
    @SerializedName("is_a")
    private String isActive;
    @SerializedName("is_d")
    private String isDeleted;

    /**
     * Parsed with parseInt and widened to long: "15" gives 15, while null, bad text or a value
     * beyond the int range gives -1.
     */
    public long getAreaID() {
        return parseInt(mAreaID);
    }

    public void setAreaID(String areaID) {
        this.mAreaID = areaID;
    }

    /**
     * Same conversion as getAreaID; a missing city id reads as -1.
     */
    public int getCityID() {
        return parseInt(mCityID);
    }
    public void setCityID(String cityID) {
        this.mCityID = cityID;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String userID) {
        this.mUserID = userID;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setZipCode(String zipCode) {
        this.mZipCode = zipCode;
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
     * Only the string "1" reads as active.
     */
    public boolean getIsActive() {
        return isActivate(isActive);
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Returns the area name alone, which is null when the JSON had no "name".
     */
    @Override
    public String toString() {
        return mName;
    }
}
