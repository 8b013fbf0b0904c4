/*
 * Searches for bikes in one area for a pick-up date and a duration, lists the results, and opens
 * the booking detail screen once a chosen bike is confirmed available. Area, date and day count
 * come from intent extras in onCreate or onNewIntent. After the views are bound or a new intent
 * arrives, the labels are refreshed and startSearchBike sends a SearchRequest while a progress
 * dialog shows. The onEvent overloads receive the outcomes on the UI thread: a SearchResponse
 * array fills the list, a GeneralError shows the empty view or a toast, and a
 * PostBookAvailableResponse either starts BikeBookingDetailActivity_ or explains why booking is
 * blocked. The date picker and the duration popup change the selected date or day count and search
 * again.
 */
package com.lorvitix.privodor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvitix.privodor.R;
import com.lorvitix.privodor.adapter.BikeDetailsListAdapter;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.order.GetOrderPenaltiesResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.search.SearchManager;
import com.privodor.sdk.cloud.pojo.search.SearchRequest;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableResponse;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.slidedaytimepicker.SlideDateTimeListener;
import com.privodor.slidedaytimepicker.SlideDateTimePicker;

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

@EActivity(R.layout.home_bike_list_new)
public class SearchBikeListActivity extends PrivodorActivity {

    /**
     * Intent extra keys: the area ID as a long, the pick-up date as epoch milliseconds with -1 or
     * absence meaning no date, and the day count as an int where 0 selects an hours booking.
     */
    public static final String SEARCH_AREA_ID = "search_area_id";
    public static final String SEARCH_DATE = "search_date";
    public static final String SEARCH_NO_DAYS = "search_no_days";

    @Bean
    protected SearchManager mSearchManager;

    @ViewById(R.id.toolbar)
    protected Toolbar mToolBar;

    @ViewById(R.id.dateLinear)
    protected LinearLayout mDateLinearLayout;
    @ViewById(R.id.durationLinear)
    protected LinearLayout mDurationLinearLayout;

    @ViewById(R.id.headerTitle)
    protected TextView mHeaderTitle;
    @ViewById(R.id.dateTX)
    protected TextView mDateTV;
    @ViewById(R.id.daysTX)
    protected TextView mDayTV;

    @ViewById(R.id.listView)
    protected ListView mBikeListView;

    @Bean
    protected AccountManager mAccountManager;
    @Bean
    protected PrivodorSecureConfig mSecureConfig;

    private BikeDetailsListAdapter mBikeListAdapter;

    /**
     * Latest non-empty search result, indexed by the adapter's selected position when the booking
     * screen is opened, so its order must match the list given to the adapter.
     */
    private SearchResponse[] mSearchResponseList;

    /**
     * Pick-up date text built as the date formatter output, a space, the time formatter output and
     * ":00"; null until a date is known, in which case no pick-up date is sent.
     */
    private String mSelectedDateTime;
    private Date mDateSelected;

    /**
     * Zero means an hours booking; the -1 start value is replaced in onCreate, where a missing
     * extra reads as 0.
     */
    private int mSelectNoOfDays = -1;

    private long mAreaID;

    /**
     * Stays -1 until an hours search computes it, and keeps its last value after a switch to days,
     * since it is passed on in both cases.
     */
    private int mNoOfHours = -1;

    private final Context mContext = this;

    @ViewById(R.id.bikesLinear)
    protected LinearLayout mBikeLinearLayout;

    @ViewById(R.id.noBikesLinear)
    protected LinearLayout mEmptyBikeLinearLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        mAreaID = getIntent().getExtras().getLong(SEARCH_AREA_ID);
        long searchDate = getIntent().getExtras().getLong(SEARCH_DATE, -1);
        if (searchDate != -1) {
            mDateSelected = new Date(searchDate);
            mSelectedDateTime = AppUtils.DATE_FORMATTER.format(mDateSelected) + " "
                    + AppUtils.TIME_FORMATTER.format(mDateSelected) + ":00";
        }
        // Bundle.getInt returns 0 for a missing key, so an intent without SEARCH_NO_DAYS leads to
        // an hours booking.
        mSelectNoOfDays = getIntent().getExtras().getInt(SEARCH_NO_DAYS);
    }

    /**
     * Search bike API call
     */
    private void startSearchBike() {
        final SearchRequest searchRequest = new SearchRequest();
        // The request takes an int, so the long area ID is narrowed by the cast.
        searchRequest.setAreaId((int) mAreaID);
        if (mSelectedDateTime != null) {
            searchRequest.setPickUpDate(mSelectedDateTime);
        }
        if (mSelectNoOfDays == 0) {
            searchRequest.setBookFor("hours");
            final Calendar calendar = Calendar.getInstance();
            // With no date chosen, the hour count is taken from the current time of day.
            if (mDateSelected != null) {
                calendar.setTime(mDateSelected);
            }
            // An hours booking always runs up to 18:00 on the pick-up day, so the hour count is 18
            // minus the pick-up hour. For example, a 14:30 pick-up gives 4 hours. Minutes are
            // ignored. The value is kept in mNoOfHours because the list adapter and the booking
            // screen both receive it. A pick-up at or after 18:00 leaves no hours, so nothing is
            // searched.
            if (calendar.get(Calendar.HOUR_OF_DAY) >= AppUtils.UPPER_BUSINESS_HOUR_BOOKING) {
                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.pls_select_business_hour_time));
                return;
            }
            mNoOfHours = AppUtils.UPPER_BUSINESS_HOUR_BOOKING - calendar.get(Calendar.HOUR_OF_DAY);
            searchRequest.setHours(mNoOfHours);
        } else {
            searchRequest.setBookFor("days");
            searchRequest.setDays(mSelectNoOfDays);
        }
        // The progress dialog is dismissed by the onEvent handlers for a result or an error; the
        // early return above never shows it.
        mSearchManager.searchAssetRequest(searchRequest);
        displayProgressDialog(getResources().getString(R.string.search_bike));
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Area and day count are always replaced, but when the new intent has no SEARCH_DATE the
        // previously selected date and its text are kept.
        mAreaID = intent.getExtras().getLong(SEARCH_AREA_ID);
        long searchDate = intent.getExtras().getLong(SEARCH_DATE, -1);
        if (searchDate != -1) {
            mDateSelected = new Date(searchDate);
            mSelectedDateTime = AppUtils.DATE_FORMATTER.format(mDateSelected) + " "
                    + AppUtils.TIME_FORMATTER.format(mDateSelected) + ":00";
        }
        mSelectNoOfDays = intent.getExtras().getInt(SEARCH_NO_DAYS);
        // Labels are refreshed before the connectivity check, so they show the new extras even
        // when no search can run.
        showDateAndDays();
        if (AppUtils.isConnectionAvailable(getApplicationContext())) {
            startSearchBike();
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs once the views are injected, which is after onCreate has read the extras, so the first
     * search uses them.
     */
    @AfterViews
    protected void initializeView() {
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mHeaderTitle.setText(getResources().getString(R.string.available_bikes));
        showDateAndDays();
        if (AppUtils.isConnectionAvailable(getApplicationContext())) {
            startSearchBike();
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the searched date and the day count.
     */
    private void showDateAndDays() {
        // With no selected date, the date label is cleared to an empty string.
        String firstDate = "";
        if (mSelectedDateTime != null) {
            firstDate = AppUtils.getDateFormat(mSelectedDateTime);
        }
        mDateTV.setText(firstDate);

        // A count of 0 shows the entire-day text, 1 the singular day text, and any other value the
        // plural text with the count filled in.
        if (mSelectNoOfDays == 0) {
            mDayTV.setText(getResources().getString(R.string.entire_day));
        } else if (mSelectNoOfDays == 1) {
            mDayTV.setText(String.format(getResources().getString(R.string.single_day), mSelectNoOfDays));
        } else {
            mDayTV.setText(String.format(getResources().getString(R.string.multiple_day), mSelectNoOfDays));
        }
    }

    /**
     * Kept so that back press can close the duration popup; replaced each time the popup opens.
     */
    private PopupWindow mDurationPopUpWindow = null;

    @Override
    public void onBackPressed() {
        // Back first closes a showing duration popup and only leaves the screen when no popup is
        // open.
        if (mDurationPopUpWindow != null && mDurationPopUpWindow.isShowing()) {
            mDurationPopUpWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When non-empty, parsed as an integer and used as the duration picker's start value in place
     * of mSelectNoOfDays.
     */
    private String mSelectedDays = "";

    /**
     * Open date picker menu
     */
    @Click(R.id.dateLinear)
    protected void displayDatePicker() {
        final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(mContext);
        final String currentTime = timeFormat.format(Calendar.getInstance().getTimeInMillis());

        final Calendar calendar = Calendar.getInstance();
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int currentMinute = calendar.get(Calendar.MINUTE);
        Date mMinDate = calendar.getTime();
        // Past the time limit (a later hour, or the limit hour with minutes beyond the minute
        // limit) the earliest selectable moment moves one day ahead, e.g. now plus one day at the
        // same clock time.
        if (currentHour > AppUtils.UPPER_TIME_LIMIT || (currentHour == AppUtils.UPPER_TIME_LIMIT && currentMinute > AppUtils.UPPER_MINUTE_LIMIT)) {
            calendar.add(Calendar.DATE, 1);
            mMinDate = calendar.getTime();
        }

        calendar.getTime();
        // The calendar may already be one day ahead, so the latest date is the earliest date plus
        // UPPER_BOOKING_MONTH_LIMIT months.
        calendar.add(Calendar.MONTH, AppUtils.UPPER_BOOKING_MONTH_LIMIT);
        final Date mMaxDate = calendar.getTime();

        // Null when nothing was chosen yet, so the picker opens without a preset date.
        Date mSelectedDate = null;
        if (mDateSelected != null) {
            mSelectedDate = mDateSelected;
        }

        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(mDateListener)
                .setInitialDate(mSelectedDate)
                .setMinDate(mMinDate)
                .setMaxDate(mMaxDate)
                .setIndicatorColor(getResources().getColor(R.color.colorPrimary))
                .build()
                .show();
    }

    /**
     * A confirmed pick stores the date, rebuilds the pick-up text in the same form as onCreate,
     * updates the label and searches again; a cancel changes nothing.
     */
    private SlideDateTimeListener mDateListener = new SlideDateTimeListener() {

        SimpleDateFormat mFormatter = new SimpleDateFormat("HH:mm", Locale.US);

        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        @Override
        public void onDateTimeSet(final Date date) {
            PrivodorLog.d("Selected date " + date);
            mDateSelected = date;
            mSelectedDateTime = AppUtils.DATE_FORMATTER.format(mDateSelected) + " " + AppUtils.TIME_FORMATTER.format(mDateSelected) + ":00";
            mDateTV.setText(AppUtils.getDateFormat(mSelectedDateTime));
            startSearchBike();
        }

        @Override
        public void onDateTimeCancel() {
        }

    };

    /**
     * Scans NumberPicker's declared fields for one named mSelectionDivider and replaces its value
     * with a ColorDrawable of the given color; if no such field exists nothing changes, and a
     * failed write is printed and ignored.
     */
    private void setDividerColor(final NumberPicker picker, final int color) {

        final java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (final java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                // Lets the field be written regardless of its declared access.
                pf.setAccessible(true);
                try {
                    final ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                // Stops after the first matching field.
                break;
            }
        }
    }

    @Click(R.id.durationLinear)
    protected void onClickPopulateDurationDialog() {
        populateDurationDialog(mContext);
    }

    private int mNoOfSelectedDay;

    /**
     * Inflates the duration popup, whose picker offers 1 to UPPER_BOOKING_DAY_LIMIT days; Select
     * applies the chosen count and searches again, Close only dismisses.
     */
    @SuppressLint("InflateParams")
    public void populateDurationDialog(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.day_popup_layout, null);
        // Both sizes are -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills the
        // screen.
        mDurationPopUpWindow = new PopupWindow(layout, -1, -1);
        mDurationPopUpWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

        final ListView list = (ListView) layout.findViewById(R.id.listView);
        final Button select = (Button) layout.findViewById(R.id.selectBtn);
        final Button close = (Button) layout.findViewById(R.id.closeBtn);
        final TextView textView = (TextView) layout.findViewById(R.id.resTx);
        final NumberPicker numberPicker = (NumberPicker) layout.findViewById(R.id.numberPicker);
        numberPicker.setMaxValue(AppUtils.UPPER_BOOKING_DAY_LIMIT);
        numberPicker.setMinValue(1);

        if (!mSelectedDays.equals("")) {
            numberPicker.setValue(Integer.parseInt(mSelectedDays));
        } else {
            numberPicker.setValue(mSelectNoOfDays);
        }
        // mNoOfSelectedDay mirrors the picker value so the Select handler can read it; the caption
        // uses the singular text for exactly 1.
        mNoOfSelectedDay = numberPicker.getValue();
        if (mNoOfSelectedDay == 1) {
            textView.setText(String.format(context.getResources().getString(R.string.single_day), mNoOfSelectedDay));
        } else {
            textView.setText(String.format(context.getResources().getString(R.string.multiple_day), mNoOfSelectedDay));
        }
        setDividerColor(numberPicker, Color.parseColor("#ef5350"));
        numberPicker
                .setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(final NumberPicker picker,
                                              final int oldVal, final int newVal) {
                        // Reads the picker directly, which gives the same value as newVal.
                        mNoOfSelectedDay = numberPicker.getValue();
                        if (mNoOfSelectedDay == 1) {
                            textView.setText(String.format(context.getResources()
                                    .getString(R.string.single_day), mNoOfSelectedDay));
                        } else {
                            textView.setText(String.format(context.getResources()
                                    .getString(R.string.multiple_day), mNoOfSelectedDay));
                        }
                    }
                });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                // Only a nonzero count is applied; the popup is dismissed either way.
                if (mNoOfSelectedDay != 0) {
                    if (mNoOfSelectedDay == 1) {
                        mDayTV.setText(String.format(context.getResources().getString(R.string.single_day), mNoOfSelectedDay));
                    } else {
                        mDayTV.setText(String.format(context.getResources().getString(R.string.multiple_day), mNoOfSelectedDay));
                    }
                    // A nonzero count here makes startSearchBike take the days branch instead of
                    // the hours branch.
                    mSelectNoOfDays = mNoOfSelectedDay;
                    startSearchBike();
                }
                mDurationPopUpWindow.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                mDurationPopUpWindow.dismiss();
            }
        });
    }

    /**
     * Up navigation closes the screen; every item is reported as handled because true is returned
     * for any ID.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Handles search results: the adapter is rebuilt from a copy of the array together with the
     * hours, days, date and area values current when the response arrives, not when the request
     * was sent.
     */
    @UiThread
    public void onEvent(final SearchResponse[] mSearchResponseArray) {
        dismissProgressDialog();
        mBikeLinearLayout.setVisibility(View.VISIBLE);
        // For a null or empty result, the previous list, adapter and the empty-view visibility are
        // left as they were.
        if (mSearchResponseArray != null && mSearchResponseArray.length > 0) {
            mSearchResponseList = mSearchResponseArray;
            mEmptyBikeLinearLayout.setVisibility(View.GONE);
            mBikeListAdapter = new BikeDetailsListAdapter(SearchBikeListActivity.this, mAccountManager, mNoOfHours, mSelectNoOfDays, mSelectedDateTime,
                    String.valueOf(mAreaID), mSecureConfig, new ArrayList<SearchResponse>(Arrays.asList(mSearchResponseList)));
            mBikeListView.setAdapter(mBikeListAdapter);
            // Lets focusable views inside each row take focus and clicks.
            mBikeListView.setItemsCanFocus(true);
        }

    }

    @Override
    @UiThread
    public void onEvent(final GeneralError mError) {
        String errorMessage = null;
        dismissProgressDialog();
        if (mContext != null && mError != null) {
            if (mError.getHttpStatusCode() == 204 && mError.getCode() == 20000) {
                mBikeLinearLayout.setVisibility(View.GONE);
                mEmptyBikeLinearLayout.setVisibility(View.VISIBLE);
            } else if (mError.getCode() != 0) {
                errorMessage = CloudResponse.getStatusErrorMessage(mContext, mError.getCode());
            } else {
                if (mError.getHttpStatusCode() != 0) {
                    errorMessage = CloudResponse.getHttpErrorMessage(mContext, mError.getHttpStatusCode());
                }
            }
        }
        if (errorMessage != null) {
            AppUtils.displayToastMessage(mContext, errorMessage);
        }
    }

    /**
     * mBikeListAdapter is dereferenced before any check, so this handler expects a search result
     * to have been listed first.
     */
    @UiThread
    public void onEvent(final PostBookAvailableResponse postBookAvailableResponse) {
        PrivodorLog.d("Received postBookAvailableResponse :- " + postBookAvailableResponse);
        PrivodorLog.d("Status :- " + mBikeListAdapter.getBookingStatus());
        dismissProgressDialog();
        if (postBookAvailableResponse != null) {
            // Acts only while the adapter's booking flag is set, and clears it, so a further
            // availability response does nothing until the adapter sets the flag again.
            if (mBikeListAdapter.getBookingStatus()) {
                PrivodorLog.d("Available :- " + postBookAvailableResponse.getIsAvailable());
                mBikeListAdapter.setBookingStatus(false);
                if (postBookAvailableResponse.getIsAvailable()) {
                    final Intent mBikeBookingDetailActivityIntent = new Intent(getApplicationContext(), BikeBookingDetailActivity_.class);
                    // The vehicle is looked up in mSearchResponseList by the adapter's selected
                    // position; area and location IDs are sent as strings.
                    mBikeBookingDetailActivityIntent.putExtra("selected_vehicle_object", mSearchResponseList[mBikeListAdapter.getSelectedPosition()]);
                    mBikeBookingDetailActivityIntent.putExtra("selected_bike_position", mBikeListAdapter.getSelectedPosition());
                    mBikeBookingDetailActivityIntent.putExtra("selected_date_time", mSelectedDateTime);
                    mBikeBookingDetailActivityIntent.putExtra("no_of_days", mSelectNoOfDays);
                    mBikeBookingDetailActivityIntent.putExtra("no_of_hours", mNoOfHours);
                    mBikeBookingDetailActivityIntent.putExtra("selected_location_id", String.valueOf(mBikeListAdapter.getSelectLocationID()));
                    mBikeBookingDetailActivityIntent.putExtra("selected_area_id", String.valueOf(mAreaID));
                    startActivity(mBikeBookingDetailActivityIntent);
                } else {
                    // Not available: with both lists null a no-bike toast shows; otherwise the
                    // first order whose pick-up to return range contains the selected date, ends
                    // included, supplies a message with its code, e.g. a selected date equal to an
                    // order's return time still matches.
                    String mMessage = null;
                    final GetOrderResponse[] orderResponsesList = postBookAvailableResponse.getOrderResponseList();
                    final GetOrderPenaltiesResponse[] penaltiesResponsesList = postBookAvailableResponse.getPenaltyList();
                    PrivodorLog.d("orderResponsesList : " + orderResponsesList);
                    PrivodorLog.d("penaltiesResponsesList : " + penaltiesResponsesList);
                    if (orderResponsesList == null && penaltiesResponsesList == null) {
                        AppUtils.displayToastMessage(mContext, getResources().getString(R.string.no_bike_available));
                    } else if (orderResponsesList != null && orderResponsesList.length > 0) {
                        for (int counter = 0; counter < orderResponsesList.length; counter++) {
                            try {
                                // An order whose dates fail to parse is skipped, and so is every
                                // order when no date is selected, since the null comparison throws
                                // inside the try.
                                final Date start = AppUtils.TIME_SEC_FORMATTER.parse(orderResponsesList[counter].getPickDate());
                                final Date end = AppUtils.TIME_SEC_FORMATTER.parse(orderResponsesList[counter].getReturnDate());
                                if (mDateSelected.compareTo(start) >= 0 && mDateSelected.compareTo(end) <= 0) {
                                    mMessage = String.format(getResources().getString(R.string.order_booking_present), orderResponsesList[counter].getCode());
                                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.already_book_bike));
                                    break;
                                }
                            } catch (final Exception ex) {
                            }
                        }
                    } else if (penaltiesResponsesList != null && penaltiesResponsesList.length > 0) {
                        // Penalties are checked only when there are no orders; if orders exist but
                        // none overlaps, no message and no dialog appear.
                        mMessage = getResources().getString(R.string.penalty_present);
                    }
                    // The booking-status dialog shows only when an overlapping order or a penalty
                    // set a message.
                    if (mMessage != null) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.booking_status)
                                .content(mMessage)
                                .titleColor(mContext.getResources().getColor(R.color.title_color))
                                .contentColor(mContext.getResources().getColor(R.color.content_color))
                                .positiveText(R.string.ok)
                                .show();
                    }
                }
            }
        }

    }
}
