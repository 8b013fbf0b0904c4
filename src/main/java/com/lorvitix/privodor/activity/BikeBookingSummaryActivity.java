/*
 * Activity that shows the outcome of a booking payment from data in its launching intent: success
 * or failure status, vehicle name and first image, pickup date, rental duration, booking code and
 * pickup location. Vehicle details come from the selected search result when it is present and
 * otherwise from the order object. The status button returns to the home screen as a fresh task,
 * while the Up button just closes this screen.
 */
package com.lorvitix.privodor.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.new_bike_summary)
public class BikeBookingSummaryActivity extends PrivodorActivity {

    @ViewById(R.id.toolbar)
    protected Toolbar mToolBar;
    @ViewById(R.id.bikeImageView)

    protected ImageView mBikeImageView;
    @ViewById(R.id.bikeName)
    protected TextView mBikeNameTv;
    @ViewById(R.id.bookingId)
    protected TextView mBookingIDTv;
    @ViewById(R.id.date)
    protected TextView mBikePickUpDateTv;
    @ViewById(R.id.pickLocation)
    protected TextView mBikePickUpLocationTv;
    @ViewById(R.id.days)
    protected TextView mDaysTv;
    @ViewById(R.id.ren)
    protected TextView mTimeTv;
    @ViewById(R.id.headerTitle)
    protected TextView mHeaderTitle;
    @ViewById(R.id.booking_status)
    protected TextView mBookingStatus;
    @ViewById(R.id.linearLayout)
    protected LinearLayout mLinearLayout;
    @ViewById(R.id.status_button)
    protected Button mStatusButton;

    /**
     * Intent extra keys read in initializeView; a launching screen must use these same keys for
     * its values to appear.
     */
    public static final String BOOKING_NET_AMOUNT = "booking_net_amount";
    public static final String BOOKING_TRANS_AMOUNT = "booking_tran_amount";
    public static final String BOOKING_SELECTED_VEHICLE_OBJECT = "selected_vehicle_object";
    public static final String BOOKING_ORDER_CODE = "booking_code";
    public static final String BOOKING_PICKUP_DATE = "booking_pickup_date";
    public static final String BOOKING_PICKUP_LOCATION = "pickup_location";
    public static final String BOOKING_NO_OF_DAYS = "booking_no_days";
    public static final String BOOKING_NO_OF_HOURS = "booking_no_hours";
    public static final String FAILED_PAYMENT_REASON = "payment_failed_reason";
    public static final String IS_PAYMENT_DONE = "is_payment_done";
    public static final String BOOKING_ORDER = "booking_order";


    private SearchResponse mSearchSelectedVehicleResponse;
    private String mOrderCode;
    private double mNetAmount;
    private double mTransAmount;
    private String mPickupDate;
    private String mLocationID;
    private int mNoOfDays;
    private int mNoOfHours;
    private GetOrderResponse mGenerateOrderResponse = null;

    /**
     * Defaults to false, so a missing extra shows the failed-payment texts.
     */
    private boolean isPaymentDone = false;

     @Click(R.id.status_button)
    protected void onClickStatusButton() {
         Intent intent = new Intent(getApplicationContext(), HomeActivity_.class);
         // CLEAR_TASK together with NEW_TASK empties the current task, so Home becomes its only
         // activity and back cannot return to this summary.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         startActivity(intent);
         finish();
     }

    /**
     * Runs once the annotated view fields are bound, so every view used here is available.
     */
    @AfterViews
    protected void initializeView() {

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        isPaymentDone = intent.getBooleanExtra(IS_PAYMENT_DONE, false);
        mSearchSelectedVehicleResponse = (SearchResponse) getIntent().getSerializableExtra(BOOKING_SELECTED_VEHICLE_OBJECT);
        mOrderCode = intent.getStringExtra(BOOKING_ORDER_CODE);
        mNetAmount = intent.getDoubleExtra(BOOKING_NET_AMOUNT, 0d);
        mTransAmount = intent.getDoubleExtra(BOOKING_TRANS_AMOUNT, 0d);
        mLocationID = intent.getStringExtra(BOOKING_PICKUP_LOCATION);
        mPickupDate = intent.getStringExtra(BOOKING_PICKUP_DATE);
        // -1 marks an absent extra; the duration text is then left unset.
        mNoOfDays = intent.getIntExtra(BOOKING_NO_OF_DAYS, -1);
        mNoOfHours = intent.getIntExtra(BOOKING_NO_OF_HOURS, -1);
        mGenerateOrderResponse = (GetOrderResponse) intent.getSerializableExtra(BOOKING_ORDER);

        mHeaderTitle.setText(getResources().getString(R.string.booking_summary));
        mTimeTv.setText(getResources().getString(R.string.pickup_date_time));

        if (isPaymentDone) {
            mBookingStatus.setText(getResources().getString(R.string.booking_successful));
            mStatusButton.setText(getResources().getString(R.string.done));
        } else {
            mBookingStatus.setText(getResources().getString(R.string.payment_failed));
            mStatusButton.setText(getResources().getString(R.string.payment_fail));
        }

        // The name prefers the search result and falls back to the order's vehicle; if neither is
        // present the text view keeps its layout value.
        if (mSearchSelectedVehicleResponse != null && mSearchSelectedVehicleResponse.getVehicleName() != null) {
            mBikeNameTv.setText(mSearchSelectedVehicleResponse.getVehicleName());
        } else if( mGenerateOrderResponse != null) {
            mBikeNameTv.setText(mGenerateOrderResponse.getVehicleResponse().getName());

        }
        String newString = AppUtils.getDateFormat(mPickupDate);

        mBikePickUpDateTv.setText(newString);

        // Zero days means an hourly rental: 0 days and 5 hours fills the hour template with 5, 1
        // day uses the singular template, and 3 days uses the plural one with "3".
        if(mNoOfDays != -1) {
            if (mNoOfDays == 0) {
                mDaysTv.setText(String.format(getResources().getString(R.string.entire_day_with_hour), mNoOfHours));
            } else if (mNoOfDays == 1) {
                mDaysTv.setText(String.format(getResources().getString(R.string.single_day_str), String.valueOf(mNoOfDays)));
            } else {
                mDaysTv.setText(String.format(getResources().getString(R.string.multiple_day_str), String.valueOf(mNoOfDays)));
            }
        }
        // Only the first image of the list is loaded; on the order path a null first entry is
        // skipped.
        if(mSearchSelectedVehicleResponse != null && mSearchSelectedVehicleResponse.getImageList() != null && mSearchSelectedVehicleResponse.getImageList().length > 0) {
            GetFileResponse imageFile = mSearchSelectedVehicleResponse.getImageList()[0];
            ImageLoad.showImage(mBikeImageView, imageFile.getURL());

        } else if (mGenerateOrderResponse != null && mGenerateOrderResponse.getVehicleResponse().getImageList() != null
                && mGenerateOrderResponse.getVehicleResponse().getImageList().length > 0){
            GetFileResponse imageFile = mGenerateOrderResponse.getVehicleResponse().getImageList()[0];
            if (imageFile != null) {
                ImageLoad.showImage(mBikeImageView, imageFile.getURL());
            }
        }

        if (mOrderCode != null) {
            mBookingIDTv.setText(mOrderCode);
        }
        // Location ids are compared as integers, so the pickup location extra must hold a numeric
        // string, otherwise Integer.parseInt throws NumberFormatException, null included. If
        // several entries match, the last one's name is shown.
        if(mSearchSelectedVehicleResponse != null && mSearchSelectedVehicleResponse.getLocationInfo() != null) {
            for (int count = 0; count < mSearchSelectedVehicleResponse.getLocationInfo().length; count++) {
                if (mSearchSelectedVehicleResponse.getLocationInfo()[count].getLocationId()
                        == Integer.parseInt(mLocationID)) {
                    mBikePickUpLocationTv.setText(mSearchSelectedVehicleResponse.getLocationInfo()[count].getLocationName());
                }
            }
        } else if(mGenerateOrderResponse != null) {
            mBikePickUpLocationTv.setText(mGenerateOrderResponse.getPickupLocation().getLocationName());
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only Home has an action,
        // which closes this screen.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
