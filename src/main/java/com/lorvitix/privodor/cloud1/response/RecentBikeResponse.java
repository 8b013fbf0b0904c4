/*
 * Maps a reply holding a success flag and a "bikes" array of orders. Each entry pairs order data
 * (booking ID, days, net amount, day price, pickup time, status) with the bike's ID, name and
 * image, the location's coordinates and the agent name. Every value is a String exactly as Gson
 * reads it, and no method here converts or checks it. Entries are instances of the nested
 * BikeDetails class and are reached through getBikeList.
 */
package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentBikeResponse implements Serializable {

    @SerializedName("success")
    private boolean isSuccess;

    /**
     * BikeDetails here resolves to the nested class below, not
     * com.lorvitix.privodor.cloud1.pojo.BikeDetails. The nested name is in scope and the package class
     * is not imported.
     */
    @SerializedName("bikes")
    private BikeDetails[] mBikeDetailList;

    public RecentBikeResponse() {

    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Returns the array field itself; a null result means the "bikes" key was absent or null in
     * the JSON.
     */
    public BikeDetails[] getBikeList() {
        return mBikeDetailList;
    }

    public void setBikeList(BikeDetails[] bikeList) {
        this.mBikeDetailList = bikeList;
    }

    /**
     * Non-static inner class, so creating one outside Gson needs an enclosing instance, as in
     * outer.new BikeDetails(). Code that also imports the pojo BikeDetails must write
     * RecentBikeResponse.BikeDetails to reach this one.
     */
    public class BikeDetails implements Serializable{
        /**
         * The same twelve keys appear in UpcomingBikeResponse.OrderDetails, so a change to one key
         * string here should be matched there if both must read the same order JSON.
         */
        @SerializedName("order_bookingid")
        private String mOrderBookingID;

        /**
         * The day count and the amounts are numeric text. They must go through Integer.parseInt or
         * Double.parseDouble before any arithmetic, and a non-numeric value throws
         * NumberFormatException there.
         */
        @SerializedName("order_numberofdays")
        private String mOrderNoOfDays;

        @SerializedName("order_netamount")
        private String mOrderAmount;

        @SerializedName("order_bikedayprice")
        private String mOrderBikePrice;

        /**
         * Pickup time stays raw text; this class parses no dates, so its format is whatever the
         * server sends.
         */
        @SerializedName("order_pickupdatetime")
        private String mOrderPickUptime;

        @SerializedName("order_status")
        private String mOrderStatus;

        @SerializedName("bike_id")
        private String mBikeID;

        @SerializedName("bike_name")
        private String mBikeName;

        @SerializedName("bike_image")
        private String mBikeImagePath;

        /**
         * Coordinates come from location_latitude and location_longitude, unlike BikeLocation,
         * which uses area_latitude and area_longitude.
         */
        @SerializedName("location_latitude")
        private String mLatitude;

        @SerializedName("location_longitude")
        private String mLongitude;

        @SerializedName("agent_name")
        private String mAgentName;

        /**
         * Leaves all fields null until Gson or the setters fill them.
         */
        public BikeDetails() {

        }

        public String getOrderAmount() {
            return mOrderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.mOrderAmount = orderAmount;
        }

        public String getOrderBookingID() {
            return mOrderBookingID;
        }

        public void setOrderBookingID(String orderBookingID) {
            this.mOrderBookingID = orderBookingID;
        }

        public String getOrderStatus() {
            return mOrderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.mOrderStatus = orderStatus;
        }

        public String getOrderNoOfDays() {
            return mOrderNoOfDays;
        }

        public void setOrderNoOfDays(String orderNoOfDays) {
            this.mOrderNoOfDays = orderNoOfDays;
        }

        public String getOrderBikePrice() {
            return mOrderBikePrice;
        }

        public void setOrderBikePrice(String orderBikePrice) {
            this.mOrderBikePrice = orderBikePrice;
        }

        public String getOrderPickUptime() {
            return mOrderPickUptime;
        }

        public void setOrderPickUptime(String orderPickUptime) {
            this.mOrderPickUptime = orderPickUptime;
        }

        public String getBikeID() {
            return mBikeID;
        }

        public void setBikeID(String bikeID) {
            this.mBikeID = bikeID;
        }

        public String getBikeName() {
            return mBikeName;
        }

        public void setBikeName(String bikeName) {
            this.mBikeName = bikeName;
        }

        public String getAgentName() {
            return mAgentName;
        }

        public void setAgentName(String agentName) {
            this.mAgentName = agentName;
        }

        public String getBikeImagePath() {
            return mBikeImagePath;
        }

        public void setBikeImagePath(String bikeImagePath) {
            this.mBikeImagePath = bikeImagePath;
        }

        public String getLatitude() {
            return mLatitude;
        }

        public void setLatitude(String latitude) {
            this.mLatitude = latitude;
        }

        public String getLongitude() {
            return mLongitude;
        }

        public void setLongitude(String longitude) {
            this.mLongitude = longitude;
        }

    }
}
