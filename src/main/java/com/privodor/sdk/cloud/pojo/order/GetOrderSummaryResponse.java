/*
 * Maps an order dashboard reply made of twelve keyed counters. Each counter is an OrderDetails
 * pair of title and total. The getters hand back the nested objects as stored. Any counter whose
 * key is absent stays null, so callers must check it before reading its title or total.
 */
package com.privodor.sdk.cloud.pojo.order;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

import java.io.Serializable;

public class GetOrderSummaryResponse extends HeaderResponse {

	/**
	 * Each counter field binds to its own total_*_orders key. Renaming a key string silently
	 * leaves that counter null.
	 */
	@SerializedName("total_orders")
	private OrderDetails mTotal;

	@SerializedName("total_new_orders")
	private OrderDetails mNew;

	@SerializedName("total_ready_orders")
	private OrderDetails mReady;

	@SerializedName("total_reject_orders")
	private OrderDetails mReject;

	@SerializedName("total_release_orders")
	private OrderDetails mRelease;

	@SerializedName("total_today_orders")
	private OrderDetails mToday;

	@SerializedName("total_tomorrow_orders")
	private OrderDetails mTomorrow;

	@SerializedName("total_delay_orders")
	private OrderDetails mDelay;

	@SerializedName("total_complete_orders")
	private OrderDetails mComplete;

	@SerializedName("total_cancel_orders")
	private OrderDetails mCancel;

	/**
	 * Today's pickup and return counts map to differently named fields. total_today_return_orders
	 * feeds the drop-off getters.
	 */
	@SerializedName("total_today_pickup_orders")
	private OrderDetails mPickUpOrder;

	@SerializedName("total_today_return_orders")
	private OrderDetails mDropOffOrder;

	public OrderDetails getPickUpOrder() {
		return mPickUpOrder;
	}

	public void setPickUpOrder(OrderDetails pickUpOrder) {
		mPickUpOrder = pickUpOrder;
	}

	public OrderDetails getDropOffOrder() {
		return mDropOffOrder;
	}

	public void setDropOffOrder(OrderDetails dropOffOrder) {
		mDropOffOrder = dropOffOrder;
	}

	/**
	 * The getter name drops the word orders. The setter's parameter is named newDetails because
	 * new is a reserved word.
	 */
	public OrderDetails getNew() {
		return mNew;
	}

	public void setNew(OrderDetails newDetails) {
		mNew = newDetails;
	}

	public OrderDetails getTotal() {
		return mTotal;
	}

	public void setTotal(OrderDetails total) {
		mTotal = total;
	}

	public OrderDetails getReady() {
		return mReady;
	}

	public void setReady(OrderDetails ready) {
		mReady = ready;
	}

	public OrderDetails getReject() {
		return mReject;
	}

	public void setReject(OrderDetails reject) {
		mReject = reject;
	}

	public OrderDetails getRelease() {
		return mRelease;
	}

	public void setRelease(OrderDetails release) {
		mRelease = release;
	}

	public OrderDetails getToday() {
		return mToday;
	}

	public void setToday(OrderDetails today) {
		mToday = today;
	}

	public OrderDetails getTomorrow() {
		return mTomorrow;
	}

	public void setTomorrow(OrderDetails tomorrow) {
		mTomorrow = tomorrow;
	}

	public OrderDetails getDelay() {
		return mDelay;
	}

	public void setDelay(OrderDetails delay) {
		mDelay = delay;
	}

	public OrderDetails getComplete() {
		return mComplete;
	}

	public void setComplete(OrderDetails complete) {
		mComplete = complete;
	}

	public OrderDetails getCancel() {
		return mCancel;
	}

	public void setCancel(OrderDetails cancel) {
		mCancel = cancel;
	}

	/**
	 * A non-static inner class, so each counter instance holds a reference to its enclosing
	 * summary.
	 */
	public class OrderDetails implements Serializable {
		@SerializedName("title")
		private String mTitle;

		/**
		 * The total is a plain int, so a counter object sent without a total key reads as 0.
		 */
		@SerializedName("total")
		private int mTotal;

		public String getTitle() {
			return mTitle;
		}

		public void setTitle(String title) {
			mTitle = title;
		}

		public int getTotal() {
			return mTotal;
		}

		public void setTotal(int total) {
			mTotal = total;
		}

	}
}
