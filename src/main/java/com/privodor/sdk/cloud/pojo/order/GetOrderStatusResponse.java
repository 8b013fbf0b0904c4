/*
 * Holds an order's status from the status key as a string, while the full order record reads the
 * same key as an int.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetOrderStatusResponse extends HeaderResponse {

	@SerializedName("status")
	private String mOrderStatus;

	public String getOrderStatus() {
		return mOrderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		mOrderStatus = orderStatus;
	}

}
