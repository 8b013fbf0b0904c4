/*
 * Gson target for a city, used both for a single-city fetch and for each element of the city list.
 * It carries the city's nested areas, its ID, name and in-charge value. The active and deleted
 * flags are converted to booleans through inherited helpers, and the ID is converted to an int the
 * same way.
 */
package com.privodor.sdk.cloud.pojo.cities;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.areas.GetAreaResponse;

public class GetCityResponse extends HeaderResponse {

    public GetCityResponse(){
        super();
    }

    /**
     * Nested area objects reuse GetAreaResponse; the array stays null when the JSON has no "areas"
     * key.
     */
    @SerializedName("areas")
    private GetAreaResponse[] mAreaList;

    public GetAreaResponse[] getAreaList() {
        return mAreaList;
    }

    public void setAreaList(GetAreaResponse[] mAreaList) {
        this.mAreaList = mAreaList;
    }

    @SerializedName("city_id")
    private String mCityID;

    /**
     * The ID is stored as a string but returned as an int through the inherited parseInt.
     */
    public int getCityID() {
        return parseInt(mCityID);
    }

    public void setCityID(String mCityID) {
        this.mCityID = mCityID;
    }

    @SerializedName("incharge")
    private String mInChargeID;

    public String getInChargeID() {
        return mInChargeID;
    }

    /**
     * Stored exactly as given; "incharge" is not parsed.
     */
    public void setInChargeID(String mInChargID) {
        this.mInChargeID = mInChargID;
    }

    @SerializedName("name")
    private String mCityName;

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mName) {
        this.mCityName = mName;
    }

    @SerializedName("is_a")
    private String isActivated;

    public boolean getIsActivated() {
        return isActivate(isActivated);
    }

    public void setIsActivated(String isActive) {
        this.isActivated = isActive;
    }

    @SerializedName("is_d")
    private String isDeleted;

    /**
     * Passes the field to the inherited isDeleted(String) method that shares its name.
     */
    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }


    /**
     * Returns just the city name, which is what views that render items through toString, such as
     * ArrayAdapter, display; it is null if no name was sent.
     */
    @Override
    public String toString() {
        return mCityName;
    }


}
