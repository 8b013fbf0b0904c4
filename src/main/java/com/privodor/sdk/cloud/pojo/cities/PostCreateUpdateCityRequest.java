/*
 * Request body for creating or updating a city. The ID passed to the constructor is kept in the
 * transient CityIdRequest field. Of this class's own fields, Gson writes only user_id and name,
 * while CityManager puts the ID in the URL.
 */
package com.privodor.sdk.cloud.pojo.cities;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateCityRequest extends CityIdRequest {
    @SerializedName("user_id")
    private String mUserID;

    @SerializedName("name")
    private String mCityName;

    /**
     * A cityID of -1 makes updateCityRequest post to the collection URL instead of /cities/{id}.
     */
    public PostCreateUpdateCityRequest(long cityID,
                                       String userID,
                                       String cityName) {
        super(cityID);
        this.mUserID = userID;
        this.mCityName = cityName;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }
}
