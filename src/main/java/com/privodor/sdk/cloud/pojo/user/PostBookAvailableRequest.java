/*
 * Asks whether a vehicle can be booked: Gson writes the location, vehicle, pickup time,
 * "book_for", days and hours. Every field is a String, including days and hours, so numbers go out
 * quoted and no value is checked. With no constructor taking arguments, each field stays null
 * until its setter is called.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;

public class PostBookAvailableRequest {

    @SerializedName("location_id")
    private String mLocationId;

    @SerializedName("vehicle_id")
    private String mVehicleId;

    @SerializedName("pickup_at")
    private String mPickupDate;

    @SerializedName("book_for")
    private String mBookFor;

    /**
     * Days and hours are sent separately, and the class does not combine or validate them.
     */
    @SerializedName("days")
    private String mDays;

    @SerializedName("hours")
    private String mHours;

    public String getLocationId() {
        return mLocationId;
    }

    public void setLocationId(String mLocationId) {
        this.mLocationId = mLocationId;
    }

    public String getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(String mVehicleId) {
        this.mVehicleId = mVehicleId;
    }

    public String getPickupDate() {
        return mPickupDate;
    }

    public void setPickupDate(String mPickupDate) {
        this.mPickupDate = mPickupDate;
    }

    public String getBookFor() {
        return mBookFor;
    }

    public void setBookFor(String mBookFor) {
        this.mBookFor = mBookFor;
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
}
