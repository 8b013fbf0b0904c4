/*
 * Reply to posting penalties. It holds the order id, the order-penalty id and the penalty amount
 * as the raw strings from the JSON, with no parsing, plus the inherited header fields.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class PostOrderPenaltiesResponse extends HeaderResponse {

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("order_penalty_id")
    private String mOrderPenaltyId;

    /**
     * Kept as text, so callers that need a number must convert it themselves.
     */
    @SerializedName("penalty_amount")
    private String mPenaltyAmount;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getOrderPenaltyId() {
        return mOrderPenaltyId;
    }

    public void setOrderPenaltyId(String orderPenaltyId) {
        mOrderPenaltyId = orderPenaltyId;
    }

    public String getPenaltyAmount() {
        return mPenaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        mPenaltyAmount = penaltyAmount;
    }
}
