package com.privodor.sdk.cloud.pojo.prices;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * Description: The class is said to be POJO for the price details responses
 */
public class GetPriceResponse extends HeaderResponse {

    /**
     * Every field is kept as the string Gson received. Conversion to int, float or boolean happens
     * in each getter, on every call, through the HeaderResponse helpers. So a malformed value does
     * not stop Gson from building the object.
     */
    @SerializedName("vehicle_price_id")
    private String mPriceId;

    /**
     * This shares the "vehicle_id" key with PostCreateUpdatePriceRequest, where it is named
     * mVehicleTypeId and typed as int.
     */
    @SerializedName("vehicle_id")
    private String mVehicleId;

    @SerializedName("location_id")
    private String mLocationId;

    @SerializedName("day")
    private String mDay;

    @SerializedName("hour")
    private String mHour;

    @SerializedName("delay")
    private String mDelay;

    @SerializedName("weekday")
    private String mWeekDay;

    @SerializedName("weekend")
    private String mWeekEnd;

    @SerializedName("season")
    private String mSeason;

    @SerializedName("weekday_hour")
    private String mWeekDayHour;

    @SerializedName("weekend_hour")
    private String mWeekEndHour;

    @SerializedName("season_hour")
    private String mSeasonHour;

    /**
     * The wire key "is_d" maps to this field. Read it only through getIsDelete, which converts the
     * raw string with isDeleted.
     */
    @SerializedName("is_d")
    private String isDelete;

    /**
     * Gets the price id as integer.
     * @return The price id as integer.
     */
    public int getPriceId() {
        // The getter and setter types are not symmetric: the setters take the raw string and the
        // getters return the parsed number. For example, setPriceId("12") followed by getPriceId()
        // gives 12.
        return parseInt(mPriceId);
    }

    /**
     * Sets the price id.
     * @param id The price id for which it is required to set.
     */
    public void setPriceId(final String id) {
        this.mPriceId = id;
    }

    /**
     * Gets the vehicle id against the pricing id.
     * @return The vehicle id against the pricing id.
     */
    public int getVehicleId() {
        return parseInt(mVehicleId);
    }

    /**
     * Sets the vehicle id for the pricing id.
     * @param vehicleId Vehicle id for which it is necessary to set.
     */
    public void setVehicleId(final String vehicleId) {
        this.mVehicleId = vehicleId;
    }

    /**
     * Gets the location id as integer against the pricing id.
     * @return The location id as integer.
     */
    public int getLocationId() {
        return parseInt(mLocationId);
    }

    /**
     * Sets the location id against the pricing id of vehicle.
     * @param locationId The location id as string.
     */
    public void setLocationId(final String locationId) {
        this.mLocationId = locationId;
    }

    /**
     * Gets the day price as float against the pricing id.
     * @return The day price as float.
     */
    public float getDayPrice() {
        // For example, setDayPrice("12.5") followed by getDayPrice() gives 12.5f. The value is
        // parsed again on each call, so cache the result in hot loops.
        return parseFloat(mDay);
    }

    /**
     * Sets the day price against the pricing id.
     * @param dayPrice The day price.
     */
    public void setDayPrice(final String dayPrice) {
        this.mDay = dayPrice;
    }

    /**
     * Gets the price as float of hour against the pricing id.
     * @return The price as float of hour.
     */
    public float getHourPrice() {
        return parseFloat(mHour);
    }

    /**
     * Sets the hour price against the pricing id.
     * @param hourPrice The hour price as string.
     */
    public void setHourPrice(final String hourPrice) {
        this.mHour = hourPrice;
    }

    /**
     * Gets the delay price against the pricing id as float.
     * @return The delay price against the pricing id as float.
     */
    public float getDelayPrice() {
        return parseFloat(mDelay);
    }

    /**
     * Sets the delay price the pricing id.
     * @param delayPrice The delay price to be set.
     */
    public void setDelayPrice(final String delayPrice) {
        this.mDelay = delayPrice;
    }

    /**
     * Gets the weekday price against the pricing id as float.
     * @return The weekday price against the pricing id as float.
     */
    public float getWeekDayPrice() {
        return parseFloat(mWeekDay);
    }

    /**
     * Sets the week day price against the pricing id.
     * @param weekDayPrice The week day price.
     */
    public void setWeekDay(final String weekDayPrice) {
        // This setter is named setWeekDay, not setWeekDayPrice like its getter, so search by field
        // when renaming.
        this.mWeekDay = weekDayPrice;
    }

    /**
     * Gets the week day hour price against the pricing id as float.
     * @return The week day hour price against the pricing id as float.
     */
    public float getWeekDayHourPrice() {
        return parseFloat(mWeekDayHour);
    }

    /**
     * Sets the weekday hour price.
     * @param weekDayHour The week day hour price.
     */
    public void setWeekDayHourPrice(final String weekDayHour) {
        this.mWeekDayHour = weekDayHour;
    }

    /**
     * Gets the week end price against the pricing id as float.
     * @return The week end price against the pricing id as float.
     */
    public float getWeekEndPrice() {
        return parseFloat(mWeekEnd);
    }

    /**
     * Sets the week end price.
     * @param weekEndPrice The week end price.
     */
    public void setWeekEndPrice(final String weekEndPrice) {
        this.mWeekEnd = weekEndPrice;
    }

    /**
     * Gets the week end hour price against the pricing id as float.
     * @return The week end hour price against the pricing id as float.
     */
    public float getWeekEndHourPrice() {
        return parseFloat(mWeekEndHour);
    }

    /**
     * Sets the week end hour price.
     * @param weekEndHourPrice The week end hour price.
     */
    public void setWeekEndHourPrice(final String weekEndHourPrice) {
        this.mWeekEndHour = weekEndHourPrice;
    }

    /**
     * Gets the season price against the pricing id as float.
     * @return The season price against the pricing id as float.
     */
    public float getSeasonPrice() {
        return parseFloat(mSeason);
    }

    /**
     * Sets season price against the pricing id.
     * @param seasonPrice The season price.
     */
    public void setSeasonPrice(final String seasonPrice) {
        this.mSeason = seasonPrice;
    }

    /**
     * Gets the season hour price against the pricing id as float.
     * @return The season hour price against the pricing id as float.
     */
    public float getSeasonHourPrice() {
        return parseFloat(mSeasonHour);
    }

    /**
     * Sets season hour price.
     * @param seasonHourPrice The season hour price.
     */
    public void setSeasonHourPrice(final String seasonHourPrice) {
        this.mSeasonHour = seasonHourPrice;
    }

    /**
     * Gets the value whether price id is deleted or not.
     * @return True if price id is deleted else false.
     */
    public boolean getIsDelete() {
        // The flag stays a string on the wire and becomes a boolean only here.
        return isDeleted(isDelete);
    }

    /**
     * Sets the value whether price id is deleted or not.
     * @param delete The deleted flag as string.
     */
    public void setIsDelete(final String delete) {
        this.isDelete = delete;
    }
}
