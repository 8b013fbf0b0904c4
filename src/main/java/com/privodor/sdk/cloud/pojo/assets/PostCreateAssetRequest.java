/*
 * Body for the asset create POST: Gson writes each field under its SerializedName key, with
 * numbers as JSON ints. The constructor sets vehicle, location and code. Every other int field
 * starts at 0 and every other String at null until a setter changes it.
 * AssetManager.createAssetRequest serializes an instance and computes Content-Length from the
 * result, so every field here affects both the body and that length.
 */
package com.privodor.sdk.cloud.pojo.assets;

import com.google.gson.annotations.SerializedName;

public class PostCreateAssetRequest {

    /**
     * The field named for engine and chassis is written under engine_num; there is no separate
     * chassis key.
     */
    @SerializedName("engine_num")
    private String mEngineChasisNumber;

    @SerializedName("code")
    private String mCode;

    /**
     * owner_id and owner_type are ints that start at 0, and are sent as 0 unless set.
     */
    @SerializedName("owner_id")
    private int mOwnerId;

    @SerializedName("location_id")
    private int mLocationId;

    @SerializedName("owner_type")
    private int mOwnerType;

    @SerializedName("rc_exp_date")
    private String mRCExpiryDate;

    @SerializedName("rc_num")
    private String mRCNumber;

    @SerializedName("reg_num")
    private String mRegNumber;

    @SerializedName("tracker_id")
    private String mTrackerId;

    @SerializedName("vehicle_id")
    private int mVehicleId;

    /**
     * Without a SerializedName, Gson writes this under its Java name, mPriceId; it starts at 0.
     */
    private int mPriceId;

    @SerializedName("ins_exp_date")
    private String mInsuranceExpiryDate;

    @SerializedName("ins_name")
    private String mInsuranceName;

    @SerializedName("current_km")
    private int mCurrentKM;

    @SerializedName("initial_km")
    private int mInitialKM;

    /**
     * current_service_num and initial_service_num go out as ints here, though GetAssetsResponse
     * reads them back as strings.
     */
    @SerializedName("current_service_num")
    private int mCurrentServiceKM;

    @SerializedName("initial_service_num")
    private int mInitialServiceKM;

    @SerializedName("refund_deposit")
    private int mRefundDeposit;

    @SerializedName("trips")
    private int mTrips;

    @SerializedName("health")
    private int mHealth;

    @SerializedName("initial_status")
    private int mInitialStatus;

    /**
     * current_status has no field in GetAssetsResponse, so it is sent but not read back through
     * that class.
     */
    @SerializedName("current_status")
    private int mCurrentStatus;

    /**
     * Only these three are set at construction; for example (5, 3, "A1") yields vehicle_id 5,
     * location_id 3 and code "A1", with 0 for owner_id, owner_type and every counter.
     */
    public PostCreateAssetRequest(int vehicleID, int locationId, String code) {
        mVehicleId = vehicleID;
        mLocationId = locationId;
        mCode = code;
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.mVehicleId = vehicleId;
    }

    public int getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(int ownerId) {
        this.mOwnerId = ownerId;
    }

    public String getTrackerId() {
        return mTrackerId;
    }

    public void setTrackerId(String trackerId) {
        this.mTrackerId = trackerId;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public void setLocationId(int locationId) {
        this.mLocationId = locationId;
    }

    public int getPriceId() {
        return mPriceId;
    }

    public void setPriceId(int priceId) {
        this.mPriceId = priceId;
    }

    public int getOwnerType() {
        return mOwnerType;
    }

    public void setOwnerType(int ownerType) {
        this.mOwnerType = ownerType;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getRegNumber() {
        return mRegNumber;
    }

    public void setRegNumber(String regNumber) {
        this.mRegNumber = regNumber;
    }

    public String getEngineChasisNumber() {
        return mEngineChasisNumber;
    }

    public void setEngineChasisNumber(String engineChasisNumber) {
        this.mEngineChasisNumber = engineChasisNumber;
    }

    public String getRCNumber() {
        return mRCNumber;
    }

    public void setRCNumber(String RCNumber) {
        this.mRCNumber = RCNumber;
    }

    public String getRCExpiryDate() {
        return mRCExpiryDate;
    }

    public void setRCExpiryDate(String RCExpiryDate) {
        this.mRCExpiryDate = RCExpiryDate;
    }

    public String getInsuranceName() {
        return mInsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.mInsuranceName = insuranceName;
    }

    public String getInsuranceExpiryDate() {
        return mInsuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.mInsuranceExpiryDate = insuranceExpiryDate;
    }

    /**
     * The setters for the kilometre, deposit, trips, health and status counters take ints, so
     * callers holding the text values from GetAssetsResponse must parse them first.
     */
    public int getInitialKM() {
        return mInitialKM;
    }

    public void setInitialKM(int initialKM) {
        this.mInitialKM = initialKM;
    }

    public int getCurrentKM() {
        return mCurrentKM;
    }

    public void setCurrentKM(int currentKM) {
        this.mCurrentKM = currentKM;
    }

    public int getInitialServiceKM() {
        return mInitialServiceKM;
    }

    public void setInitialServiceKM(int initialServiceKM) {
        this.mInitialServiceKM = initialServiceKM;
    }

    public int getRefundDeposit() {
        return mRefundDeposit;
    }

    public void setRefundDeposit(int refundDeposit) {
        this.mRefundDeposit = refundDeposit;
    }

    public int getCurrentServiceKM() {
        return mCurrentServiceKM;
    }

    public void setCurrentServiceKM(int currentServiceKM) {
        this.mCurrentServiceKM = currentServiceKM;
    }

    public int getTrips() {
        return mTrips;
    }

    public void setTrips(int trips) {
        this.mTrips = trips;
    }

    public int getHealth() {
        return mHealth;
    }

    public void setHealth(int health) {
        this.mHealth = health;
    }

    public int getInitialStatus() {
        return mInitialStatus;
    }

    public void setInitialStatus(int initialStatus) {
        this.mInitialStatus = initialStatus;
    }
}
