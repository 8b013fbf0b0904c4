/*
 * Maps a full order record from a JSON reply via Gson SerializedName keys. Id, location, coupon
 * and km values are kept as strings and converted to int through the inherited parseInt only when
 * their getters are called. Amounts and dates stay as raw text. The record nests a vehicle, a
 * User, payment and asset arrays, and pickup and return locations. Shortcut getters near the end
 * read straight into the nested User and fall back to null, or -1 for PVS, when no user object was
 * sent.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.assets.GetAssetsResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.locations.GetLocationResponse;
import com.privodor.sdk.cloud.pojo.vehicle.GetVehicleResponse;

import java.io.Serializable;

public class GetOrderResponse extends HeaderResponse {

	/**
	 * Id fields are strings on the wire, while their getters return int. Callers therefore never
	 * see the text, only what parseInt makes of it.
	 */
	@SerializedName("order_id")
	private String mOrderId;

	@SerializedName("vehicle_id")
	private String mVehicleId;

	@SerializedName("asset_id")
	private String mAssetId;

	@SerializedName("user_id")
	private String mUserId;

	@SerializedName("vehicle")
	private GetVehicleResponse mVehicleResponse;

	/**
	 * Deserialized into the inner User class. Because that class is not static, each User is tied
	 * to its enclosing order instance.
	 */
	@SerializedName("user")
	private User mUser;

	/**
	 * Gson leaves array fields null when the key is missing from the reply, so callers must check
	 * before iterating.
	 */
	@SerializedName("payments")
	private GetPaymentResponse[] mPaymentList;

	/**
	 * An array despite the singular key and field name. It is exposed through getAssetResponse and
	 * setAssetResponse.
	 */
	@SerializedName("asset")
	private GetAssetsResponse[] mAsset;

	/**
	 * The coupen spelling matches the JSON keys and must stay as is, or the values will no longer
	 * bind.
	 */
	@SerializedName("coupen_id")
	private String mCoupenId;

	@SerializedName("code")
	private String mCode;

	@SerializedName("pickup_location_id")
	private String mPickupLocId;

	@SerializedName("return_location_id")
	private String mReturnLocId;

	/**
	 * Dates are kept as the server's strings with no parsing here, so their format is whatever the
	 * reply carries.
	 */
	@SerializedName("return_at")
	private String mReturnDate;

	@SerializedName("pickup_at")
	private String mPickDate;

	@SerializedName("actual_pickup_at")
	private String mActualPickupDate;

	@SerializedName("actual_return_at")
	private String mActualReturnDate;

	@SerializedName("cancel_by")
	private String mCancelBy;

	@SerializedName("cancel_at")
	private String mCancelDate;

	@SerializedName("cancel_info")
	private String mCancelInfo;

	@SerializedName("book_for")
	private String mBookFor;

	/**
	 * Numeric JSON fields are plain ints. A missing key leaves them at 0, which cannot be told
	 * apart from a real zero.
	 */
	@SerializedName("days")
	private int mDays;

	@SerializedName("delay_days")
	private int mDelayDays;

	@SerializedName("delay_hours")
	private int mDelayHours;

	@SerializedName("hours")
	private int mHours;

	/**
	 * A separate int from the order status field below. Both are read without conversion.
	 */
	@SerializedName("payment_status")
	private int mPaymentStatus;

	/**
	 * Money values stay as strings so the server's exact text is kept. Any arithmetic needs the
	 * caller to parse them first.
	 */
	@SerializedName("amount")
	private String mAmount;

	@SerializedName("extra_coupen_amount")
	private String mExtraCoupenAmount;

	@SerializedName("coupen_amount")
	private String mCoupenAmount;

	@SerializedName("net_amount")
	private String mNetAmount;

	@SerializedName("deposit_amount")
	private String mDepositAmount;

	@SerializedName("refund_deposit_amount")
	private String mRefundDepositAmount;

	@SerializedName("accident_insurance_amount")
	private String mAccidentInsuranceAmount;

	/**
	 * Odometer readings arrive as text but are returned as int through parseInt.
	 */
	@SerializedName("pickup_km")
	private String mPickUpKm;

	@SerializedName("return_km")
	private String mReturnKm;

	@SerializedName("status")
	private int mStatus;

	@SerializedName("c_by")
	private String mCreatedBy;

	/**
	 * Returned as the raw string, with no boolean conversion, unlike the penalty suggestion type.
	 */
	@SerializedName("is_d")
	private String isDeleted;

	@SerializedName("pickup_location")
	private GetLocationResponse mPickupLocation;

	@SerializedName("return_location")
	private GetLocationResponse mReturnLocation;

	public User getUser() {
		return mUser;
	}

	public void setUser(User user) {
		mUser = user;
	}

	public int getVehicleId() {
		return parseInt(mVehicleId);
	}

	public void setVehicleId(String vehicleId) {
		mVehicleId = vehicleId;
	}

	public int getAssetId() {
		return parseInt(mAssetId);
	}

	public void setAssetId(String assetId) {
		mAssetId = assetId;
	}

	public int getOrderId() {
		return parseInt(mOrderId);
	}

	public void setOrderId(String orderId) {
		mOrderId = orderId;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public int getUserId() {
		return parseInt(mUserId);
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public GetVehicleResponse getVehicleResponse() {
		return mVehicleResponse;
	}

	/**
	 * Despite its name, this takes and stores a single vehicle object, the same one
	 * getVehicleResponse returns.
	 */
	public void setVehicleList(GetVehicleResponse vehicleResponse) {
		mVehicleResponse = vehicleResponse;
	}

	/**
	 * Returns the stored array reference itself, so changes made to its elements by a caller show
	 * up in this object.
	 */
	public GetAssetsResponse[] getAssetResponse() {
		return mAsset;
	}

	public void setAssetResponse(GetAssetsResponse[] assetList) {
		mAsset = assetList;
	}

	public GetPaymentResponse[] getPaymentList() {
		return mPaymentList;
	}

	public void setPaymentList(GetPaymentResponse[] paymentIdList) {
		mPaymentList = paymentIdList;
	}

	public int getPickupLocId() {
		return parseInt(mPickupLocId);
	}

	public void setPickupLocId(String pickupLocId) {
		mPickupLocId = pickupLocId;
	}

	public int getCoupenId() {
		return parseInt(mCoupenId);
	}

	public void setCoupenId(String coupenId) {
		mCoupenId = coupenId;
	}

	public int getReturnLocId() {
		return parseInt(mReturnLocId);
	}

	public void setReturnLocId(String returnLocId) {
		mReturnLocId = returnLocId;
	}

	public String getPickDate() {
		return mPickDate;
	}

	public void setPickDate(String pickDate) {
		mPickDate = pickDate;
	}

	public String getReturnDate() {
		return mReturnDate;
	}

	public void setReturnDate(String returnDate) {
		mReturnDate = returnDate;
	}

	public String getActualPickupDate() {
		return mActualPickupDate;
	}

	public void setActualPickupDate(String actualPickupDate) {
		mActualPickupDate = actualPickupDate;
	}

	public String getActualReturnDate() {
		return mActualReturnDate;
	}

	public void setActualReturnDate(String actualReturnDate) {
		mActualReturnDate = actualReturnDate;
	}

	public String getCancelBy() {
		return mCancelBy;
	}

	public void setCancelBy(String cancelBy) {
		mCancelBy = cancelBy;
	}

	public String getCancelDate() {
		return mCancelDate;
	}

	public void setCancelDate(String cancelDate) {
		mCancelDate = cancelDate;
	}

	public String getCancelInfo() {
		return mCancelInfo;
	}

	public void setCancelInfo(String cancelInfo) {
		mCancelInfo = cancelInfo;
	}

	public String getBookFor() {
		return mBookFor;
	}

	public void setBookFor(String bookFor) {
		mBookFor = bookFor;
	}

	public int getDays() {
		return mDays;
	}

	public void setDays(int days) {
		mDays = days;
	}

	public int getHours() {
		return mHours;
	}

	public void setHours(int hours) {
		mHours = hours;
	}

	public int getDelayDays() {
		return mDelayDays;
	}

	public void setDelayDays(int delayDays) {
		mDelayDays = delayDays;
	}

	public int getDelayHours() {
		return mDelayHours;
	}

	public void setDelayHours(int delayHours) {
		mDelayHours = delayHours;
	}

	public String getAmount() {
		return mAmount;
	}

	public void setAmount(String amount) {
		mAmount = amount;
	}

	public String getExtraCoupenAmount() {
		return mExtraCoupenAmount;
	}

	public void setExtraCoupenAmount(String extraCoupenAmount) {
		mExtraCoupenAmount = extraCoupenAmount;
	}

	public String getCoupenAmount() {
		return mCoupenAmount;
	}

	public void setCoupenAmount(String coupenAmount) {
		mCoupenAmount = coupenAmount;
	}

	public String getNetAmount() {
		return mNetAmount;
	}

	public void setNetAmount(String netAmount) {
		mNetAmount = netAmount;
	}

	public String getDepositAmount() {
		return mDepositAmount;
	}

	public void setDepositAmount(String depositAmount) {
		mDepositAmount = depositAmount;
	}

	public String getRefundDepositAmount() {
		return mRefundDepositAmount;
	}

	public void setRefundDepositAmount(String refundDepositAmount) {
		mRefundDepositAmount = refundDepositAmount;
	}

	public String getAccidentInsuranceAmount() {
		return mAccidentInsuranceAmount;
	}

	public void setAccidentInsuranceAmount(String accidentInsuranceAmount) {
		mAccidentInsuranceAmount = accidentInsuranceAmount;
	}

	public int getPickUpKm() {
		return parseInt(mPickUpKm);
	}

	public void setPickUpKm(String pickUpKm) {
		mPickUpKm = pickUpKm;
	}

	public int getReturnKm() {
		return parseInt(mReturnKm);
	}

	public void setReturnKm(String returnKm) {
		mReturnKm = returnKm;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String createdBy) {
		mCreatedBy = createdBy;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public int getPaymentStatus() {
		return mPaymentStatus;
	}

	public void setPaymentStatus(int paymentStatus) {
		mPaymentStatus = paymentStatus;
	}

	public GetLocationResponse getPickupLocation() {
		return mPickupLocation;
	}

	public void setPickupLocation(GetLocationResponse pickupLocation) {
		mPickupLocation = pickupLocation;
	}

	public GetLocationResponse getReturnLocation() {
		return mReturnLocation;
	}

	public void setReturnLocation(GetLocationResponse returnLocation) {
		mReturnLocation = returnLocation;
	}

	/**
	 * Each user shortcut below checks mUser for null first, so an order without a user object
	 * returns null instead of throwing.
	 */
	public String getMemCode() {
		return mUser != null ? mUser.mMemCode : null;
	}

	public String getUserName() {
		return mUser != null ? mUser.mUserName : null;
	}

	public String getUserEmail() {
		return mUser != null ? mUser.mUserEmail : null;
	}

	public String getLicense() {
		return mUser != null ? mUser.mLicense : null;
	}

	/**
	 * The only reader of licence_exp, because User has no getter of its own for it and this method
	 * reads the field directly.
	 */
	public String getLicenseExp() {
		return mUser != null ? mUser.mLicenseExp : null;
	}

	public String getMobile() {
		return mUser != null ? mUser.mMobile : null;
	}
	
	/**
	 * Returns -1 when no user was sent. Otherwise it parses the user's pvs text, reaching the
	 * private field directly, which Java permits from the enclosing class.
	 */
	public int getPVS() {
		return mUser != null ? parseInt(mUser.mPVS) : -1;
	}

	/**
	 * Customer data nested in an order. Most fields are package-private so the outer shortcut
	 * getters can read them without going through accessors.
	 */
	public class User implements Serializable {
		@SerializedName("user_id")
		String mUserId;
		@SerializedName("mem_code")
		String mMemCode;
		@SerializedName("name")
		String mUserName;
		@SerializedName("email")
		String mUserEmail;
		/**
		 * The licence spelling follows the JSON keys and must match them exactly for binding.
		 */
		@SerializedName("licence")
		String mLicense;
		@SerializedName("licence_exp")
		String mLicenseExp;
		@SerializedName("mobi")
		String mMobile;
		@SerializedName("pvs")
		private String mPVS;
		/**
		 * Image files attached to the user. This stays null when the key is absent.
		 */
		@SerializedName("images")
		private GetFileResponse[] mImageList;
		
		/**
		 * Returns the id as text, whereas the outer getUserId returns the order's own user_id
		 * parsed to int.
		 */
		public String getUserId() {
			return mUserId;
		}

		public void setUserId(String userId) {
			mUserId = userId;
		}

		public String getMemCode() {
			return mMemCode;
		}

		public void setMemCode(String memCode) {
			mMemCode = memCode;
		}

		public String getUserName() {
			return mUserName;
		}

		public void setUserName(String userName) {
			mUserName = userName;
		}

		public String getUserEmail() {
			return mUserEmail;
		}

		public void setUserEmail(String userEmail) {
			mUserEmail = userEmail;
		}

		public String getLicense() {
			return mLicense;
		}

		public void setLicense(String license) {
			mLicense = license;
		}

		public String getMobile() {
			return mMobile;
		}

		public void setMobile(String mobile) {
			mMobile = mobile;
		}

		/**
		 * User has no parseInt of its own, so this call resolves to the enclosing order instance's
		 * inherited helper.
		 */
		public int getPVS() {
			return parseInt(mPVS);
		}

		public void setPVS(String pvs) {
			mPVS = pvs;
		}
		
		public GetFileResponse[] getImageList() {
			return mImageList;
		}
		
		public void setImageList(GetFileResponse[] image) {
			mImageList = image;
		}
	}
}
