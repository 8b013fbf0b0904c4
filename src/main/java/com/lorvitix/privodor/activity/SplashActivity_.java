/*
 * Extends SplashActivity: onCreate makes the window fullscreen, fills the account, city, config,
 * cloud-configuration and location-manager fields, runs the base onCreate, then sets the splash
 * layout. Setting any content view fires this instance's notifier, which calls onViewChanged to
 * bind the coordinator layout and run splashScreenView. The five onEvent overrides post each
 * incoming event to the UI thread before the base handler sees it. IntentBuilder_ builds and
 * starts the launch intent from a context, a platform fragment or a support fragment.
 */
package com.lorvitix.privodor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.cities.CityManager_;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.config.ConfigManager_;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the fullscreen window, injected managers, view binding and UI-thread event delivery on top of
 * SplashActivity.
 */
public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance. init_ registers this activity on it, and each setContentView
     * override fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current while init_ and super.onCreate run, then the
        // previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run after the swap above, because it registers this activity on whichever
        // notifier is current. It must also run before super.onCreate, so that the base onCreate
        // already sees the injected managers.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored and the base onCreate has run. It
        // still reaches onViewChanged because the listener was stored in onViewChangedNotifier_
        // itself.
        setContentView(R.layout.activity_splash);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // @Fullscreen: set before the window is decorated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAccountManager = AccountManager_.getInstance_(this);
        mCityManager = CityManager_.getInstance_(this);
        mConfigManager = ConfigManager_.getInstance_(this);
        mCloudConfiguration = CloudConfiguration_.getInstance_(this);
        mLocationManager = ((LocationManager) this.getSystemService(Context.LOCATION_SERVICE));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three setContentView forms notifies after the view is in place, so calling
        // any of them again re-binds mCoordinatorLayout and runs splashScreenView once more.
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
     * Each intent overload returns a fresh builder. The fragment forms make startForResult go
     * through that fragment, so its onActivityResult gets the result.
     */
    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SplashActivity_.IntentBuilder_(fragment);
    }

    public static SplashActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SplashActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast is applied to whatever findViewById returns, so a layout without
        // maincoordinatorLayout leaves the field null instead of failing here.
        mCoordinatorLayout = ((CoordinatorLayout) hasViews.findViewById(R.id.maincoordinatorLayout));
        // Runs last, once the views are bound and the listeners set.
        splashScreenView();
    }

    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches SplashActivity's handler. An unqualified
                // onEvent would land back in this override and post again without end.
                SplashActivity_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.onEvent(responsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.onEvent(error);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GetCityResponse[] getCityResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.onEvent(getCityResponse);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GetMeResponse getMeResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.onEvent(getMeResponse);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is taken from fragment.getActivity(), so the fragment must be attached
            // to an activity when the builder is made.
            super(fragment.getActivity(), SplashActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The route is chosen in this order: support fragment, then platform fragment, then an
            // Activity context, then any other context. For example,
            // intent(supportFragment).startForResult(7) calls that fragment's
            // startActivityForResult with code 7, and the result comes back to that fragment.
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
                        // A context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and the request code is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
