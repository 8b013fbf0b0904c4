/*
 * Carries the asset_id value of an order reply as a raw string, next to whatever header fields the
 * base response type holds.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetOrderAssetResponse extends HeaderResponse {

	@SerializedName("asset_id")
	private String mOrderAssetId;
	
	public String getOrderAssetId() {
		return mOrderAssetId;
	}
	public void setOrderAssetId(String orderAssetId) {
		mOrderAssetId = orderAssetId;
	}
	
	
}
