/*
 * Wraps the bike pager screen: it supplies vehicle and account managers, binds the pager, the tabs
 * and the date and duration rows, and posts event handling to the UI thread. In onCreate, init_
 * registers the view listener and assigns both managers, and then the parent onCreate runs. After
 * that the bike_view_pager layout is set. Setting the layout fires onViewChanged, which binds the
 * fields, makes the date row open the date picker and the duration row open the day picker, and
 * then calls initializeView. Five onEvent overrides forward their responses to the parent on the
 * UI thread. IntentBuilder_ launches the screen.
 */
package com.lorvitix.privodor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableResponse;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.pojo.vehiceltncs.GetVehicleTncsResponse;
import com.privodor.sdk.cloud.pojo.vehicle.VehicleManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the injected managers, view binding, click wiring and UI-thread event delivery on top of
 * BikeViewPagerActivity.
 */
public final class BikeViewPagerActivity_
    extends BikeViewPagerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener added in init_. Each setContentView overload notifies it so the fields
     * are bound again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current while init_ and super.onCreate run, then the
        // previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while this notifier is current, because that is where the listener
        // registration lands.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the parent's onCreate, so binding and initializeView happen after it.
        setContentView(R.layout.bike_view_pager);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both managers are assigned before super.onCreate, so they are set by the time the
        // parent's onCreate runs.
        mVehicleManager = VehicleManager_.getInstance_(this);
        mAccountManager = AccountManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the attach step; done earlier, the lookups would not find the new
        // views.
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

    public static BikeViewPagerActivity_.IntentBuilder_ intent(Context context) {
        return new BikeViewPagerActivity_.IntentBuilder_(context);
    }

    /**
     * The framework-fragment overload keeps the fragment so that it, and not its activity,
     * receives the result.
     */
    public static BikeViewPagerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BikeViewPagerActivity_.IntentBuilder_(fragment);
    }

    public static BikeViewPagerActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new BikeViewPagerActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids date and days fill the selected date and day labels. Any id the layout lacks
        // leaves its field null.
        mSelectedDateTv = ((TextView) hasViews.findViewById(R.id.date));
        mSelectedDayTv = ((TextView) hasViews.findViewById(R.id.days));
        mDateLinear = ((LinearLayout) hasViews.findViewById(R.id.dateLinear));
        mDurationLinear = ((LinearLayout) hasViews.findViewById(R.id.durationLinear));
        mViewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        mTabLayout = ((TabLayout) hasViews.findViewById(R.id.tab_layout));
        mToolBar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        mHeaderTitle = ((TextView) hasViews.findViewById(R.id.headerTitle));
        // Each row gets a click handler only when present. The date row calls displayDatePicker
        // and the duration row calls selectDayPicker.
        if (mDateLinear!= null) {
            mDateLinear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BikeViewPagerActivity_.this.displayDatePicker();
                }

            });
        }
        if (mDurationLinear!= null) {
            mDurationLinear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Calls the activity's own method through the outer-class reference from
                    // inside the anonymous listener.
                    BikeViewPagerActivity_.this.selectDayPicker();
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
                // Goes through super so the parent handles the event rather than this override
                // posting it again.
                BikeViewPagerActivity_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        // File-type responses are moved to the UI thread with no added delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeViewPagerActivity_.super.onEvent(responsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Errors go to the parent handler on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeViewPagerActivity_.super.onEvent(error);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GetVehicleTncsResponse[] vehicleTncsResponsesList) {
        // The terms array is passed on by reference and handled on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeViewPagerActivity_.super.onEvent(vehicleTncsResponsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final PostBookAvailableResponse postBookAvailableResponse) {
        // The booking-availability response is handled on the UI thread, so the parent may update
        // views from it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeViewPagerActivity_.super.onEvent(postBookAvailableResponse);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BikeViewPagerActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BikeViewPagerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when this runs.
            super(fragment.getActivity(), BikeViewPagerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BikeViewPagerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing order: support fragment, framework fragment, then an Activity context. Any
            // other context starts the activity without a request code.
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
            return new PostActivityStarter(context);
        }

    }

}
