/*
 * Describes one asset update as a Gson-serialized JSON body, with each annotated field written
 * under its snake_case key. The constructor fixes only the asset id, and every other value is set
 * through the setters before the object is serialized. Int fields that are never set default to 0,
 * so Gson still writes them as 0. String fields that are never set stay null, which Gson leaves
 * out of the output by default.
 */
package com.privodor.sdk.cloud.pojo.assets;

import com.google.gson.annotations.SerializedName;

public class PostUpdateAssetRequest {

  @SerializedName("current_status") private int mCurrentStatus;

  private int mAssetId;

  @SerializedName("vehicle_id") private int mVehicleId;

  @SerializedName("owner_id") private int mOwnerId;

  @SerializedName("tracker_id") private String mTrackerId;

  @SerializedName("location_id") private int mLocationId;

  /**
   * Like the asset id, this field has no annotation, so its key follows the Gson naming policy
   * rather than a snake_case name.
   */
  private int mPriceId;

  @SerializedName("owner_type") private int mOwnerType;

  @SerializedName("code") private String mCode;

  @SerializedName("reg_num") private String mRegNumber;

  /**
   * The key is engine_num, even though the accessors name it an engine/chassis number.
   */
  @SerializedName("engine_num") private String mEngineChasisNumber;

  @SerializedName("rc_num") private String mRCNumber;

  @SerializedName("rc_exp_date") private String mRCExpiryDate;

  @SerializedName("ins_name") private String mInsuranceName;

  @SerializedName("ins_exp_date") private String mInsuranceExpiryDate;

  @SerializedName("initial_km") private int mInitialKM;

  @SerializedName("current_km") private int mCurrentKM;

  /**
   * The accessors call this a service KM value, but it is sent under the key initial_service_num.
   */
  @SerializedName("initial_service_num") private int mInitialServiceKM;

  @SerializedName("refund_deposit") private int mRefundDeposit;

  @SerializedName("current_service_num") private int mCurrentServiceKM;

  @SerializedName("trips") private int mTrips;

  @SerializedName("health") private int mHealth;

  @SerializedName("initial_status") private int mInitialStatus;

  /**
   * The constructor argument, named type, is stored as the asset id and is not kept anywhere else.
   */
  public PostUpdateAssetRequest(int type) {
    mAssetId = type;
  }

  public int getAssetId() {
    return mAssetId;
  }

  public void setAssetId(int mAssetid) {
    this.mAssetId = mAssetid;
  }

  public int getCurrentStatus() {
    return mCurrentStatus;
  }

  public void setCurrentStatus(int mCurrentStatus) {
    this.mCurrentStatus = mCurrentStatus;
  }

  public int getVehicleId() {
    return mVehicleId;
  }

  public void setVehicleId(int mVehicleId) {
    this.mVehicleId = mVehicleId;
  }

  public int getOwnerId() {
    return mOwnerId;
  }

  public void setOwnerId(int mOwnerId) {
    this.mOwnerId = mOwnerId;
  }

  public String getTrackerId() {
    return mTrackerId;
  }

  public void setTrackerId(String mTrackerId) {
    this.mTrackerId = mTrackerId;
  }

  public int getLocationId() {
    return mLocationId;
  }

  public void setLocationId(int mLocationId) {
    this.mLocationId = mLocationId;
  }

  public int getPriceId() {
    return mPriceId;
  }

  public void setPriceId(int mPriceId) {
    this.mPriceId = mPriceId;
  }

  public int getOwnerType() {
    return mOwnerType;
  }

  public void setOwnerType(int mOwnerType) {
    this.mOwnerType = mOwnerType;
  }

  public String getCode() {
    return mCode;
  }

  public void setCode(String mCode) {
    this.mCode = mCode;
  }

  public String getRegNumber() {
    return mRegNumber;
  }

  public void setRegNumber(String mRegNumber) {
    this.mRegNumber = mRegNumber;
  }

  public String getEngineChasisNumber() {
    return mEngineChasisNumber;
  }

  public void setEngineChasisNumber(String mChasisNumber) {
    this.mEngineChasisNumber = mChasisNumber;
  }

  /**
   * The RC and insurance dates are plain strings sent unchanged, with no parsing or format check
   * here.
   */
  public String getRCNumber() {
    return mRCNumber;
  }

  public void setRCNumber(String mRCNumber) {
    this.mRCNumber = mRCNumber;
  }

  public String getRCExpiryDate() {
    return mRCExpiryDate;
  }

  public void setRCExpiryDate(String mRCExpiryDate) {
    this.mRCExpiryDate = mRCExpiryDate;
  }

  public String getInsuranceName() {
    return mInsuranceName;
  }

  public void setInsuranceName(String mInsuranceName) {
    this.mInsuranceName = mInsuranceName;
  }

  public String getInsuranceExpiryDate() {
    return mInsuranceExpiryDate;
  }

  public void setInsuranceExpiryDate(String mInsuranceExpiryDate) {
    this.mInsuranceExpiryDate = mInsuranceExpiryDate;
  }

  public int getInitialKM() {
    return mInitialKM;
  }

  public void setInitialKM(int mInitialKM) {
    this.mInitialKM = mInitialKM;
  }

  public int getCurrentKM() {
    return mCurrentKM;
  }

  public void setCurrentKM(int mCurrentKM) {
    this.mCurrentKM = mCurrentKM;
  }

  public int getInitialServiceKM() {
    return mInitialServiceKM;
  }

  public void setInitialServiceKM(int mInitialServiceKM) {
    this.mInitialServiceKM = mInitialServiceKM;
  }

  public int getRefundDeposit() {
    return mRefundDeposit;
  }

  public void setRefundDeposit(int mRefundDeposit) {
    this.mRefundDeposit = mRefundDeposit;
  }

  public int getCurrentServiceKM() {
    return mCurrentServiceKM;
  }

  public void setCurrentServiceKM(int mCurrentServiceKM) {
    this.mCurrentServiceKM = mCurrentServiceKM;
  }

  public int getTrips() {
    return mTrips;
  }

  public void setTrips(int mTrips) {
    this.mTrips = mTrips;
  }

  public int getHealth() {
    return mHealth;
  }

  public void setHealth(int mHealth) {
    this.mHealth = mHealth;
  }

  public int getInitialStatus() {
    return mInitialStatus;
  }

  public void setInitialStatus(int mInitialStatus) {
    this.mInitialStatus = mInitialStatus;
  }
}
