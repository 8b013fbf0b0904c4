/*
 * Shows the tariff for the selected vehicle: its name, rent and total (both the same
 * first-location price), and fixed text for deposit and insurance. The views are filled once
 * bound, from the hosting BikeViewPagerActivity. That activity also shows the rules popup and the
 * day-selection step behind the book button. The book button goes to login when no auth token is
 * stored.
 */
package com.lorvitix.privodor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeViewPagerActivity;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Purpose : This class is used to display BIKE rental information. Features :
 * 1) Total rent per day ,Refundable deposit,Total amount,
 * Accurance insurance, 2)Rules
 * 
 * 
 */
@EFragment(R.layout.bike_tariff)
public class BikeTariffFragment extends PrivodorFragment {

	@ViewById(R.id.bookBtn)
	Button mBookButton;

	@ViewById(R.id.rulesText)
	TextView mRulesTv;

	@ViewById(R.id.bikeName)
	TextView mBikeNameTv;

	@ViewById(R.id.rent)
	TextView mBikeRentPerDayTv;

	@ViewById(R.id.refundTX)
	TextView mBikeRefundDepositTv;

	@ViewById(R.id.accInsurance)
	TextView mBikeAccuranceTv;

	@ViewById(R.id.totalAmnt)
	TextView mTotalAmountTv;

	@ViewById(R.id.text1)
	TextView text1;

	@ViewById(R.id.text2)
	TextView text2;

	@ViewById(R.id.text3)
	TextView text3;

	@ViewById(R.id.text4)
	TextView text4;

	PopupWindow popupWindow;

	/**
	 * Returns the BikeTariffFragment_ subclass, which binds the views and click handlers; its
	 * arguments stay empty.
	 */
	public static Fragment newInstance() {
		Fragment fragment = new BikeTariffFragment_();
		Bundle bundle     = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	protected void initializeView() {
		// Prefixes each of the four label views with a colon and the currency string before any
		// null check, so they appear even without a response.
		text1.setText(": " + getResources().getString(R.string.rs));
		text2.setText(": " + getResources().getString(R.string.rs));
		text3.setText(": " + getResources().getString(R.string.rs));
		text4.setText(": " + getResources().getString(R.string.rs));

		SearchResponse searchResponse = ((BikeViewPagerActivity) getActivity()).getSelectedVehicleResponse();
		if (searchResponse != null) {
			mBikeNameTv.setText(searchResponse.getVehicleName());
			double totalPriceDay = 0.0;
			DecimalFormat form   = new DecimalFormat("0.00");
			LocationInfo[] locationInfoList = searchResponse.getLocationInfo();
			if ((locationInfoList != null) && (locationInfoList.length > 0)) {
				LocationInfo locationInfo = locationInfoList[0];
				// A day count of 0 selects the hourly total and any other count the daily total.
				// Totals are strings parsed by Double.valueOf, so a null or non-numeric value
				// throws. For example, "250" shows as 250.00 under the 0.00 pattern.
				if ((((BikeViewPagerActivity) getActivity()).getNoOfDays() == 0))
					totalPriceDay = Double.valueOf(locationInfo.getTotalPriceHour());
				else
					totalPriceDay = Double.valueOf(locationInfo.getTotalPriceDay());
				// Rent and total show the same number; no deposit or insurance is added to it.
				mBikeRentPerDayTv.setText(form.format(totalPriceDay));
				mTotalAmountTv.setText(form.format(totalPriceDay));
			} else {
				// Without any location both price fields fall back to the na string resource.
				mBikeRentPerDayTv.setText(mContext.getResources().getString(R.string.na));
				mTotalAmountTv.setText(mContext.getResources().getString(R.string.na));
			}
			mBikeRefundDepositTv.setText(mContext.getResources().getString(R.string.no_price));
			mBikeAccuranceTv.setText(mContext.getResources().getString(R.string.no_price));
		}
	}

	@Click(R.id.rulesText)
	protected void OnClickDisplayRulesPopUP() {
		((BikeViewPagerActivity) getActivity()).displayRulesPopUP();
	}
	
	@Click(R.id.bookBtn)
	protected void OnClickLocationPopup() {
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
}
