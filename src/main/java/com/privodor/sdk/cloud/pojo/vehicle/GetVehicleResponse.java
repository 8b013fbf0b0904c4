/*
 * Holds one vehicle as Gson parses it from JSON keys such as vehicle_id and max_speed. Every
 * scalar value is stored as a string. Numeric getters convert through the inherited parseInt, and
 * the two flags through isActivate and isDeleted, so each setter takes the raw string while its
 * getter returns an int or boolean. toString returns only the name, so string conversion of this
 * object shows the vehicle name.
 */
package com.privodor.sdk.cloud.pojo.vehicle;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;

public class GetVehicleResponse extends HeaderResponse {

	/**
	 * Kept as the raw string; getId converts it again on every call.
	 */
	@SerializedName("vehicle_id")
	private String mId;

	@SerializedName("vehicle_type_id")
	private String mVehicleTypeId;

	@SerializedName("name")
	private String mName;

	@SerializedName("max_speed")
	private String mMaxSpeed;

	@SerializedName("comp")
	private String mCompany;

	@SerializedName("mileage")
	private String mMileage;

	/**
	 * fuel and fuel_limit stay strings and are returned unconverted, unlike max_speed and mileage.
	 */
	@SerializedName("fuel")
	private String mFuel;

	@SerializedName("fuel_limit")
	private String mFuelLimit;

	@SerializedName("gear_type")
	private String mGearType;

	@SerializedName("gears")
	private String mGears;

	@SerializedName("is_a")
	private String isActive;

	@SerializedName("is_d")
	private String isDelete;

	/**
	 * Gson parses the images key as an array of GetFileResponse objects.
	 */
	@SerializedName("images")
	private GetFileResponse[] mImageList;

	public GetVehicleResponse() {
	}

	public int getId() {
		return parseInt(mId);
	}

	public void setId(String id) {
		this.mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public int getVehicleTypeId() {
		return parseInt(mVehicleTypeId);
	}

	public void setVehicleTypeId(String vehicleTypeId) {
		this.mVehicleTypeId = vehicleTypeId;
	}

	public String getCompany() {
		return mCompany;
	}

	public void setCompany(String company) {
		this.mCompany = company;
	}

	public int getMaxSpeed() {
		return parseInt(mMaxSpeed);
	}

	public void setMaxSpeed(String maxSpeed) {
		this.mMaxSpeed = maxSpeed;
	}

	public int getMileage() {
		return parseInt(mMileage);
	}

	public void setMileage(String mileage) {
		this.mMileage = mileage;
	}

	public String getFuel() {
		return mFuel;
	}

	public void setFuel(String fuel) {
		this.mFuel = fuel;
	}

	public String getFuelLimit() {
		return mFuelLimit;
	}

	public void setFuelLimit(String fuelLimit) {
		this.mFuelLimit = fuelLimit;
	}

	public String getGearType() {
		return mGearType;
	}

	public void setGearType(String gearType) {
		this.mGearType = gearType;
	}

	public int getGears() {
		return parseInt(mGears);
	}

	public void setGears(String gears) {
		this.mGears = gears;
	}

	public boolean getIsActive() {
		return isActivate(isActive);
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public boolean getIsDelete() {
		return isDeleted(isDelete);
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * Returns null when the JSON had no name.
	 */
	@Override
	public String toString() {
		return mName;
	}

	public GetFileResponse[] getImageList() {
		return mImageList;
	}

	public void setImageList(GetFileResponse[] image) {
		this.mImageList = image;
	}

}
