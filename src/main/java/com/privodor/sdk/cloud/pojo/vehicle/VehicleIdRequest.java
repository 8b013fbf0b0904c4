/*
 * Carries one vehicle id on top of what GeneralRequest holds, with -1 meaning no id was given.
 */
package com.privodor.sdk.cloud.pojo.vehicle;

import com.privodor.sdk.cloud.pojo.GeneralRequest;

public class VehicleIdRequest extends GeneralRequest {

	private long mVehicleId = -1;

	public VehicleIdRequest() {

	}

	public VehicleIdRequest(long id) {
		mVehicleId = id;
	}

	public long getId() {
		return mVehicleId;
	}

	public void setId(long vehicleId) {
		this.mVehicleId = vehicleId;
	}

}
