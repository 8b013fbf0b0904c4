/*
 * Shows a two-field password form that either sets a new password or changes an existing one, and
 * sends the result through AccountManager. newInstance packs the access key and both mode flags
 * into arguments, onCreateView unpacks them and returns no view, and initializeView then chooses
 * the field hints by mode. The reset button validates the fields and builds an UpdatePwdRequest; a
 * later GeneralResponse switches the host activity to sign-in, while the sign-up button and back
 * press navigate without a request. The host must be a LoginRegistrationActivity, since every
 * navigation casts mContext to it.
 */
package com.lorvitix.privodor.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.UpdatePwdRequest;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.reset_password)
public class SetPasswordFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress {
    private final static String TAG = SetPasswordFragment.class.getSimpleName();
    @Bean
    AccountManager mAccountManager;

    @ViewById(R.id.password_et)
    EditText mPasswordET;

    @ViewById(R.id.confirm_pwd_et)
    EditText mConfirmPasswordET;

    @ViewById(R.id.root_reset_pwd_linear_layout)
    LinearLayout mRootLinearLayout;

    private final static String USER_ACCESS_KEY = "accesskey";
    private final static String SET_PASSWORD = "setpassword";
    private final static String START_HOME_ACTIVITY = "start_home_activity";

    private boolean isStartHomeActivity;

    private boolean isDirectSetPassword = false;

    private String mUserAccessKey;

    /**
     * Fragment to Set or Reset the User Password.
     *
     * @param accessKey             Access Key
     * @param setPassword           If true, a new password is set directly, else the old password is changed
     * @param isStartHomeActivity   Passed on to the sign-in and sign-up fragments.
     */
    public static Fragment newInstance(String accessKey, boolean setPassword, boolean isStartHomeActivity) {
        // The annotated subclass is instantiated so that view binding, click wiring and the
        // AccountManager bean are in place. A plain SetPasswordFragment would leave those fields
        // unassigned.
        Fragment fragment = new SetPasswordFragment_();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ACCESS_KEY, accessKey);
        bundle.putBoolean(SET_PASSWORD, setPassword);
        bundle.putBoolean(START_HOME_ACTIVITY, isStartHomeActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        boolean back = false;
        // Returns true only when a context exists and a back-stack pop was requested. With no
        // context the press is reported as unhandled.
        if (mContext != null) {
            ((LoginRegistrationActivity) mContext).getSupportFragmentManager().popBackStack();
            back = true;
        }
        return back;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // From KitKat on, the status bar is made translucent for the whole host window, not just
        // this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getActivity().getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Bundle args = getArguments();
        if (null != args) {
            mUserAccessKey = args.getString(USER_ACCESS_KEY);
            isDirectSetPassword = args.getBoolean(SET_PASSWORD);
            // A missing flag counts as true here, but if there are no arguments at all the field
            // keeps its default of false. SET_PASSWORD defaults to false either way.
            isStartHomeActivity = args.getBoolean(START_HOME_ACTIVITY, true);
        }
        // No view is returned, so the subclass inflates reset_password itself.
        return null;
    }

    @AfterViews
    void initializeView() {
        if (isDirectSetPassword) {
            mPasswordET.setHint(getResources().getString(R.string.password_hint));
            mConfirmPasswordET.setHint(getResources().getString(R.string.repeat_password_hint));
        } else {
            mPasswordET.setHint(getResources().getString(R.string.old_password_hint));
            mConfirmPasswordET.setHint(getResources().getString(R.string.new_password_hint));
        }

        mRootLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppUtils.hideKeyboard(mContext, view);
                // Returning false leaves the touch unconsumed, so children still receive it after
                // the keyboard is hidden.
                return false;
            }
        });
    }

    @Click(R.id.sign_up_button)
    void clickSignUpButton() {
        if (mContext != null)
            ((LoginRegistrationActivity) mContext).switchFragment(SignUpFragment.newInstance(isStartHomeActivity), true);
    }

    @Click(R.id.resent_button)
    void clickResetButton() {
        if (isDirectSetPassword) {
            String newPassword = mPasswordET.getText().toString();
            String confirmPassword = mConfirmPasswordET.getText().toString();
            // For example, "abc" and "abc" send a request, "abc" and "abd" show password_mismatch,
            // and an empty field shows put_all_field without any request.
            if (AppUtils.isNotEmpty(newPassword) && AppUtils.isNotEmpty(confirmPassword)) {
                if (newPassword.equals(confirmPassword)) {
                    // In this mode the new password fills both the first and second request slots,
                    // and the confirmation goes in the third.
                    UpdatePwdRequest updatePwdRequest = new UpdatePwdRequest(newPassword, newPassword, confirmPassword);
                    mAccountManager.updatePasswordRequest(updatePwdRequest);
                } else {
                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.password_mismatch));
                }
            } else {
                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.put_all_field));
            }
        } else {
            String oldPassword = mPasswordET.getText().toString();
            // Here the first field holds the old password and the second the new one. The new
            // value is passed twice, so no match check is needed.
            String newPassword = mConfirmPasswordET.getText().toString();
            if (AppUtils.isNotEmpty(oldPassword) && AppUtils.isNotEmpty(newPassword)) {
                UpdatePwdRequest updatePwdRequest = new UpdatePwdRequest(oldPassword, newPassword, newPassword);
                mAccountManager.updatePasswordRequest(updatePwdRequest);
            } else {
                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.put_all_field));
            }


        }
    }

    @UiThread
    public void onEvent(GeneralResponse generalResponse) {
        // A null context or null response is ignored, which leaves the form on screen.
        if (mContext != null && generalResponse != null) {
            // Direct mode is cleared once a response arrives, so a later click takes the old/new
            // branch.
            isDirectSetPassword = false;
            /** Navigating to SignIn Fragment. */
            ((LoginRegistrationActivity) mContext).switchFragment(SignInFragment.newInstance(isStartHomeActivity), true);
        }
    }

    @UiThread
    public void onEvent(VolleyError error) {

    }

}
