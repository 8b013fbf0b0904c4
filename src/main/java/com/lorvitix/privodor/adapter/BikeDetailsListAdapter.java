package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeViewPagerActivity_;
import com.lorvitix.privodor.activity.EditProfileActivity_;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.activity.SearchBikeListActivity;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableRequest;

import java.util.ArrayList;

public class BikeDetailsListAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<SearchResponse> mSearchResponseList = null;
    private String mAreaID;
    public PopupWindow mLocationPopUpWindow = null;
    private String mSelectedAreaId = null;
    private PrivodorSecureConfig mSecureConfig;
    /**
     * Stays -1 until a row or book button is tapped, then holds that row's index.
     */
    private int selectedPosition = -1;
    /**
     * Set true once an availability request has been posted, and false only through
     * setBookingStatus or a new adapter.
     */
    private boolean isBookingOn = false;
    private AccountManager mAccountManager = null;
    /**
     * Zero selects hourly booking with mNoOfHours. Any other value is the number of days.
     */
    private int mSelectNoOfDays;
    private String mSelectedDate;
    /**
     * Stays -1 until a location is picked in the popup.
     */
    private int mNoOfHours, mSelectedLocationID = -1;

    public BikeDetailsListAdapter(Context context, AccountManager accountManager, int noOfHours, int noOfDays, String selectedDate,
                                  String areaID, PrivodorSecureConfig secureConfig, ArrayList<SearchResponse> searchResponseArrayList) {
        mContext = context;
        this.mSelectNoOfDays = noOfDays;
        this.mSelectedDate = selectedDate;
        isBookingOn = false;
        mSelectedAreaId = null;
        this.mSecureConfig = secureConfig;
        this.mAreaID = areaID;
        mNoOfHours = noOfHours;
        mAccountManager = accountManager;
        mSearchResponseList = searchResponseArrayList;
    }


    public String getSelectAreaId() {
        return mSelectedAreaId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectLocationID() {
        return mSelectedLocationID;
    }

    public boolean getBookingStatus()
    {
        return isBookingOn;
    }

    public void setBookingStatus(boolean status)
    {
        isBookingOn = status;
    }

    public int getCount() {
        return mSearchResponseList.size();
    }

    public Object getItem(int position) {
        return mSearchResponseList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewholder;
        final double rentPrice;
        boolean isBikeAvailable = false;
        // The first pass inflates the row and caches its views in a ViewHolder tag, so recycled
        // rows skip the findViewById lookups.
        if (view == null) {
            viewholder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.home_bike_list_row_new, null, true);
            viewholder.bookButton = (Button) view.findViewById(R.id.bookBtn);

            viewholder.bikeName = (TextView) view.findViewById(R.id.bikeName);
            viewholder.bikeAgentName = (TextView) view.findViewById(R.id.bikeAgentName);
            viewholder.bikeArea = (TextView) view.findViewById(R.id.bikeArea);
            viewholder.bikeLocations = (TextView) view.findViewById(R.id.bikeLocations);
            viewholder.bikeRentforDays = (TextView) view.findViewById(R.id.rentalDaysPrice);
            viewholder.bikeImage = (ImageView) view.findViewById(R.id.bikeImageView);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }

        view.setClickable(true);

        final SearchResponse selectedVehicle = mSearchResponseList.get(position);
        LocationInfo locationInfo = null;
        // Only the first location supplies the price shown. With a null or empty location array,
        // locationInfo stays null and the price text is cleared below.
        if (selectedVehicle.getLocationInfo() != null && selectedVehicle.getLocationInfo().length > 0) {
            locationInfo = selectedVehicle.getLocationInfo()[0];
        }
        viewholder.bikeName.setText(selectedVehicle.getVehicleName());
        viewholder.bikeAgentName.setText(selectedVehicle.getVehicleCompany());
        // Exactly one location uses the singular string. More than one uses the plural string and
        // scans until any location has assets, e.g. three locations with assets 0, 0, 2 stop at
        // the third and mark the vehicle available. With no locations, the location text is left
        // as the recycled row had it and the vehicle stays unavailable.
        if (selectedVehicle.getLocationInfo() != null && selectedVehicle.getLocationInfo().length == 1) {
            viewholder.bikeLocations.setText(String.format(mContext.getResources().getString(R.string.location_singular),
                    selectedVehicle.getLocationInfo().length));

            if (selectedVehicle.getLocationInfo()[0].getAssetAvailable() > 0) {
                isBikeAvailable = true;
            }
        } else if (selectedVehicle.getLocationInfo() != null && selectedVehicle.getLocationInfo().length > 0) {
            viewholder.bikeLocations.setText(String.format(mContext.getResources().getString(R.string.location_plural),
                    selectedVehicle.getLocationInfo().length));

            for (int counter = 0; counter < selectedVehicle.getLocationInfo().length; counter++) {
                if (selectedVehicle.getLocationInfo()[counter].getAssetAvailable() > 0) {
                    isBikeAvailable = true;
                    break;
                }
            }
        }

        if (locationInfo == null) {
            viewholder.bikeRentforDays.setText("");
        } else if (mSelectNoOfDays == 0) { //booking for hours
            rentPrice = Double.valueOf(locationInfo.getTotalPriceHour());
            viewholder.bikeRentforDays.setText(String.format(mContext.getResources().getString(R.string.rent_price_business_day),
                    rentPrice));
        } else if (mSelectNoOfDays == 1) {
            rentPrice = Double.valueOf(locationInfo.getTotalPriceDay());
            viewholder.bikeRentforDays.setText(String.format(mContext.getResources().getString(R.string.rent_price_single_day),
                    rentPrice, mSelectNoOfDays));
        } else {
            rentPrice = Double.valueOf(locationInfo.getTotalPriceDay());
            viewholder.bikeRentforDays.setText(String.format(mContext.getResources().getString(R.string.rent_price_multiple_day),
                    rentPrice, mSelectNoOfDays));
        }

        // Only the first image's URL is shown. Without images the ImageView keeps whatever it held
        // before.
        if (selectedVehicle.getImageList() != null && selectedVehicle.getImageList().length > 0) {
            GetFileResponse getFileResponse = selectedVehicle.getImageList()[0];
            ImageLoad.showImage(viewholder.bikeImage, getFileResponse.getURL());
        }
        // The listener is cleared explicitly because a recycled row may still carry the click
        // handler of an available vehicle.
        if (!isBikeAvailable) {
            viewholder.bookButton.setEnabled(false);
            viewholder.bookButton.setText(mContext.getString(R.string.out_of_stock));
            view.setOnClickListener(null);
        } else {
            viewholder.bookButton.setEnabled(true);
            viewholder.bookButton.setText(mContext.getString(R.string.book));
            // The handler captures this row's position and vehicle as finals, so each row opens
            // its own vehicle even after views are recycled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    Intent intent = new Intent(mContext, BikeViewPagerActivity_.class);
                    intent.putExtra("selected_vehicle_object", selectedVehicle);
                    intent.putExtra("selected_date_time", mSelectedDate);
                    intent.putExtra("no_of_days", mSelectNoOfDays);
                    intent.putExtra("no_of_hours", mNoOfHours);
                    intent.putExtra("selected_area", mAreaID);
                    mContext.startActivity(intent);
                }
            });
        }

        // The listener is attached on every pass, but a disabled button delivers no clicks, so
        // out-of-stock rows never reach it.
        viewholder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored token the user is sent to login with start_home_activity false,
                // and no popup opens.
                if (mSecureConfig.getString("user_auth_token", null) == null) {
                    Intent intent = new Intent(mContext, LoginRegistrationActivity_.class);
                    intent.putExtra("start_home_activity", false);
                    mContext.startActivity(intent);
                } else {
                    selectedPosition = position;
                    populateLocationList(position);
                }
            }
        });
        return view;
    }

    /**
     * Builds a fresh popup on each call, replacing the reference in mLocationPopUpWindow, which
     * both the select button and a list pick dismiss.
     */
    private void populateLocationList(int position) {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View popupView = inflate.inflate(R.layout.select_design_location, null);
        mLocationPopUpWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLocationPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        ListView locationSpinner = (ListView) popupView.findViewById(R.id.locSpinner);
        Button button = (Button) popupView.findViewById(R.id.selectBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationPopUpWindow.dismiss();
            }
        });

        final SearchResponse selectedVehicle = mSearchResponseList.get(position);
        int vehicleID = selectedVehicle.getVehicleId();
        // Only a positive vehicle id gets a location list and a pick handler. Otherwise the popup
        // shows with an empty list and can only be closed with the select button.
        if (vehicleID > 0) {
            LocationInfo[] locationInfo = selectedVehicle.getLocationInfo();
            LocationSimpleAdapter locationSimpleAdapter = new LocationSimpleAdapter(mContext, selectedVehicle);
            locationSpinner.setAdapter(locationSimpleAdapter);
            locationSpinner.setItemsCanFocus(true);
            locationSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LocationInfo _location;
                    mLocationPopUpWindow.dismiss();
                    LocationInfo[] locationInfo = selectedVehicle.getLocationInfo();
                    if (locationInfo != null) {
                        _location = locationInfo[position];
                        mSelectedLocationID = _location.getLocationId();
                        if (_location != null) {
                            // Checks run in order: network, then auth token, then license expiry.
                            // Each failure shows a toast or opens login or profile editing, and
                            // none of them sends a request.
                            if (AppUtils.isConnectionAvailable(mContext)) {
                                if (mSecureConfig.getString("user_auth_token", null) == null) {
                                    Intent intent = new Intent(mContext, LoginRegistrationActivity_.class);
                                    mContext.startActivity(intent);
                                } else if (mSecureConfig.getString("user_license_expiry", null) != null && AppUtils.isLicenseExpire(mSecureConfig.getString("user_license_expiry", null))) {
                                    AppUtils.displayToastMessage(mContext, mContext.getString(R.string.license_expiry_message));
                                    Intent intent = new Intent(mContext, EditProfileActivity_.class);
                                    mContext.startActivity(intent);
                                } else {
                                    // Ids are sent as strings. Example: mSelectNoOfDays 0 with
                                    // mNoOfHours 4 sends bookFor "hours" and hours "4", while
                                    // mSelectNoOfDays 2 sends bookFor "days" and days "2".
                                    PostBookAvailableRequest postBookAvailableRequest = new PostBookAvailableRequest();
                                    postBookAvailableRequest.setLocationId(String.valueOf(_location.getLocationId()));
                                    postBookAvailableRequest.setVehicleId(String.valueOf(selectedVehicle.getVehicleId()));
                                    postBookAvailableRequest.setPickupDate(mSelectedDate);

                                    if (mSelectNoOfDays == 0) {
                                        postBookAvailableRequest.setBookFor("hours");
                                        postBookAvailableRequest.setHours(String.valueOf(mNoOfHours));
                                    } else {
                                        postBookAvailableRequest.setBookFor("days");
                                        postBookAvailableRequest.setDays(String.valueOf(mSelectNoOfDays));
                                    }

                                    mAccountManager.postBookAvailableRequest(postBookAvailableRequest);
                                    ((SearchBikeListActivity) mContext).displayProgressDialog(mContext.getResources().getString(R.string.bike_availability));
                                    // Set only after the request is posted and the progress dialog
                                    // is shown.
                                    isBookingOn = true;
                                }
                            } else {
                                AppUtils.displayToastMessage(mContext, mContext.getResources().getString(R.string.check_internet_connection));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Caches a row's child views, stored as the row's tag in getView.
     */
    static class ViewHolder {
        Button bookButton;
        TextView bikeName;
        TextView bikeAgentName;
        TextView bikeArea;
        TextView bikeLocations;
        TextView bikeDayPrice;
        TextView bikeRentforDays;
        ImageView bikeImage;
    }
}
