/*
 * Maps a reply with a success flag and a list of orders under the JSON key "orders", each read
 * into an OrderDetails. OrderDetails carries the same twelve keys as
 * RecentBikeResponse.BikeDetails and adds order_pickupdelayed and order_paymenttype. All values
 * are Strings as received. Callers go through getOrderList and then each entry's getters, and no
 * method here checks or converts a value.
 */
package com.lorvitix.privodor.cloud1.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpcomingBikeResponse implements Serializable{

    @SerializedName("success")
    private boolean isSuccess;

    /**
     * The getter hands out this array itself, so sorting or editing it in place changes what this
     * response holds.
     */
    @SerializedName("orders")
    private OrderDetails[] mOrderList;

    public UpcomingBikeResponse() {

    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public OrderDetails[] getOrderList() {
        return mOrderList;
    }

    public void setOrderList(OrderDetails[] orderList) {
        this.mOrderList = orderList;
    }

    /**
     * Inner class and Serializable, so Java serialization of one entry also writes the enclosing
     * UpcomingBikeResponse with its whole order array.
     */
    public class OrderDetails implements Serializable{
        public OrderDetails() {

        }
        @SerializedName("order_bookingid")
        private String mOrderBookingID;

        @SerializedName("order_numberofdays")
        private String mOrderNoOfDays;

        /**
         * Net amount and day price are numeric text; Double.parseDouble on them throws
         * NumberFormatException for a blank or non-numeric value.
         */
        @SerializedName("order_netamount")
        private String mOrderAmount;

        @SerializedName("order_bikedayprice")
        private String mOrderBikePrice;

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
         * Coordinates use the location_ keys, the same as the entries in RecentBikeResponse.
         */
        @SerializedName("location_latitude")
        private String mLatitude;

        @SerializedName("location_longitude")
        private String mLongitude;

        @SerializedName("agent_name")
        private String mAgentName;

        /**
         * The order_pickupdelayed value is kept as raw text; this class gives it no meaning, so
         * callers decide how to read it.
         */
        @SerializedName("order_pickupdelayed")
        private String mPickUpDelay;

        /**
         * Only a getter exists for this field, so it is filled by Gson reflection from
         * order_paymenttype, not by application code.
         */
        @SerializedName("order_paymenttype")
        private String mOrderPaymentType;

        public String getPickUpDelay() {
            return mPickUpDelay;
        }

        /**
         * The parameter has the field's name, so the this. prefix is what makes the assignment
         * reach the field rather than the parameter.
         */
        public void setPickUpDelay(String mPickUpDelay) {
            this.mPickUpDelay = mPickUpDelay;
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

        public String getOrderPaymentType() {
            return mOrderPaymentType;
        }
    }
}
