/*
 * Gson body holding only the vehicle type id, written under vehicle_type_id; the getter returns
 * it.
 */
package com.privodor.sdk.cloud.pojo.vehiceltncs;

import com.google.gson.annotations.SerializedName;

public class PostCreateVehicleTncsRequest {

    @SerializedName("vehicle_type_id")
    private int mVehicleTypeId;

    public PostCreateVehicleTncsRequest(int vehicleTypeId) {
        mVehicleTypeId = vehicleTypeId;
    }

    public int getVehicleTypeId() {
        return mVehicleTypeId;
    }
}
