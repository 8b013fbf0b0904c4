/*
 * Base fragment that keeps the attached context, receives events from the default EventBus while
 * it is resumed, shows at most one progress dialog at a time, and turns GeneralError events into
 * toast messages. The onAttach overloads store the context and secure config before anything else
 * runs. onResume registers the fragment with the bus and onPause unregisters it, so events arrive
 * only between those two calls. onEvent(GeneralError) first dismisses any progress dialog and then
 * picks a message from the HTTP status, the error code, or a generic fallback.
 */
package com.lorvitix.privodor.fragments;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvitix.privodor.R;
import com.lorvitix.privodor.PrivodorApplication;
import com.lorvitix.privodor.PrivodorApplication_;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.google.gson.Gson;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class PrivodorFragment extends Fragment {

    protected Context mContext;
    protected EventBus mEventBus;
    protected MaterialDialog mProgressDialog;
    /**
     * Shared Gson instance that subclasses can use for JSON conversion instead of creating their
     * own.
     */
    protected final Gson mGSON = new Gson();

    PrivodorApplication mPrivodorApplication;

    PrivodorSecureConfig mSecureConfig;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mSecureConfig = PrivodorSecureConfig_.getInstance_(mContext);
    }

    /**
     * Only this overload sets mPrivodorApplication, which the 9994 branch of onEvent uses.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mSecureConfig = PrivodorSecureConfig_.getInstance_(mContext);
        mPrivodorApplication = PrivodorApplication_.getInstance();
    }

    @Override
    public void onResume() {
        // onResume runs each time the fragment returns to the foreground; greenrobot EventBus
        // throws if a subscriber registers twice, so both branches check isRegistered first.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
        } else {
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // This unregistration pairs with the registration in onResume, so events posted while the
        // fragment is paused are not delivered to it.
        mEventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is null, onEvent skips looking up a specific message and falls through to the
        // generic toast.
        mContext = null;
    }

    public void displayProgressDialog(String _strMessage) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .title(_strMessage)
                .content(R.string.please_wait)
                .progress(true, 0);

        // An earlier dialog is dismissed before the field is overwritten; otherwise it would stay
        // on screen with nothing left to dismiss it.
        if ((mProgressDialog != null) && (mProgressDialog.isShowing())) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = builder.build();
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // This can be called when no dialog was ever shown, and calling it again after a dismiss
        // is harmless.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @UiThread
    public void onEvent(GeneralError error) {
        PrivodorLog.d(error.toString());
        String privodorError = null;
        dismissProgressDialog();
        if (null != mContext && null != error) {
            // A code of 0 means the HTTP status decides the message: code 0 with status 404 gives
            // getHttpErrorMessage(404), while code 0 with status 0 leaves privodorError null. Any
            // nonzero code other than 9994 gives getStatusErrorMessage(code).
            if (error.getCode() == 0) {
                if (error.getHttpStatusCode() != 0) {
                    privodorError = CloudResponse.getHttpErrorMessage(mContext, error.getHttpStatusCode());
                }
            } else {
                switch (error.getCode()) {
                    // This case clears the settings and leaves privodorError null, so the generic
                    // message is toasted.
                    case 9994:
                        mPrivodorApplication.clearSettings();
                        break;
                    default:
                        privodorError = CloudResponse.getStatusErrorMessage(mContext, error.getCode());
                        break;
                }
            }
        }

        // If the lookup returns null, or mContext was null, the generic string is shown, so every
        // GeneralError produces exactly one toast.
        if (privodorError != null) {
            AppUtils.displayToastMessage(mContext, privodorError);
        } else {
            AppUtils.displayToastMessage(mContext, getString(R.string.something_went_wrong));
        }
    }
}
