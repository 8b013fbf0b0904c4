/*
 * Handles the one-time-code step of login and registration. The mobile number, user id, sign-in
 * flag and home-screen flag come from the arguments. The user types a code, or one is filled in
 * from an incoming SMS, and it is sent together with the mobile number for verification. A verify
 * reply stores the auth token, requests the profile and file types, and opens the thank-you page.
 * The later profile reply resets secure storage to the profile fields while keeping the server
 * URL, then opens the thank-you page again. On API 19 and above an SMS receiver is active between
 * onStart and onStop, and SMS events fill the code field.
 */
package com.lorvitix.privodor.fragments;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.receiver.SMSBroadcastReceiver;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.AccountVerifyRequest;
import com.privodor.sdk.cloud.pojo.user.AccountVerifyResponse;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.pojo.user.ResendVerifyRequest;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.verfication_layout)
public class VerificationFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress{


    private static final String ACCESS_KEY = "accessKey";
    private static final String LOGIN_ID = "loginId";
    private static final String LOGIN_MOBILE = "loginMobile";
    private static final String SIGN_IN = "signIn";
    private static final String START_HOME_ACTIVITY = "start_home_activity";

    private String mLoginMobile, mLoginID, mAccessKey;
    private boolean isSignIn;

    @ViewById(R.id.email_tv)
    TextView mEmailTv;
    @ViewById(R.id.ota_et)
    EditText mOTPET;
    @ViewById(R.id.root_verify_linear_layout)
    LinearLayout mRootLinearLayout;
    @Bean
    AccountManager mAccountManager;
    @Bean
    CloudConfiguration mCloudConfiguration;
    @Bean
    PrivodorSecureConfig mSecureConfig;

    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    private boolean isStartHomeActivity;
    /**
     * Request code passed with the RECEIVE_SMS permission request.
     */
    private int PERMISSIONS_REQUEST_SMS_RECEIVE = 10;

    /**
     * The values are stored in the arguments so that onCreateView can read them back after a
     * recreation.
     */
    public static Fragment newInstance(String mobile, String userID, boolean isSignIn, boolean isStartActivity) {
        Fragment fragment = new VerificationFragment_();
        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_MOBILE, mobile);
        bundle.putString(LOGIN_ID, userID);
        bundle.putBoolean(SIGN_IN, isSignIn);
        bundle.putBoolean(START_HOME_ACTIVITY, isStartActivity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean onBackPressed() {
        if (mContext != null) {
            ((LoginRegistrationActivity)mContext).getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mLoginMobile = args.getString(LOGIN_MOBILE);
            mLoginID = args.getString(LOGIN_ID);
            isSignIn = args.getBoolean(SIGN_IN);
            mAccessKey = args.getString(ACCESS_KEY);
            // The home-screen flag defaults to true when the key is missing.
            isStartHomeActivity = args.getBoolean(START_HOME_ACTIVITY, true);
        }
        // On API 19 and above the status bar of the whole activity window is made translucent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return null;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and unregistered in onStop, so the receiver exists only while
        // the fragment is visible.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mSMSBroadcastReceiver = new SMSBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            // The high priority lets this receiver hear the SMS broadcast ahead of lower-priority
            // receivers.
            intentFilter.setPriority(999); // Very High priority
            getActivity().registerReceiver(mSMSBroadcastReceiver, intentFilter);
            // Permission is requested on each start; the result is not handled in this class.
            requestSMSPermission();
        }
    }

    private void requestSMSPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS}, PERMISSIONS_REQUEST_SMS_RECEIVE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, so the exception is caught and logged instead of crashing onStop.
            try {
                getActivity().unregisterReceiver(mSMSBroadcastReceiver);
            } catch (Exception e) {
                PrivodorLog.e("Failed to unregister broadcast Receiver :- " + e.getMessage());
            }
        }
    }

    @AfterViews
    void initializeView(){
        // Tapping outside the fields hides the keyboard; returning false lets the touch continue
        // to its normal handling.
        mRootLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(mContext, v);
                return false;
            }
        });
        PrivodorLog.d("SignIn :- " + isSignIn);
        // The prompt text depends on whether the screen was opened for sign-in.
        if (isSignIn) {
            mEmailTv.setText(getResources().getString(R.string.enter_otp_mobile));
        } else {
            mEmailTv.setText(getResources().getString(R.string.wrong_resent_otp));
        }
    }

    @Click(R.id.change_mobile_email_tv)
    void clickSignUpButton(){
        ((LoginRegistrationActivity)mContext).switchFragment(SignInFragment.newInstance(isStartHomeActivity),true);
    }

    @Click(R.id.resend_otp_btn)
    void sendResendRequest(){
        // Any old code is cleared before a new one is requested for the stored mobile number.
        mOTPET.setText("");
        if (AppUtils.isConnectionAvailable(mContext)) {
            ResendVerifyRequest resendVerifyRequest = new ResendVerifyRequest(mLoginMobile);
            mAccountManager.resendVerifyRequest(resendVerifyRequest);
            dismissProgressDialog();
        } else {
            AppUtils.displayToastMessage(mContext, getResources().getString(R.string.check_internet_connection));
        }
    }

    @Click(R.id.confirm_otp_button)
    void validateConfirmOTP(){
        String otpCode = mOTPET.getText().toString();
        // Nothing is sent for an empty code; a toast asks for one instead.
        if (AppUtils.isNotEmpty(otpCode)) {
            AccountVerifyRequest accountVerifyRequest = new AccountVerifyRequest(mLoginMobile, otpCode);
            mAccountManager.verifyRequest(accountVerifyRequest);
            displayProgressDialog(getResources().getString(R.string.please_wait));
        } else {
            AppUtils.displayToastMessage(mContext, getResources().getString(R.string.enter_otp));
        }
    }

    @UiThread
    public void onEvent(AccountVerifyResponse accountVerifyResponse) {
        dismissProgressDialog();
        if (mContext == null || accountVerifyResponse == null)
            return;
        // The token is saved in both secure storage and the cloud configuration before the profile
        // and file-type requests are issued.
        mSecureConfig.putString("user_auth_token", accountVerifyResponse.getAuthToken());
        mCloudConfiguration.setUserAuthToken(accountVerifyResponse.getAuthToken());
        mAccountManager.getMeRequest();
        mAccountManager.getUserFileTypeRequest();
        ((LoginRegistrationActivity)mContext).switchFragment(ThankYouPageFragment.newInstance(isStartHomeActivity), true);
    }

    @UiThread
    public void onEvent(GetMeResponse meResponse) {
        dismissProgressDialog();
        if (mContext == null || meResponse == null)
            return;
        // The server URL is read before clear() wipes secure storage and is written back
        // afterwards; for example, a stored URL survives while old profile keys are removed. If
        // none was stored, none is written.
        String serverURL = null;
        if (mSecureConfig.getString("server_url", null) != null) {
            serverURL = mSecureConfig.getString("server_url", null);
        }
        mSecureConfig.clear();
        if (serverURL != null) {
            mSecureConfig.putString("server_url", serverURL);
        }
        // Profile fields and the token from the reply replace what was stored before.
        mSecureConfig.putString("user_login_name", meResponse.getUserName());
        mSecureConfig.putString("user_login_email", meResponse.getUserEmail());
        mSecureConfig.putString("user_login_mobile", meResponse.getMobileNumber());
        mSecureConfig.putString("user_auth_token", meResponse.getAuthToken());
        mSecureConfig.putString("membership_code", meResponse.getMemberShipCode());
        mSecureConfig.putString("user_license_expiry", meResponse.getLicenseExp());
        ((LoginRegistrationActivity)mContext).switchFragment(ThankYouPageFragment.newInstance(isStartHomeActivity), false);
    }

    @UiThread
    public void onEvent(PrivodorEventBus privodorEventBus){
        if(privodorEventBus == null){
            return;
        }
        // Events of type 257 carry an array of SMS PDU byte arrays.
        if(privodorEventBus.getEventType() == 257){
            Object[] sms = privodorEventBus.getMessageObjectList();
            String smsMessageStr = "";
            // Each PDU is parsed and its body appended with a newline, so the code is searched
            // across all parts; for example, bodies "code is" and "123456" give "code
            // is\n123456\n".
            for (int count = 0; count < sms.length; count++) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) sms[count]);
                String smsBody = smsMessage.getMessageBody().toString();
                smsMessage.getOriginatingAddress();
                smsMessageStr += smsBody + "\n";
            }
            // A text that is only whitespace skips the search.
            if(smsMessageStr != null && smsMessageStr.trim().length() > 0){
                // Take the first six-digit number in the received messages as the OTP
                Pattern pattern = Pattern.compile("(\\d{6})");
                Matcher matcher = pattern.matcher(smsMessageStr);
                // Only the first match is used, and a longer run of digits gives its first six;
                // for example, "12345678" yields "123456".
                if(matcher.find()){
                    String otpMessage = matcher.group(0);
                    mOTPET.setText(otpMessage);

                }
            }
        }

    }

}
