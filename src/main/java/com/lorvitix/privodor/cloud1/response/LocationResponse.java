/*
 * Holds a reply listing locations under "locations", mapped to a Location array, with a success
 * flag that stays false when the key is absent. The getter returns the array itself, not a copy.
 */
package com.lorvitix.privodor.cloud1.response;

import com.lorvitix.privodor.cloud1.pojo.Location;
import com.google.gson.annotations.SerializedName;

public class LocationResponse {

    @SerializedName("locations")
    private Location[] mLocationList;

    @SerializedName("success")
    private boolean isSuccess;

    public LocationResponse() {

    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean status) {
        this.isSuccess = status;
    }

    public Location[] getLocationList() {
        return mLocationList;
    }

    public void setLocationList(Location[] locationList) {
        this.mLocationList = locationList;
    }
}
