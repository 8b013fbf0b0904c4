/*
 * Models one location as read by Gson: ID, name, address, latitude and longitude as Strings, plus
 * the bikes offered there under the JSON key "bikes_name". Each bike is an AvailableBike, an inner
 * class holding ID, name, price, refundable deposit and accident insurance. Callers reach the
 * bikes through getAvailableBike and the location fields through the plain accessors.
 * BikeDetailsResponse holds an array of these under "locations".
 */
package com.lorvitix.privodor.cloud1.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikeLocation implements Serializable{

    @SerializedName("location_id")
    private String mLocationID;

    /**
     * Coordinates arrive as Strings; a value such as "12.97" must go through Double.parseDouble
     * before any numeric use.
     */
    @SerializedName("area_latitude")
    private String mAreaLatitude;

    @SerializedName("area_longitude")
    private String mAreaLongitude;

    @SerializedName("area_address")
    private String mAreaAddress;

    @SerializedName("location_name")
    private String mLocationName;

    /**
     * The key says name but holds an array of objects, each mapped to AvailableBike. The getter
     * returns this array itself, so changes to its elements are seen by this location.
     */
    @SerializedName("bikes_name")
    private AvailableBike[] mAvailableBike;

    public BikeLocation() {

    }

    public String getLocationID() {
        return mLocationID;
    }

    public void setLocationID(String locationID) {
        this.mLocationID = locationID;
    }

    public AvailableBike[] getAvailableBike() {
        return mAvailableBike;
    }

    public void setAvailableBike(AvailableBike[] availableBike) {
        this.mAvailableBike = availableBike;
    }

    public String getAreaLatitude() {
        return mAreaLatitude;
    }

    public void setAreaLatitude(String areaLatitude) {
        this.mAreaLatitude = areaLatitude;
    }

    public String getAreaLongitude() {
        return mAreaLongitude;
    }

    public void setAreaLongitude(String areaLongitude) {
        this.mAreaLongitude = areaLongitude;
    }

    public String getAreaAddress() {
        return mAreaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.mAreaAddress = areaAddress;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String locationName) {
        this.mLocationName = locationName;
    }

    @Override
    public String toString() {
        // Only ID, name and address go into the text; coordinates and the bike array are left out.
        String message = " {";
        message = message + " Location ID :- " + mLocationID;
        message = message + " and Location Name :- " + mLocationName;
        message = message + " and Area Address :- " + mAreaAddress;
        return message;
    }

    /**
     * Non-static inner class, so each instance carries a reference to an enclosing BikeLocation,
     * and Java serialization of a bike writes that location too.
     */
    public class AvailableBike implements Serializable{
        @SerializedName("id")
        private String mID;

        @SerializedName("name")
        private String mName;

        @SerializedName("price")
        private String mPrice;

        /**
         * Uses the same deposit and insurance keys as BikeDetails, so both classes read these
         * values from identically named JSON fields.
         */
        @SerializedName("bike_refundabledeposit")
        private String mBikeRefundDeposit;

        @SerializedName("bike_accidentinsurance")
        private String mBikeAccidentalInsurance;

        public String getID() {
            return mID;
        }

        public void setID(String id) {
            this.mID = id;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String price) {
            this.mPrice = price;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public String getBikeRefundDeposit() {
            return mBikeRefundDeposit;
        }

        public void setBikeRefundDeposit(String refundDeposit) {
            this.mBikeRefundDeposit = refundDeposit;
        }

        public String getBikeAccidentalInsurance() {
            return mBikeAccidentalInsurance;
        }

        public void setBikeAccidentalInsurance(String accidentalInsurance) {
            this.mBikeAccidentalInsurance = accidentalInsurance;
        }
    }
}
