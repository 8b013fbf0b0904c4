/*
 * Request that sends the code text under key code, with the order id kept in the transient parent
 * field and so left out of the body.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderCoupenRequest extends OrderIdRequest {

    @SerializedName("code")
    private String mCoupenCode;

    public PostOrderCoupenRequest(long orderID, String code) {
        super(orderID);
        mCoupenCode = code;
    }

    public String getCoupenCode() {
        return mCoupenCode;
    }

    public void setCoupenCode(String coupenCode) {
        this.mCoupenCode = coupenCode;
    }
}
