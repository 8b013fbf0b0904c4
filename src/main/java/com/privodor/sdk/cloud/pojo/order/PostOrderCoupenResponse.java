package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * Result of applying a coupon to an order: the discount, as text.
 */
public class PostOrderCoupenResponse extends HeaderResponse {

    @SerializedName("amount")
    private String mAmount;

    public String getAmount() {
        return mAmount;
    }
}
