/*
 * Carries the id of one vehicles_tncs record; the default -1 makes VehicleTncsManager list all
 * records instead.
 */
package com.privodor.sdk.cloud.pojo.vehiceltncs;

public class VehicleTncsRequest {

	private long mVehicleTncsId = -1;
	
	public VehicleTncsRequest() {
		
	}
	
	public VehicleTncsRequest(long id) {
		mVehicleTncsId = id;
	}

	public long getId() {
		return mVehicleTncsId;
	}

	public void setId(long id) {
		this.mVehicleTncsId = id;
	}
	
}
