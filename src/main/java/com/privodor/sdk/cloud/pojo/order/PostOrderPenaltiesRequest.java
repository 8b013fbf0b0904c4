/*
 * Request that posts penalty ids as one string under penalty_ids, with the order id held in the
 * transient parent field rather than in the body.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderPenaltiesRequest extends OrderIdRequest {

    @SerializedName("penalty_ids")
    private String mPenaltyIds;

    /**
     * Takes the penalty ids as a single String and stores it as given, so several ids must already
     * be combined into that one text value.
     */
    public PostOrderPenaltiesRequest(long orderID, String penaltyId) {
        super(orderID);
        mPenaltyIds = penaltyId;
    }

    public String getPenaltyIds() {
        return mPenaltyIds;
    }

    public void setPenaltyIds(String penaltyIds) {
        this.mPenaltyIds = penaltyIds;
    }


}
