/*
 * Maps one suggested penalty from a JSON reply onto string fields, using Gson's SerializedName
 * keys. Ids are stored as text and turned into int only when read. The is_a and is_d flags become
 * booleans through helpers inherited from the base response.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetOrderPenaltiesSuggestResponse extends HeaderResponse{
	
	
	@SerializedName("penalty_id")
	private String mPenaltyId;
	
	@SerializedName("code")
	private String mCode;
	
	@SerializedName("vehicle_id")
	private String mVehicleId;
	
	@SerializedName("amount")
	private String mAmount;
	
	@SerializedName("name")
	private String mName;
	
	@SerializedName("info")
	private String mInfo;
	
	@SerializedName("is_a")
	private String isActivate;
	
	@SerializedName("is_d")
	private String isDeleted;
	
	/**
	 * The id stays a string so Gson accepts it as sent. The int comes from the inherited parseInt,
	 * so null or non-numeric text gives whatever that helper returns.
	 */
	public int getPenaltyId() {
		return parseInt(mPenaltyId);
	}
	public void setPenaltyId(String penaltyId) {
		mPenaltyId = penaltyId;
	}
	
	public String getCode() {
		return mCode;
	}
	public void setCode(String code) {
		mCode = code;
	}
	
	public int getVehicleId() {
		return parseInt(mVehicleId);
	}
	public void setVehicleId(String vehicleId) {
		mVehicleId = vehicleId;
	}
	
	public String getAmount() {
		return mAmount;
	}
	public void setAmount(String amount) {
		mAmount = amount;
	}
	
	public String getName() {
		return mName;
	}
	public void setName(String name) {
		mName = name;
	}
	
	public String getInfo() {
		return mInfo;
	}
	public void setInfo(String info) {
		mInfo = info;
	}
	
	
	/**
	 * The raw is_a text is handed to the inherited isActivate helper, which decides what counts as
	 * true.
	 */
	public boolean getIsActivate() {
		return isActivate(isActivate);
	}
	public void setIsActivate(String isActivate) {
		this.isActivate = isActivate;
	}
	public boolean getIsDeleted() {
		return isDeleted(isDeleted);
	}
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}
	
    /**
     * Returns only the name, so printing or string-joining the object shows the penalty name, or
     * null when the name is absent.
     */
    @Override
    public String toString()
    {
        return mName;
    }
}
