/*
 * Shows one upcoming booking passed in through the fragment arguments: vehicle name and image,
 * pickup date, booking code, price and day count, plus a map marker at the pickup point.
 * onCreateView reads the order and list position from the arguments, initializeView fills the
 * views once they are bound, and onActivityCreated starts the map, whose onMapReady places the
 * marker using coordinates initializeView stored earlier. The cancel button opens a popup that
 * enables its confirm button only after the policy checkbox is ticked, then sends a cancel request
 * through the order manager. The reply comes back as an onEvent call on the UI thread, which
 * dismisses the progress dialog and picks a toast, a popup or navigation by response code.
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
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeBookingDetailActivity_;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.lorvitix.privodor.utils.AppUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.OrderManager;
import com.privodor.sdk.cloud.pojo.order.PostOrderCancelRequest;
import com.privodor.sdk.cloud.pojo.vehicle.GetVehicleResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.book_recent_detail)
public class BookingUpcomingCancelFragment extends PrivodorFragment implements OnMapReadyCallback {

    /**
     * Bundle key for the order's position in the list; onCreateView reads it into
     * mOrderListPosition, defaulting to 0 when absent.
     */
    public static final String LIST_POSITION_ARG = "list_position";
    /**
     * Bundle key under which the serialized GetOrderResponse travels; onCreateView casts it back
     * and stores it in mGetOrderResponse.
     */
    public final static String ORDER_DATA_LIST_ARG = "order_data_list";
    public final static String MAIN_FRAGMENT_ARG = "fragment";

    /**
     * Injected by the subclass's init_ before onCreate completes; supplies the API server base URL
     * that the refund policy link is built on.
     */
    @Bean
    CloudConfiguration mCloudConfiguration;
    /**
     * Sends the cancel request; the outcome comes back through the two onEvent methods rather than
     * as a return value.
     */
    @Bean
    OrderManager mOrderManager;

    @ViewById(R.id.bikeName)
    protected TextView mBikeNameTv;
    @ViewById(R.id.pickupdate)
    protected TextView mPickUpDateTv;
    @ViewById(R.id.rentPerDay)
    protected TextView mBikeDayPriceTv;
    @ViewById(R.id.totalrentForDays)
    protected TextView mBikeAllDaysPriceTV;
    @ViewById(R.id.bookingId)
    protected TextView mBikeBookingIdTv;
    @ViewById(R.id.days)
    protected TextView mBookingDaysLeftTv;
    @ViewById(R.id.bikeImage)
    protected ImageView mBikeImageView;
    @ViewById(R.id.cancelRideBtn)
    protected Button mCancelRideButton;
    @ViewById(R.id.pay_button)
    protected Button mPayButton;
    protected TextView mBikeUpComingTv;
    @ViewById(R.id.linearLayout)
    protected LinearLayout mLinearLayout;
    @ViewById(R.id.book_recent_map)
    protected MapView mBookRecentMap;

    /**
     * Assigned in onMapReady and cleared in onDestroyView; addCustomerMarker dereferences it, so
     * it only runs from onMapReady.
     */
    private GoogleMap mGoogleMap;

    /**
     * Pickup coordinates; they stay at 0.0 unless the order carries both latitude and longitude,
     * in which case the marker is placed at 0,0.
     */
    Double mLatitude = 0.0;
    Double mLongitude = 0.0;

    /**
     * Null when no order was put in the arguments; initializeView, the pay button and both popups
     * then do nothing.
     */
    GetOrderResponse mGetOrderResponse;
    /**
     * Set through setParentFragment; used after a successful cancel to clear the back stack.
     */
    private BookingParentFragment mBookingParentFragment;
    private int mOrderListPosition;
    /**
     * Holds whichever popup is open, cancel confirmation or cancelled notice; button listeners
     * dismiss through this field, so opening another popup replaces the reference they use.
     */
    private PopupWindow mPopUpWindow;
    /**
     * Provider states are captured once at attach time; getLastKnownLocation prefers GPS and
     * queries network only when GPS was off.
     */
    boolean isGPSEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;
    private LocationManager mLocationManager;

    /**
     * The arguments bundle starts empty, so onCreateView reads position 0 and a null order unless
     * the caller adds the keys afterwards.
     */
    public static Fragment newInstance() {
        Fragment fragment = new BookingUpcomingCancelFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setParentFragment(BookingParentFragment parentFragment) {
        mBookingParentFragment = parentFragment;
    }

    /**
     * Only reads the arguments and returns null; the subclass inflates the layout when it gets
     * null back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            mOrderListPosition = getArguments().getInt(LIST_POSITION_ARG);
            mGetOrderResponse = (GetOrderResponse) getArguments().getSerializable(ORDER_DATA_LIST_ARG);
        }
        return null;
    }

    @Click(R.id.cancelRideBtn)
    protected void onClickCancelRideButton() {
        populateCancelDialogBox(mContext);
    }

    /**
     * Opens the booking detail screen with the whole order under the order_response_detail extra;
     * with no order the tap is ignored.
     */
    @Click(R.id.pay_button)
    protected void onClickPayButton() {
        if (mGetOrderResponse != null) {
            Intent intent = new Intent(mContext, BikeBookingDetailActivity_.class);
            intent.putExtra("order_response_detail", mGetOrderResponse);
            startActivity(intent);
        }
    }

    /**
     * Runs once the asynchronous map is ready; the MapView is resumed here so it draws, then the
     * pickup marker is placed from the fields initializeView filled.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mBookRecentMap.onResume();
        addCustomerMarker(mLatitude, mLongitude);
    }

    @Override
    public void onResume() {
        super.onResume();
        PrivodorLog.d("\n\n ---------- BookingUpcomingCancelFragment-----");
    }

    /**
     * Both attach overloads record which location providers are enabled; a provider toggled later
     * is not noticed until the fragment attaches again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True only when fine location permission is granted; gates the last-known-location lookup in
     * the marker listener.
     */
    private boolean checkLocationPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return !(permissionCheck != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Queries a single provider, GPS if it was enabled at attach, else network; a
     * SecurityException is swallowed and leaves the result null, which the caller treats as no
     * start point.
     */
    private Location getLastKnownLocation() {
        Location location = null;
        if (isGPSEnabled) {
            try {
                location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (SecurityException exception) {
            }
        } else if (isNetworkEnabled) {
            try {
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException exception) {
            }
        }
        return location;
    }

    @SuppressWarnings("deprecation")
    public void populateCancelDialogBox(Context con) {
        if (mGetOrderResponse != null) {
            LayoutInflater layoutInflater = (LayoutInflater) con
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popupView = layoutInflater.inflate(R.layout.booking_cancel_alert,
                    null);
            // FILL_PARENT in both directions makes the popup cover the whole screen over the
            // booking details.
            mPopUpWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            mPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            final Button yesButton = (Button) popupView.findViewById(R.id.yesBtn);
            yesButton.setEnabled(false);
            yesButton.setBackground(getResources().getDrawable(R.drawable.button_disable));
            Button noButton = (Button) popupView.findViewById(R.id.NoBtn);
            TextView statusMessageTv = (TextView) popupView.findViewById(R.id.msgTxt);
            final TextView policyTv = (TextView) popupView.findViewById(R.id.cancel_policy_tv);
            policyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopUpWindow.dismiss();
                    ((HomeActivity) getActivity()).switchFragment(WebPageFragment.newInstance(
                            mCloudConfiguration.getApiServerUrl() + "/api/v1/opens/attribute/refund-policy",
                            getResources().getString(R.string.refund_policy)), false);
                }
            });

            final CheckBox policyBox = (CheckBox) popupView.findViewById(R.id.cancel_policy_checkbox);
            policyBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (policyBox.isChecked()) {
                        yesButton.setEnabled(true);
                        yesButton.setBackground(getResources().getDrawable(R.drawable.filter_text_bg));
                    } else {
                        yesButton.setEnabled(false);
                        yesButton.setBackground(getResources().getDrawable(R.drawable.button_disable));
                    }
                }
            });

            // The format slot in the description string is filled with the booking code.
            statusMessageTv.setText(String.format(getResources()
                    .getString(R.string.cancel_booking_description), mGetOrderResponse.getCode()));

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancelRide runs before the popup closes; the progress dialog it shows stays
                    // up until an onEvent method dismisses it.
                    cancelRide();
                    mPopUpWindow.dismiss();
                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopUpWindow.dismiss();
                }
            });
        }
    }

    /**
     * Without connectivity only a toast appears and nothing is sent. Otherwise it builds a cancel
     * request from the order id and a reason string, shows a progress dialog and hands the request
     * to the order manager; the reply arrives through onEvent.
     */
    private void cancelRide() {
        if (AppUtils.isConnectionAvailable(mContext)) {
            PostOrderCancelRequest postOrderCancelRequest = new PostOrderCancelRequest(
                    mGetOrderResponse.getOrderId(), getResources().getString(R.string.order_cancel));
            displayProgressDialog(getResources().getString(R.string.canceling_order));
            mOrderManager.deleteOrderCancelRequest(postOrderCancelRequest);
        } else {
            AppUtils.displayToastMessage(getActivity(), getResources()
                    .getString(R.string.check_internet_connection));
        }
    }

    @AfterViews
    protected void initializeView() {
        if (mGetOrderResponse != null) {
            GetVehicleResponse vehicleResponse = mGetOrderResponse.getVehicleResponse();
            if (vehicleResponse != null) mBikeNameTv.setText(vehicleResponse.getName());
            mPickUpDateTv.setText(String.format(getResources().getString(R.string.pickup_date_time_str),
                    AppUtils.getDateFormat(mGetOrderResponse.getPickDate())));
            mBikeBookingIdTv.setText(String.format(getResources()
                    .getString(R.string.booking_id_str), mGetOrderResponse.getCode()));
            mBikeDayPriceTv.setText(mGetOrderResponse.getNetAmount());

            // -1 is the fallback when getDays throws, and it falls into the multiple-day branch
            // below.
            long numberOfDays = -1;
            try {
                numberOfDays = mGetOrderResponse.getDays();
            } catch (Exception exception) {
                PrivodorLog.e(exception.getMessage());
                exception.printStackTrace();
            }

            // The day count picks the text: 0 shows a per-business-hour amount with an entire-day
            // label, 1 a single-day amount, and anything else, including the -1 fallback, a
            // multi-day amount; for 3 days both format slots get the amount and "3".
            if (numberOfDays == 0) {
                Double bikePrice = Double.valueOf(mGetOrderResponse.getNetAmount());
                mBikeAllDaysPriceTV.setText(String.format(getResources()
                        .getString(R.string.amount_per_business_hour), bikePrice));
                mBookingDaysLeftTv.setText(getResources().getString(R.string.entire_day));
            } else if (numberOfDays == 1) {
                Double bikePrice = Double.valueOf(mGetOrderResponse.getNetAmount());
                mBikeAllDaysPriceTV.setText(String.format(getResources()
                        .getString(R.string.amount_per_single_day), bikePrice));
                mBookingDaysLeftTv.setText(String.format(getResources()
                        .getString(R.string.single_day_str), String.valueOf(numberOfDays)));
            } else {
                Double bikePrice = Double.valueOf(mGetOrderResponse.getNetAmount());
                mBikeAllDaysPriceTV.setText(String.format(getResources()
                        .getString(R.string.amount_per_multiple_day), bikePrice,
                        String.valueOf(numberOfDays)));
                mBookingDaysLeftTv.setText(String.format(getResources()
                        .getString(R.string.multiple_day_str), String.valueOf(numberOfDays)));
            }

            // Status 0 shows both cancel and pay; any other status hides pay but keeps cancel
            // visible.
            if (mGetOrderResponse.getStatus() == 0) {
                mCancelRideButton.setVisibility(View.VISIBLE);
                mPayButton.setVisibility(View.VISIBLE);
            } else {
                mCancelRideButton.setVisibility(View.VISIBLE);
                mPayButton.setVisibility(View.GONE);
            }

            // Coordinates are taken only when the pickup location and both of its values exist;
            // otherwise the 0.0 defaults remain.
            if (mGetOrderResponse.getPickupLocation() != null &&
                    mGetOrderResponse.getPickupLocation().getLatitude() != null &&
                    mGetOrderResponse.getPickupLocation().getLongitude() != null) {
                mLatitude = Double.valueOf(mGetOrderResponse.getPickupLocation().getLatitude());
                mLongitude = Double.valueOf(mGetOrderResponse.getPickupLocation().getLongitude());
            }

            // Only the first image is shown; a null or empty list, or a missing URL, leaves the
            // image view untouched.
            if (vehicleResponse != null) {
                if (vehicleResponse.getImageList() != null && vehicleResponse.getImageList().length > 0) {
                    GetFileResponse getFileResponse = vehicleResponse.getImageList()[0];
                    if (getFileResponse != null && getFileResponse.getURL() != null) {
                        ImageLoad.showImage(mBikeImageView, getFileResponse.getURL());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView must get onCreate before getMapAsync; onMapReady is then called back on this
        // fragment.
        mBookRecentMap.onCreate(savedInstanceState);
        mBookRecentMap.getMapAsync(this);
    }

    /**
     * Places a default marker at the pickup point and animates the camera there at zoom 12.
     * Tapping the marker opens directions in the maps app, starting from the last known location
     * when permission is held and that location has a nonzero latitude, otherwise giving only the
     * destination so the maps app chooses the start. Returning true consumes the tap, so the map's
     * default marker behaviour does not run.
     */
    public void addCustomerMarker(Double latitude, Double longitude) {
        LatLng latlng = new LatLng(latitude, longitude);
        mGoogleMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.defaultMarker()));

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 12);
        mGoogleMap.animateCamera(cameraUpdate);

        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Location location = null;
                if (checkLocationPermission()) {
                    location = getLastKnownLocation();
                }
                if (location != null && location.getLatitude() != 0.0) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr="
                                    + location.getLatitude() + "," + location.getLongitude()
                                    + "&daddr=" + String.valueOf(latitude) + "," + String.valueOf(longitude)));
                    // Pins the intent to the maps app's activity instead of letting the system
                    // choose a handler.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr="
                                    + String.valueOf(latitude) + "," + String.valueOf(longitude)));
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    @UiThread
    public void onEvent(GeneralResponse generalResponse) {
        dismissProgressDialog();
        if (generalResponse.getCode() == 4218) {
            AppUtils.displayToastMessage(getActivity(), String.format(getResources()
                    .getString(R.string.booking_cancelled), mGetOrderResponse.getCode()));
            mBookingParentFragment.clearBackStack();
            ((HomeActivity) getActivity()).switchFragment(HomeFragment.newInstance(), false);
        } else if (generalResponse.getCode() == 4208) {
            popupCancelDialog(getActivity());
        } else if (generalResponse.getCode() == 4209 || generalResponse.getCode() == 4201) {
            AppUtils.displayToastMessage(getActivity(), getResources()
                    .getString(R.string.time_expire_to_cancel_booking));
        }
    }

    /**
     * 4219 is handled here. Every other error code falls through to PrivodorFragment's handling.
     */
    @Override
    @UiThread
    public void onEvent(GeneralError generalError) {
        // Dismissed for every error so a failed cancel never leaves the progress dialog showing.
        dismissProgressDialog();
        if (generalError.getCode() == 4219) {
            AppUtils.displayToastMessage(mContext, getResources()
                    .getString(R.string.failed_booking_cancel));
        } else {
            super.onEvent(generalError);
        }
    }

    /**
     * Shown for code 4208. Both buttons dismiss it and return to the home screen.
     */
    @SuppressWarnings("deprecation")
    public void popupCancelDialog(Context con) {
        if (mGetOrderResponse != null) {
            LayoutInflater layoutInflater = (LayoutInflater) con
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popupView = layoutInflater.inflate(R.layout.booking_cancelled_popup,
                    null);
            // Replaces mPopUpWindow, so both buttons below dismiss this popup and not the earlier
            // confirmation.
            mPopUpWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            mPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            Button YesBtn = (Button) popupView.findViewById(R.id.yesBtn);
            Button NoBtn = (Button) popupView.findViewById(R.id.NoBtn);
            TextView msgTxt = (TextView) popupView.findViewById(R.id.msgTxt);
            msgTxt.setText(String.format(getResources().getString(R.string.booking_cancelled),
                    mGetOrderResponse.getCode()));
            YesBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPopUpWindow.dismiss();
                    ((HomeActivity) getActivity()).switchFragment(HomeFragment.newInstance(), false);
                }
            });
            NoBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPopUpWindow.dismiss();
                    ((HomeActivity) getActivity()).switchFragment(HomeFragment.newInstance(), false);
                }
            });
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A MapView needs its host to forward low-memory calls.
        mBookRecentMap.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The MapView is paused and destroyed here because it depends on its host for lifecycle
        // calls; any exception is printed and swallowed so teardown continues. The subclass nulls
        // the view fields after this returns.
        super.onDestroyView();
        try {
            mBookRecentMap.onPause();
            mBookRecentMap.onDestroy();
            mGoogleMap = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
