/*
 * Request that books a vehicle: Gson writes the vehicle id, "pickup_location_id", "book_for",
 * pickup time, days, hours and "net_amount". Every field is a String, so the amount and durations
 * go out quoted, exactly as set, and the class does no arithmetic or checks. It has no constructor
 * taking arguments, so each field starts null until its setter is called.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

public class PostBookVehicleRequest {

    @SerializedName("vehicle_id")
    private String mVehicleId;

    /**
     * Its key is "pickup_location_id", while the availability request uses "location_id".
     */
    @SerializedName("pickup_location_id")
    private String mPickUpLocationId;

    @SerializedName("book_for")
    private String mBookFor;

    @SerializedName("pickup_at")
    private String mPickupDate;

    @SerializedName("days")
    private String mDays;

    @SerializedName("hours")
    private String mHours;

    /**
     * Sent as given, and nothing here derives it from the days or hours.
     */
    @SerializedName("net_amount")
    private String mNetAmount;

    public String getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(String mVehicleId) {
        this.mVehicleId = mVehicleId;
    }

    public String getPickUpLocationId() {
        return mPickUpLocationId;
    }

    public void setPickUpLocationId(String mPickUpLocationId) {
        this.mPickUpLocationId = mPickUpLocationId;
    }

    public String getBookFor() {
        return mBookFor;
    }

    public void setBookFor(String mBookFor) {
        this.mBookFor = mBookFor;
    }

    public String getPickupDate() {
        return mPickupDate;
    }

    public void setPickupDate(String mPickupDate) {
        this.mPickupDate = mPickupDate;
    }

    public String getDays() {
        return mDays;
    }

    public void setDays(String mDays) {
        this.mDays = mDays;
    }

    public String getHours() {
        return mHours;
    }

    public void setHours(String mHours) {
        this.mHours = mHours;
    }

    public String getNetAmount() {
        return mNetAmount;
    }

    public void setNetAmount(String mNetAmount) {
        this.mNetAmount = mNetAmount;
    }
}
