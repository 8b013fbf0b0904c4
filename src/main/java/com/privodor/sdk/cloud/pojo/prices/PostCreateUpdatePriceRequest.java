package com.privodor.sdk.cloud.pojo.prices;

import com.google.gson.annotations.SerializedName;

/**
 * Description: The class that contains all the necessary data as a POJO to update pricing information
 */
public class PostCreateUpdatePriceRequest extends PriceIdRequest {

    /**
     * These keys match GetPriceResponse, but the values here are numeric. A price read from a
     * response must go through its float getter before it is set here.
     */
    @SerializedName("vehicle_id")
    private int mVehicleTypeId;

    @SerializedName("location_id")
    private int mLocationId;

    /**
     * The price fields are primitive floats, so any price left unset is serialized as 0, not
     * omitted. An update that touches one price still sends every other price as 0 unless all of
     * them are filled in.
     */
    @SerializedName("day")
    private float mDayPrice;

    @SerializedName("hour")
    private float mHourPrice;

    @SerializedName("delay")
    private float mDelayPrice;

    @SerializedName("weekday")
    private float mWeekDayPrice;

    @SerializedName("weekend")
    private float mWeekEndPrice;

    @SerializedName("season")
    private float mSeasonPrice;

    @SerializedName("weekday_hour")
    private float mWeekDayHourPrice;

    @SerializedName("weekend_hour")
    private float mWeekEndHourPrice;

    @SerializedName("season_hour")
    private float mSeasonHourPrice;

    /**
     * Constructor.
     */
    public PostCreateUpdatePriceRequest() {

    }

    /**
     * Constructor.
     * @param priceID The pricing id which would be set to the object.
     */
    public PostCreateUpdatePriceRequest(final int priceID) {
        // The int id is widened to the long held by PriceIdRequest.
        super(priceID);
    }

    /**
     * Gets the season hour price as float.
     * @return The season hour price as float.
     */
    public float getSeasonHourPrice() {
        return this.mSeasonHourPrice;
    }

    /**
     * Sets the season hour price as float.
     * @param seasonHourPrice The season hour price.
     */
    public void setSeasonHourPrice(final float seasonHourPrice) {
        this.mSeasonHourPrice = seasonHourPrice;
    }

    /**
     * Gets the season price as float.
     * @return Season price as float.
     */
    public float getSeasonPrice() {
        return this.mSeasonPrice;
    }

    /**
     * Sets season price against given pricing id.
     * @param seasonPrice The season price.
     */
    public void setSeasonPrice(final float seasonPrice) {
        this.mSeasonPrice = seasonPrice;
    }

    /**
     * Gets the week end hour price as float.
     * @return The week end hour price as float.
     */
    public float getWeekEndHourPrice() {
        return this.mWeekEndHourPrice;
    }

    /**
     * Sets the week end hour price against the given pricing id.
     * @param weekEndHourPrice The week end hour price.
     */
    public void setWeekEndHourPrice(final float weekEndHourPrice) {
        this.mWeekEndHourPrice = weekEndHourPrice;
    }

    /**
     * Gets the week day hour price as float.
     * @return The week day hour price as float.
     */
    public float getWeekDayHourPrice() {
        return this.mWeekDayHourPrice;
    }

    /**
     * Sets the week day hour price as float against the given pricing id.
     * @param weekDayHourPrice The week day hour price.
     */
    public void setWeekDayHourPrice(final float weekDayHourPrice) {
        this.mWeekDayHourPrice = weekDayHourPrice;
    }

    /**
     * Gets the week end price as float.
     * @return The week end price as float.
     */
    public float getWeekEndPrice() {
        return this.mWeekEndPrice;
    }

    /**
     * Sets the week end price as float against a given pricing id.
     * @param weekEndPrice The week end price.
     */
    public void setWeekEndPrice(final float weekEndPrice) {
        this.mWeekEndPrice = weekEndPrice;
    }

    /**
     * Gets the week day price as float.
     * @return The week day price as float.
     */
    public float getWeekDayPrice() {
        return this.mWeekDayPrice;
    }

    /**
     * Sets the week day price as float against a pricing id.
     * @param weekDayPrice The week day price.
     */
    public void setWeekDayPrice(final float weekDayPrice) {
        this.mWeekDayPrice = weekDayPrice;
    }

    /**
     * Gets the delay price as float.
     * @return The delay price.
     */
    public float getDelayPrice() {
        return this.mDelayPrice;
    }

    /**
     * Sets the delay price against the pricing id.
     * @param delayPrice The delay price.
     */
    public void setDelayPrice(final float delayPrice) {
        this.mDelayPrice = delayPrice;
    }

    /**
     * Gets the day price as float.
     * @return The day price as float.
     */
    public float getDayPrice() {
        return this.mDayPrice;
    }

    /**
     * Sets the day price against a given pricing id.
     * @param dayPrice The price which is to be set.
     */
    public void setDayPrice(final float dayPrice) {
        this.mDayPrice = dayPrice;
    }

    /**
     * Gets the hour price as float.
     * @return The hour price as float.
     */
    public float getHourPrice() {
        return this.mHourPrice;
    }

    /**
     * Sets the hour price against a given pricing id.
     * @param hourPrice The price that is to be set.
     */
    public void setHourPrice(final float hourPrice) {
        this.mHourPrice = hourPrice;
    }

    /**
     * Gets the location id.
     * @return The location id.
     */
    public int getLocationId() {
        return this.mLocationId;
    }

    /**
     * Sets the location id against a given price id.
     * @param locationId The location id being set.
     */
    public void setLocationId(final int locationId) {
        this.mLocationId = locationId;
    }

    /**
     * Gets the vehicle type id.
     * @return The vehicle type id.
     */
    public int getVehicleTypeId() {
        return this.mVehicleTypeId;
    }

    /**
     * Sets the vehicle type id against to a given pricing id.
     * @param vehicleTypeId The vehicle type id.
     */
    public void setVehicleTypeId(final int vehicleTypeId) {
        this.mVehicleTypeId = vehicleTypeId;
    }
}
