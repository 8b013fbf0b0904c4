/*
 * Separate body for a make-payment call that does not extend OrderIdRequest. The order id here is
 * a String serialized under order_id, alongside currency, the collected flag and pay_type.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderMakePaymentRequest {

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("currency")
    private String mCurrency;

    /**
     * A primitive boolean, so collected is written as false unless setCollected(true) is called.
     * Currency and pay_type stay null until set, and Gson's default settings leave null fields
     * out.
     */
    @SerializedName("collected")
    private boolean isCollected;

    @SerializedName("pay_type")
    private String mPayType;

    /**
     * Only the order id is required; the other three fields are filled in through setters.
     */
    public PostOrderMakePaymentRequest(String orderID) {
        mOrderId = orderID;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String payType) {
        this.mPayType = payType;
    }
}
