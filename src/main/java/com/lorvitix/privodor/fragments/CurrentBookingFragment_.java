/*
 * Wires the booking-details fragment to its layout and handlers at runtime through
 * AndroidAnnotations. onCreate installs a per-instance notifier and registers this object on it.
 * onViewCreated fires that notifier, and onViewChanged then looks up each view by id into the
 * inherited fields and attaches the two button click handlers. Lookups go through contentView_,
 * which is set only between onCreateView and onDestroyView. The inherited event handlers are
 * re-posted to the UI thread before they run.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CurrentBookingFragment_
    extends CurrentBookingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent's onCreateView; it is null before creation and after
     * onDestroyView, and findViewById then returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is installed, so this instance's notifier is
        // swapped in around that call and the previous one is put back once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback inflation happens here, so if the parent returns null, every lookup in
        // onViewChanged yields null and no click listener is attached.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view fields drops this fragment's references to the old views;
        // onViewChanged assigns them again the next time a view is created.
        super.onDestroyView();
        contentView_ = null;
        mBikeNameTv = null;
        mPickUpDateTv = null;
        mBikeDayPriceTv = null;
        mBikeAllDayPriceTv = null;
        mBikeBookingIdTv = null;
        mBookingDayLeftTv = null;
        mStatusMessageTv = null;
        mBikeImageView = null;
        mRideBackButton = null;
        mBookNowButton = null;
        mStatusMessageLayout = null;
        mBikeDetailsLinearLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This runs during onCreate, when getActivity() is already attached, so the account
        // manager is obtained before any view exists.
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after super.onViewCreated returns, so the parent's own
        // onViewCreated still sees the view fields as null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CurrentBookingFragment_.FragmentBuilder_ builder() {
        return new CurrentBookingFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A failed lookup leaves the field null, and a view of a different type at one of these
        // ids throws ClassCastException here.
        mBikeNameTv = ((TextView) hasViews.findViewById(R.id.bikeName));
        mPickUpDateTv = ((TextView) hasViews.findViewById(R.id.pickupdate));
        mBikeDayPriceTv = ((TextView) hasViews.findViewById(R.id.rentPerDay));
        mBikeAllDayPriceTv = ((TextView) hasViews.findViewById(R.id.totalrentForDays));
        mBikeBookingIdTv = ((TextView) hasViews.findViewById(R.id.bookingId));
        mBookingDayLeftTv = ((TextView) hasViews.findViewById(R.id.days));
        mStatusMessageTv = ((TextView) hasViews.findViewById(R.id.status_message_tv));
        mBikeImageView = ((ImageView) hasViews.findViewById(R.id.bikeImage));
        mRideBackButton = ((Button) hasViews.findViewById(R.id.ride_back_button));
        mBookNowButton = ((Button) hasViews.findViewById(R.id.status_message_button));
        mStatusMessageLayout = ((LinearLayout) hasViews.findViewById(R.id.status_message_linear_layout));
        mBikeDetailsLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.active_bike_details_linear_layout));
        {
            // The booking button is also held in mBookNowButton; its click reaches
            // onClickBookButton only when the view is present in the layout.
            View view = hasViews.findViewById(R.id.status_message_button);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CurrentBookingFragment_.this.onClickBookButton();
                    }

                }
                );
            }
        }
        {
            View view_ride_back_button = hasViews.findViewById(R.id.ride_back_button);
            if (view_ride_back_button!= null) {
                view_ride_back_button.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CurrentBookingFragment_.this.onClickRideBackButton();
                    }

                }
                );
            }
        }
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Both handlers run the parent's logic through UiThreadExecutor with an empty id and zero
        // delay, so they can be called from any thread while the parent code still runs on the
        // main thread; the error path posts one extra hop before doing so.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {


                UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        CurrentBookingFragment_.super.onEvent(error);
                    }
                }
                    , 0);
            }
        }
            , 0);
    }

    @Override
    public void onEvent(final GetOrderResponse[] orderResponsesArray) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CurrentBookingFragment_.super.onEvent(orderResponsesArray);
            }
        }
            , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CurrentBookingFragment_.FragmentBuilder_, CurrentBookingFragment>
    {


        @Override
        public CurrentBookingFragment build() {
            // Building this subclass rather than the parent is what makes the view binding above
            // take effect; the builder's collected arguments are attached before it is returned.
            CurrentBookingFragment_ fragment_ = new CurrentBookingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
