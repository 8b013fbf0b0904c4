/*
 * Holds the city ID that city calls use to build their URLs. -1 means no city, and the transient
 * field keeps the ID out of any JSON that Gson writes for the request.
 */
package com.privodor.sdk.cloud.pojo.cities;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class CityIdRequest extends GeneralRequest {
    /**
     * City ID
     */
    private transient long mCityID = -1;

    public CityIdRequest(){

    }

    /**
     * The ID goes only into the URL path, never into a serialized body.
     */
    public CityIdRequest(long cityID){
        this.mCityID = cityID;
    }

    public long getCityID() {
        return mCityID;
    }

    public void setCityID(long cityID) {
        this.mCityID = cityID;
    }

}
