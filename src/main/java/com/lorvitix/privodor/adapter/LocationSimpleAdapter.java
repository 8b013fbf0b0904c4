/*
 * Lists the pickup locations of one selected vehicle, each row showing the location name and a
 * price, and disables rows whose location has no available assets. The constructor pulls the
 * location array out once, and getCount, getItem, isEnabled and getView all read that array by
 * position.
 */
package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;

/**
 * This adapter class is used to show the location details of the selected
 * vehicles. <br>
 * 
 * 
 */
public class LocationSimpleAdapter extends BaseAdapter {

	/** Activity context */
	private Context mContext;

	/** Selected vehicle search response */
	private SearchResponse mSelectedVehicle;

	/** Bike location list */
	private LocationInfo[] mVehicleLocationList = null;

	/**
	 * Constructor
	 * 
	 * @param c
	 *            - Activity Context
	 * @param selectedvehicle
	 *            - Selected Vehicle
	 */
	public LocationSimpleAdapter(Context c, SearchResponse selectedvehicle) {
		mContext = c;
		mSelectedVehicle = selectedvehicle;

		// With no vehicle the array stays null, which gives a count of zero.
		if (mSelectedVehicle != null) {

			mVehicleLocationList = mSelectedVehicle.getLocationInfo();
		}
	}

	@Override
	public int getCount() {
		return (mVehicleLocationList != null) ? mVehicleLocationList.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return (mVehicleLocationList != null && mVehicleLocationList.length > 0) ? mVehicleLocationList[position] : null;
	}

	@Override
	public boolean isEnabled(int position) {
		
		// Indexes the array directly, so it relies on being called only for positions below
		// getCount; a null entry or an availability of zero or less makes the row unselectable.
		LocationInfo vehicleLocationInfo = mVehicleLocationList[position];
		if (vehicleLocationInfo != null && vehicleLocationInfo.getAssetAvailable() > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		final ViewHolder holder;

		if (v == null) {
			holder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.new_spinner, null, true);

			holder.bikeLocation = (TextView) v.findViewById(R.id.name);
			holder.bikePrice = (TextView) v.findViewById(R.id.price);
			/*
			 * setting the value to holder
			 */
			
			v.setTag(holder);

		} else {

			holder = (ViewHolder) v.getTag();
		}

		// Uses the same direct indexing as isEnabled; a null entry leaves every field of a reused
		// row unchanged.
		LocationInfo vehicleLocationInfo = mVehicleLocationList[position];

		if (vehicleLocationInfo != null) {

			holder.bikeLocation.setText(vehicleLocationInfo.getLocationName());

			// The daily total is preferred over the hourly one; when both are null, the price text
			// is left as it was on the row's previous use.
			if (vehicleLocationInfo.getTotalPriceDay() != null) {
				holder.bikePrice.setText(String.format(mContext.getResources().getString(R.string.rs_price), vehicleLocationInfo.getTotalPriceDay()));
			} else if (vehicleLocationInfo.getTotalPriceHour() != null) {
				holder.bikePrice.setText(String.format(mContext.getResources().getString(R.string.rs_price), vehicleLocationInfo.getTotalPriceHour()));
			}
			
			// An availability of exactly 0 gives the disabled background and disables the row
			// view, in step with isEnabled. Any other value restores the normal background and
			// enabled state, which a reused row needs.
			if (vehicleLocationInfo.getAssetAvailable() == 0) {
				holder.bikePrice.setBackground(mContext.getResources().getDrawable(R.drawable.button_disable));
				v.setEnabled(false);
			} else {
				holder.bikePrice.setBackground(mContext.getResources().getDrawable(R.drawable.button_background));
				v.setEnabled(true);
			}
		}
		return v;
	}

	/** Inner class for view holder */
	static class ViewHolder {

		/** Location TextView */
		TextView bikeLocation;

		/** Location Availability Text View */
		TextView bikePrice;
	}
}
