/*
 * Request body that pairs an order id, held transient in the parent and so not serialized, with
 * the asset_id to post.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;

public class PostOrderAssetRequest extends OrderIdRequest {

    @SerializedName("asset_id")
    private int mOrderAssetId;

    /**
     * Takes the order id as an int and widens it to long for the parent, so ids beyond int range
     * cannot pass through this constructor.
     */
    public PostOrderAssetRequest(int orderId, int assetId) {
        super(orderId);
        mOrderAssetId = assetId;
    }

    public int getAssetId() {
        return mOrderAssetId;
    }

    public void setAssetId(int assetId) {
        mOrderAssetId = assetId;
    }

}
