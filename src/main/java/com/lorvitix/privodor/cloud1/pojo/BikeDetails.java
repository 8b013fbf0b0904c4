/*
 * Holds one bike listing as Gson maps it from a JSON object: each private field is bound to a
 * snake_case key by @SerializedName, so the key strings, not the Java field names, define the wire
 * format. Every value is kept as a String, prices and deposits included, so any arithmetic needs
 * parsing by the caller. Getter and setter pairs give direct access to the fields, and toString
 * builds a one-line text summary. BikeDetailsResponse uses this class as the element type of its
 * "bikes" array.
 */
package com.lorvitix.privodor.cloud1.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikeDetails implements Serializable{

    /**
     * Gson matches on the annotation value, so renaming the Java field is harmless, while changing
     * the "locations" string breaks the mapping of that key.
     */
    @SerializedName("locations")
    private String mLocation;

    @SerializedName("area_name")
    private String mAreaName;

    @SerializedName("agent_name")
    private String mAgentName;

    @SerializedName("agent_email")
    private String mAgentEmail;

    @SerializedName("agent_address")
    private String mAgentAddress;

    @SerializedName("category_name")
    private String mCategoryName;

    @SerializedName("subcategory_name")
    private String mSubCategoryName;

    @SerializedName("bike_id")
    private String mBikeID;

    @SerializedName("bike_name")
    private String mBikeName;

    /**
     * The price arrives as text; a value like "150" must be parsed before use, and a missing key
     * leaves the field null.
     */
    @SerializedName("bike_day_price")
    private String mBikeDayPrice;

    @SerializedName("bike_usage")
    private String mBikeUsage;

    @SerializedName("bike_delay_price")
    private String mBikeDelayPrice;

    /**
     * Gson matches this key string character for character, so it must stay exactly as written,
     * spelling included; the same holds for the storage key below.
     */
    @SerializedName("bike_refundabledeposit")
    private String mBikeRefundDeposit;

    @SerializedName("bike_locablestorage")
    private String mBikeLocalStorage;

    @SerializedName("bike_accidentinsurance")
    private String mBikeAccidentInsurance;

    @SerializedName("bike_image")
    private String mBikeImage;

    /**
     * No-argument constructor that leaves every field null; Gson can use it to create the instance
     * before filling fields from JSON.
     */
    public BikeDetails() {

    }

    public String getAgentAddress() {
        return mAgentAddress;
    }

    public void setAgentAddress(String agentAddress) {
        this.mAgentAddress = agentAddress;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String locationID) {
        this.mLocation = locationID;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        this.mAreaName = areaName;
    }

    public String getAgentName() {
        return mAgentName;
    }

    public void setAgentName(String agentName) {
        this.mAgentName = agentName;
    }

    public String getAgentEmail() {
        return mAgentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.mAgentEmail = agentEmail;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public String getSubCategoryName() {
        return mSubCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.mSubCategoryName = subCategoryName;
    }

    public String getBikeDelayPrice() {
        return mBikeDelayPrice;
    }

    public void setBikeDelayPrice(String bikeDelayPrice) {
        this.mBikeDelayPrice = bikeDelayPrice;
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

    public String getBikeDayPrice() {
        return mBikeDayPrice;
    }

    public void setBikeDayPrice(String bikeDayPrice) {
        this.mBikeDayPrice = bikeDayPrice;
    }

    public String getBikeUsage() {
        return mBikeUsage;
    }

    public void setBikeUsage(String bikeUsage) {
        this.mBikeUsage = bikeUsage;
    }

    public String getBikeRefundDeposit() {
        return mBikeRefundDeposit;
    }

    public void setBikeRefundDeposit(String refundDeposit) {
        this.mBikeRefundDeposit = refundDeposit;
    }

    public String getBikeLocalStorage() {
        return mBikeLocalStorage;
    }

    public void setBikeLocalStorage(String localStorage) {
        this.mBikeLocalStorage = localStorage;
    }

    public String getBikeAccidentInsurance() {
        return mBikeAccidentInsurance;
    }

    public void setBikeAccidentInsurance(String accidentInsurance) {
        this.mBikeAccidentInsurance = accidentInsurance;
    }

    public String getBikeImage() {
        return mBikeImage;
    }

    public void setBikeImage(String bikeImage) {
        this.mBikeImage = bikeImage;
    }

    @Override
    public String toString() {
        // Builds the text by repeated concatenation, and null fields print as "null". Category,
        // subcategory, usage, delay price and image are left out. Example: location "L1" with all
        // else null gives " {Location L1 and AreaName :- null and Agent Name :- null ...}", where
        // the first label has no ":-".
        String message = " {";
        message = message + "Location " + mLocation;
        message = message + " and AreaName :- " + mAreaName;
        message = message + " and Agent Name :- " + mAgentName;
        message = message + " and Agent Email :- " + mAgentEmail;
        message = message + " and Agent Address :- " + mAgentAddress;
        message = message + " and ID :- " + mBikeID;
        message = message + " and Bike Name :- " + mBikeName;
        message = message + " and Bike Day Price :- " + mBikeDayPrice;
        message = message + " and Local Storage :- " + mBikeLocalStorage;
        message = message + " and Refund Deposit :- " + mBikeRefundDeposit;
        message = message + " and Insurance :- " + mBikeAccidentInsurance + "}";
        return message;
    }
}
