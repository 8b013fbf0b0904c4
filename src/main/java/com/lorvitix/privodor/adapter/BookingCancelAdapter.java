/*
 * Binds a list of order responses to ListView rows, one row per order. Each row shows the vehicle
 * name, pick-up date, booking code, amounts, day count, a status label and the first vehicle
 * image. getView inflates a row only when none is recycled, and caches the row's child views in a
 * ViewHolder stored as the row's tag so reused rows skip the lookups. Each bind overwrites or
 * clears every field of the holder, so nothing from a row's previous order shows through.
 */
package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.vehicle.GetVehicleResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.ArrayList;

/**This is an adapter class for cancelled booking <br>
 * 
 *
 */
public class BookingCancelAdapter extends BaseAdapter {
	
	/*Activity Context*/
	private final Context mContext;
	
	/*Order List*/
	private ArrayList<GetOrderResponse> mOrderList = null;
	
	/**Constructor
	 * @param context - Activity Context
	 * @param orderList - Order List
	 */
	public BookingCancelAdapter(Context context, ArrayList<GetOrderResponse> orderList) {
		mContext = context;
		// Keeps the caller's list reference rather than a copy, so getCount and getView read
		// whatever that list holds at the time.
		mOrderList = orderList;
	}

	@Override
	public int getCount() {
		return mOrderList.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position, so ids do not stay with an order when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		final GetOrderResponse orderDetails;
		final GetVehicleResponse vehicleResponse;
		
		ViewHolder holder;
		
		// A null convertView means there is no row to reuse, so one is inflated, its child views
		// are looked up once and the holder is stashed as its tag; otherwise the holder is taken
		// back from the tag.
		if (v == null) {
			holder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null root the attach flag has no effect and the inflated row itself is
			// returned.
			v = vi.inflate(R.layout.booking_cancelled_row, null, true);

			holder.bikeNameTv = (TextView) v.findViewById(R.id.bikeName);
			holder.pickUpDateTv = (TextView) v.findViewById(R.id.pickupdate);
			holder.bikeDayPriceTv = (TextView) v.findViewById(R.id.rentPerDay);
			holder.bikeRentforDaysTv = (TextView) v.findViewById(R.id.totalrentForDays);
			holder.bookingIdTv = (TextView) v.findViewById(R.id.bookingId);
			holder.bikeDaysTv = (TextView) v.findViewById(R.id.days);
			holder.orderStatus = (TextView) v.findViewById(R.id.status);
			holder.bikeImage = (ImageView) v.findViewById(R.id.bikeImage);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		v.setClickable(true);

		orderDetails = mOrderList.get(position);
		vehicleResponse = orderDetails.getVehicleResponse();

		if (vehicleResponse != null) {
			holder.bikeNameTv.setText(vehicleResponse.getName());
		} else {
			// Clears the name left over from a reused row when the order has no vehicle.
			holder.bikeNameTv.setText("");
		}
		holder.pickUpDateTv.setText(String.format(mContext.getResources().getString(R.string.pick_up_date_time), AppUtils.getDateFormat(orderDetails.getPickDate())));
		holder.bookingIdTv.setText(String.format(mContext.getResources().getString(R.string.booking_id), orderDetails.getCode()));
		
		// Starts at -1 so that, if getDays throws, the value matches neither 0 nor 1 and the
		// multi-day branch below is taken.
		long numberOfDays = -1l;
		
		try{
			numberOfDays = orderDetails.getDays();
		}catch(Exception e){
			PrivodorLog.e(e.getMessage());
			e.printStackTrace();
		}
		
		/* Getting the Amount Details (Total Amount and Net Amount)
		 * as per the Days and Business hours.
		 */
		
		holder.bikeDayPriceTv.setText(String.format(mContext.getResources().getString(R.string.total_price), orderDetails.getAmount()));
		Double totalAmount = Double.valueOf(orderDetails.getNetAmount());
		
		// Zero days picks the business-hour text and the entire-day label, and one day picks the
		// singular label. Any other count, for example 3, fills the plural label with "3" and uses
		// the same amount text.
		if(numberOfDays == 0L){
			holder.bikeRentforDaysTv.setText(String.format(mContext.getResources().getString(R.string.business_hour_amount_details), totalAmount));
			holder.bikeDaysTv.setText(mContext.getResources().getString(R.string.entire_day));
		} else if(numberOfDays == 1L){
			holder.bikeRentforDaysTv.setText(String.format(mContext.getResources().getString(R.string.amount_details), totalAmount, String.valueOf(numberOfDays)));
			holder.bikeDaysTv.setText(String.format(mContext.getResources().getString(R.string.single_day_str), String.valueOf(numberOfDays)));
		} else{
			holder.bikeRentforDaysTv.setText(String.format(mContext.getResources().getString(R.string.amount_details),totalAmount, String.valueOf(numberOfDays)));
			holder.bikeDaysTv.setText(String.format(mContext.getResources().getString(R.string.multiple_day_str), String.valueOf(numberOfDays)));
		}
		

		// Starts blank, so any code outside 0 to 6 shows an empty label; codes 0 and 1 both map to
		// upcoming, and 5 and 6 both map to cancelled.
		String status = mContext.getResources().getString(R.string.blank);

		/* Map the order status code to its label */
		if (orderDetails.getStatus() == 3) {
			status = mContext.getResources().getString(R.string.order_pending);
		} else if (orderDetails.getStatus() == 0 || orderDetails.getStatus() == 1) {
			status = mContext.getResources().getString(R.string.order_upcoming);
		} else if (orderDetails.getStatus() == 2) {
			status = mContext.getResources().getString(R.string.order_active);
		} else if (orderDetails.getStatus() == 4) {
			status = mContext.getResources().getString(R.string.order_finished);
		} else if(orderDetails.getStatus() == 6 || orderDetails.getStatus() == 5 ){
			status = mContext.getResources().getString(R.string.order_cancel);
		}
		
		holder.orderStatus.setText(status);

		// Cleared first so a reused row never keeps the previous order's picture when this vehicle
		// has no usable image.
		holder.bikeImage.setImageDrawable(null);
		if (vehicleResponse != null) {
			// Only the first image in the list is loaded, and only when that entry and its URL are
			// non-null.
			if (vehicleResponse.getImageList() != null && vehicleResponse.getImageList().length > 0) {
				GetFileResponse getFileResponse = vehicleResponse.getImageList()[0];
				if (getFileResponse != null && getFileResponse.getURL() != null) {
					ImageLoad.showImage(holder.bikeImage, getFileResponse.getURL());
				}
			}
		}

		return v;
	}

	
	/**Inner class for View Holder Pattern*/
	static class ViewHolder {
		
		/**Bike Name Text View*/
		TextView bikeNameTv;
		
		/**Pick up Date Text View*/
		TextView pickUpDateTv;
		
		/**Bike Day price Text View*/
		TextView bikeDayPriceTv;
		
		/**Bike price for number of days*/
		TextView bikeRentforDaysTv;
		
		/**Booking ID Text View*/
		TextView bookingIdTv;
		
		/**Bike Number of days Text View*/
		TextView bikeDaysTv;
		
		/**Order Status*/
		TextView orderStatus;
		
		/**Bike image*/
		ImageView bikeImage;
	}
}
