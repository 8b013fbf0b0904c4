/*
 * Same shape as the create body: only the vehicle type id, written under vehicle_type_id.
 */
package com.privodor.sdk.cloud.pojo.vehiceltncs;

import com.google.gson.annotations.SerializedName;

public class PostUpdateVehicleTncsRequest {

    @SerializedName("vehicle_type_id")
    private int mVehicleTypeId;

    public PostUpdateVehicleTncsRequest(int vehicleTypeId) {
        mVehicleTypeId = vehicleTypeId;
    }

    public int getVehicleTypeId() {
        return mVehicleTypeId;
    }
}
