/*
 * Inflates a list layout and fills its ListView with a BikeSimpleListAdapter built from the
 * hosting BikeViewPagerActivity's selected vehicle response and the shared secure config. Unlike
 * its sibling tabs it inflates its own layout in onCreateView, so newInstance creates this class
 * directly.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeViewPagerActivity;
import com.lorvitix.privodor.adapter.BikeSimpleListAdapter;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;

/**
 * Purpose : This class is used to display the List of BIKE information.
 * 
 */
public class BikeListFragment extends PrivodorFragment {
	ListView listLocationView;
	BikeSimpleListAdapter mLocationListAdapter;

	public static Fragment newInstance() {
		Fragment fragment = new BikeListFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bike_list_layout, container, false);
		initializeView(rootView);
		return rootView;
	}

	protected void initializeView(View rootView) {
		listLocationView = (ListView) rootView.findViewById(R.id.listView);
		// The response is handed to the adapter as is, null included.
		SearchResponse searchResponse = ((BikeViewPagerActivity)getActivity()).getSelectedVehicleResponse();
		mLocationListAdapter = new BikeSimpleListAdapter(getActivity(), searchResponse, mSecureConfig);
		listLocationView.setAdapter(mLocationListAdapter);
		// Lets focusable views inside rows take focus, rather than only whole rows.
		listLocationView.setItemsCanFocus(true);
	}
}
