/*
 * Wraps the booking summary screen so that its views are looked up and wired without hand-written
 * code, and so that its event handlers run on the UI thread. onCreate registers this activity as a
 * view-changed listener, runs the parent onCreate, and then sets the new_bike_summary layout. Each
 * setContentView overload fires the listener, so onViewChanged binds the fields, attaches the
 * status button click and calls initializeView. The onEvent overrides post the parent handlers to
 * the UI thread. IntentBuilder_ starts this class from a Context or from either kind of Fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the view binding, click wiring and UI-thread event delivery on top of
 * BikeBookingSummaryActivity.
 */
public final class BikeBookingSummaryActivity_
    extends BikeBookingSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier. It holds the listener registered in init_, and every setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current while init_ and super.onCreate run, then the
        // previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration has to happen while this notifier is the current one, which is why init_
        // sits between the two replaceNotifier calls.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after super.onCreate returns. The view fields are therefore still null while
        // the parent's onCreate runs.
        setContentView(R.layout.new_bike_summary);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the layout is attached, so findViewById in onViewChanged can see the new
        // views. Replacing the content again binds every field again.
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
     * Pick the overload that matches the caller, so that startForResult can send the result back
     * to that caller.
     */
    public static BikeBookingSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new BikeBookingSummaryActivity_.IntentBuilder_(context);
    }

    public static BikeBookingSummaryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BikeBookingSummaryActivity_.IntentBuilder_(fragment);
    }

    public static BikeBookingSummaryActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new BikeBookingSummaryActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the current layout lacks the id. A cast throws
        // ClassCastException if the id names a view of another type.
        mToolBar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        mBikeImageView = ((ImageView) hasViews.findViewById(R.id.bikeImageView));
        mBikeNameTv = ((TextView) hasViews.findViewById(R.id.bikeName));
        mBookingIDTv = ((TextView) hasViews.findViewById(R.id.bookingId));
        mBikePickUpDateTv = ((TextView) hasViews.findViewById(R.id.date));
        mBikePickUpLocationTv = ((TextView) hasViews.findViewById(R.id.pickLocation));
        mDaysTv = ((TextView) hasViews.findViewById(R.id.days));
        mTimeTv = ((TextView) hasViews.findViewById(R.id.ren));
        mHeaderTitle = ((TextView) hasViews.findViewById(R.id.headerTitle));
        mBookingStatus = ((TextView) hasViews.findViewById(R.id.booking_status));
        mLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.linearLayout));
        mStatusButton = ((Button) hasViews.findViewById(R.id.status_button));
        // The check keeps binding from failing on a layout without status_button. In that case the
        // button simply gets no click handler.
        if (mStatusButton!= null) {
            mStatusButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Qualified with the outer class to reach the activity's method from inside
                    // the anonymous listener.
                    BikeBookingSummaryActivity_.this.onClickStatusButton();
                }

            });
        }
        // Runs last, once the views are bound and the listeners set.
        initializeView();
    }

    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Called through super, because calling this override again would post it once
                // more without end.
                BikeBookingSummaryActivity_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    /**
     * The file-type array is posted with zero added delay and handled by the parent on the UI
     * thread.
     */
    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingSummaryActivity_.super.onEvent(responsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Errors reach the parent handler on the UI thread as well, so it can touch views
        // directly.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeBookingSummaryActivity_.super.onEvent(error);
            }

        }, 0L);
    }

    /**
     * Holds at most one fragment reference, depending on which constructor ran; a plain Context
     * leaves both null.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BikeBookingSummaryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BikeBookingSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context. The fragment must be attached, or
            // getActivity yields null.
            super(fragment.getActivity(), BikeBookingSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BikeBookingSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to a support fragment first, then to a framework fragment, then to
            // the context if it is an Activity. Example: a builder made from an Application
            // context reaches the last branch, where the activity starts with no request code and
            // no result comes back.
            if (fragmentSupport_!= null) {
                // This call passes no options bundle, so lastOptions is dropped on this path.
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
            return new PostActivityStarter(context);
        }

    }

}
