package com.lorvitix.privodor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.OrderIdRequest;
import com.privodor.sdk.cloud.pojo.order.OrderManager;
import com.privodor.sdk.cloud.pojo.order.PostOrderCoupenRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderCoupenResponse;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentResponse;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.PostBookVehicleRequest;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Display the booking detail to the user.
 * <p/>
 * Call the PrivoDor API to generate the order.
 * Call the PrivoDor API to get the Apply Coupen.
 * Provide the landing page after user selected any payment mechanisam.
 **/
@EActivity(R.layout.new_bike_booking_detail)
public class BikeBookingDetailActivity extends PrivodorActivity {
    /**
     * static integer variable to represent the activity status.
     */
    private static final int INITIAL_STAGE = 0;

    /**
     * static integer variable to represent the activity status.
     */
    private static final int GENERATING_ORDER_COUPEN = 1;

    /**
     * static integer variable to represent the activity status.
     */
    private static final int APPLYING_COUPEN = 2;

    /**
     * static integer variable to represent the activity status.
     */
    private static final int COUPEN_APPLIED = 3;

    /**
     * static integer variable to represent the activity status.
     */
    private static final int REMOVING_COUPEN = 4;

    /**
     * static integer variable to represent the activity status.
     */
    private static final int DOING_PAYMENT = 5;

    /**
     * PrivoDor SDK manager which will handle the all the API request & respose
     */
    @Bean
    AccountManager mAccountManager;

    /*
    PrivoDor SDK manager which will handle the all the Order related API request & respose
    */
    @Bean
    OrderManager mOrderManager;

    /*
    Java Class which is used to protect all the sensitive information.
    */
    @Bean
    PrivodorSecureConfig mSecureConfig;

    /*
    Context variable to access the View.context out of this activity
     */
    private Context mContext = this;

    /*
    Intent parameters
     */
    /**
     * Intent parameter to get the Data to this class
     */
    public static final String SELECTED_VEHICLE_OBJECT = "selected_vehicle_object";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String SELECTED_BIKE_POSITION = "selected_bike_position";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String SELECTED_DATE_TIME = "selected_date_time";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String NO_OF_DAYS = "no_of_days";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String NO_OF_HOURS = "no_of_hours";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String SELECTED_AREA_ID = "selected_area_id";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String SELECTED_LOCATION_ID = "selected_location_id";

    /**
     * Intent parameter to get the Data to this class
     */
    public static final String ORDER_GENERATE_RESPONSE = "order_response_detail";


    /**
     * Display the Header Title.
     */
    @ViewById(R.id.headerTitle)
    protected TextView mHeaderTitle;

    /**
     * Display the Toolbar.
     */
    @ViewById(R.id.toolbar)
    protected Toolbar mToolBar;

    /**
     * Display the Bike Name.
     */
    @ViewById(R.id.bikeName)
    protected TextView mBikeNameTv;

    /**
     * Display the Bike Pickup Date.
     */
    @ViewById(R.id.date)
    protected TextView mBikePickUpDateTv;

    /**
     * Display the static name.
     */
    @ViewById(R.id.ren)
    protected TextView mPickUpTimeTv;

    /**
     * Display the Location of Bike Pickup.
     */
    @ViewById(R.id.pickLocation)
    protected TextView mBikePickUpLocationTv;

    /**
     * este radio group is used to select the payment mode.
     */
    @ViewById(R.id.radioGroup)
    protected RadioGroup mRadioGroup;

    /**
     * Display the days.
     */
    @ViewById(R.id.days)
    protected TextView mDaysTv;

    /**
     * Display the rental days price.
     */
    @ViewById(R.id.rentalDaysPrice)
    protected TextView mRentalDayPriceTv;

    /**
     * Display the Refund deposit which will be the same price.
     */
    @ViewById(R.id.refundDeposit)
    protected TextView mRefundDepositTv;

    /**
     * Display the accident price.
     */
    @ViewById(R.id.accInsurance)
    protected TextView mAccidentInsuranceTv;

    /**
     * Display the total amount.
     */
    @ViewById(R.id.totalAmnt)
    protected TextView mTotalAmountTv;

    /**
     * Display the discount amount.
     */
    @ViewById(R.id.disountAmountTx)
    protected TextView mDiscountTv;

    /**
     * Display the coupen layout.
     */
    @ViewById(R.id.couponBTn)
    protected LinearLayout mCouponLinearLayout;

    /**
     * Display the coupen details.
     */
    @ViewById(R.id.couponMain)
    protected LinearLayout mCouponMainLinearLayout;

    /**
     * Display the coupen code.
     */
    @ViewById(R.id.couponET)
    protected EditText mCouponET;

    /**
     * Display the applu coupen image.
     */
    @ViewById(R.id.applycoupenIv)
    protected ImageView mApplyCoupenImage;

    /**
     * Allow use to select the terms & condition.
     */
    @ViewById(R.id.termsCheckbox)
    protected CheckBox mTermCheckBox;

    /**
     * Display the term link.
     */
    @ViewById(R.id.termsLink)
    protected TextView mTermLinkTv;

    /**
     * Display the copen validity status.
     */
    @ViewById(R.id.coupon_valid_lay)
    protected LinearLayout mCouponValidLinearLayout;

    /**
     * Display the Coupen message.
     */
    @ViewById(R.id.coupen_message_tv)
    protected TextView mCoupenMessageTv;

    /**
     * Display the Pay button.
     */
    @ViewById(R.id.payBtn)
    protected Button mPayButton;

    /**
     * Display the Decimal.
     */
    DecimalFormat mDecimalFormat;

    /**
     * varible which will hols the selected payment status.
     */
    private int mSelectedPayment = ONLINE_PAYMENT;

    /**
     * static variable for online payment.
     */
    private static final int ONLINE_PAYMENT = 1;

    /**
     * static variable for delivery payment.
     */
    private static final int DELIVERY_PAYMENT = 2;

    /**
     * static variable for paytm payment.
     */
    private static final int PAYTM_PAYMENT = 3;

    /**
     * varible which holds the search response.
     */
    private SearchResponse mSearchSelectedVehicleResponse;

    /**
     * varible which holds the position of bike selected.
     */
    private int mSelectedPosition;

    /**
     * varible which holds the bike pick up day.
     */
    private String mPickUpDateTime;

    /**
     * varible which holds the booking Days.
     */
    private int mNoOfDays;

    /**
     * varible which holds the booking Hours.
     */
    private int mNoOfHours;

    /**
     * varible which holds the selected Area ID.
     */
    private String mSelectedAreaID;

    /**
     * varible which holds the selected Locatio ID.
     */
    private String mSelectedLocationID;

    /**
     * varible which holds the coupen code.
     */
    private String mCouponCode;

    /**
     * varible which holds the discount type.
     */
    private int mDiscountType = 0;

    /**
     * varible which holds the rent per day of bike.
     */
    private double mRentDayPrice;

    /**
     * varible which holds the discount value.
     */
    private Double mDiscountValue = 0.0;

    /**
     * varible which holds the Total amount of booking.
     */
    private Double mTotalAmount;

    /**
     * varible which holds the discount value.
     */
    private Double mSendCouponAmount;

    /**
     * varible which holds the coupen discount.
     */
    private double mCoupenDiscount;

    /**
     * Progress bar.
     */
    private ProgressDialog mProgressDialog;

    /**
     * varible which restricts the UI from manupilation of coupen functionality when it in process.
     */
    private boolean isCouponApplied = false;

    /**
     * varible which holds the response of generate order API.
     */
    private GetOrderResponse mGenerateOrderResponse = null;

    /**
     * Varible which store the current state of activity.
     */
    private int mCurrentStatus = INITIAL_STAGE;

    /**
     * Varible which store the current locatio detail.
     */
    private LocationInfo mSelectedLocation = null;

    protected Button mTotalAmountButton;
    protected Button mIconProfileButton;

    /**
     * This  method is called when the activity is created. Calls to the super class instance and reads the
     * intent extras that set the initial state of the activity.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AndroidAnnotations runs initializeView after this method returns, and it reads every
        // field set here. Missing int extras become -1.
        super.onCreate(savedInstanceState);

        /**
         * Get the search response which is selected by user.
         */
        mSearchSelectedVehicleResponse = (SearchResponse) getIntent().getSerializableExtra(SELECTED_VEHICLE_OBJECT);

        /**
         * position of vehicle as per the displayed list
         */
        mSelectedPosition = getIntent().getIntExtra(SELECTED_BIKE_POSITION, -1);

        /**
         * Get the pickup date.
         */
        mPickUpDateTime = getIntent().getStringExtra(SELECTED_DATE_TIME);

        /**
         * Get the number of Days bike is booked for.
         */
        mNoOfDays = getIntent().getIntExtra(NO_OF_DAYS, -1);

        /**
         * Get the number of Hour bike is booked for.
         */
        mNoOfHours = getIntent().getIntExtra(NO_OF_HOURS, -1);

        /**
         * Selected Area ID
         */
        mSelectedAreaID = getIntent().getStringExtra(SELECTED_AREA_ID);

        /**
         * Selected Location ID
         */
        mSelectedLocationID = getIntent().getStringExtra(SELECTED_LOCATION_ID);

        /**
         * Response of Order Generate
         */
        mGenerateOrderResponse
                = (GetOrderResponse) getIntent().getSerializableExtra(ORDER_GENERATE_RESPONSE);
    }

    /**
     * Invoked when PrivoDorSDK returns the generated order Response.
     *
     * @param generateOrderResponse
     */
    @UiThread
    public void onEvent(GetOrderResponse generateOrderResponse) {
        /*
        Store the order and dismiss the displayed dialog.
         */
        mGenerateOrderResponse = generateOrderResponse;
        // The dialog is closed before chaining, because the chained handler opens its own progress
        // dialog.
        dismissProgressDialog();

        // Generating an order is shared by the coupon and pay flows. mCurrentStatus records which
        // one started it, so the same click handler runs again now that mGenerateOrderResponse is
        // set and takes its order-exists branch. In any other state the order is only stored.
        if (mCurrentStatus == GENERATING_ORDER_COUPEN) {
            onClickCoupenLinearLayout();
        } else if (mCurrentStatus == DOING_PAYMENT) {
            onClickPayButton();
        }
    }

    /**
     * Triggers when any error is received.
     *
     * @param apiError Error Object
     */
    @Override
    @UiThread
    public void onEvent(GeneralError apiError) {

        /*
        Check & identify the response code.
         */
        if (apiError != null) {
            // Codes 4017 and 4019 share one path, which shows the invalid-coupon message and
            // resets the discount label. 4200 and 4201 both show the same toast. Every handled
            // code returns the state to INITIAL_STAGE so the coupon button can send again. Other
            // codes and a null error go to the superclass.
            switch (apiError.getCode()) {
                case 4017:
                case 4019: {
                    dismissProgressDialog();
                    mCurrentStatus = INITIAL_STAGE;

                    mCouponValidLinearLayout.setVisibility(View.VISIBLE);
                    mDiscountTv.setText(getResources().getString(R.string.no_price));
                    mCoupenMessageTv.setTextColor(getResources().getColor(R.color.red_light));
                    mCoupenMessageTv.setText(getResources().getString(R.string.invalid_coupen));

                    break;
                }
                case 4200: {
                    dismissProgressDialog();
                    mCurrentStatus = INITIAL_STAGE;
                    AppUtils.displayToastMessage(mContext,
                            getResources().getString(R.string.failed_to_delete_coupen));

                    break;
                }
                case 4201: {
                    dismissProgressDialog();
                    mCurrentStatus = INITIAL_STAGE;
                    AppUtils.displayToastMessage(mContext,
                            getResources().getString(R.string.failed_to_delete_coupen));

                    break;
                }
                default: {
                    super.onEvent(apiError);
                    break;
                }
            }
        } else {
            super.onEvent(apiError);
        }
    }

    /**
     * Triggers when any General Response is received.
     *
     * @param generalResponse Response Object
     */
    @UiThread
    public void onEvent(GeneralResponse generalResponse) {

        /*
        Check & identify the response code.
         */
        if (generalResponse != null) {
            switch (generalResponse.getCode()) {
                // Only code 4230 is acted on. Any other code is ignored, so the state stays as it
                // was, e.g. REMOVING_COUPEN, which sends nothing on the next coupon tap.
                case 4230: {
                    dismissProgressDialog();
                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.coupen_deleted));

                    // Adds back the discount stored when the coupon was applied, then
                    // returns the coupon controls and state to their starting form.
                    mTotalAmount += mCoupenDiscount;
                    mTotalAmountTv.setText(String.format(getResources().getString(R.string.total_amount_bike), mTotalAmount));
                    mCouponET.setEnabled(true);
                    mApplyCoupenImage.setImageDrawable(getResources().getDrawable(R.drawable.check));
                    mCurrentStatus = INITIAL_STAGE;
                    mCouponValidLinearLayout.setVisibility(View.GONE);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Invoked when PrivoDorSDK returns post Coupen Response.
     *
     * @param postOrderCoupenResponse
     */
    @UiThread
    public void onEvent(PostOrderCoupenResponse postOrderCoupenResponse) {
        /*
        Dismiss the displayed dialog.
         */
        dismissProgressDialog();
        if (postOrderCoupenResponse != null) {
            // A null amount leaves the state at APPLYING_COUPEN, in which further coupon taps send
            // nothing.
            if (postOrderCoupenResponse.getAmount() != null) {

                mCurrentStatus = COUPEN_APPLIED;
                // The discount arrives as a string. It is subtracted here and added back when the
                // coupon is removed. A non-numeric string throws NumberFormatException.
                mCoupenDiscount = Double.parseDouble(postOrderCoupenResponse.getAmount());
                mTotalAmount -= mCoupenDiscount;

                // The total is floored at zero so a coupon larger than the fare shows 0 rather
                // than a negative figure. For example, a total of 40 with a discount of 49 gives
                // 0.
                if (mTotalAmount < 0) {
                    mCoupenDiscount += mTotalAmount;
                    mTotalAmount = (double) 0;
                }

                mCouponValidLinearLayout.setVisibility(View.VISIBLE);
                mDiscountTv.setText(postOrderCoupenResponse.getAmount());
                mCoupenMessageTv.setTextColor(getResources().getColor(R.color.green_light));
                mCoupenMessageTv.setText(getResources().getString(R.string.coupon_code_valid));
                mTotalAmountTv.setText(String.format(getResources().getString(R.string.total_amount_bike),
                        mTotalAmount));
                mCouponET.setEnabled(false);
                mApplyCoupenImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_white_16dp));
            }
        }
    }

    /**
     * Called when user clicks on coupen button.
     */
    @Click(R.id.couponBTn)
    protected void onClickCoupenLinearLayout() {

        /*
        Hide the key board.
         */
        AppUtils.hideKeyboard(getApplicationContext(), mCouponLinearLayout);

        // The code is read fresh on every tap, so an edit made before applying is what gets sent.
        mCouponCode = mCouponET.getText().toString();
        mCouponValidLinearLayout.setVisibility(View.GONE);

        PrivodorLog.d("CurrentStatus :- " + mCurrentStatus);

        if (AppUtils.isNotEmpty(mCouponCode)) {

            /*
            Check the network connectivity.
             */
            if (AppUtils.isConnectionAvailable(getApplicationContext())) {

                if (mGenerateOrderResponse != null) {

                    /*
                    Apply coupen code.
                     */
                    if (mCurrentStatus == GENERATING_ORDER_COUPEN || mCurrentStatus == INITIAL_STAGE) {
                        // The state moves on before the request is sent. A second tap while the
                        // request is pending matches neither branch and sends nothing.
                        mCurrentStatus = APPLYING_COUPEN;
                        PostOrderCoupenRequest postOrderCoupenRequest
                                = new PostOrderCoupenRequest(mGenerateOrderResponse.getOrderId(), mCouponCode);
                        mOrderManager.postOrderCoupenRequest(postOrderCoupenRequest);

                        displayProgressDialog(getResources().getString(R.string.applying_coupen));
                    }

                    /*
                    Delete coupen code.
                     */
                    else if (mCurrentStatus == COUPEN_APPLIED) {
                        mCurrentStatus = REMOVING_COUPEN;
                        OrderIdRequest orderIdRequest
                                = new OrderIdRequest(mGenerateOrderResponse.getOrderId());
                        mOrderManager.deleteCoupenRequest(orderIdRequest);

                        displayProgressDialog(getResources().getString(R.string.deleting_coupen));
                    }
                } else {

                    // An order is generated only from INITIAL_STAGE. Once GENERATING_ORDER_COUPEN
                    // is set, further taps send no second booking request until a response or
                    // error handler changes the state.
                    if (mCurrentStatus == INITIAL_STAGE) {
                        /*
                        Start the generating order.
                         */
                        mCurrentStatus = GENERATING_ORDER_COUPEN;

                        /**
                         * Generate the requests for Generate Order.
                         */
                        PostBookVehicleRequest postBookVehicleRequest
                                = new PostBookVehicleRequest();

                        postBookVehicleRequest
                                .setVehicleId(String.valueOf(mSearchSelectedVehicleResponse.getVehicleId()));

                        postBookVehicleRequest.setPickUpLocationId(mSelectedLocationID);

                        postBookVehicleRequest.setPickupDate(mPickUpDateTime);
                        // In this branch no coupon can be applied yet, so the net amount is the
                        // rental price set in initializeView. String.valueOf gives Double text
                        // such as "250.0".
                        postBookVehicleRequest.setNetAmount(String.valueOf(mTotalAmount));

                        // A positive day count books by days. Zero, or the -1 default when the
                        // extra was missing, books by hours using mNoOfHours, which is itself -1
                        // if its extra was absent.
                        if (mNoOfDays > 0) {
                            postBookVehicleRequest.setBookFor("days");
                            postBookVehicleRequest.setDays(String.valueOf(mNoOfDays));
                        } else {
                            postBookVehicleRequest.setBookFor("hours");
                            postBookVehicleRequest.setHours(String.valueOf(mNoOfHours));
                        }

                        mAccountManager.postMeBookBike(postBookVehicleRequest);
                        displayProgressDialog(getResources().getString(R.string.generating_order));
                    }
                }
            } else {
                AppUtils.displayToastMessage(mContext
                        , mContext.getResources().getString(R.string.check_internet_connection));
            }
        } else {
            AppUtils.displayToastMessage(mContext, mContext.getResources().getString(R.string.coupon_code));
        }
    }

    /**
     * Called when user click ok term & condition link.
     * mTermCheckBox
     */
    @Click(R.id.termsLink)
    protected void onClickTermLink() {

        /*
        Open web view or blow explorer.
         */
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.rideshare.example/legal.html"));
        // ACTION_VIEW with a web URI opens whatever app handles links. If none is installed,
        // startActivity throws ActivityNotFoundException.
        startActivity(intent);
    }

    /**
     * Called when user clicks on pay button.
     */
    @Click(R.id.payBtn)
    protected void onClickPayButton() {

        PrivodorLog.d("Select Payment :- " + mSelectedPayment);

        /*
        Check the profile.
         */
        if (mSecureConfig.getString("user_login_name", null) == null
                || mSecureConfig.getString("user_login_email", null) == null
                || mSecureConfig.getString("user_login_mobile", null) == null) {

            /*
            Display the message if profile is not uploaded.
             */
            AppUtils.displayToastMessage(getApplicationContext(), getResources().getString(R.string.update_profile));
        }
        /*
        Profile is updated by customer.
         */
        else {

            /*
            Check the term & condition.
             */
            if (mTermCheckBox.isChecked()) {

                /*
                Check the internet connection.
                 */
                if (AppUtils.isConnectionAvailable(getApplicationContext())) {

                    if (mGenerateOrderResponse != null) {

                        /*
                         * Online payment method
                         */
                        if (mSelectedPayment == ONLINE_PAYMENT && mTotalAmount != 0) {
                            Intent intent
                                    = new Intent(getApplicationContext(), PaymentGatewayActivity_.class);
                            intent.putExtra("search_response"
                                    , mSearchSelectedVehicleResponse);
                            intent.putExtra("order_response", mGenerateOrderResponse);
                            // Online and Paytm start the same activity with the same extras; only
                            // this boolean differs, false here and true in the Paytm branch.
                            intent.putExtra("is_payment_payment", false);
                            startActivity(intent);
                        }
                        /*
                         * Paytm payment method
                         */
                        else if (mSelectedPayment == PAYTM_PAYMENT) {
                            Intent intent
                                    = new Intent(getApplicationContext(), PaymentGatewayActivity_.class);
                            intent.putExtra("search_response"
                                    , mSearchSelectedVehicleResponse);
                            intent.putExtra("order_response", mGenerateOrderResponse);
                            intent.putExtra("is_payment_payment", true);
                            startActivity(intent);
                        }
                        /*
                         * Delivery payment method
                         */
                        else if (mSelectedPayment == DELIVERY_PAYMENT || mTotalAmount == 0.00) {
                            startDeliveryPayment();
                        }
                    } else {

                        /*
                        Start the generating order.
                         */
                        mCurrentStatus = DOING_PAYMENT;

                        /**
                         * Generate the requests for Generate Order.
                         */
                        PostBookVehicleRequest postBookVehicleRequest
                                = new PostBookVehicleRequest();

                        postBookVehicleRequest
                                .setVehicleId(String.valueOf(mSearchSelectedVehicleResponse.getVehicleId()));

                        postBookVehicleRequest.setPickUpLocationId(mSelectedLocationID);

                        postBookVehicleRequest.setPickupDate(mPickUpDateTime);
                        postBookVehicleRequest.setNetAmount(String.valueOf(mTotalAmount));

                        if (mNoOfDays > 0) {
                            postBookVehicleRequest.setBookFor("days");
                            postBookVehicleRequest.setDays(String.valueOf(mNoOfDays));
                        } else {
                            postBookVehicleRequest.setBookFor("hours");
                            postBookVehicleRequest.setHours(String.valueOf(mNoOfHours));
                        }

                        mAccountManager.postMeBookBike(postBookVehicleRequest);
                        displayProgressDialog(getResources().getString(R.string.generating_order));
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.agree_term_condition), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called after root view is initialized.
     */
    @AfterViews
    protected void initializeView() {

        /*
        Initialize the toolbar.
         */
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
        // required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mHeaderTitle.setText(getResources().getString(R.string.booking_details));

        mPickUpTimeTv.setText(getResources().getString(R.string.pickup));

        // createFromAsset throws if the font file is not in the assets under this path.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/FUTURAM.TTF");
        mTermCheckBox.setTypeface(tf);

        // The pattern always shows two decimals, e.g. 250 shows as "250.00" and 99.5 as "99.50".
        mDecimalFormat = new DecimalFormat("0.00");

        /*
        Display the given order detail
         */
        if (mGenerateOrderResponse != null) {

            /*
            Display the bike name.
             */
            if (mGenerateOrderResponse.getVehicleResponse() != null) {
                mBikeNameTv.setText(mGenerateOrderResponse.getVehicleResponse().getName());
            }

            /*
            Display the pickup date.
             */
            mBikePickUpDateTv.setText(AppUtils.getDateFormat(mGenerateOrderResponse.getPickDate()));

            // Only the day label is guarded. On an exception the error is logged and the label is
            // left as the layout set it.
            try {

                /*
                Display the days if it is entire day.
                 */
                long noOfDays = mGenerateOrderResponse.getDays();
                // Zero days gets the entire-day label.
                if (noOfDays == 0) {

                    /*
                    Use the String resource file to display the message.
                     */
                    mDaysTv.setText(getResources().getString(R.string.entire_day));
                }
                 /*
                 Display the days if it is single day.
                  */
                else if (noOfDays == 1) {

                    /*
                    Use the String resource file to display the message.
                     */
                    mDaysTv.setText(String.format(getResources().getString(R.string.single_day), noOfDays));
                }
                /*
                Display the days if it is multiple days.
                 */
                else if (noOfDays > 0) {

                    /*
                    Use the String resource file to display the message.
                     */
                    mDaysTv.setText(String.format(getResources().getString(R.string.multiple_day), noOfDays));
                }
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }

            // The order's net amount is both the rental price shown and, below, the starting
            // total.
            mRentDayPrice = Double.valueOf(mGenerateOrderResponse.getNetAmount());

            /*
            Display the price.
             */
            mRentalDayPriceTv.setText(mDecimalFormat.format(mRentDayPrice));

            /*
            Display the Refund deposit which will be the same price.
             */
            mRefundDepositTv.setText(mContext.getString(R.string.no_price));

            /*
            Display the accident price.
             */
            mAccidentInsuranceTv.setText(mContext.getString(R.string.no_price));

            /*
            Hide the discount amount.
             */
            mCouponValidLinearLayout.setVisibility(View.GONE);

            /*
            Hide the Coupen layout status, it will be visible when coupen will be validated.
             */
            mCouponMainLinearLayout.setVisibility(View.GONE);

            /*
            Check Pickup location available or not.
             */
            if (mGenerateOrderResponse.getPickupLocation() != null) {
                mBikePickUpLocationTv.setText(String.format(getResources()
                        .getString(R.string.pick_up_location), mGenerateOrderResponse.getPickupLocation()
                        .getLocationName()));
            }
        }
        /*
        Generate the booking Order
        */
        else {

            mBikeNameTv.setText(mSearchSelectedVehicleResponse.getVehicleName());
            mBikePickUpDateTv.setText(AppUtils.getDateFormat(mPickUpDateTime));

            if (mNoOfDays == 0) {
                mDaysTv.setText(getResources().getString(R.string.entire_day));
            } else if (mNoOfDays == 1) {
                mDaysTv.setText(String.format(getResources().getString(R.string.single_day), mNoOfDays));
            } else {
                mDaysTv.setText(String.format(getResources().getString(R.string.multiple_day), mNoOfDays));
            }

            // The selected location id must parse as an int and match one of the vehicle's
            // locations. parseInt throws on a null or non-numeric id. If no location matches,
            // mSelectedLocation stays null and the price lines below throw.
            LocationInfo[] locationInfos = mSearchSelectedVehicleResponse.getLocationInfo();
            if (locationInfos != null) {
                for (int counter = 0; counter < locationInfos.length; counter++) {
                    if (locationInfos[counter].getLocationId() == Integer.parseInt(mSelectedLocationID)) {
                        mSelectedLocation = locationInfos[counter];
                        break;
                    }
                }
            }

            // Zero days uses the hourly total price; any other count uses the per-day total.
            if (mNoOfDays == 0) {
                mRentDayPrice = Double.valueOf(mSelectedLocation.getTotalPriceHour());
            } else {
                mRentDayPrice = Double.valueOf(mSelectedLocation.getTotalPriceDay());
            }

            mRentalDayPriceTv.setText(mDecimalFormat.format(mRentDayPrice));
            mRefundDepositTv.setText(mContext.getString(R.string.no_price));
            mAccidentInsuranceTv.setText(mContext.getString(R.string.no_price));

            /*
            Display the pickup location.
             */
            mBikePickUpLocationTv.setText(String.format(getResources()
                    .getString(R.string.pick_up_location), mSelectedLocation.getLocationName()));

            mCouponValidLinearLayout.setVisibility(View.VISIBLE);
        }

        // Both branches set mRentDayPrice. The total starts equal to it, and coupon responses
        // adjust mTotalAmount from there.
        mTotalAmount = mRentDayPrice;
        mTotalAmountTv.setText(String.format(getResources().getString(R.string.total_amount_bike), mTotalAmount));

        /*
        Store the selected payment option.
         */
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    /*
                    Online Payment Method
                     */
                    case R.id.onlinePayment: {
                        /*
                        Store the payment type.
                         */
                        mSelectedPayment = ONLINE_PAYMENT;
                        break;
                    }
                    /*
                    Delivery payment method
                     */
                    case R.id.deliveryPayment: {
                        /*
                        Store the payment type.
                         */
                        mSelectedPayment = DELIVERY_PAYMENT;
                        break;
                    }
                    /*
                    Paytm payment method
                     */
                    case R.id.paytmPayment: {
                         /*
                        Store the payment type.
                         */
                        mSelectedPayment = PAYTM_PAYMENT;
                        break;
                    }

                    default:
                        break;
                }
            }
        });

        // Typed coupon codes are upper-cased as entered, so the code read on tap and sent with the
        // request is already in capitals.
        mCouponET.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        /*
        Hide the CopenValidLayout.
         */
        mCouponValidLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Triggers when user selects any option from the menu.
     *
     * @param item MenuItem
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                this.finish();
                break;
            }
            default:
                break;
        }
        // Returning true for every item reports unhandled items as consumed too.
        return true;
    }

    /**
     * Post Order, Make Payment Request for Payment type: Pay On Delivery.
     */
    private void startDeliveryPayment() {
        // Needs an existing order. The only shown caller is onClickPayButton, after checking
        // mGenerateOrderResponse is non-null.
        PostOrderMakePaymentRequest postOrderMakePaymentRequest
                = new PostOrderMakePaymentRequest(String.valueOf(mGenerateOrderResponse.getOrderId()));
        postOrderMakePaymentRequest
                .setPayType(String.valueOf(0));
        postOrderMakePaymentRequest.setCurrency("INR");
        mOrderManager.postOrderMakePaymentRequest(postOrderMakePaymentRequest);
    }

    /**
     * Invoked when PrivoDorSDK returns post make Payment Response.
     *
     * @param postOrderMakePaymentResponse
     */
    @UiThread
    public void onEvent(PostOrderMakePaymentResponse postOrderMakePaymentResponse) {
        PrivodorLog.d("Receive postOrderMakePaymentResponse " + postOrderMakePaymentResponse);
        Intent intent = new Intent(this, BikeBookingSummaryActivity_.class);
        if (postOrderMakePaymentResponse != null) {
            intent.putExtra("is_payment_done", true);
            intent.putExtra(SELECTED_VEHICLE_OBJECT
                    , mSearchSelectedVehicleResponse);
            intent.putExtra("booking_code", postOrderMakePaymentResponse.getCode());
            intent.putExtra("booking_net_amount", postOrderMakePaymentResponse.getAmount());
            intent.putExtra("booking_tran_amount", postOrderMakePaymentResponse.getTransAmount());
            intent.putExtra("pickup_location", mSelectedLocationID);
            // The only request shown that produces this response is sent after an order exists, so
            // mGenerateOrderResponse is set here, also for an order opened from the bookings.
            intent.putExtra("booking_pickup_date", mGenerateOrderResponse.getPickDate());
            intent.putExtra("booking_no_days", mGenerateOrderResponse.getDays());
            intent.putExtra("booking_no_hours", mGenerateOrderResponse.getHours());
            intent.putExtra("booking_order", mGenerateOrderResponse);
        } else {
            // A null response still opens the summary, marked as not paid.
            intent.putExtra("is_payment_done", false);
        }
        // If the summary activity is already in the task, the screens above it are cleared.
        // finish() removes this screen either way, so back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
