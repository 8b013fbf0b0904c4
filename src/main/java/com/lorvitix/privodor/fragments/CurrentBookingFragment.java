/*
 * Shows the user's current bike booking with a map of its drop-off point. Each onStart requests
 * orders with status 2 or 3 and shows a progress dialog. The order-array event keeps only orders
 * with those statuses and fills the detail views from the first one. It then places a marker at
 * the return location, or at the pickup location if there is no return location. The map comes
 * from a child SupportMapFragment created in onActivityCreated and delivered through onMapReady. A
 * marker is drawn only if the map is already ready, but the destination is stored either way, so
 * the ride-back button can open Google Maps directions to it. Errors meaning 'no order' show the
 * no-booking message.
 */
package com.lorvitix.privodor.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.lorvitix.privodor.utils.AppUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.locations.GetLocationResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.vehicle.GetVehicleResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * this fragment used to show the current bookings
 */
@EFragment
public class CurrentBookingFragment extends PrivodorFragment implements OnMapReadyCallback {

    /**
     * This field keeps the view across view recreation of this instance. onCreateView detaches the
     * previous view from its parent before inflating again.
     */
    private View mView;

    /**
     * Sends the order request whose answer arrives through onEvent(GetOrderResponse[]).
     */
    @Bean
    AccountManager mAccountManager;

    /**
     * Shown together with the no-booking message. Tapping it goes to the home screen.
     */
    @ViewById(R.id.status_message_button)
    protected Button mBookNowButton;

    @ViewById(R.id.status_message_tv)
    protected TextView mStatusMessageTv;

    @ViewById(R.id.status_message_linear_layout)
    protected LinearLayout mStatusMessageLayout;

    @ViewById(R.id.bookingId)
    protected TextView mBikeBookingIdTv;

    @ViewById(R.id.pickupdate)
    protected TextView mPickUpDateTv;

    @ViewById(R.id.rentPerDay)
    protected TextView mBikeDayPriceTv;

    @ViewById(R.id.totalrentForDays)
    protected TextView mBikeAllDayPriceTv;

    @ViewById(R.id.bikeImage)
    protected ImageView mBikeImageView;

    @ViewById(R.id.bikeName)
    protected TextView mBikeNameTv;

    protected TextView mBikeLocationTv;

    @ViewById(R.id.days)
    protected TextView mBookingDayLeftTv;

    @ViewById(R.id.active_bike_details_linear_layout)
    protected LinearLayout mBikeDetailsLinearLayout;

    @ViewById(R.id.ride_back_button)
    protected Button mRideBackButton;

    /**
     * Held so that onDetach can remove the map fragment.
     */
    private SupportMapFragment mSupportMapFragment;

    /**
     * Stays null until onMapReady; while it is null, addMarkerOnMap stores the destination but
     * draws nothing.
     */
    private GoogleMap mGoogleMap;

    /**
     * Destination for ride-back directions. It is set even when the map is not ready; while it is
     * null, the ride-back button does nothing.
     */
    LatLng mDestLatLng;

    /**
     * Both are set in onAttach. mContext is cleared in onDetach, and the error handler checks it
     * before doing any work.
     */
    private LocationManager mLocationManager;
    private Context mContext;
    /**
     * Provider states are read once at attach time and not refreshed, so turning GPS on later is
     * not seen until the fragment attaches again.
     */
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * True once an order is displayed and reset on each onStart. It stops the 'no order' error
     * from hiding details that are already shown.
     */
    private boolean isShowingList = false;

    public static Fragment newInstance() {
        Fragment fragment = new CurrentBookingFragment_();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Click(R.id.status_message_button)
    protected void onClickBookButton() {
        ((HomeActivity) getActivity()).switchFragment(HomeFragment.newInstance(), false);
    }

    /**
     * Builds a Google Maps directions intent to mDestLatLng. The current location is used as the
     * start only when fine-location permission is granted and a last-known fix exists.
     */
    @Click(R.id.ride_back_button)
    protected void onClickRideBackButton() {
        Location currentLocation = null;
        if (checkLocationPermission()) {
            currentLocation = getLastKnownLocation();
        }
        Intent intent = null;

        if (mDestLatLng != null) {
            // A latitude of exactly 0 is treated as no fix. Example: a fix at (10.5, 20.25) with
            // destination (11, 21) gives saddr=10.5,20.25&daddr=11.0,21.0; without a fix, only
            // daddr is sent and Maps chooses the start.
            if (currentLocation != null && currentLocation.getLatitude() != 0) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
                        + currentLocation.getLatitude() + "," + currentLocation.getLongitude()
                        + "&daddr=" + mDestLatLng.latitude + "," + mDestLatLng.longitude + ""));
                // Targets the Maps app's activity by class name instead of letting the system pick
                // a handler for the URL.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
            } else {
                intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr="
                        + mDestLatLng.latitude + "," + mDestLatLng.longitude + ""));
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
            }
        }
    }

    /**
     * Re-requests orders on every start, so the screen reflects server changes after returning to
     * it.
     */
    @Override
    public void onStart() {
        super.onStart();
        mStatusMessageTv.setText(getResources().getString(R.string.no_active_bike));
        if (AppUtils.isConnectionAvailable(getActivity())) {
            isShowingList = false;
            displayProgressDialog(getResources().getString(R.string.getting_order));
            // Asks for statuses 2 and 3, the same values onEvent filters on, so anything else the
            // server returns is dropped there.
            String orderStatus = "2,3";
            mAccountManager.getMeOrderRequest(orderStatus);

            // Until the response arrives, the no-booking layout with its book button is what the
            // user sees behind the progress dialog.
            mBikeDetailsLinearLayout.setVisibility(View.GONE);
            mStatusMessageLayout.setVisibility(View.VISIBLE);
            mBookNowButton.setVisibility(View.VISIBLE);
        } else {
            // Offline, no request is sent; the book button is hidden and the failure message is
            // shown.
            mBikeDetailsLinearLayout.setVisibility(View.GONE);
            mStatusMessageLayout.setVisibility(View.VISIBLE);
            mStatusMessageTv.setText(getResources().
                    getString(R.string.failed_to_get_details_from_server));
            mBookNowButton.setVisibility(View.GONE);
            AppUtils.displayToastMessage(getActivity(), getResources().
                    getString(R.string.check_internet_connection));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The previous view may still be attached to an old container, and a view with a parent
        // cannot be added to another one, so it is detached first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }

        // If inflation throws, the error is logged and the earlier mView, which is null on the
        // first creation, is returned instead.
        try {
            mView = inflater.inflate(R.layout.booking_active, container, false);
        } catch (InflateException e) {
            PrivodorLog.e(e.getMessage());
            e.printStackTrace();
        }

        return mView;
    }

    /**
     * Same setup as onAttach(Context), kept for platforms that call only this overload. Where both
     * run, the second just overwrites the same fields.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mLocationManager = (LocationManager) activity
                .getSystemService(Activity.LOCATION_SERVICE);

        // getting network status
        isNetworkEnabled = mLocationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // getting GPS status
        isGPSEnabled = mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mLocationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // getting network status
        isNetworkEnabled = mLocationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // getting GPS status
        isGPSEnabled = mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onDetach() {
        // Removal is wrapped because committing a transaction at this stage can throw; failures
        // are only logged.
        if (mSupportMapFragment != null) {
            try {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(mSupportMapFragment).commit();
            } catch (Exception e) {
                PrivodorLog.e("exception :- " + e.getMessage());
            }
        }
        super.onDetach();

        // Cleared after detach, so error events that arrive late skip the toast path and go
        // straight to the base handler.
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Removes the child map fragment before state is saved, so it is not restored later.
        // onActivityCreated then finds no map fragment and creates a fresh one. Any exception here
        // is logged and saving continues.
        if (getActivity() != null) {
            try {
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(R.id.map);
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                ft.commit();
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Only checks the runtime permission and never requests it. It uses mContext, so it must run
     * while the fragment is attached.
     */
    private boolean checkLocationPermission() {
        boolean granted = false;
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }
        return granted;
    }
    /**
     * GPS is preferred. The network provider is tried only when GPS was disabled at attach time,
     * so an enabled GPS with no cached fix returns null. A SecurityException also yields null.
     */
    private Location getLastKnownLocation() {
        Location location = null;
        if (isGPSEnabled) {
            try {
                location = mLocationManager.getLastKnownLocation(mLocationManager.GPS_PROVIDER);
            } catch (SecurityException ex) {
            }
        } else if (isNetworkEnabled) {
            try {
                location = mLocationManager.getLastKnownLocation(mLocationManager.NETWORK_PROVIDER);
            } catch (SecurityException ex) {
            }
        }
        return location;
    }

    @UiThread
    public void onEvent(GetOrderResponse[] getOrderResponseArray) {
        PrivodorLog.d("Alex :- Response Received");
        // The dialog opened in onStart is closed before any processing, including when no order
        // remains.
        dismissProgressDialog();
        // Copied into an ArrayList because Arrays.asList is fixed-size and the loop below removes
        // items.
        ArrayList<GetOrderResponse> getOrderList = new ArrayList<GetOrderResponse>(Arrays.asList(getOrderResponseArray));
        // After a removal the index steps back so the shifted element is not skipped. Example:
        // statuses [5,2,7,3] become [2,7,3], then [2,3].
        for (int index = 0; index < getOrderList.size(); index++) {
            if ((getOrderList.get(index).getStatus() != 2 &&
                    getOrderList.get(index).getStatus() != 3)) {
                PrivodorLog.d("Alex :- Order Removed :- " + getOrderList.get(index).getStatus());
                getOrderList.remove(index);
                index = index - 1;
            }
        }
        PrivodorLog.d("Fiinished with " + getOrderList.size());
        // Only the first remaining order is displayed. If none remain, the views keep the
        // no-booking state that onStart set.
        if (getOrderList != null && getOrderList.size() > 0) {
            PrivodorLog.d("Size is greather than zero");
            isShowingList = true;
            mBikeDetailsLinearLayout.setVisibility(View.VISIBLE);
            mStatusMessageLayout.setVisibility(View.GONE);
            GetOrderResponse getOrderResponse = getOrderList.get(0);
            GetVehicleResponse getVehicleResponse = getOrderResponse.getVehicleResponse();
            if (getVehicleResponse != null) {
                mBikeNameTv.setText(getVehicleResponse.getName());
            }
            mBikeBookingIdTv.setText(
                    String.format(
                            getResources().getString(R.string.booking_id_str)
                            , getOrderResponse.getCode())
            );
            mPickUpDateTv.setText(String.format(getResources().
                            getString(R.string.pickup_date_time_str),
                    AppUtils.getDateFormat(getOrderResponse.getPickDate()))
            );
            // -1 marks values that could not be computed; if parsing fails, the screen shows -1
            // days left.
            long numberOfDays = -1;
            long differenceDays = -1;
            try {
                Date currentDate = new Date(System.currentTimeMillis());
                Date returnDate = AppUtils.TIME_SEC_FORMATTER.parse(getOrderResponse.getReturnDate());
                // The parsed pickup date is discarded. A bad pickup date still throws, though,
                // which skips getDays and leaves numberOfDays at -1 while differenceDays is
                // already set.
                AppUtils.TIME_SEC_FORMATTER.parse(getOrderResponse.getPickDate());
                // Days from now until the return date are shown as the days left.
                differenceDays = AppUtils.getDifferenceDays(currentDate, returnDate);
                numberOfDays = getOrderResponse.getDays();
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
            mBookingDayLeftTv.setText(String.valueOf(differenceDays));
            // The raw net amount string is shown as the rate text. Below it is parsed with
            // Double.valueOf, so it must be numeric.
            mBikeDayPriceTv.setText(getOrderResponse.getNetAmount());
            // Exactly one day uses the single-day string. Every other count, including -1 from a
            // failed parse, uses the multiple-day format with the count.
            if (numberOfDays == 1) {
                mBikeAllDayPriceTv.setText(String.format(getResources().
                                getString(R.string.amount_per_single_day),
                        Double.valueOf(getOrderResponse.getNetAmount()))
                );
            } else {
                mBikeAllDayPriceTv.setText(String.format(getResources().
                                getString(R.string.amount_per_multiple_day),
                        Double.valueOf(getOrderResponse.getNetAmount())
                        , String.valueOf(numberOfDays))
                );
            }

            // Only the first vehicle image is loaded, and only when it has a URL.
            if (getVehicleResponse != null
                    && getVehicleResponse.getImageList() != null
                    && getVehicleResponse.getImageList().length > 0) {
                GetFileResponse getFileResponse = getVehicleResponse.getImageList() [0];
                if (getFileResponse != null && getFileResponse.getURL() != null)  {
                    ImageLoad.showImage(mBikeImageView, getFileResponse.getURL());
                }
            }



            // The return location is preferred; the pickup location is the fallback when no return
            // location is set.
            GetLocationResponse locationResponse = null;
            if (getOrderResponse.getReturnLocation() != null) {
                locationResponse = getOrderResponse.getReturnLocation();
            } else {
                locationResponse = getOrderResponse.getPickupLocation();
            }
            if (locationResponse != null) {
                // Coordinates arrive as strings and are parsed to Double here.
                Double latitude = Double.valueOf(locationResponse.getLatitude());
                Double longitude = Double.valueOf(locationResponse.getLongitude());
                addMarkerOnMap(latitude, longitude);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reuses a map fragment still present in the child manager; otherwise it creates one and
        // puts it in the R.id.map container.
        FragmentManager fm = getChildFragmentManager();
        mSupportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (mSupportMapFragment == null) {
            mSupportMapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, mSupportMapFragment).commit();
        }
        // The map arrives later in onMapReady. An order response that comes first stores the
        // destination but draws no marker.
        mSupportMapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap map) {
        mGoogleMap = map;
    }


    /**
     * Stores the destination first, so ride-back directions work even without a map. Zoom level 12
     * centres the camera on the marker.
     */
    public void addMarkerOnMap(Double lat, Double lon) {
        mDestLatLng = new LatLng(lat, lon);
        if (mGoogleMap != null) {
            mGoogleMap.addMarker(new MarkerOptions().position(mDestLatLng)
                    .icon(BitmapDescriptorFactory.defaultMarker()));
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(mDestLatLng, 12);
            mGoogleMap.animateCamera(center);
        }
    }

    /**
     * Used to list the event of error
     */
    @Override
    @UiThread
    public void onEvent(GeneralError generalError) {
        // After detach, or for a null error, everything goes to the base handler.
        if (mContext != null && generalError != null) {
            PrivodorLog.d(generalError.toString());
            // For HTTP 204 with code 20018 the progress dialog is closed. If an order is shown,
            // nothing more happens. Otherwise the no-booking message is shown; no toast follows.
            if (generalError.getHttpStatusCode() == 204
                    && generalError.getCode() == 20018) {
                dismissProgressDialog();
                // Details already on screen are left as they are; otherwise the no-booking layout
                // is shown.
                if (isShowingList) {
                    return;
                } else {
                    mBikeDetailsLinearLayout.setVisibility(View.GONE);
                    mStatusMessageLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Code 4219 shows a cancellation-failure toast and skips the base handler; any other
            // code goes to it.
            if (generalError.getCode() == 4219) {
                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.failed_booking_cancel));
            } else {
                super.onEvent(generalError);
            }
        } else {
            super.onEvent(generalError);
        }
    }

}
