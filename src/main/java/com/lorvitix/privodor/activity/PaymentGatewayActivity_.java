/*
 * Wraps the payment web view screen: it supplies the cloud configuration, binds the toolbar,
 * title, progress bar, status text and web view, and posts event handlers to the UI thread.
 * onCreate registers the view listener and assigns mCloudConfiguration in init_, then runs the
 * parent onCreate, then sets the webview_layout layout. Setting the layout fires onViewChanged,
 * which binds the five fields and then calls initializeView. Three onEvent overrides hand general
 * events, file-type responses and errors to the parent on the UI thread.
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
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the injected configuration, view binding and UI-thread event delivery on top of
 * PaymentGatewayActivity.
 */
public final class PaymentGatewayActivity_
    extends PaymentGatewayActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier that holds this listener and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current while init_ and super.onCreate run, then the
        // previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ has to run between the two replaceNotifier calls so that its registration lands on
        // this notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout comes after the parent's onCreate, so the view fields are null during that
        // call.
        setContentView(R.layout.webview_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, which reads the auth token from it.
        mCloudConfiguration = CloudConfiguration_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires once the content is attached, so findViewById can find the web view and the other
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

    /**
     * Pick the overload that matches the caller; it decides where a result is delivered.
     */
    public static PaymentGatewayActivity_.IntentBuilder_ intent(Context context) {
        return new PaymentGatewayActivity_.IntentBuilder_(context);
    }

    public static PaymentGatewayActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PaymentGatewayActivity_.IntentBuilder_(fragment);
    }

    public static PaymentGatewayActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PaymentGatewayActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mToolBar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        mHeaderTitle = ((TextView) hasViews.findViewById(R.id.headerTitle));
        // The progress bar and status text are bound next to the web view, with null for any id
        // the layout lacks.
        mProgressBar = ((ProgressBar) hasViews.findViewById(R.id.progress_bar));
        mStatusTv = ((TextView) hasViews.findViewById(R.id.status_textview));
        // A missing web_view id leaves mWebView null, which initializeView then receives as it is.
        mWebView = ((WebView) hasViews.findViewById(R.id.web_view));
        // Runs last, once the views are bound and the listeners set.
        initializeView();
    }

    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Uses super so the parent's handler runs on the UI thread instead of this
                // override posting again.
                PaymentGatewayActivity_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // File-type responses follow the same UI-thread hand-off.
                PaymentGatewayActivity_.super.onEvent(responsesList);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Errors are handled by the parent on the UI thread.
                PaymentGatewayActivity_.super.onEvent(error);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PaymentGatewayActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PaymentGatewayActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is the context, so the fragment must be attached.
            super(fragment.getActivity(), PaymentGatewayActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PaymentGatewayActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to a support fragment first, then a framework fragment, then an
            // Activity context. A non-Activity context starts the screen with no request code, so
            // no result returns.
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
