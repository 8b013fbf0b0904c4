package com.privodor.sdk.cloud.pojo.vehicletype;

/**
 * The id only goes into the URL.
 */
public class PostUpdateVehicleTypeRequest {

    private transient int mID;

    public PostUpdateVehicleTypeRequest(int id) {
        mID = id;
    }

    public int getID() {
        return mID;
    }
}
