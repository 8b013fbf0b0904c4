/*
 * Sign-in screen that takes an email or an all-digit mobile number plus either a password or a
 * one-time code, sends the matching request through mAccountManager, and reacts to the replies
 * delivered as onEvent calls. The option button switches between password mode and code mode. In
 * code mode the first sign-in tap asks for a code; after a reply with code 1065 arrives, the next
 * tap sends the entered code for verification. While the fragment is started it registers an SMS
 * receiver, and SMS content arriving as a type-257 PrivodorEventBus event can fill in and submit
 * the code. A login reply replaces the stored account values, then either opens verification or
 * finishes the hosting activity.
 */
package com.lorvitix.privodor.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.SmsMessage;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.receiver.SMSBroadcastReceiver;
import com.lorvitix.privodor.ui.ButtonBold;
import com.lorvitix.privodor.ui.ButtonMedium;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.LoginOTPRequest;
import com.privodor.sdk.cloud.pojo.user.LoginOTPVerifyRequest;
import com.privodor.sdk.cloud.pojo.user.LoginRequest;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.signin_layout)
public class SignInFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress {

    /**
     * Key under which newInstance stores the flag and onCreateView reads it back.
     */
    private static final String START_HOME_ACTIVITY = "start_home_activity";
    /**
     * isStartHomeActivity decides whether a verified login opens the home activity before
     * finishing; isOTPSignIn marks code mode and is flipped only by clickSignInOptionButton.
     */
    private boolean isStartHomeActivity, isOTPSignIn = false;
    /**
     * Created and registered in onStart and unregistered in onStop, in both cases only on API 19
     * and above.
     */
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * Set by the code-1065 reply and cleared on every mode switch; it decides whether a code-mode
     * tap requests a code or verifies one.
     */
    private boolean isReceiveOTP = false;
    /**
     * Request code passed along with the RECEIVE_SMS permission request.
     */
    private int PERMISSIONS_REQUEST_SMS_RECEIVE = 10;

    @Bean
    PrivodorSecureConfig mSecureConfig;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    AccountManager mAccountManager;

    @ViewById(R.id.email_et)
    EditText mEmailET;

    @ViewById(R.id.password_et)
    EditText mPasswordET;

    @ViewById(R.id.root_sign_in_linear_layout)
    LinearLayout mRootLinearLayout;

    @ViewById(R.id.sign_in_button)
    ButtonMedium mSignInButton;

    @ViewById(R.id.sign_option_button)
    ButtonBold mSignOptionButton;

    /**
     * Creates the fragment; the boolean argument tells whether the home
     * activity is started after a successful sign-in.
     *
     * @param startHomeActivity whether to start the home activity after sign-in
     * @return the new fragment
     */
    public static Fragment newInstance(boolean startHomeActivity) {
        // Instantiates SignInFragment_ because that subclass binds the views, beans and click
        // handlers; a bare SignInFragment would leave those fields null.
        SignInFragment_ signInFragment = new SignInFragment_();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_HOME_ACTIVITY, startHomeActivity);
        signInFragment.setArguments(bundle);
        return signInFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the flag keeps its default of false; with arguments that lack the key
        // it becomes true.
        if (getArguments() != null)
            isStartHomeActivity = getArguments().getBoolean(START_HOME_ACTIVITY, true);
        // Returning null leaves inflation to SignInFragment_.onCreateView, which inflates
        // signin_layout whenever this returns null.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            Window w = getActivity().getWindow();
            // Makes the hosting activity's status bar translucent on API 19 and above.
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            // A fresh receiver each time the fragment starts, so the instance unregistered in
            // onStop is the one registered here.
            mSMSBroadcastReceiver = new SMSBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            // Priority for the ordered SMS_RECEIVED broadcast; receivers with higher priority get
            // the broadcast earlier.
            intentFilter.setPriority(999);
            getActivity().registerReceiver(mSMSBroadcastReceiver, intentFilter);
            // The permission is requested on every start, after the receiver is registered.
            requestSMSPermission();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            // unregisterReceiver throws if the receiver is not registered; the exception is caught
            // and logged so onStop still completes.
            try {
                getActivity().unregisterReceiver(mSMSBroadcastReceiver);
            } catch (Exception e) {
                PrivodorLog.e("Failed to unregister broadcast Receiver :- " + e.getMessage());
            }
        }
    }

    private void requestSMSPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS}, PERMISSIONS_REQUEST_SMS_RECEIVE);
    }

    @AfterViews
    void initializeView() {
        /**
         * Checking validation on click keyboard done button
         */
        mPasswordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkValidationSignIn(v);
                    handled = true;
                }
                return handled;
            }
        });

        // A touch anywhere on the root layout hides the keyboard; returning false lets the touch
        // continue to normal handling.
        mRootLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(getActivity(), v);
                return false;
            }
        });

    }

    @Click(R.id.forget_pwd_button)
    void clickForgetPasswordButton() {
        // mContext is cast to LoginRegistrationActivity, and isStartHomeActivity is passed to the
        // next screen so the flag carries over.
        if (mContext != null) {
            ((LoginRegistrationActivity) mContext).switchFragment(
                    ForgotPasswordFragment.newInstance(isStartHomeActivity), true);
        }
    }

    @Click(R.id.sign_option_button)
    void clickSignInOptionButton() {

        InputFilter[] filterArray;
        // Both directions re-enable the email field and clear isReceiveOTP, undoing the lock set
        // when a code was sent, so a new code has to be requested.
        mEmailET.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mEmailET.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))); //API 21
        }
        isReceiveOTP = false;
        // Back to password mode: the field is re-enabled and masked as text, and the empty filter
        // array removes the six-character cap.
        if (isOTPSignIn) {
            isOTPSignIn = false;
            mPasswordET.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPasswordET.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))); //API 21
            }
            mPasswordET.setText("");
            mPasswordET.setHint(getResources().getString(R.string.password));
            mPasswordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            filterArray = new InputFilter[]{};
            mPasswordET.setFilters(filterArray);
            mSignOptionButton.setText(getResources().getString(R.string.sign_with_otp));
            mSignInButton.setText(getResources().getString(R.string.sign_in));
        } else {
            isOTPSignIn = true;
            // Code mode: the code field stays disabled until the code-1065 reply enables it, and
            // the sign-in button now reads as a request for a code.
            mPasswordET.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPasswordET.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black))); //API 21
            }
            mPasswordET.setText("");
            mPasswordET.setHint(getResources().getString(R.string.otp));
            mPasswordET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Caps the field at six characters, the same length as the digit run the SMS handler
            // extracts.
            filterArray = new InputFilter[]{new InputFilter.LengthFilter(6)};
            mPasswordET.setFilters(filterArray);
            mSignOptionButton.setText(getResources().getString(R.string.sign_with_pwd));
            mSignInButton.setText(getResources().getString(R.string.get_otp));
        }
    }

    @Click(R.id.sign_up_button)
    void clickSignUpButton() {
        // Forwards isStartHomeActivity to the sign-up screen, as the forgot-password click does.
        if (mContext != null) {
            ((LoginRegistrationActivity) mContext)
                    .switchFragment(SignUpFragment.newInstance(isStartHomeActivity), true);

        }
    }


    /**
     * Validates the entered email or mobile number and the password or OTP,
     * then sends the matching login, OTP or OTP verification request.
     *
     * @param view the view that triggered the sign in
     */
    @Click(R.id.sign_in_button)
    void checkValidationSignIn(final View view) {
        if (mContext != null) {
            // Uses the sign-in button as the anchor view for hiding the keyboard.
            AppUtils.hideKeyboard(mContext, getActivity().findViewById(R.id.sign_in_button));
        }

        String email = mEmailET.getText().toString();
        // Spaces are stripped, so "98 765 43210" becomes "9876543210", matches [0-9]+ and is
        // checked as a mobile number.
        email = email.replaceAll(" ", "");
        String password = mPasswordET.getText().toString();
        LoginOTPRequest loginOTPRequest;
        LoginOTPVerifyRequest loginOTPVerifyRequest;

        // Each branch below sends its request when AppUtils.isNotEmpty returns true, and shows a
        // prompt when it returns false. An all-digit entry is checked as a mobile number, anything
        // else as an email.
        if (isOTPSignIn) {
            if (AppUtils.isNotEmpty(email)) {
                if (email.matches("[0-9]+")) {
                    if (AppUtils.validateMobile(email)) {
                        // The first tap asks for a code; once isReceiveOTP is set by the 1065
                        // reply, taps send the verify request instead.
                        if (!isReceiveOTP) {
                            loginOTPRequest = new LoginOTPRequest(email);
                            mAccountManager.loginOTPRequest(loginOTPRequest);
                            displayProgressDialog(mContext.getString(R.string.please_wait));
                        } else {
                            if (AppUtils.isNotEmpty(password)) {
                                // The code is sent as an int, so "482913" becomes 482913; the
                                // numeric input type and six-character filter keep the text to
                                // digits.
                                loginOTPVerifyRequest = new LoginOTPVerifyRequest(email, Integer.parseInt(password));
                                mAccountManager.loginOTPVerifyRequest(loginOTPVerifyRequest);
                                displayProgressDialog(mContext.getString(R.string.please_wait));
                            } else {
                                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.pls_enter_otp));
                            }
                        }
                    } else {
                        AppUtils.displayToastMessage(mContext, getResources().getString(R.string.invalid_mobile));
                    }
                } else {
                    // The email path repeats the same two-step request-then-verify flow as the
                    // mobile path.
                    if (AppUtils.validate(email)) {
                        if (!isReceiveOTP) {
                            loginOTPRequest = new LoginOTPRequest(email);
                            mAccountManager.loginOTPRequest(loginOTPRequest);
                            displayProgressDialog(mContext.getString(R.string.please_wait));
                        } else {
                            if (AppUtils.isNotEmpty(password)) {
                                loginOTPVerifyRequest = new LoginOTPVerifyRequest(email, Integer.parseInt(password));
                                mAccountManager.loginOTPVerifyRequest(loginOTPVerifyRequest);
                                displayProgressDialog(mContext.getString(R.string.please_wait));
                            } else {
                                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.pls_enter_otp));
                            }
                        }
                    } else {
                        AppUtils.displayToastMessage(mContext, getResources().getString(R.string.invalid_email));
                    }
                }
            } else {
                AppUtils.displayToastMessage(mContext,
                        getResources().getString(R.string.please_enter_email_mobile));
            }
        } else {
            // When both AppUtils.isNotEmpty checks return false, the user is asked to fill in all
            // fields. Otherwise each field is checked in turn below.
            if (!AppUtils.isNotEmpty(email) && !AppUtils.isNotEmpty(password)) {
                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.put_all_field));
            } else {
                // Password mode checks the identifier first, then the password; for example, a
                // valid email with an empty password shows the enter_password prompt.
                if (AppUtils.isNotEmpty(email)) {
                    if (email.matches("[0-9]+")) {
                        if (AppUtils.validateMobile(email)) {
                            // mobile number validated
                            if (AppUtils.isNotEmpty(password)) {
                                // The same LoginRequest is built for a mobile number or an email;
                                // the progress dialog shown here is dismissed in the onEvent
                                // handlers.
                                LoginRequest loginRequest = new LoginRequest(email, password);
                                mAccountManager.loginRequest(loginRequest);
                                displayProgressDialog(mContext.getString(R.string.please_wait));
                            } else {
                                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.enter_password));
                            }
                        } else {
                            AppUtils.displayToastMessage(mContext, getResources().getString(R.string.invalid_mobile));
                        }
                    } else {
                        if (AppUtils.validate(email)) {
                            // email validated
                            if (AppUtils.isNotEmpty(password)) {
                                LoginRequest loginRequest = new LoginRequest(email, password);
                                mAccountManager.loginRequest(loginRequest);
                                displayProgressDialog(mContext.getString(R.string.please_wait));
                            } else {
                                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.enter_password));
                            }
                        } else {
                            AppUtils.displayToastMessage(mContext, getResources().getString(R.string.invalid_email));
                        }
                    }
                } else {
                    AppUtils.displayToastMessage(mContext,
                            getResources().getString(R.string.please_enter_email_mobile));
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when this fragment popped a back-stack entry; false tells the caller
        // that nothing was popped.
        boolean isFragmentClose = false;
        if (mContext != null) {
            // Pops only when more than one entry exists, so the last entry stays on the stack.
            if (((LoginRegistrationActivity) mContext).getSupportFragmentManager()
                    .getBackStackEntryCount() > 1) {
                ((LoginRegistrationActivity) mContext).getSupportFragmentManager()
                        .popBackStack();
                isFragmentClose = true;
            }
        }
        return isFragmentClose;
    }

    @UiThread
    public void onEvent(GeneralResponse generalResponse) {
        if (generalResponse != null) {
            // Only codes 1065 and 1078 change anything; any other code is ignored.
            switch (generalResponse.getCode()) {
                case 1065: // OTP sent, enable OTP entry
                    dismissProgressDialog();
                    // After a code is sent, the code field is enabled and the email field locked,
                    // so the identifier cannot change between the request and the verification.
                    isReceiveOTP = true;
                    mPasswordET.setEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mPasswordET.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))); //API 21
                    }
                    mEmailET.setEnabled(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEmailET.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black))); //API 21
                    }
                    // The button text returns to sign in, since the next tap verifies the code.
                    mSignInButton.setText(getResources().getString(R.string.sign_in));
                    break;
                case 1078: // error response, show its message
                    dismissProgressDialog();
                    // The toast text is looked up from the response code.
                    String message = CloudResponse.getStatusErrorMessage(mContext, generalResponse.getCode());
                    AppUtils.displayToastMessage(mContext, message);
                    break;
                default:
                    break;
            }
        }
    }

    @UiThread
    public void onEvent(LoginResponse response) {
        // The progress dialog is dismissed before the null check, so it closes even when the
        // response is null.
        dismissProgressDialog();
        if (response != null) {
            String serverURL = null;
            // server_url is read before clear() and written back afterwards, so it survives the
            // reset while every other stored value is replaced from this response.
            if (mSecureConfig.getString("server_url", null) != null) {
                serverURL = mSecureConfig.getString("server_url", null);
            }
            mSecureConfig.clear();

            if (serverURL != null) {
                mSecureConfig.putString("server_url", serverURL);
            }
            mSecureConfig.putString("user_login_name", response.getUserName());
            mSecureConfig.putString("user_login_email", response.getUserEmail());
            mSecureConfig.putString("user_login_mobile", response.getMobileNumber());
            mSecureConfig.putString("user_auth_token", response.getAuthToken());
            mSecureConfig.putString("membership_code", response.getMemberShipCode());
            mSecureConfig.putString("user_id", response.getUserId());
            mSecureConfig.putString("user_license", response.getLicense());
            mSecureConfig.putInt("user_pvs", response.getPVS());
            mSecureConfig.putBoolean("user_verified", response.getIsVerified());
            // The auth token is also handed to mCloudConfiguration, in addition to the copy stored
            // in mSecureConfig.
            mCloudConfiguration.setUserAuthToken(response.getAuthToken());
        }
        // An unverified account goes to VerificationFragment with its mobile number, user id and
        // the home-activity flag.
        if (mContext != null && response != null && !response.getIsVerified()) {
            ((LoginRegistrationActivity) mContext).switchFragment(
                    VerificationFragment.newInstance(response.getMobileNumber(), response.getUserId(), true,isStartHomeActivity), true);
        } else {
            // Every other case requests the user file types, optionally starts the home activity,
            // and then finishes the hosting activity.
            mAccountManager.getUserFileTypeRequest();
            if (isStartHomeActivity) {

                /** Start Home Activity */
                Intent intent = new Intent(mContext, HomeActivity_.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the home activity
                // starts as the new root and Back cannot return to sign-in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            getActivity().finish();
        }
    }

    @UiThread
    public void onEvent(PrivodorEventBus privodorEventBus) {
        String smsMessageStr = "";
        // Only type-257 events are read, and their message object list is treated as an array of
        // byte[] SMS PDUs.
        if (privodorEventBus != null && privodorEventBus.getEventType() == 257) {
            Object[] sms = privodorEventBus.getMessageObjectList();

            for (int count = 0; count < sms.length; count++) {
                // Each entry is cast to byte[] and decoded with the single-argument createFromPdu;
                // each body is appended followed by a newline.
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) sms[count]);

                String smsBody = smsMessage.getMessageBody().toString();
                smsMessage.getOriginatingAddress();

                smsMessageStr += smsBody + "\n";
            }

            // The text is scanned only when it contains some non-whitespace content.
            if (smsMessageStr != null && smsMessageStr.trim().length() > 0) {
                // find takes the first six consecutive digits: "Code 482913 expires" yields
                // "482913", and "1234567" yields "123456".
                Pattern pattern = Pattern.compile("(\\d{6})");

                // look for a six digit OTP in the received messages
                Matcher matcher = pattern.matcher(smsMessageStr);
                if (matcher.find()) {
                    String otpMessage = matcher.group(0);
                    // The code is applied only in code mode; passing null is harmless because
                    // checkValidationSignIn never reads its view argument, and with isReceiveOTP
                    // set the call sends the verify request.
                    if (isOTPSignIn) {
                        mPasswordET.setText(otpMessage);
                        checkValidationSignIn(null);
                    }
                }
            }
        }
    }

}
