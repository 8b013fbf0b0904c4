/*
 * Shows one vehicle from a search result in a four-tab pager, and lets the user change the pickup
 * date or day count, read the vehicle's terms, and check availability at a pickup location.
 * onCreate reads the vehicle, date, day and hour counts and area from the intent. initializeView
 * then fills the header and tabs and prefetches the terms, which arrive through onEvent on the UI
 * thread. Changing the date or the day count relaunches SearchBikeListActivity_ and finishes this
 * screen. An availability request sets isBookingOn, and the matching onEvent either opens
 * BikeBookingDetailActivity_ with the same extras or explains why booking is blocked.
 */
package com.lorvitix.privodor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvitix.privodor.R;
import com.lorvitix.privodor.adapter.BikeViewPagerAdapter;
import com.lorvitix.privodor.adapter.LocationSimpleAdapter;
import com.lorvitix.privodor.adapter.TermRulesAdapter;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.config.GetConfigResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderPenaltiesResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableRequest;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableResponse;
import com.privodor.sdk.cloud.pojo.vehiceltncs.GetVehicleTncsResponse;
import com.privodor.sdk.cloud.pojo.vehicle.VehicleIdRequest;
import com.privodor.sdk.cloud.pojo.vehicle.VehicleManager;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.slidedaytimepicker.SlideDateTimeListener;
import com.privodor.slidedaytimepicker.SlideDateTimePicker;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.bike_view_pager)
public class BikeViewPagerActivity extends PrivodorActivity {

    /**
     * Extra keys read in onCreate and passed on unchanged to BikeBookingDetailActivity_; the
     * location, hour and area extras sent there use literal keys instead.
     */
    public static final String SELECTED_VEHICLE_OBJECT = "selected_vehicle_object";
    public static final String SELECTED_BIKE_POSITION = "selected_bike_position";
    public static final String SELECTED_DATE_TIME = "selected_date_time";
    public static final String NO_OF_DAYS = "no_of_days";
    public static final String NO_OF_HOURS = "no_of_hours";
    public static final String SELECTED_AREA = "selected_area";
    public static int flag = 0;
    public static String selectedDays = "";
    public static boolean popUpFlag = false;
    public static int tempDAys = 0;
    @ViewById(R.id.date)
    protected TextView mSelectedDateTv;
    @ViewById(R.id.days)
    protected TextView mSelectedDayTv;
    @ViewById(R.id.dateLinear)
    protected LinearLayout mDateLinear;
    @ViewById(R.id.durationLinear)
    protected LinearLayout mDurationLinear;
    @ViewById(R.id.viewPager)
    protected ViewPager mViewPager;
    @ViewById(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @ViewById(R.id.toolbar)
    protected Toolbar mToolBar;
    @ViewById(R.id.headerTitle)
    protected TextView mHeaderTitle;
    @Bean
    protected VehicleManager mVehicleManager;
    @Bean
    protected AccountManager mAccountManager;
    private SearchResponse mSearchSelectedVehicleResponse;
    private BikeViewPagerAdapter mBikeViewPageAdapter;
    private Context mContext = this;
    private GetVehicleTncsResponse[] mVehicleTncsResponseList;
    /**
     * Read from SELECTED_BIKE_POSITION and only forwarded to the booking screen; -1 when the extra
     * is absent.
     */
    private int mSelectBikePosition;
    /**
     * Pickup date-time text; the date listener rebuilds it as "yyyy-MM-dd HH:mm:00", and it goes
     * unchanged into every availability request.
     */
    private String mSelectedDate;
    /**
     * A value of 0 means an hourly booking that uses mSelectedNoOfHours instead of a day count; -1
     * when the extra is absent.
     */
    private int mSelectNoOfDays;
    /**
     * mPopUpWindow is shared by the day picker and the terms popup, so opening one overwrites the
     * reference to the other; mLocationPopUpWindow holds only the location list.
     */
    private PopupWindow mPopUpWindow, mLocationPopUpWindow;
    private NumberPicker mNumberPicker;
    private int mSelectedNoOfHours;
    private String mSelectedAreaID;
    /**
     * Locale.US keeps the digits ASCII and the calendar Gregorian whatever the device locale is,
     * because these strings are sent in requests.
     */
    final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.US);
    final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Set only when displayRulesPopUP had to fetch the terms. The prefetch from initializeView
     * therefore only fills the cache, while a fetch the user triggered opens the popup as soon as
     * the terms arrive.
     */
    private boolean shouldDisplayVehicleTncsUI = false;
    /**
     * Marks that this screen has an availability request pending, so the response handler ignores
     * PostBookAvailableResponse events it did not ask for.
     */
    private boolean isBookingOn = false;
    private int mSelectLocationID;
    /**
     * Date form of mSelectedDate used to test whether an existing order overlaps the pickup time;
     * null when parsing fails.
     */
    private Date mDateSelected;
    private SlideDateTimeListener mDateListener = new SlideDateTimeListener() {

        SimpleDateFormat mFormatter = new SimpleDateFormat("HH:mm", Locale.US);
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        @Override
        public void onDateTimeSet(Date date) {
            PrivodorLog.d("Selected date " + date);
            mDateSelected = date;
            // For a pick at 09:05, the time part becomes "09:05:00": seconds are always zero, and
            // the date part comes from DATE_FORMATTER.
            mSelectedDate = DATE_FORMATTER.format(date) + " " + TIME_FORMATTER.format(date) + ":00";
            mSelectedDateTv.setText(AppUtils.getDateFormat(mSelectedDate));
            // A new date reruns the search and closes this screen, because the vehicle may not be
            // free at the new time.
            startSearchActivity();
        }

        @Override
        public void onDateTimeCancel() {
            // Do nothing
        }
    };

    /**
     * Accessors that expose the vehicle, day count and pickup text; they return the current
     * values, including changes made by the pickers.
     */
    public SearchResponse getSelectedVehicleResponse() {
        return mSearchSelectedVehicleResponse;
    }

    public int getNoOfDays() {
        return mSelectNoOfDays;
    }

    public String getPickUpDate() {
        return mSelectedDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchSelectedVehicleResponse = (SearchResponse) getIntent().getSerializableExtra(SELECTED_VEHICLE_OBJECT);
        // Both int extras default to -1 when missing, which the day label code treats as neither 0
        // nor 1.
        mSelectBikePosition = getIntent().getIntExtra(SELECTED_BIKE_POSITION, -1);
        mSelectedDate = getIntent().getStringExtra(SELECTED_DATE_TIME);
        // dateTime returns null when the extra is missing or does not match
        // AppUtils.TIME_SEC_FORMATTER.
        mDateSelected = dateTime(mSelectedDate);
        mSelectNoOfDays = getIntent().getIntExtra(NO_OF_DAYS, -1);
        mSelectedNoOfHours = getIntent().getIntExtra(NO_OF_HOURS, -1);
        mSelectedAreaID = getIntent().getStringExtra(SELECTED_AREA);
    }

    @AfterViews
    protected void initializeView() {
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Requires the SELECTED_VEHICLE_OBJECT extra; the vehicle name and id read from it drive
        // the header and the terms request.
        mHeaderTitle.setText(mSearchSelectedVehicleResponse.getVehicleName());
        mBikeViewPageAdapter = new BikeViewPagerAdapter(getSupportFragmentManager());
        // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages stay
        // created.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mBikeViewPageAdapter);
        // Tab order must match the adapter's page order, because a selected tab's position is used
        // directly as the page index.
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.bike_info)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.tariff)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.map)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.locations)));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewPager.setPageTransformer(true, new ZoomOutPagerTransformer());
        mViewPager.setAdapter(mBikeViewPageAdapter);
        // The page listener moves the tab indicator while swiping, and the tab listener below
        // moves the pager when a tab is tapped; together they keep both in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mSelectedDateTv.setText(AppUtils.getDateFormat(mSelectedDate));
        // Zero days shows the whole-day label. Otherwise one day uses the singular format and any
        // other count, including -1, uses the plural format.
        if (mSelectNoOfDays == 0) {
            mSelectedDayTv.setText(getResources().getString(R.string.entire_day));
        } else {
            mSelectedDayTv.setText(String.format(getResources().getString(mSelectNoOfDays == 1 ? R.string.single_day : R.string.multiple_day), mSelectNoOfDays));
        }
        // Prefetches the terms. shouldDisplayVehicleTncsUI is still false here, so onEvent only
        // caches the result.
        if (AppUtils.isConnectionAvailable(getApplicationContext())) {
            VehicleIdRequest vehicleIdRequest = new VehicleIdRequest(mSearchSelectedVehicleResponse.getVehicleId());
            mVehicleManager.getVehicleTncsRequest(vehicleIdRequest);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
        }

    }

    private void startSearchActivity() {
        Date date = dateTime(mSelectedDate);
        Intent intent = new Intent(mContext, SearchBikeListActivity_.class);
        Bundle bundle = new Bundle();
        // mSelectedAreaID must hold a decimal number, since Long.valueOf throws
        // NumberFormatException on null or non-numeric text.
        bundle.putLong("search_area_id", Long.valueOf(mSelectedAreaID));
        // The date is sent only when mSelectedDate parses; otherwise the search screen gets no
        // date extra.
        if (date != null) {
            bundle.putLong("search_date", date.getTime());
        }
        bundle.putInt("search_no_days", mSelectNoOfDays);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means the search list replaces this screen rather than stacking above it.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        PrivodorLog.d("PostBookAvailableResponse Event: " + mEventBus.hasSubscriberForEvent(PostBookAvailableResponse.class));
    }

    @Click(R.id.dateLinear)
    protected void displayDatePicker() {
        DateFormat.getTimeFormat(mContext).format(Calendar.getInstance().getTimeInMillis());
        Calendar calendar = Calendar.getInstance();         //currentTime
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = calendar.get(Calendar.MINUTE);
        // The minimum selectable date is the current moment unless the cutoff below shifts it by
        // one day.
        Date minimumDate = calendar.getTime();
        // After 18:45 the earliest selectable date moves to the next day
        if (hourOfDay > AppUtils.UPPER_TIME_LIMIT || (hourOfDay == AppUtils.UPPER_TIME_LIMIT && minuteOfHour > AppUtils.UPPER_MINUTE_LIMIT)) {
            calendar.add(Calendar.DATE, 1);
            minimumDate = calendar.getTime();
        }
        calendar.getTime();
        // The month limit is added to the possibly shifted calendar, so the maximum is counted
        // from the minimum date.
        calendar.add(Calendar.MONTH, AppUtils.UPPER_BOOKING_MONTH_LIMIT);
        Date maximumDate = calendar.getTime();
        Date initalDate = null;
        if (mSelectedDate != null) {
            try {
                // SimpleDateFormat.parse reads only the leading "yyyy-MM-dd" and ignores the time
                // that follows, so the picker opens at midnight of the chosen day; on failure it
                // opens with no initial date.
                initalDate = DATE_FORMATTER.parse(mSelectedDate);
            } catch (Exception e) {
                PrivodorLog.e("Failed  to parse date " + mSelectedDate);
            }
        }
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(mDateListener).setInitialDate(initalDate).setMinDate(minimumDate)
                .setMaxDate(maximumDate).setIndicatorColor(Color.parseColor("#ef5350"))
                .build()
                .show();
    }

    @Click(R.id.durationLinear)
    protected void selectDayPicker() {
        // In hourly mode (0 days) the duration row does nothing, because the day count does not
        // apply there.
        if (mSelectNoOfDays != 0) {
            int noOfDays = mSelectNoOfDays;
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            final View popupView = layoutInflater.inflate(R.layout.day_popup_layout, null);
            mPopUpWindow = new PopupWindow(
                    popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            ListView listView = (ListView) popupView.findViewById(R.id.listView);
            Button selectButton = (Button) popupView.findViewById(R.id.selectBtn);
            Button closeButton = (Button) popupView.findViewById(R.id.closeBtn);
            final TextView dayTv = (TextView) popupView.findViewById(R.id.resTx);
            mNumberPicker = (NumberPicker) popupView.findViewById(R.id.numberPicker);
            // The picker offers 1 to AppUtils.UPPER_BOOKING_DAY_LIMIT days and starts at the
            // current count.
            mNumberPicker.setMaxValue(AppUtils.UPPER_BOOKING_DAY_LIMIT);
            mNumberPicker.setMinValue(1);
            mNumberPicker.setValue(mSelectNoOfDays);
            if (mSelectNoOfDays == 1) {
                dayTv.setText(String.format(getResources().getString(R.string.single_day), mSelectNoOfDays));
            } else {
                dayTv.setText(String.format(getResources().getString(R.string.multiple_day), mSelectNoOfDays));
            }
            setDividerColor(mNumberPicker, Color.parseColor("#ef5350"));
            // The label is refreshed whenever the scroll state changes, reading the picker's value
            // at that moment.
            mNumberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker view, int scrollState) {
                    dayTv.setText(String.format(getResources().getString(mNumberPicker.getValue() == 1 ? R.string.single_day : R.string.multiple_day), mNumberPicker.getValue()));
                }
            });
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new count is committed only by Select, which also reruns the search;
                    // Close leaves mSelectNoOfDays unchanged.
                    mSelectNoOfDays = mNumberPicker.getValue();
                    mPopUpWindow.dismiss();
                    startSearchActivity();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopUpWindow.dismiss();
                }
            });
        }
    }

    @UiThread
    public void onEvent(GetVehicleTncsResponse[] vehicleTncsResponsesList) {
        // The terms are always cached, so later calls to displayRulesPopUP show them without
        // another request.
        mVehicleTncsResponseList = vehicleTncsResponsesList;
        if (shouldDisplayVehicleTncsUI) {
            dismissProgressDialog();
            displayRulesPopUP();
        }
    }

    @UiThread
    public void onEvent(PostBookAvailableResponse postBookAvailableResponse) {
        // The progress dialog is dismissed for every availability response, before the check on
        // whether this screen asked for it.
        dismissProgressDialog();
        if (isBookingOn) {
            // Clearing the flag first makes any repeated response for the same request a no-op.
            isBookingOn = false;
            if (postBookAvailableResponse.getIsAvailable()) {
                Intent intent = new Intent(getApplicationContext(), BikeBookingDetailActivity_.class);
                intent.putExtra(SELECTED_VEHICLE_OBJECT, mSearchSelectedVehicleResponse);
                intent.putExtra(SELECTED_BIKE_POSITION, mSelectBikePosition);
                intent.putExtra(SELECTED_DATE_TIME, mSelectedDate);
                intent.putExtra(NO_OF_DAYS, mSelectNoOfDays);
                // The location id comes from whichever path sent the request,
                // populateBikeLocationList or the location list click.
                intent.putExtra("selected_location_id", String.valueOf(mSelectLocationID));
                intent.putExtra("no_of_hours", mSelectedNoOfHours);
                intent.putExtra("selected_area_id", mSelectedAreaID);
                startActivity(intent);
            } else {
                String message = null;
                GetOrderResponse[] orderResponsesList = postBookAvailableResponse.getOrderResponseList();
                GetOrderPenaltiesResponse[] penaltiesResponsesList = postBookAvailableResponse.getPenaltyList();
                // Order conflicts are checked first. Penalties are considered only when the order
                // list is null or empty, and when both lists are null the generic "no bike" toast
                // is shown.
                if (orderResponsesList != null || penaltiesResponsesList != null) {
                    if (orderResponsesList != null && (orderResponsesList.length > 0)) {
                        for (int counter = 0; counter < orderResponsesList.length; counter++) {
                            try {
                                // Both ends of each existing order are parsed with
                                // AppUtils.TIME_SEC_FORMATTER. Any exception while parsing or
                                // comparing silently skips that order.
                                Date dateStart = AppUtils.TIME_SEC_FORMATTER.parse(orderResponsesList[counter].getPickDate());
                                Date dateStop = AppUtils.TIME_SEC_FORMATTER.parse(orderResponsesList[counter].getReturnDate());
                                PrivodorLog.d("Pickup date compare :- " + mDateSelected.compareTo(dateStart));
                                PrivodorLog.d("Return date compare :- " + mDateSelected.compareTo(dateStop));
                                // The overlap is inclusive at both ends. For an order from 10:00
                                // to 18:00, a pickup at 18:00 compares as 0 with the return time
                                // and is reported as a conflict.
                                if (mDateSelected.compareTo(dateStart) >= 0 && mDateSelected.compareTo(dateStop) <= 0) {
                                    message = String.format(getResources().getString(R.string.order_booking_present), orderResponsesList[counter].getCode());
                                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.already_book_bike));
                                    // Only the first overlapping order is reported.
                                    break;
                                }
                            } catch (Exception e) {

                            }
                        }

                    } else if (postBookAvailableResponse.getPenaltyList() != null && postBookAvailableResponse.getPenaltyList().length > 0) {
                        message = getResources().getString(R.string.penalty_present);
                    }
                } else {
                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.no_bike_available));
                }
                // No dialog appears when no order overlaps and no penalty exists, or when the
                // order list is present but empty and the penalty list is null.
                if (message != null) {
                    new MaterialDialog.Builder(this)
                            .title(R.string.booking_status).content(message)
                            .titleColor(mContext.getResources().getColor(R.color.title_color))
                            .contentColor(mContext.getResources().getColor(R.color.content_color))
                            .positiveText(R.string.ok).show();
                }
            }
        }
    }

    public void populateBikeLocationList(int locationId) {
        // An expired licence sends the user to edit the profile instead of checking availability.
        // The expiry is read only when it is stored.
        if ((mSecureConfig.getString("user_license_expiry", null)) != null && AppUtils.isLicenseExpire(mSecureConfig.getString("user_license_expiry", null))) {
            AppUtils.displayToastMessage(mContext, getString(R.string.license_expiry_message));
            Intent intent = new Intent(mContext, EditProfileActivity_.class);
            mContext.startActivity(intent);
        } else if (AppUtils.isConnectionAvailable(mContext)) {
            PostBookAvailableRequest postBookAvailableRequest = new PostBookAvailableRequest();
            postBookAvailableRequest.setLocationId(String.valueOf(locationId));
            postBookAvailableRequest.setVehicleId(String.valueOf(mSearchSelectedVehicleResponse.getVehicleId()));
            postBookAvailableRequest.setPickupDate(mSelectedDate);
            // Hourly bookings send "hours" with mSelectedNoOfHours; any other day count sends
            // "days" with that count.
            if (mSelectNoOfDays == 0) {
                postBookAvailableRequest.setBookFor("hours");
                postBookAvailableRequest.setHours(String.valueOf(mSelectedNoOfHours));
            } else {
                postBookAvailableRequest.setBookFor("days");
                postBookAvailableRequest.setDays(String.valueOf(mSelectNoOfDays));
            }
            mAccountManager.postBookAvailableRequest(postBookAvailableRequest);
            displayProgressDialog(mContext.getResources().getString(R.string.bike_availability));
            // The flag and location id are set after the request is sent, and the response handler
            // on the UI thread reads both.
            isBookingOn = true;
            mSelectLocationID = locationId;
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    public void displayDaySelectUI() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.select_design_location, null);
        mLocationPopUpWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLocationPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        ListView listView = (ListView) popupView.findViewById(R.id.locSpinner);
        Button button = (Button) popupView.findViewById(R.id.selectBtn);
        // The vehicle is captured once so the click handler reads the same location array that the
        // adapter displays.
        final SearchResponse selectedVehicle = mSearchSelectedVehicleResponse;

        int vehicleID = selectedVehicle.getVehicleId();
        // The popup is shown first, but the list is filled and made clickable only for a positive
        // vehicle id.
        if (vehicleID > 0) {
            selectedVehicle.getLocationInfo();
            LocationSimpleAdapter locationSimpleAdapter = new LocationSimpleAdapter(mContext, selectedVehicle);
            listView.setAdapter(locationSimpleAdapter);
            listView.setItemsCanFocus(true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mLocationPopUpWindow.dismiss();
                    // The clicked position is used as an index into getLocationInfo, so it assumes
                    // the adapter lists the locations in array order.
                    LocationInfo[] locationInfoList = selectedVehicle.getLocationInfo();
                    if (locationInfoList != null) {
                        LocationInfo location = locationInfoList[position];
                        if (location != null) {
                            // The location is recorded before the checks below, so it is kept even
                            // when login or a profile update interrupts the flow.
                            mSelectLocationID = location.getLocationId();
                            if (AppUtils.isConnectionAvailable(mContext)) {
                                // A missing auth token opens login without returning home; an
                                // expired licence opens the profile editor; only otherwise is
                                // availability requested.
                                if (mSecureConfig.getString("user_auth_token", null) == null) {
                                    Intent intent = new Intent(mContext, LoginRegistrationActivity_.class);
                                    intent.putExtra("start_home_activity", false);
                                    mContext.startActivity(intent);
                                } else if ((mSecureConfig.getString("user_license_expiry", null)) != null && AppUtils.isLicenseExpire(mSecureConfig.getString("user_license_expiry", null))) {
                                    AppUtils.displayToastMessage(mContext, getString(R.string.license_expiry_message));
                                    Intent intent = new Intent(mContext, EditProfileActivity_.class);
                                    mContext.startActivity(intent);
                                } else {
                                    PostBookAvailableRequest postBookAvailableRequest = new PostBookAvailableRequest();
                                    postBookAvailableRequest.setLocationId(String.valueOf(location.getLocationId()));
                                    postBookAvailableRequest.setVehicleId(String.valueOf(selectedVehicle.getVehicleId()));
                                    postBookAvailableRequest.setPickupDate(mSelectedDate);
                                    if (mSelectNoOfDays == 0) {
                                        postBookAvailableRequest.setBookFor("hours");
                                        postBookAvailableRequest.setHours(String.valueOf(mSelectedNoOfHours));
                                    } else {
                                        postBookAvailableRequest.setBookFor("days");
                                        postBookAvailableRequest.setDays(String.valueOf(mSelectNoOfDays));
                                    }
                                    mAccountManager.postBookAvailableRequest(postBookAvailableRequest);
                                    displayProgressDialog(mContext.getResources().getString(R.string.bike_availability));
                                    isBookingOn = true;
                                }
                            } else
                                AppUtils.displayToastMessage(mContext, mContext.getResources().getString(R.string.check_internet_connection));
                        }
                    }
                }
            });
        }
    }

    public void displayRulesPopUP() {
        if (mVehicleTncsResponseList != null) {
            // Clearing the flag stops later terms responses from reopening the popup.
            shouldDisplayVehicleTncsUI = false;
            // The day picker shares mPopUpWindow, so it is closed before the reference is
            // replaced.
            if (mPopUpWindow != null && mPopUpWindow.isShowing()) {
                mPopUpWindow.dismiss();
            }
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            final View popupView = layoutInflater.inflate(R.layout.bike_rules, null);
            mPopUpWindow = new PopupWindow(
                    popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            Button selectButton = (Button) popupView.findViewById(R.id.closeBtn);

            ListView listView = (ListView) popupView.findViewById(R.id.listView);
            // The adapter gets its own ArrayList built from the cached array.
            TermRulesAdapter itWorksAdapter = new TermRulesAdapter(mContext, new ArrayList<>(Arrays.asList(mVehicleTncsResponseList)));
            listView.setAdapter(itWorksAdapter);
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopUpWindow.dismiss();
                }
            });
        } else {
            // Without cached terms, this path requests them, sets the flag and shows progress, and
            // onEvent then calls this method again with the cache filled.
            if (AppUtils.isConnectionAvailable(getApplicationContext())) {
                shouldDisplayVehicleTncsUI = true;
                displayProgressDialog(getResources().getString(R.string.app_name));
                VehicleIdRequest vehicleIdRequest = new VehicleIdRequest(mSearchSelectedVehicleResponse.getVehicleId());
                mVehicleManager.getVehicleTncsRequest(vehicleIdRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the config JSON stored under "how_it_works_pref" and parses it with Gson; returns null
     * when nothing is stored.
     */
    private GetConfigResponse getHowItWorksDetails() {
        GetConfigResponse configResponse = null;
        if (mSecureConfig.getString("how_it_works_pref", null) != null) {
            configResponse = mGSON.fromJson(mSecureConfig.getString("how_it_works_pref", null), GetConfigResponse.class);
        }
        return configResponse;
    }

    /**
     * Update the number picker divider color.
     *
     * @param numberPicker The number picker for which the divider color is to be changed.
     * @param color        The color to be set
     */
    private static void setDividerColor(NumberPicker numberPicker, int color) {
        // Reflection finds NumberPicker's private "mSelectionDivider" field and replaces it with a
        // solid ColorDrawable. If no field has that name, the picker is left unchanged.
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    field.set(numberPicker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first field whose name matches, even when setting it failed.
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open day, terms or location popup and finishes the activity in the same press.
        if (mPopUpWindow != null && mPopUpWindow.isShowing()) {
            mPopUpWindow.dismiss();
        }
        if (mLocationPopUpWindow != null && mLocationPopUpWindow.isShowing()) {
            mLocationPopUpWindow.dismiss();
        }
        // Popups are dismissed before the default back handling finishes the activity, so none
        // stays attached to a finished window.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow finishes the screen, yet every item is reported as handled
        // by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Parses with AppUtils.TIME_SEC_FORMATTER and returns null on any exception, including a null
     * argument.
     */
    private Date dateTime(String selectedDate) {
        Date date = null;
        try {
            date = AppUtils.TIME_SEC_FORMATTER.parse(selectedDate);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Pages shrink to at least 85% size and fade to at least half opacity as they move away from
     * the centre, and pages more than one width away are hidden.
     */
    private class ZoomOutPagerTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example with a 1080x1920 page and scale 0.85: vertMargin is 1920*0.15/2 = 144,
                // horzMargin is 1080*0.15/2 = 81, and a page at a negative position shifts by 81 -
                // 72 = 9 px.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // Alpha maps the scale range to 0.5..1. At position 0.1 the scale is 0.9 and alpha
                // is 0.5 + (0.05/0.15)*0.5 ≈ 0.67; at position 0.5 or beyond, the scale is clamped
                // to 0.85, giving alpha 0.5.
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
