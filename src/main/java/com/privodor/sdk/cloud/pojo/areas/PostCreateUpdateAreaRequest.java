/*
 * Payload for postCreateUpdateAreaRequest, which turns it into JSON with Gson. It inherits the
 * area id that selects the URL: -1 posts to the collection, and any other id posts to that area.
 * The paging and search fields from GeneralRequest are transient, so Gson leaves them out of the
 * body.
 */
package com.privodor.sdk.cloud.pojo.areas;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateAreaRequest extends AreaIdRequest {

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
     * Leaves the area id at -1, so the manager posts to the collection URL; latitude comes before
     * longitude here.
     */
    public PostCreateUpdateAreaRequest(String cityId, String inchargeUserId, String areaName,
                                 String zipcode, String latitude, String longitude) {
        this.mCityId = cityId;
        this.mUserId = inchargeUserId;
        this.mAreaName = areaName;
        this.mZipCode = zipcode;
        this.mLongitude = longitude;
        this.mLatitude = latitude;
    }

    /**
     * Stores areaID through AreaIdRequest, so the manager posts to that area's URL; an int id is
     * widened to long.
     */
    public PostCreateUpdateAreaRequest(int areaID, String cityId, String inchargeUserId, String areaName,
                                       String zipcode, String latitude, String longitude) {
        super(areaID);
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
