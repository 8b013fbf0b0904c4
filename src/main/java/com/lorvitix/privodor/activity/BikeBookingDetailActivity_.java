/*
 * Activity subclass that binds the booking detail screen's views and click handlers, fills its
 * manager fields with singletons, and moves every event callback onto the UI thread before handing
 * it to the parent class. onCreate installs this instance's notifier while the parent initialises,
 * then inflates the layout. Each setContentView variant fires that notifier, which calls
 * onViewChanged to look up views, attach listeners and run initializeView. The nested
 * IntentBuilder_ starts this activity from a context, a framework fragment or a support fragment,
 * and when a result is wanted it picks the launcher by which of those it was built with.
 */
package com.lorvitix.privodor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.OrderManager_;
import com.privodor.sdk.cloud.pojo.order.PostOrderCoupenResponse;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BikeBookingDetailActivity_
    extends BikeBookingDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; onViewChanged runs each time it is fired from one of the
     * setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap both init_ and the parent onCreate so that listeners registered
        // during them attach to this instance's notifier; the previous notifier is restored
        // afterwards, so objects created later are not tied to this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the parent onCreate means view fields, click handlers and initializeView
        // are set up only once the parent has initialised; this call is what triggers
        // onViewChanged.
        setContentView(R.layout.new_bike_booking_detail);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which is this instance's only while onCreate
        // has it swapped in, so init_ must run inside that window.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Manager fields are assigned before the parent onCreate runs, so the parent can already
        // use them there.
        mAccountManager = AccountManager_.getInstance_(this);
        mOrderManager = OrderManager_.getInstance_(this);
        mSecureConfig = PrivodorSecureConfig_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content-view variant notifies, so replacing the layout rebinds all view fields and
        // listeners against the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points returning a builder for an intent that targets this class; extras and start
     * options are set on the builder before starting.
     */
    public static BikeBookingDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new BikeBookingDetailActivity_ .IntentBuilder_(context);
    }

    public static BikeBookingDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BikeBookingDetailActivity_ .IntentBuilder_(fragment);
    }

    public static BikeBookingDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BikeBookingDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the current layout, and a cast throws
        // ClassCastException if the view found has another type.
        mToolBar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        mHeaderTitle = ((TextView) hasViews.findViewById(R.id.headerTitle));
        mBikeNameTv = ((TextView) hasViews.findViewById(R.id.bikeName));
        mBikePickUpLocationTv = ((TextView) hasViews.findViewById(R.id.pickLocation));
        mBikePickUpDateTv = ((TextView) hasViews.findViewById(R.id.date));
        mDaysTv = ((TextView) hasViews.findViewById(R.id.days));
        mRentalDayPriceTv = ((TextView) hasViews.findViewById(R.id.rentalDaysPrice));
        mRefundDepositTv = ((TextView) hasViews.findViewById(R.id.refundDeposit));
        mAccidentInsuranceTv = ((TextView) hasViews.findViewById(R.id.accInsurance));
        mPickUpTimeTv = ((TextView) hasViews.findViewById(R.id.ren));
        mDiscountTv = ((TextView) hasViews.findViewById(R.id.disountAmountTx));
        mCoupenMessageTv = ((TextView) hasViews.findViewById(R.id.coupen_message_tv));
        mTermLinkTv = ((TextView) hasViews.findViewById(R.id.termsLink));
        mTotalAmountTv = ((TextView) hasViews.findViewById(R.id.totalAmnt));
        mPayButton = ((Button) hasViews.findViewById(R.id.payBtn));
        mCouponET = ((EditText) hasViews.findViewById(R.id.couponET));
        mCouponLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.couponBTn));
        mCouponValidLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.coupon_valid_lay));
        mCouponMainLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.couponMain));
        mRadioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        mTermCheckBox = ((CheckBox) hasViews.findViewById(R.id.termsCheckbox));
        mApplyCoupenImage = ((ImageView) hasViews.findViewById(R.id.applycoupenIv));
        // Listeners are attached only to views that were found, so a layout lacking one of these
        // ids skips that handler instead of throwing.
        if (mCouponLinearLayout!= null) {
            mCouponLinearLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BikeBookingDetailActivity_ .this.onClickCoupenLinearLayout();
                }

            });
        }
        if (mTermLinkTv!= null) {
            mTermLinkTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BikeBookingDetailActivity_ .this.onClickTermLink();
                }

            });
        }
        if (mPayButton!= null) {
            mPayButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BikeBookingDetailActivity_ .this.onClickPayButton();
                }

            });
        }
        // Runs last so that the parent's setup sees every view field already assigned.
        initializeView();
    }

    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        // Callbacks may be delivered off the main thread; each one is posted with zero delay so
        // the parent handler, which updates views, runs on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingDetailActivity_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingDetailActivity_.super.onEvent(responsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Error events pass through two nested UI-thread tasks before reaching the parent
                // handler.
                UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        BikeBookingDetailActivity_.super.onEvent(error);
                    }

                }, 0L);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GetOrderResponse orderResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingDetailActivity_.super.onEvent(orderResponse);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralResponse generalResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingDetailActivity_.super.onEvent(generalResponse);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final PostOrderCoupenResponse postOrderCoupenResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingDetailActivity_.super.onEvent(postOrderCoupenResponse);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final PostOrderMakePaymentResponse postOrderMakePaymentResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingDetailActivity_.super.onEvent(postOrderMakePaymentResponse);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BikeBookingDetailActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these fragment fields is set, depending on the constructor used, and that
         * decides how startForResult launches.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BikeBookingDetailActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), BikeBookingDetailActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BikeBookingDetailActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment first, without the options bundle, then framework
            // fragment, then an Activity context through ActivityCompat. A non-activity context
            // can only start the activity plainly, so requestCode is dropped and no result comes
            // back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
