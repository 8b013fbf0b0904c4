/*
 * Extends HomeActivity to fill its dependency fields, bind its views from home_layout, attach the
 * drawer and navigation click handlers, and move its event callbacks onto the UI thread. In
 * onCreate, init_ fetches the singletons and registers this activity with its own view-change
 * notifier before super.onCreate runs. setContentView then inflates the layout, and each
 * setContentView override fires the notifier. That calls onViewChanged, which looks up every view,
 * attaches listeners that call the matching HomeActivity methods, and ends with initializeView.
 * The nested IntentBuilder_ launches this activity from a Context, a platform Fragment or a
 * support Fragment, and sends a result back to whichever one built it.
 */
package com.lorvitix.privodor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.PrivodorApplication_;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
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

public final class HomeActivity_
    extends HomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; init_ adds this activity as its listener, so notifyViewChanged on it
     * reaches onViewChanged here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before init_ so registerOnViewChangedListener attaches
        // this activity to its own notifier. The previous one is restored afterwards so it is
        // never left pointing at this instance. init_ also runs before super.onCreate, so the
        // injected fields are already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after super.onCreate, so view binding and initializeView happen only once the
        // parent's setup has finished.
        setContentView(R.layout.home_layout);
    }

    /**
     * Each dependency comes from a shared instance; all but the application one take this activity
     * as the context.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mPrivodorApplication = PrivodorApplication_.getInstance();
        mSecureConfig = PrivodorSecureConfig_.getInstance_(this);
        mAccountManager = AccountManager_.getInstance_(this);
        mCloudConfiguration = CloudConfiguration_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The super call comes first so the views exist before onViewChanged looks them up. If
        // HomeActivity sets a layout itself, binding runs again against the new view tree.
        super.setContentView(layoutResID);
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
     * Entry points for IntentBuilder_; the caller chains extras or flags and then starts the
     * activity.
     */
    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    public static HomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    public static HomeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    /**
     * Any id missing from the current layout leaves its field null. Each listener below is
     * attached only when its view was found, so a layout without some navigation rows still binds
     * the rest. Views not named in a null check here are only stored and get no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mToolBar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        mDrawer = ((DrawerLayout) hasViews.findViewById(R.id.drawer_layout));
        mBackGroundProfileImage = ((ImageView) hasViews.findViewById(R.id.headerBig));
        mForeGroundProfileImage = ((ImageView) hasViews.findViewById(R.id.headerSmall));
        mDrawerButtonImage = ((ImageView) hasViews.findViewById(R.id.drawer_button_iv));
        mLoginImage = ((ImageView) hasViews.findViewById(R.id.nav_login_imageview));
        mLoginTv = ((TextView) hasViews.findViewById(R.id.nav_login_textview));
        mAboutTv = ((TextView) hasViews.findViewById(R.id.nav_about_textview));
        mDrawerView = ((LinearLayout) hasViews.findViewById(R.id.drawer_view));
        mNavigationHome = ((LinearLayout) hasViews.findViewById(R.id.nav_home));
        mNavigationNotify = ((LinearLayout) hasViews.findViewById(R.id.nav_notification));
        mNavigationProfile = ((LinearLayout) hasViews.findViewById(R.id.nav_profile));
        mNavigationBooking = ((LinearLayout) hasViews.findViewById(R.id.nav_bookings));
        mNavigationContact = ((LinearLayout) hasViews.findViewById(R.id.nav_contacts));
        mNavigationTerms = ((LinearLayout) hasViews.findViewById(R.id.nav_terms));
        mNavigationRefund = ((LinearLayout) hasViews.findViewById(R.id.nav_refund));
        mNavigationHowWoks = ((LinearLayout) hasViews.findViewById(R.id.nav_how_it_works));
        mNavigationLoginLayout = ((LinearLayout) hasViews.findViewById(R.id.nav_login_layout));
        mNavigationAbout = ((LinearLayout) hasViews.findViewById(R.id.nav_about));
        mNavigationSendLog = ((LinearLayout) hasViews.findViewById(R.id.nav_send_log));
        if (mNavigationHome!= null) {
            // Each click delegates straight to the HomeActivity method of that row; no state is
            // kept here.
            mNavigationHome.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationHome();
                }

            });
        }
        if (mNavigationProfile!= null) {
            mNavigationProfile.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationProfile();
                }

            });
        }
        if (mNavigationBooking!= null) {
            mNavigationBooking.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationBookings();
                }

            });
        }
        if (mNavigationSendLog!= null) {
            mNavigationSendLog.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationSendLog();
                }

            });
        }
        if (mNavigationTerms!= null) {
            mNavigationTerms.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationTerms();
                }

            });
        }
        if (mNavigationRefund!= null) {
            mNavigationRefund.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationRefund();
                }

            });
        }
        if (mNavigationHowWoks!= null) {
            mNavigationHowWoks.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationHowItWorks();
                }

            });
        }
        if (mNavigationLoginLayout!= null) {
            mNavigationLoginLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationLoginLayout();
                }

            });
        }
        if (mNavigationContact!= null) {
            mNavigationContact.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationContacts();
                }

            });
        }
        if (mNavigationNotify!= null) {
            mNavigationNotify.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onNavigationNotification();
                }

            });
        }
        if (mDrawerButtonImage != null) {
            mDrawerButtonImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity_.this.onClickDrawerButton();
                }
            });
        }
        // This runs last, after every field and listener is set, so initializeView sees the fully
        // bound screen.
        initializeView();
    }

    /**
     * Every onEvent override wraps the parent handler in a Runnable and posts it through
     * UiThreadExecutor with zero delay. The event can arrive on any thread, but the parent always
     * handles it on the main thread. The parameter is final so the Runnable can capture it.
     */
    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onEvent(responsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onEvent(error);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GetCityResponse[] response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onEvent(response);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GetMeResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onEvent(response);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralResponse generalResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onEvent(generalResponse);
            }

        }, 0L);
    }

    /**
     * Holds at most one of the two fragment kinds, set by the constructor that was used.
     * startForResult uses it so the result goes to that fragment rather than to its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's hosting activity serves as the builder's context; the fragment itself
            // is kept only for routing the result.
            super(fragment.getActivity(), HomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The launch target is chosen in this order: support fragment, platform fragment, Activity
         * context, then any other context. For example, a builder made from an application Context
         * reaches the last branch and calls plain startActivity, so requestCode is dropped and no
         * result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // The returned starter wraps the same context, so the caller can chain follow-up calls
            // after the launch.
            return new PostActivityStarter(context);
        }

    }

}
