/*
 * Builds the JSON body for creating a vehicle. Gson writes each field under its SerializedName
 * key, so mVehicleTypeId becomes vehicle_type_id and mNoSeats becomes seats. The constructor sets
 * only the type id, name and company; the other values come from setters and must be set before
 * the object is serialized.
 */
package com.privodor.sdk.cloud.pojo.vehicle;

import com.google.gson.annotations.SerializedName;

public class PostCreateVehicleRequest {

	@SerializedName("vehicle_type_id")
	private int mVehicleTypeId;

	@SerializedName("name")
	private String mName;

	/**
	 * int fields left unset are written as 0, because a primitive always has a value to serialize.
	 */
	@SerializedName("max_speed")
	private int mMaxSpeed;

	@SerializedName("comp")
	private String mCompany;

	@SerializedName("mileage")
	private int mMileage;

	@SerializedName("fuel")
	private String mFuelType;

	@SerializedName("fuel_limit")
	private String mFuelLimit;

	@SerializedName("gear_type")
	private String mGearType;

	@SerializedName("gears")
	private int mNoGears;

	/**
	 * A single string here, whereas GetVehicleResponse reads images as an array of file objects.
	 */
	@SerializedName("images")
	private String mImages;

	@SerializedName("seats")
	private int mNoSeats;

	public PostCreateVehicleRequest(int vehicleTypeid, String name,
			String company) {

		mVehicleTypeId = vehicleTypeid;
		mName = name;
		mCompany = company;
	}

	public int getVehicleTypeId() {
		return mVehicleTypeId;
	}

	public void setVehicleTypeId(int vehicleTypeId) {
		this.mVehicleTypeId = vehicleTypeId;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public int getMaxSpeed() {
		return mMaxSpeed;
	}

	public void setMaxSpeed(int mMaxSpeed) {
		this.mMaxSpeed = mMaxSpeed;
	}

	public String getCompany() {
		return mCompany;
	}

	public void setCompany(String company) {
		this.mCompany = company;
	}

	public int getMileage() {
		return mMileage;
	}

	public void setMileage(int mileage) {
		this.mMileage = mileage;
	}

	public String getFuelType() {
		return mFuelType;
	}

	public void setFuelType(String fueltype) {
		this.mFuelType = fueltype;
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

	public int getNoGears() {
		return mNoGears;
	}

	public void setNoGears(int noGears) {
		this.mNoGears = noGears;
	}

	public String getImages() {
		return mImages;
	}

	public void setImages(String images) {
		this.mImages = images;
	}

	public int getNoSeats() {
		return mNoSeats;
	}

	public void setNoSeats(int noSeats) {
		this.mNoSeats = noSeats;
	}

}
