/*
 * Gson target for one area returned by the city areas call. Gson fills the string fields from
 * their JSON keys. The raw active and deleted strings are turned into booleans by the inherited
 * isActivate and isDeleted helpers only when the getters are called.
 */
package com.privodor.sdk.cloud.pojo.cities;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetCityAreaResponse extends HeaderResponse {

    /**
     * No-argument constructor so Gson can instantiate the object before filling its fields.
     */
    public GetCityAreaResponse(){
    }

    /**
     * IDs are kept as the strings the server sent; nothing here parses them.
     */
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

    /**
     * Longitude and latitude stay unparsed strings; callers must convert them before doing any
     * numeric use.
     */
    @SerializedName("lon")
    private String mLongitude;

    @SerializedName("lat")
    private String mLatitude;

    /**
     * Raw flag text from "is_a"; the setter stores text and the getter returns a boolean.
     */
    @SerializedName("is_a")
    private String isActive;

    public String getAreaID() {
        return mAreaID;
    }

    public void setAreaID(String mAreaID) {
        this.mAreaID = mAreaID;
    }

    public String getCityID() {
        return mCityID;
    }

    public void setCityID(String mCityID) {
        this.mCityID = mCityID;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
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
     * Converts the stored string on each call through the inherited isActivate.
     */
    public boolean getIsActive() {
        return isActivate(isActive);
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * The field shares its name with the inherited isDeleted(String) method; Java keeps fields and
     * methods apart, so the getter passes the field to the method.
     */
    @SerializedName("is_d")
    private String isDeleted;

    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
