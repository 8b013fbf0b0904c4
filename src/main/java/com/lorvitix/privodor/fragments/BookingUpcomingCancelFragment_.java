/*
 * Subclass that wires the annotated fragment at runtime: onCreate injects the cloud configuration
 * and order manager, onCreateView inflates book_recent_detail when the parent returns null, and
 * onViewCreated triggers onViewChanged, which binds every view field, attaches the two click
 * listeners and then calls initializeView. The two onEvent overrides hand the events to the parent
 * on the UI thread, and onDestroyView drops the content view and all bound fields.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.google.android.gms.maps.MapView;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.order.OrderManager_;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookingUpcomingCancelFragment_
    extends BookingUpcomingCancelFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so registerOnViewChangedListener ties
        // this fragment to its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks the click targets for null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so the layout is inflated here; attachToRoot is false because
        // the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.book_recent_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent has already paused and destroyed the MapView, so clearing the
        // fields stops them holding the destroyed view hierarchy.
        contentView_ = null;
        mBikeNameTv = null;
        mPickUpDateTv = null;
        mBikeDayPriceTv = null;
        mBikeAllDaysPriceTV = null;
        mBikeBookingIdTv = null;
        mBookingDaysLeftTv = null;
        mBikeImageView = null;
        mCancelRideButton = null;
        mPayButton = null;
        mLinearLayout = null;
        mBookRecentMap = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both beans are fetched with the host activity, so this must run after the fragment is
        // attached.
        mCloudConfiguration = CloudConfiguration_.getInstance_(getActivity());
        mOrderManager = OrderManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and runs initializeView, so onActivityCreated
        // later finds the MapView bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BookingUpcomingCancelFragment_.FragmentBuilder_ builder() {
        return new BookingUpcomingCancelFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBikeNameTv = ((TextView) hasViews.findViewById(R.id.bikeName));
        mPickUpDateTv = ((TextView) hasViews.findViewById(R.id.pickupdate));
        mBikeDayPriceTv = ((TextView) hasViews.findViewById(R.id.rentPerDay));
        mBikeAllDaysPriceTV = ((TextView) hasViews.findViewById(R.id.totalrentForDays));
        mBikeBookingIdTv = ((TextView) hasViews.findViewById(R.id.bookingId));
        mBookingDaysLeftTv = ((TextView) hasViews.findViewById(R.id.days));
        mBikeImageView = ((ImageView) hasViews.findViewById(R.id.bikeImage));
        mCancelRideButton = ((Button) hasViews.findViewById(R.id.cancelRideBtn));
        mPayButton = ((Button) hasViews.findViewById(R.id.pay_button));
        mLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.linearLayout));
        mBookRecentMap = ((MapView) hasViews.findViewById(R.id.book_recent_map));
        {
            View view = hasViews.findViewById(R.id.cancelRideBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookingUpcomingCancelFragment_.this.onClickCancelRideButton();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.pay_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookingUpcomingCancelFragment_.this.onClickPayButton();
                    }

                }
                );
            }
        }
        initializeView();
    }

    @Override
    public void onEvent(GeneralError error) {
        // The parent's error handling is wrapped in UI-thread tasks with no delay, so it runs on
        // the UI thread whichever thread delivered the error.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        BookingUpcomingCancelFragment_ .super.onEvent(error);
                    }

                }
                    , 0);
            }

        }
            , 0);
    }

    @Override
    public void onEvent(GeneralResponse generalResponse) {
        // Posts the parent's response handling to the UI thread, where it touches views and
        // dialogs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookingUpcomingCancelFragment_ .super.onEvent(generalResponse);
            }

        }
            , 0);
    }

    /**
     * build puts whatever arguments the builder holds into a new instance, so keys such as
     * ORDER_DATA_LIST_ARG reach onCreateView.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BookingUpcomingCancelFragment_.FragmentBuilder_, BookingUpcomingCancelFragment>
    {


        @Override
        public BookingUpcomingCancelFragment build() {
            BookingUpcomingCancelFragment_ fragment_ = new BookingUpcomingCancelFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
