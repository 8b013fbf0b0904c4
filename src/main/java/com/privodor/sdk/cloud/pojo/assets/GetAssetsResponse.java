/*
 * Gson target for one asset in a fetch reply, whether alone or as an array element. Every scalar
 * JSON field is kept as a String. Getters for ids, kilometres, deposit, trips, health and owner
 * type turn that text into an int through the inherited parseInt, while the is_a and is_d flags
 * become booleans through isActivate and isDeleted. Setters take strings, so a value that is set
 * and read back goes through the same conversion as parsed JSON. Nested price data is parsed into
 * a GetPriceResponse.
 */
package com.privodor.sdk.cloud.pojo.assets;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.prices.GetPriceResponse;

public class GetAssetsResponse extends HeaderResponse {

    @SerializedName("chassis_num")
    private String mChassisNumber;

    @SerializedName("code")
    private String mCode;

    /**
     * The JSON key is asset_id; the value stays text until getID parses it.
     */
    @SerializedName("asset_id")
    private String mID;

    @SerializedName("location_id")
    private String mLocationId;

    @SerializedName("owner_id")
    private String mOwnerId;

    @SerializedName("owner_type")
    private String mOwnerType;

    @SerializedName("rc_exp_date")
    private String mRCExpiryDate;

    @SerializedName("rc_num")
    private String mRCNumber;

    @SerializedName("reg_num")
    private String mRegNumber;

    @SerializedName("tracker_id")
    private String mTrackerId;

    @SerializedName("vehicle_id")
    private String mVehicleId;

    @SerializedName("engine_num")
    private String mEngineNumber;

    @SerializedName("ins_exp_date")
    private String mInsuranceExpiryDate;

    @SerializedName("ins_name")
    private String mInsuranceName;

    @SerializedName("current_km")
    private String mCurrentKm;

    @SerializedName("initial_km")
    private String mInitialKm;

    /**
     * Both service numbers stay strings with no int getter, unlike the kilometre fields.
     */
    @SerializedName("current_service_num")
    private String mCurrentServiceNum;

    @SerializedName("initial_service_num")
    private String mInitialServiceNum;

    @SerializedName("refund_deposit")
    private String mRefundDeposit;

    @SerializedName("trips")
    private String mTrips;

    @SerializedName("health")
    private String mHealth;

    /**
     * initial_status stays a String here, while the create request sends it as an int.
     */
    @SerializedName("initial_status")
    private String mInitialStatus;

    /**
     * Raw is_a text; only getIsActivate interprets it, through the inherited isActivate.
     */
    @SerializedName("is_a")
    private String isActivate;
    @SerializedName("is_d")
    private String isDelete;

    /**
     * Nested prices object, left null when the reply has no prices key.
     */
    @SerializedName("prices")
    private GetPriceResponse mPriceDetail;

    /**
     * A no-argument constructor lets Gson create the object before filling the fields from JSON.
     */
    public GetAssetsResponse() {
    }

    /**
     * Converts the stored asset_id text with the inherited parseInt; what a missing or non-numeric
     * value yields depends on that helper.
     */
    public int getID() {
        return parseInt(mID);
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public int getVehicleId() {
        return parseInt(mVehicleId);
    }

    public void setVehicleId(String vehicleId) {
        this.mVehicleId = vehicleId;
    }

    public int getOwnerId() {
        return parseInt(mOwnerId);
    }

    public void setOwnerId(String ownerId) {
        this.mOwnerId = ownerId;
    }

    public int getLocationId() {
        return parseInt(mLocationId);
    }

    public void setLocationId(String locationId) {
        this.mLocationId = locationId;
    }

    public String getTrackerId() {
        return mTrackerId;
    }

    public void setTrackerId(String trackerId) {
        this.mTrackerId = trackerId;
    }

    /**
     * owner_type arrives as text but is read as an int, matching the int owner_type the create
     * request sends.
     */
    public int getOwnerType() {
        return parseInt(mOwnerType);
    }

    public void setOwnerType(String ownerType) {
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

    public String getEngineNumber() {
        return mEngineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.mEngineNumber = engineNumber;
    }

    public String getRCNumber() {
        return mRCNumber;
    }

    public void setRCNumber(String RCNumber) {
        this.mRCNumber = RCNumber;
    }

    public String getChassisNumber() {
        return mChassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.mChassisNumber = chassisNumber;
    }

    public String getInsuranceExpiryDate() {
        return mInsuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.mInsuranceExpiryDate = insuranceExpiryDate;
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

    public int getInitialKm() {
        return parseInt(mInitialKm);
    }

    public void setInitialKm(String initialKm) {
        this.mInitialKm = initialKm;
    }

    public String getInitialServiceNum() {
        return mInitialServiceNum;
    }

    public void setInitialServiceNum(String initialServiceNum) {
        this.mInitialServiceNum = initialServiceNum;
    }

    public int getCurrentKm() {
        return parseInt(mCurrentKm);
    }

    public void setCurrentKm(String currentKm) {
        this.mCurrentKm = currentKm;
    }

    public String getCurrentServiceNum() {
        return mCurrentServiceNum;
    }

    public void setCurrentServiceNum(String currentServiceNum) {
        this.mCurrentServiceNum = currentServiceNum;
    }

    public int getRefundDeposit() {
        return parseInt(mRefundDeposit);
    }

    public void setRefundDeposit(String refundDeposit) {
        this.mRefundDeposit = refundDeposit;
    }

    public int getTrips() {
        return parseInt(mTrips);
    }

    public void setTrips(String trips) {
        this.mTrips = trips;
    }

    public int getHealth() {
        return parseInt(mHealth);
    }

    public void setHealth(String health) {
        this.mHealth = health;
    }

    public String getInitialStatus() {
        return mInitialStatus;
    }

    public void setInitialStatus(String initialStatus) {
        this.mInitialStatus = initialStatus;
    }

    public boolean getIsActivate() {
        return isActivate(isActivate);
    }

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
    }

    /**
     * Reads the is_d text through the inherited isDeleted, so the raw flag string is never
     * exposed.
     */
    public boolean getIsDelete() {
        return isDeleted(isDelete);
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public GetPriceResponse getPriceDetail() {
        return mPriceDetail;
    }

    public void setPriceDetail(GetPriceResponse priceDetail) {
        this.mPriceDetail = priceDetail;
    }

    /**
     * Anything that prints the object with toString gets the registration number, or null when
     * reg_num was absent.
     */
    @Override
    public String toString() {
        return mRegNumber;
    }
}
