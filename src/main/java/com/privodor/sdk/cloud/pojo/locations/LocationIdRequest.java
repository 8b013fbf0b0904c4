package com.privodor.sdk.cloud.pojo.locations;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

/**
 * <pre>
 *
 * Request POJO for Get Location API call with single location ID
 *
 **/
public class LocationIdRequest extends GeneralRequest {

    /**
     * -1 means no location. LocationManager then lists all locations, or creates one instead of
     * updating.
     */
    private long mLocationID = -1;

    public LocationIdRequest() {
    }

    public LocationIdRequest(long locationID) {
        mLocationID = locationID;
    }

    public long getLocationID() {
        return mLocationID;
    }

    public void setLocationID(long locationID) {
        mLocationID = locationID;
    }
}
