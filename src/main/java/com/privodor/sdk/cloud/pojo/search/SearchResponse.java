/*
 * Describes one vehicle in a search result; SearchManager posts an array of these on the EventBus.
 * Gson fills it from the JSON keys in the annotations, including nested arrays of LocationInfo for
 * where the vehicle can be picked up and GetFileResponse for its images. It extends
 * HeaderResponse, and the vehicle id, received as a string, is exposed as an int through the
 * inherited parseInt. Every other field, including the vehicle type id, is returned exactly as
 * stored. Any key missing from the JSON leaves its field null, so callers must check the arrays
 * before iterating them.
 */
package com.privodor.sdk.cloud.pojo.search;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;

/**
 * This class will be actual data class of search response
 * This will have all details related to a perticular vehicle
 */
public class SearchResponse extends HeaderResponse {

    @SerializedName("vehicle_id")
    private String mVehicleId;

    @SerializedName("vehicle_type_id")
    private String mVehicleTypeId;

    /**
     * Each vehicle can list several locations, each with its own prices and asset counts.
     */
    @SerializedName("locations")
    private LocationInfo[] mLocationInfoList;

    @SerializedName("fuel")
    private String mFuel;

    @SerializedName("fuel_limit")
    private String mFuelLimit;

    @SerializedName("gear_type")
    private String mGearType;

    @SerializedName("gears")
    private String mGears;

    @SerializedName("mileage")
    private String mMileage;

    @SerializedName("max_speed")
    private String mMaxSpeed;

    @SerializedName("comp")
    private String mVehicleCompany;

    @SerializedName("name")
    private String mVehicleName;

    /**
     * Image entries reuse the file response type rather than plain URLs.
     */
    @SerializedName("images")
    private GetFileResponse[] mImageList;

    public LocationInfo[] getLocationInfo() {

        return mLocationInfoList;
    }

    public void setLocationInfo(LocationInfo[] locationInfo) {

        mLocationInfoList = locationInfo;
    }

    /**
     * Parses the stored string on every call; the setter accepts the raw String.
     */
    public int getVehicleId() {

        return parseInt(mVehicleId);
    }

    public void setVehicleId(String vehicleId) {

        mVehicleId = vehicleId;
    }

    public String getFuel() {

        return mFuel;
    }

    public void setFuel(String fuel) {

        mFuel = fuel;
    }

    public String getFuelLimit() {

        return mFuelLimit;
    }

    public void setFuelLimit(String fuelLimit) {

        mFuelLimit = fuelLimit;
    }

    public String getGearType() {

        return mGearType;
    }

    public void setGearType(String gearType) {

        mGearType = gearType;
    }

    public String getGears() {

        return mGears;
    }

    public void setGears(String gears) {

        mGears = gears;
    }

    public String getMileage() {

        return mMileage;
    }

    public void setMileage(String mileage) {

        mMileage = mileage;
    }

    public String getMaxSpeed() {

        return mMaxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {

        mMaxSpeed = maxSpeed;
    }

    public String getVehicleCompany() {

        return mVehicleCompany;
    }

    public void setVehicleCompany(String company) {

        mVehicleCompany = company;
    }

    public String getVehicleName() {

        return mVehicleName;
    }

    public void setVehicleName(String name) {

        mVehicleName = name;
    }

    /**
     * Unlike getVehicleId, the type id is returned as the raw string without parsing.
     */
    public String getVehicleTypeId() {

        return mVehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {

        mVehicleTypeId = vehicleTypeId;
    }

    public GetFileResponse[] getImageList() {

        return mImageList;
    }

    public void setImageList(GetFileResponse[] imageList) {

        mImageList = imageList;
    }
}
