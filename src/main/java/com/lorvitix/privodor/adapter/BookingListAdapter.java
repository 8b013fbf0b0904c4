package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.fragments.BookingParentFragment;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.vehicle.GetVehicleResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.ArrayList;

/**This adapter is used for listing Bookings (Current, Future and Past)<br>
 *
 *
 **/
public class BookingListAdapter extends BaseAdapter {

	/**Activity Context*/
	private final Context mContext;
	
	/**Order Data List*/
	private ArrayList<GetOrderResponse> mOrderDataList = null;

	/**Parent Fragment*/
	private BookingParentFragment mBookingParentFragment;
	/**
	 * Constructor
	 * 
	 * @param context - Context
	 * @param orderList - List of Order
	 * @param bookingParentFragment - Parent Fragment
	 */
	public BookingListAdapter(Context context, ArrayList<GetOrderResponse> orderList, BookingParentFragment bookingParentFragment) {
		// The list is kept by reference, not copied; it must not be null, as getCount() reads its
		// size.
		mContext = context;
		mOrderDataList = orderList;
		mBookingParentFragment = bookingParentFragment;
	}

	@Override
	public int getCount() {
		return mOrderDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrderDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not survive changes to the list.
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		final GetOrderResponse orderDetails;
		final GetVehicleResponse vehicleResponse;

		final ViewHolder holder;
		// New rows are inflated and their views cached in a ViewHolder kept in the tag; recycled
		// rows reuse it.
		if (v == null) {
			holder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.booking_recent_list_row, null, true);

			holder.bookingIdTv = (TextView) v.findViewById(R.id.bookingId);
			holder.bikeNameTv = (TextView) v.findViewById(R.id.bikeName);
			holder.pickupdateTv = (TextView) v.findViewById(R.id.pickupdate);
			holder.bikeRentforDaysTv = (TextView) v.findViewById(R.id.totalrentForDays);
			holder.statusTv = (TextView) v.findViewById(R.id.status);
			holder.bikeDaysTv = (TextView) v.findViewById(R.id.days);
			holder.bikeImageIv = (ImageView) v.findViewById(R.id.bikeImage);
			holder.statusLinearLayout = (LinearLayout) v.findViewById(R.id.status_linear_layout);
			
				v.setTag(holder);
			}else{
				holder = (ViewHolder) v.getTag();
			}
				
		orderDetails = mOrderDataList.get(position);
		vehicleResponse = orderDetails.getVehicleResponse();
		holder.bikeNameTv.setText("");
		holder.bikeImageIv.setImageDrawable(null);
		if (vehicleResponse != null) {
			holder.bikeNameTv.setText(vehicleResponse.getName());
		}

		holder.pickupdateTv.setText(String.format(mContext.getResources().getString(R.string.pick_up_date_time), AppUtils.getDateFormat(orderDetails.getPickDate())));
		holder.bookingIdTv.setText(String.format(mContext.getResources().getString(R.string.booking_id), orderDetails.getCode()));
		
		/* Getting the Amount Details
		 * as per the Days and Business hours.
		 */
		
		long numberOfDays = -1l;
		
		try{
			// If this throws, the count stays -1 and the row takes the multiple-day branch.
			numberOfDays = orderDetails.getDays();
		}catch(Exception e){
			PrivodorLog.e(e.getMessage());
			e.printStackTrace();
		}
		
		// The amount is parsed outside the try block, so a null or non-numeric amount throws here.
		// Zero days marks a business-hours booking shown as an entire day.
		if(numberOfDays == 0L){
			holder.bikeRentforDaysTv.setText(String.format(mContext.getResources().getString(R.string.business_hour_amount_details), Double.parseDouble(orderDetails.getAmount())));
			holder.bikeDaysTv.setText(mContext.getResources().getString(R.string.entire_day));
		} else if(numberOfDays == 1L){
			holder.bikeRentforDaysTv.setText(String.format(mContext.getResources().getString(R.string.amount_details),Double.parseDouble((orderDetails.getAmount())), String.valueOf(numberOfDays)));
			holder.bikeDaysTv.setText(String.format(mContext.getResources().getString(R.string.single_day_str), String.valueOf(numberOfDays)));
		} else{
			holder.bikeRentforDaysTv.setText(String.format(mContext.getResources().getString(R.string.amount_details), Double.parseDouble((orderDetails.getAmount())), String.valueOf(numberOfDays)));
			holder.bikeDaysTv.setText(String.format(mContext.getResources().getString(R.string.multiple_day_str), String.valueOf(numberOfDays)));
		}
		

		/* Show the label for the order status code */
		if (orderDetails.getStatus() == 3) {
			// Here code 3 shows the pickup-delay label, 0 pending and 1 upcoming.
			holder.statusTv.setVisibility(View.VISIBLE);
			holder.statusTv.setText(mContext.getResources().getString(R.string.pickup_delay));
		}else if(orderDetails.getStatus() == 0){
			holder.statusTv.setVisibility(View.VISIBLE);
			holder.statusTv.setText(mContext.getResources().getString(R.string.order_pending));
		}else if(orderDetails.getStatus() == 1){
			holder.statusTv.setVisibility(View.VISIBLE);
			holder.statusTv.setText(mContext.getResources().getString(R.string.order_upcoming));
		}else{
			// Code 2 and any other code hide the label. A reused row keeps its old visibility, so
			// every branch that sets text also sets VISIBLE again.
			holder.statusTv.setVisibility(View.GONE);
		}

		if (vehicleResponse != null) {
			// Only the first image is loaded, skipped when the array is empty or the entry or its
			// URL is null.
			if (vehicleResponse.getImageList() != null && vehicleResponse.getImageList().length > 0) {
				GetFileResponse getFileResponse = vehicleResponse.getImageList()[0];
				if (getFileResponse != null && getFileResponse.getURL() != null) {
					ImageLoad.showImage(holder.bikeImageIv, getFileResponse.getURL());
				}
			}
		}

		return v;
	}

	/**Inner class for View Holder Pattern*/
	static class ViewHolder {
		
		/**Booking Id Text View*/
		TextView bookingIdTv;
		
		/**Bike Name Text View*/
		TextView bikeNameTv;
		
		/**Pick up date Text View*/
		TextView pickupdateTv;
		
		/**Status Layout*/
		LinearLayout statusLinearLayout;
		
		/**TextView for Bike Locations*/
		TextView bikeLocations;
		
		/**Bike price Text View*/
		TextView bikeRentforDaysTv;
		
		/**Order Status Text View*/
		TextView statusTv;
		
		/**Bike Days Text View*/
		TextView bikeDaysTv;
		
		/**Bike Image Image View*/
		ImageView bikeImageIv;
	}
}
