/*
 * Wraps a server reply that can carry a bikes array, a locations array and a success flag, mapped
 * by Gson to BikeDetails[] and BikeLocation[]. toString joins whichever arrays are present into
 * one text.
 */
package com.lorvitix.privodor.cloud1.response;

import com.lorvitix.privodor.cloud1.pojo.BikeDetails;
import com.lorvitix.privodor.cloud1.pojo.BikeLocation;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class BikeDetailsResponse implements Serializable {

    public BikeDetailsResponse() {

    }

    @SerializedName("bikes")
    private BikeDetails[] mBikeDetailsList;

    @SerializedName("locations")
    private BikeLocation[] mBikeLocationList;

    /**
     * Stays false when the key is missing, since a boolean field defaults to false.
     */
    @SerializedName("success")
    private boolean isSuccess;

    public BikeLocation[] getBikeLocationList() {
        return mBikeLocationList;
    }

    public void setBikeLocationList(BikeLocation[] bikeLocationList) {
        this.mBikeLocationList = bikeLocationList;
    }

    public BikeDetails[] getBikeDetailsList() {
        return mBikeDetailsList;
    }

    public void setBikeDetailsList(BikeDetails[] bikeDetailsList) {
        this.mBikeDetailsList = bikeDetailsList;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }

    @Override
    public String toString() {

        // Starts as a single space so the result is never empty; with only locations present it
        // reads "  and Bike Location :- [...]". Arrays.toString calls each element's toString and
        // prints null elements as "null".
        String message = " ";
        if(mBikeDetailsList != null) {
            message = "Bike Details :- " + Arrays.toString(mBikeDetailsList);
        }

        if(mBikeLocationList != null) {
            message = message + " and Bike Location :- " + Arrays.toString(mBikeLocationList);
        }

        return message;
    }
}
