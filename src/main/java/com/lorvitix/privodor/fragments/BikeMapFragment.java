/*
 * Shows the selected vehicle's locations as coloured markers on a Google map and offers the same
 * book action as the info and tariff tabs. Once the activity exists, onActivityCreated finds or
 * adds a SupportMapFragment in the R.id.map container and requests the map asynchronously.
 * onMapReady stores the map, then setupGoogleMap reads the vehicle response from the hosting
 * BikeViewPagerActivity and passes its locations to addCustomerMarker. Markers are drawn only
 * after the map is ready, since mGoogleMAP is null until then.
 */
package com.lorvitix.privodor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Button;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeViewPagerActivity;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Purpose : This class is used to display Location of BIKE information. Features
 * : 1) Display location information on the map.
 * 
 * 
 */
@EFragment(R.layout.bike_maps)
public class BikeMapFragment extends PrivodorFragment implements OnMapReadyCallback {

    @ViewById(R.id.bookBtn)
    Button mBookButton;

    /**
     * Null until onMapReady runs; addCustomerMarker draws nothing while it is null.
     */
    private GoogleMap mGoogleMAP;

	private SupportMapFragment mMapFragment;

    public static Fragment newInstance()
    {
        Fragment fragment = new BikeMapFragment_();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * With no stored auth token this opens login, which then returns here as from BikeInfoFragment.
     */
    @Click(R.id.bookBtn)
    protected void onClickBookButton() {
        String auth_token = mSecureConfig.getString("user_auth_token", null);
        if (auth_token == null){
            Intent intent = new Intent(getActivity(), LoginRegistrationActivity_.class);
            intent.putExtra("start_home_activity", false);
            startActivity(intent);
        } else {
            ((BikeViewPagerActivity)getActivity()).displayDaySelectUI();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialize map.
        FragmentManager fragmentManager = getChildFragmentManager();

        // Looking the fragment up first reuses a map fragment the child manager already holds
        // instead of adding a second one.
        mMapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);

        if (mMapFragment == null) {
            mMapFragment = SupportMapFragment.newInstance();
            // The commit is asynchronous, but getMapAsync can be called straight away; the
            // callback arrives once the map is usable.
            fragmentManager.beginTransaction().replace(R.id.map, mMapFragment).commit();
        }
        mMapFragment.getMapAsync(this);

    }
    
    @Override
    public void onMapReady(GoogleMap googleMap) {
    	// The Maps library calls this on the main thread, so markers can be added directly.
    	mGoogleMAP = googleMap;
		setupGoogleMap();
	}    
    
	private void setupGoogleMap() {
		SearchResponse searchResponse = ((BikeViewPagerActivity) getActivity()).getSelectedVehicleResponse();
		if (searchResponse != null) {
			PrivodorLog.d("Setup Google Map");
			LocationInfo locationInfoList[] = searchResponse.getLocationInfo();
			addCustomerMarker(locationInfoList);
		}
    }
    
    public void addCustomerMarker(LocationInfo[] locationInfoList){
    	if(locationInfoList != null){
    		// The array index picks the marker colour. Index 0 is red and also moves the camera
    		// there at zoom 12. Indexes 1 to 7 are orange, yellow, green, cyan, azure, blue and
    		// violet. Index 8 and above is red again and re-centres the camera each time, so with
    		// ten located entries the camera ends on index 9.
    		for(int counter = 0; counter < locationInfoList.length; counter++){
    			LocationInfo locationInfo = locationInfoList[counter];
    			PrivodorLog.d("Location Details "+ locationInfo.toString());
    			// Entries missing either coordinate are skipped but still use up their index, so
    			// colours follow array position, not drawn count. Coordinates are strings, and a
    			// non-numeric one makes parseDouble throw NumberFormatException.
    			if (locationInfo.getLatitude() != null && locationInfo.getLongitude() != null) {
    				LatLng latLng = new LatLng(Double.parseDouble(locationInfo.getLatitude()), Double.parseDouble(locationInfo.getLongitude()));
    				if(mGoogleMAP != null){
    					
    					switch (counter) {
						case 0:
							mGoogleMAP.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
							
							mGoogleMAP.addMarker(new MarkerOptions().position(
									latLng).icon(
									BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
							break;
						case 1:
							mGoogleMAP.addMarker(new MarkerOptions().position(
									latLng).icon(
									BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
							break;
						case 2:
							mGoogleMAP.addMarker(new MarkerOptions()
									.position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)));
							break;
						case 3:
							mGoogleMAP.addMarker(new MarkerOptions()
									.position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
							break;
						case 4:
							mGoogleMAP.addMarker(new MarkerOptions().position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN)));
							break;
						case 5:
							mGoogleMAP.addMarker(new MarkerOptions().position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
							break;
						case 6:
							mGoogleMAP.addMarker(new MarkerOptions().position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
							break;
						case 7:
							mGoogleMAP.addMarker(new MarkerOptions().position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET)));
							break;
						default:

							mGoogleMAP.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
							mGoogleMAP.addMarker(new MarkerOptions()
									.position(latLng)
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
							break;
						}
    				}
    			}
    		}
    	}
    }    
}
