/*
 * Base activity whose subclasses share an EventBus subscription, a secure preference store, the
 * application object and one progress dialog. onCreate fetches the preference store and
 * application singletons. The activity is on the default bus only between onStart and onStop, so
 * the onEvent overloads receive posted events only while it is visible. The overloads run on the
 * UI thread: one toasts on network loss, one stores the user file types as JSON, and one turns a
 * GeneralError into a toast after closing the progress dialog.
 */
package com.lorvitix.privodor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvitix.privodor.R;
import com.lorvitix.privodor.PrivodorApplication;
import com.lorvitix.privodor.PrivodorApplication_;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.NetworkState;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.google.gson.Gson;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * This class has all the common methods and members for the app's activity
 */
@EActivity
public class PrivodorActivity extends AppCompatActivity {

    /**
     * Process-wide default bus: an event posted anywhere reaches every activity registered at that
     * moment.
     */
    protected final EventBus mEventBus = EventBus.getDefault();
    /**
     * Turns response arrays into JSON strings so they can be kept in the string-only preference
     * store.
     */
    protected final Gson mGSON = new Gson();
    /**
     * app shared preferences
     */
    PrivodorSecureConfig mSecureConfig;
    PrivodorApplication mApplication;
    /**
     * common progress dialog
     */
    protected MaterialDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onStart registers for events, so every onEvent handler, here or in a
        // subclass, can rely on both fields being non-null.
        mSecureConfig = PrivodorSecureConfig_.getInstance_(this);
        mApplication = PrivodorApplication_.getInstance();

    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // repeated onStart from failing.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before the base onStop stops events reaching an activity that is no longer
        // visible.
        mEventBus.unregister(this);
        super.onStop();
    }

    /**
     * EventBus for Internet connectivity
     *
     * @param privodorEventBus
     */
    @UiThread
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        if (privodorEventBus != null) {
            switch (privodorEventBus.getEventType()) {
                // network state change
                case 256:
                    // The unboxing cast expects a non-null Integer message for this event type.
                    int networkStatus = (Integer) privodorEventBus.getMessage();
                    if (networkStatus == NetworkState.TYPE_NOT_CONNECTED) {
                        AppUtils.displayToastMessage(this, getResources().getString(R.string.network_disconnected));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the received user file types in the preferences
     *
     * @param getUserFileTypeResponses
     */
    @UiThread
    public void onEvent(UserFileTypeResponse[] getUserFileTypeResponses) {
        if (getUserFileTypeResponses != null) {
            // The whole array is kept as one JSON string under "user_file_type_list"; a null array
            // leaves any stored value as it was.
            String fileTypeResponse = mGSON.toJson(getUserFileTypeResponses, UserFileTypeResponse[].class);
            mSecureConfig.putString("user_file_type_list", fileTypeResponse);

        }
    }

    /**
     * Shows the common progress dialog
     *
     * @param title
     */
    public void displayProgressDialog(String title) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(R.string.please_wait)
                .progress(true, 0);
        // A dialog that is still showing is closed before its reference is replaced, so a second
        // call leaves only one dialog on screen.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        mProgressDialog = dialog.build();
        mProgressDialog.show();
    }

    /**
     * dismiss progress
     */
    public void dismissProgressDialog() {
        // Does nothing if no dialog was ever built.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * EventBus for HTTPError and status code error
     *
     * @param generalError
     */
    @UiThread
    public void onEvent(GeneralError generalError) {
        // The dialog is closed first, so every error ends the wait state, even one that shows no
        // message.
        dismissProgressDialog();
        String response = null;
        if (generalError != null) {
            PrivodorLog.d(generalError.toString());
            // HTTP 204 (no content) is logged and ignored: no toast and no code check.
            if (generalError.getHttpStatusCode() == 204) {
                PrivodorLog.d("no content");
                return;
            }
            // A non-zero application code outranks the HTTP status. For example, code 0 with
            // status 500 takes the HTTP message for 500, while any non-zero code takes the status
            // message whatever the HTTP status.
            if (generalError.getCode() != 0) {
                switch (generalError.getCode()) {
                    // authentication error
                    case 9994:
                        // Only clears settings; response stays null, so no toast follows.
                        mApplication.clearSettings();
                        break;
                    default:
                        response =
                                CloudResponse.getStatusErrorMessage(
                                        this, generalError.getCode());
                        break;
                }
            } else {
                if (generalError.getHttpStatusCode() != 0) {
                    response = CloudResponse.getHttpErrorMessage(this, generalError.getHttpStatusCode());
                }
            }
        }
        // Still null for a null error, when both codes are zero, or in the authentication case, so
        // nothing is shown then.
        if (response != null) {
            AppUtils.displayToastMessage(this, response);
        }
    }
}
