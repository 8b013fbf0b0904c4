/*
 * Cancel request whose JSON body carries order_id and cancel_info.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderCancelRequest extends OrderIdRequest {

    /**
     * Its own order id field, under key order_id, hides the parent's transient one so that the id
     * reaches the body. The constructor sets both, but the parent's setId updates only the hidden
     * field.
     */
    @SerializedName("order_id")
    private long mOrderId;
    @SerializedName("cancel_info")
    private String mReason;

    public PostOrderCancelRequest(long orderID, String reason) {
        super(orderID);
        mReason = reason;
        mOrderId = orderID;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }
}
