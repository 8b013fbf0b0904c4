/*
 * Shows the selected vehicle's name, company, a price line, a fixed no-storage note and its first
 * image, all read from the hosting BikeViewPagerActivity once the views are bound. The book button
 * sends users without a stored auth token to login, asking it not to start the home screen.
 * Otherwise it asks the activity for the day-selection UI. Both paths cast getActivity() to
 * BikeViewPagerActivity, so that must be the host.
 */
package com.lorvitix.privodor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeViewPagerActivity;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Purpose  : This class is used to display BIKE information.
 * Features : 1) Bike Name,Speed,localstorage,Capacity,Image.
 * 
 */
@EFragment(R.layout.bike_info_layout)
public class BikeInfoFragment extends PrivodorFragment {

	@ViewById(R.id.bookBtn)
	Button mBookButton;

	@ViewById(R.id.bikeName)
	TextView mBikeNameTv;

	@ViewById(R.id.bikeSpeed)
	TextView mBikeSpeedTv;

	@ViewById(R.id.bikeLocalStorage)
	TextView mBikeLocalStorageTv;

	@ViewById(R.id.bikeCapacity)
	TextView mBikeCapacityTv;

	
	@ViewById(R.id.bikeImageView)
	ImageView mBikeImage;	
	
	/**
	 * Builds the BikeInfoFragment_ subclass with an empty argument bundle, so the fragment takes
	 * no arguments and all its data comes from the activity.
	 */
	public static Fragment newInstance() {
		Fragment fragment = new BikeInfoFragment_();
		Bundle bundle     = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Click(R.id.bookBtn)
	protected void onClickBookButton() {
		// Whether a token is stored is the only login check here; its value is not examined.
		String auth_token = mSecureConfig.getString("user_auth_token", null);
		if(auth_token == null) {
			Intent intent = new Intent(getActivity(), LoginRegistrationActivity_.class);
			intent.putExtra("start_home_activity", false);
			startActivity(intent);
		}
		else {
			((BikeViewPagerActivity)getActivity()).displayDaySelectUI();
		}
	}

	@AfterViews
	protected void initializeView() {
		SearchResponse searchResponse = ((BikeViewPagerActivity)getActivity()).getSelectedVehicleResponse();
		if(searchResponse != null) {
			mBikeNameTv.setText(searchResponse.getVehicleName());
			mBikeCapacityTv.setText(searchResponse.getVehicleCompany());
			LocationInfo locationInfo = null;
			LocationInfo[] locationArray = searchResponse.getLocationInfo();
			if((locationArray != null) && (locationArray.length > 0)) {
				// Only the first location's prices are used, even when several exist.
				locationInfo = locationArray[0];
			}
			// A day count of 0 is treated as an hourly booking, so the hourly price fills this
			// field; any other count shows the per-day price. With no location the field keeps its
			// layout text.
			if((locationInfo != null) && (((BikeViewPagerActivity)getActivity()).getNoOfDays() == 0)) {
				mBikeSpeedTv.setText(String.format(getResources().getString(R.string.business_hour_amount), locationInfo.getPriceHour()));
			}
			else if(locationInfo != null) {
				mBikeSpeedTv.setText(String.format(getResources().getString(R.string.amount_per_day), 
						locationInfo.getPriceDay()));
			}
			mBikeLocalStorageTv.setText(getResources().getString(R.string.no_lockable_storage));
			// Only the first image is loaded; a null or empty list leaves the image view as laid
			// out.
			if((searchResponse.getImageList() != null) && (searchResponse.getImageList().length > 0)) {
				GetFileResponse filesResponse = searchResponse.getImageList()[0];		
				ImageLoad.showImage(mBikeImage, filesResponse.getURL());
			}
		}		
	}
}
