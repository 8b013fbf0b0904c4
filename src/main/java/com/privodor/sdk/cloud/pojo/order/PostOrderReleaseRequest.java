/*
 * Release request whose body carries pickup_km as text and otp as an int, with the order id kept
 * in the transient parent field.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderReleaseRequest extends OrderIdRequest {

    @SerializedName("pickup_km")
    private String mPickupKm;
    /**
     * Stored as an int, so the value is written as a JSON number and leading zeros in a code
     * cannot be kept.
     */
    @SerializedName("otp")
    private int mOTP;

    public PostOrderReleaseRequest(long orderId, String pickupKm, int otp) {
        super(orderId);
        mPickupKm = pickupKm;
        mOTP = otp;
    }

    public String getPickupKm() {
        return mPickupKm;
    }

    public void setPickupKm(String pickupKm) {
        this.mPickupKm = pickupKm;
    }

    public int getOTP() {
        return mOTP;
    }

    public void setOTP(int otp) {
        mOTP = otp;
    }
}
