/*
 * Carries the reply for a payment made through a web view: payment id, order code, numeric status
 * and amount, plus the inherited header fields, with status and amount bound straight to ints by
 * Gson.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetPaymentWebViewResponse extends HeaderResponse {

    @SerializedName("payment_id")
    private String mPaymentId;

    @SerializedName("code")
    private String mOrderCode;

    /**
     * Bound to JSON key status but exposed as getPaymentStatus; a non-integer value makes Gson's
     * int conversion throw.
     */
    @SerializedName("status")
    private int mStatus;

    /**
     * An int, unlike the String amounts in the other payment replies, so a fractional amount in
     * the reply is rejected by Gson's int conversion.
     */
    @SerializedName("amount")
    private int mAmount;

    public String getPaymentId() {
        return mPaymentId;
    }

    public void setPaymentId(String paymentId) {
        mPaymentId = paymentId;
    }

    public String getOrderCode() {
        return mOrderCode;
    }

    public void setOrderCode(String code) {
        mOrderCode = code;
    }

    public int getPaymentStatus() {
        return mStatus;
    }

    public void setPaymentStatus(int status) {
        mStatus = status;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        mAmount = amount;
    }

    @Override
    public String toString() {
        return "{ id : " + mPaymentId +
                 ", code :- " + mOrderCode +
                 ", status : " + mStatus +
                 ", amount: " + mAmount + "}";
    }
}
