/*
 * Carries a vehicle type id for VehicleTypeManager calls, with page and size inherited from
 * GeneralRequest; the id starts at -1, which the manager's get method reads as "no id, fetch the
 * list".
 */
package com.privodor.sdk.cloud.pojo.vehicletype;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class VehicleTypeIdRequest extends GeneralRequest {
    private long mVehicleTypeId = -1;

    public VehicleTypeIdRequest() {
    }

    public VehicleTypeIdRequest(long vehicleTypeId) {
        mVehicleTypeId = vehicleTypeId;
    }

    public long getId() {
        return mVehicleTypeId;
    }

    public void setId(long vehicleTypeId) {
        mVehicleTypeId = vehicleTypeId;
    }
}
