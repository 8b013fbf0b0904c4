/*
 * Create-area payload: Gson writes the six strings under the keys city_id, user_id, name, zipcode,
 * lon and lat. All values are passed in the constructor and held as strings, so the caller formats
 * the ids and coordinates. It carries no area id or paging fields.
 */
package com.privodor.sdk.cloud.pojo.areas;

import com.google.gson.annotations.SerializedName;

public class PostCreateAreaRequest {

    @SerializedName("city_id")
    private String mCityId;
    @SerializedName("user_id")
    private String mUserId;
    @SerializedName("name")
    private String mAreaName;
    @SerializedName("zipcode")
    private String mZipCode;
    @SerializedName("lon")
    private String mLongitude;
    @SerializedName("lat")
    private String mLatitude;

    /**
     * Takes longitude before latitude; PostCreateUpdateAreaRequest takes them the other way round,
     * so check the order when switching between them.
     */
    public PostCreateAreaRequest(String cityId, String inchargeUserId, String areaName,
                                 String zipcode, String longitude, String latitude) {
        this.mCityId = cityId;
        this.mUserId = inchargeUserId;
        this.mAreaName = areaName;
        this.mZipCode = zipcode;
        this.mLongitude = longitude;
        this.mLatitude = latitude;
    }

    public String getCityId() {
        return mCityId;
    }

    public void setCityId(String cityId) {
        this.mCityId = cityId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        this.mAreaName = areaName;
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
}
