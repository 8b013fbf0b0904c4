/*
 * Holds the details of one location within a vehicle search result, filled by Gson from the JSON
 * keys named in the SerializedName annotations. It extends HeaderResponse, and its inherited
 * parseInt turns the string-typed location id and asset total into ints on each read. Names,
 * addresses, coordinates and prices stay as strings, exactly as received. The availability flag
 * and the used, pending and buffered asset counts are read straight into int fields.
 */
package com.privodor.sdk.cloud.pojo.search;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * This class is used for getting details of locations for perticular search
 */
public class LocationInfo extends HeaderResponse {

    /**
     * Kept as the raw JSON string; getLocationId converts it on every call instead of storing an
     * int.
     */
    @SerializedName("location_id")
    private String mLocationId;

    @SerializedName("name")
    private String mLocationName;

    @SerializedName("address")
    private String mLocationAddress;

    /**
     * Longitude and latitude stay strings, so any numeric use needs the caller to parse them.
     */
    @SerializedName("lon")
    private String mLongitude;

    @SerializedName("lat")
    private String mLatitude;

    /**
     * Every price field is held as a string, so no rounding or currency formatting happens here.
     */
    @SerializedName("total_price_hour")
    private String mTotalPriceHour;

    @SerializedName("total_price_day")
    private String mTotalPriceDay;

    @SerializedName("price_day")
    private String mPriceDay;

    @SerializedName("price_hour")
    private String mPriceHour;

    /**
     * The "is_available" key maps to an int, so the payload must carry a number here rather than a
     * JSON boolean.
     */
    @SerializedName("is_available")
    private int mAssetAvailable;

    @SerializedName("assets_used")
    private int mAssetUsed;

    @SerializedName("assets_pending")
    private int mAssetPending;

    /**
     * Unlike the other asset counts, the total is stored as a string and converted only in
     * getAssetTotal.
     */
    @SerializedName("assets_total")
    private String mAssetTotal;

    @SerializedName("assets_buffered")
    private int mAssetBuffered;

    /**
     * The getter returns an int through parseInt while the setter takes a String, so a value set
     * here is only parsed when it is read back.
     */
    public int getLocationId() {

        return parseInt(mLocationId);
    }

    public void setLocationId(String locationId) {

        mLocationId = locationId;
    }

    public String getLocationName() {

        return mLocationName;
    }

    public void setLocationName(String locationName) {

        mLocationName = locationName;
    }

    public String getLocationAddress() {

        return mLocationAddress;
    }

    public void setLocationAddress(String address) {

        mLocationAddress = address;
    }

    public String getLongitude() {

        return mLongitude;
    }

    public void setLongitude(String longitude) {

        mLongitude = longitude;
    }

    public String getLatitude() {

        return mLatitude;
    }

    public void setLatitude(String latitude) {

        mLatitude = latitude;
    }

    public String getTotalPriceHour() {

        return mTotalPriceHour;
    }

    public void setTotalPriceHour(String totalPriceHour) {

        mTotalPriceHour = totalPriceHour;
    }

    public String getTotalPriceDay() {

        return mTotalPriceDay;
    }

    public void setTotalPriceDay(String totalPriceDay) {

        mTotalPriceDay = totalPriceDay;
    }

    public String getPriceDay() {

        return mPriceDay;
    }

    public void setPriceDay(String priceDay) {

        mPriceDay = priceDay;
    }

    public String getPriceHour() {

        return mPriceHour;
    }

    public void setPriceHour(String priceHour) {

        mPriceHour = priceHour;
    }

    public int getAssetAvailable() {

        return mAssetAvailable;
    }

    public void setAssetAvailable(int assetAvailable) {

        mAssetAvailable = assetAvailable;
    }

    public int getAssetUsed() {

        return mAssetUsed;
    }

    public void setAssetUsed(int assetUsed) {

        mAssetUsed = assetUsed;
    }

    public int getAssetPending() {

        return mAssetPending;
    }

    public void setAssetPending(int assetPending) {

        mAssetPending = assetPending;
    }

    /**
     * Same pattern as getLocationId: the stored string is parsed on each call.
     */
    public int getAssetTotal() {

        return parseInt(mAssetTotal);
    }

    public void setAssetTotal(String assetTotal) {

        mAssetTotal = assetTotal;
    }

    public int getAssetBuffered() {

        return mAssetBuffered;
    }

    public void setAssetBuffered(int assetBuffered) {

        mAssetBuffered = assetBuffered;
    }
}
