/*
 * Launch screen that fetches the user profile, the city list and the user file types, finds the
 * city from the last known location, then opens HomeActivity. onStart sends the three requests in
 * parallel and starts the location lookup, first asking for the fine-location permission if it is
 * missing. Whichever of GetMeResponse or GeneralError arrives first schedules one delayed launch,
 * and a guard flag ignores later calls. A background thread sets mCityName by reverse geocoding,
 * and the launch passes whatever city is known when it is scheduled. Offline, no request is sent:
 * a snackbar is shown and HomeActivity opens after three seconds as an invalid user.
 */
package com.lorvitix.privodor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.cities.CityManager;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.config.ConfigManager;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * This activity represents the Launch activity of the app.
 */

@EActivity(R.layout.activity_splash)
@Fullscreen
public class SplashActivity extends PrivodorActivity {

    /**
     * Delay in milliseconds before launching HomeActivity, and also the polling period while a
     * permission dialog is up.
     */
    private final static int SPLASH_INTERVAL = 300;
    @ViewById(R.id.maincoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @Bean
    AccountManager mAccountManager;
    @Bean
    CityManager mCityManager;
    @Bean
    ConfigManager mConfigManager;
    @Bean
    CloudConfiguration mCloudConfiguration;
    @SystemService
    LocationManager mLocationManager;
    private final static int PERMISSIONS_REQUEST_FINE_LOCATION = 100;
    private static final int PERMISSIONS_REQUEST_OTHER = 101;
    private Snackbar mSnackBar;
    /**
     * Becomes true only when the profile response arrives, and decides whether a later error wipes
     * the stored settings.
     */
    private boolean isValidUser = false;
    /**
     * Volatile because the geocoding thread writes it and the UI thread reads it.
     */
    private volatile String mCityName = null;
    /**
     * True while the rationale dialog or the system permission prompt is up; startHomeActivity
     * keeps polling until it turns false.
     */
    private boolean showingLocationDialog = false;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    private Context mContext = this;
    /**
     * Lets only the first launch request through; onStop resets it together with the pending
     * callbacks.
     */
    private boolean isPostMessageToStartActivity = false;
    private Handler mHandler;

    @AfterViews
    void splashScreenView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created on the main thread, so posted runnables run there as well.
        mHandler = new Handler();
        if (AppUtils.isConnectionAvailable(mContext)) {
            // The cached lists are removed before refetching, so values from an earlier run do not
            // remain unless the onEvent handlers store fresh ones.
            mSecureConfig.remove("city_list_pref");
            mSecureConfig.remove("user_file_type_list");
            // The three requests run in parallel; the onEvent overloads taking GetMeResponse,
            // GetCityResponse[] and UserFileTypeResponse[] store what comes back.
            mAccountManager.getMeRequest();
            mCityManager.getCityRequest(null, false);
            mAccountManager.getUserFileTypeRequest();
            // The provider flags are read before the lookup, which tries GPS first.
            isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (checkLocationPermission()) {
                getLastKnownLocation();
            } else {
                requestLocationPermission();
            }
        } else {
            showInternetConnectionError();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending launches are dropped while stopped; onStart sends the requests again.
        mHandler.removeCallbacksAndMessages(null);
        isPostMessageToStartActivity = false;
    }

    private void getLastKnownLocation() {
        // The network provider is used only when GPS is disabled, not when GPS returns null. A
        // SecurityException is swallowed, leaving location null, and getLocationDetails then sets
        // no city.
        Location location = null;
        if (isGPSEnabled) {
            try {
                location =
                        mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (SecurityException e) {
            }
        } else if (isNetworkEnabled) {
            try {
                location =
                        mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
            }
        }

        getLocationDetails(location);
    }

    @UiThread
    public void onEvent(GetCityResponse[] getCityResponse) {
        if (getCityResponse != null) {
            mSecureConfig.putString("city_list_pref", mGSON.toJson(getCityResponse, GetCityResponse[].class));
        }
    }

    @UiThread
    public void onEvent(GetMeResponse getMeResponse) {
        // Set before anything is stored, so an error that arrives afterwards from another request
        // no longer clears the settings.
        isValidUser = true;
        mSecureConfig.putString("user_login_name", getMeResponse.getUserName());
        mSecureConfig.putString("user_login_email", getMeResponse.getUserEmail());
        mSecureConfig.putString("user_login_mobile", getMeResponse.getMobileNumber());
        mSecureConfig.putString("user_auth_token", getMeResponse.getAuthToken());
        mSecureConfig.putString("membership_code", getMeResponse.getMemberShipCode());
        mSecureConfig.putString("user_id", getMeResponse.getUserId());
        mSecureConfig.putBoolean("user_profile_verified", getMeResponse.getIsVerified());
        mSecureConfig.putString("user_license", getMeResponse.getLicense());
        mSecureConfig.putString("user_birth_date", getMeResponse.getBirthDate());
        mSecureConfig.putInt("user_gender", getMeResponse.getGender());
        mSecureConfig.putInt("user_pvs", getMeResponse.getPVS());
        mSecureConfig.putString("user_license_expiry", getMeResponse.getLicenseExp());

        // When the image list is null, the previously stored user_images value is left unchanged.
        if (getMeResponse.getImages() != null) {
            String imagesList = mGSON.toJson(getMeResponse.getImages());
            mSecureConfig.putString("user_images", imagesList);
        }

        // mCityName is still null here if geocoding has not finished or found no locality.
        startHomeActivity(mCityName, true);
    }

    /**
     * Does not call the base handler, so no error toast is shown here. An error from any of the
     * startup requests clears the stored preferences but server_url, and the auth token, unless
     * the user response already succeeded, then launches HomeActivity as an invalid user.
     */
    @Override
    @UiThread
    public void onEvent(GeneralError generalError) {
        if (!isValidUser) {
            mApplication.clearSettings();
            mCloudConfiguration.setUserAuthToken(null);
        }
        // Because of the launch guard, this only launches if no GetMeResponse has already
        // scheduled a launch; otherwise the earlier, valid launch stands.
        startHomeActivity(mCityName, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_FINE_LOCATION:
                // Clearing the flag lets a startHomeActivity call that is polling go ahead.
                showingLocationDialog = false;
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial; getLocationDetails(null) then sets no city.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLastKnownLocation();
                } else {
                    getLocationDetails(null);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private boolean checkLocationPermission() {
        final int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    private void requestLocationPermission() {
        // Below Android M nothing is asked, and showingLocationDialog stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is true after the user has denied the permission before, so an explanation
            // dialog comes before the system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                showMessageOKCancel(getResources().
                                getString(R.string.require_location_permission_description),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    showingLocationDialog = true;
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_FINE_LOCATION);
                                }
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Declining leaves the city unknown, and clearing the flag lets
                                // the launch continue.
                                showingLocationDialog = false;
                                dialog.cancel();
                            }
                        });
            } else {
                showingLocationDialog = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_FINE_LOCATION);
            }
        }
    }

    // Shows the permission rationale with OK and Cancel buttons
    private void showMessageOKCancel(String message, final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        // Set as soon as the rationale dialog appears, so a launch requested meanwhile waits for
        // the user's choice.
        showingLocationDialog = true;
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), okListener)
                .setNegativeButton(getResources().getString(R.string.cancel), cancelListener)
                .create()
                .show();
    }

    /**
     * If a dialog is up, this calls itself again every 300 ms until the flag clears, then
     * schedules the launch. For example, a profile response arriving at t with no dialog opens
     * HomeActivity at t+300 ms.
     */
    private void startHomeActivity(final String cityName, final boolean isValidUser) {
        //If the location permission dialog is not shown
        if (!showingLocationDialog) {

            if (!isPostMessageToStartActivity) {
                isPostMessageToStartActivity = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // HomeActivity_ is the AndroidAnnotations subclass of HomeActivity that
                        // the framework starts.
                        Intent intent = new Intent(mContext, HomeActivity_.class);
                        intent.putExtra("is_valid_user", isValidUser);
                        intent.putExtra(HomeActivity.BUNDLE_CITY_NAME, cityName);
                        startActivity(intent);
                        // Finishing removes the splash screen from the back stack.
                        finish();
                    }
                }, SPLASH_INTERVAL);
            }
        } else {
            //If permission dialog is shown, wait till it disappears
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startHomeActivity(cityName, isValidUser);
                }
            }, SPLASH_INTERVAL);

        }

    }

    //Reverse geocoding to get city name from location
    private void getLocationDetails(final Location location) {
        // Geocoder.getFromLocation blocks on network I/O, so it runs on its own thread and only
        // stores the result in the volatile field.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                Address address;
                if (location != null) {
                    Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                    try {
                        // At most one result is asked for; getLocality can return null, which
                        // leaves mCityName null.
                        addresses = geocoder.getFromLocation(location.getLatitude(),
                                location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            address = addresses.get(0);
                            mCityName = address.getLocality();
                        } else {
                            return;
                        }
                    } catch (IOException e) {
                        // Thrown when the geocoding service or network is unavailable; the city
                        // then stays unknown.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
        }).start();
    }

    private void showInternetConnectionError() {
        // An indefinite snackbar stays until the activity finishes.
        mSnackBar = Snackbar.make(mCoordinatorLayout, getResources().getString(R.string.check_internet_connection), Snackbar.LENGTH_INDEFINITE);
        View subSnackBarView = mSnackBar.getView();
        subSnackBarView.setBackgroundColor(getResources().getColor(R.color.white));
        TextView messageTv = (TextView) subSnackBarView.findViewById(R.id.snackbar_text);
        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "font/FUTURAM.TTF");
        messageTv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        messageTv.setTypeface(font);
        mSnackBar.show();

        // Launches after 3000 ms without a city name and with is_valid_user false; onStop removes
        // this runnable if the screen stops first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, HomeActivity_.class);
                intent.putExtra("is_valid_user", false);
                startActivity(intent);
                finish();
            }
        }, 3000);

    }

}
