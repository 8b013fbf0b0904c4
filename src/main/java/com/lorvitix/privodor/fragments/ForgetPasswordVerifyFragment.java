/*
 * Handles the second step of a password reset: the user enters a one-time code and a new password,
 * the account manager sends the request, and results come back through the onEvent overloads.
 * While the fragment is started on API 19 and later, an SMS receiver is registered and the
 * RECEIVE_SMS permission is requested. Incoming messages arrive as an event-bus object whose PDUs
 * are joined and searched for the first six-digit run, which fills the code field. Success
 * responses either move to sign-in or confirm a resend, and errors become toast messages. The
 * email or phone and the start-home flag come in as arguments from newInstance.
 */
package com.lorvitix.privodor.fragments;

import android.content.IntentFilter;
import android.os.Build;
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.receiver.SMSBroadcastReceiver;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.ResetPwdRequest;
import com.privodor.sdk.cloud.pojo.user.SetPwdRequest;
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

@EFragment(R.layout.forgotpwd_dialog)
public class ForgetPasswordVerifyFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress {

    /**
     * These argument keys are shared by newInstance and onCreateView, and they must match for the
     * values to be read back.
     */
    private static final String USER_EMAIL_PHONE = "user_email_phone";
    private static final String START_HOME_ACTIVITY = "start_home_activity";
    private String mUserEmail;
    private boolean isStartHomeActivity;

    @ViewById(R.id.ota_et)EditText mOTPET;
    @ViewById(R.id.root_forget_pwd_linear_layout)LinearLayout mRootLinearLayout;
    @ViewById(R.id.password_et)EditText mPasswordEt;
    @ViewById(R.id.confirm_pwd_et)EditText mConfirmPasswordEt;
    @Bean AccountManager mAccountManager;
    private String mOTP;

    private SMSBroadcastReceiver mSMSBroadcastReceiver;

    /**
     * Instantiates the underscore subclass so that views and click handlers get bound; the base
     * class alone would have no view, since its onCreateView returns null.
     */
    public static Fragment newInstance(String emailphone, boolean startHomeActivity) {
        Fragment fragment = new ForgetPasswordVerifyFragment_();
        Bundle bundle = new Bundle();
        bundle.putString(USER_EMAIL_PHONE,emailphone);
        bundle.putBoolean(START_HOME_ACTIVITY,startHomeActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        boolean isPopped = false;
        // The cast assumes the host is LoginRegistrationActivity; with no context nothing is
        // popped and false is returned.
        if(mContext!=null){
            ((LoginRegistrationActivity)mContext).getSupportFragmentManager().popBackStack();
            isPopped = true;
        }
        return isPopped;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getActivity().getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Without arguments, mUserEmail stays null and isStartHomeActivity stays false; with
        // arguments, a missing flag defaults to true.
        Bundle bundle =getArguments();
        if(bundle!=null) {
            mUserEmail = bundle.getString(USER_EMAIL_PHONE);
            isStartHomeActivity = getArguments().getBoolean(START_HOME_ACTIVITY, true);
        }

        // Returning null leaves inflation of forgotpwd_dialog to the subclass's onCreateView.
        return null;
    }

    @AfterViews
    void initializeView(){
        // Returning false leaves the touch unconsumed, so the layout's own touch handling still
        // runs after the keyboard is hidden.
        mRootLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppUtils.hideKeyboard(mContext,view);
                return false;
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A new receiver is created on each start and unregistered in onStop, so registration
            // covers only the started period; the permission prompt is requested again on every
            // start.
            mSMSBroadcastReceiver = new SMSBroadcastReceiver();
            getActivity().registerReceiver(mSMSBroadcastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
            requestSMSPermission();
        }
    }

    /**
     * Request code 10 identifies this request when the permission result comes back to the
     * activity.
     */
    private int PERMISSIONS_REQUEST_SMS_RECEIVE = 10;
    private void requestSMSPermission(){
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{android.Manifest.permission.RECEIVE_SMS},
                PERMISSIONS_REQUEST_SMS_RECEIVE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                PrivodorLog.d("SMS Broadcast Receiver deregistrted");
                // The call is wrapped so that an exception, such as the IllegalArgumentException
                // Android throws for a receiver that is not registered, does not escape onStop.
                getActivity().unregisterReceiver(mSMSBroadcastReceiver);
            } catch (Exception e) {
            }
        }
    }

    @UiThread
    public void onEvent(PrivodorEventBus privodorEventBus){
        // 257: SMS received event carrying the raw PDUs
        if(privodorEventBus!=null && privodorEventBus.getEventType()== 257){
            // The cast assumes the event carries an Object[] of byte[] PDUs; each part's body is
            // appended with a trailing newline before the search.
            Object[] pdus =(Object[]) privodorEventBus.getMessageObjectList();
            String smsMessageStr = "";
            for (int count = 0; count < pdus.length; count++)
            {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[count]);
                String smsBody = smsMessage.getMessageBody().toString();
                String address = smsMessage.getOriginatingAddress();
                smsMessageStr += smsBody + "\n";
            }

            if(smsMessageStr!=null && smsMessageStr.trim().length()>0){
                // The pattern is unanchored: in "Your code is 482913." it matches 482913, and a
                // longer run such as 12345678 yields its first six digits, 123456; with no
                // six-digit run the field is left unchanged.
                Pattern p = Pattern.compile("(\\d{6})");
                Matcher m = p.matcher(smsMessageStr);
                if (m.find()) {
                    String otpMessage = m.group(0);
                    mOTPET.setText(otpMessage);
                }
            }
        }
    }

    @UiThread
    public void onEvent(GeneralResponse response){
        // The progress dialog is dismissed for every response, including codes other than the two
        // handled below, which otherwise cause no action.
        dismissProgressDialog();
        // 1066: password set, 1073: OTP sent again
        if(mContext!=null && response!=null && response.getCode()== 1066){
            ((LoginRegistrationActivity)mContext).switchFragment(SignInFragment.newInstance(isStartHomeActivity),true);
        }else if(mContext!=null && response!=null && response.getCode()== 1073){
            AppUtils.displayToastMessage(mContext,mContext.getString(R.string.otp_sent_successfully));
        }
    }

    @Override
    @UiThread
    public void onEvent(GeneralError error) {
        String errorMsg = null;
        dismissProgressDialog();
        // The status code takes precedence over the HTTP status; if both are 0, the context or
        // error is null, or the lookup returns null, no toast is shown.
        if (mContext != null && error != null) {
            if (error.getCode() != 0) {
                errorMsg = CloudResponse.getStatusErrorMessage(mContext,
                        error.getCode());
            } else if (error.getHttpStatusCode() != 0) {
                errorMsg = CloudResponse.getHttpErrorMessage(mContext,
                        error.getHttpStatusCode());
            }
        }
        if (errorMsg != null) {
            AppUtils.displayToastMessage(mContext,errorMsg);
        }
    }

    @Click(R.id.sign_up_button)
    void signUP(){
        if(mContext!=null){
            ((LoginRegistrationActivity)mContext).switchFragment(SignUpFragment.newInstance(isStartHomeActivity),true);
        }
    }

    @Click(R.id.resend_otp_tv)
    void resendOTP(){
        // Clearing the field first means only a code typed or filled in after the resend is
        // submitted; the request reuses the email or phone from the arguments, and a 1073 response
        // confirms it.
        mOTPET.setText("");
        resendOTPRequest();
    }

    private void resendOTPRequest() {
        ResetPwdRequest resetPwdRequest = new ResetPwdRequest(mUserEmail);
        mAccountManager.resetPasswordRequest(resetPwdRequest);
        displayProgressDialog(mContext.getString(R.string.please_wait));
    }

    @Click(R.id.ok_button)
    void sendDataToServer(){
        // Checks run in order: an empty code, then either password empty, then a mismatch, each
        // ending with its own toast. The set-password request is sent with both password values
        // only when all of them pass, and the progress dialog then stays up until an onEvent
        // dismisses it.
        String otpMessage = mOTPET.getText().toString();
        String newPassword = mPasswordEt.getText().toString();
        String confirmPassword = mConfirmPasswordEt.getText().toString();
        if(!AppUtils.isNotEmpty(otpMessage)){
            AppUtils.displayToastMessage(mContext,getResources().getString(R.string.enter_otp));
        }else if(!AppUtils.isNotEmpty(newPassword) || !AppUtils.isNotEmpty(confirmPassword)){
            AppUtils.displayToastMessage(mContext,getResources().getString(R.string.put_all_field));
        }else{
            if(newPassword.equals(confirmPassword)){
                SetPwdRequest setPwdRequest = new SetPwdRequest(mUserEmail,otpMessage,newPassword,confirmPassword);
                mAccountManager.setPasswordRequest(setPwdRequest);
                displayProgressDialog(mContext.getString(R.string.please_wait));
            } else{
              AppUtils.displayToastMessage(mContext,getResources().getString(R.string.password_mismatch));
            }
        }
    }

    public void showMessageINForgot(String message){
        // This applies the same first-six-digit search to a message passed in directly, without
        // the SMS event; when nothing matches, the field is untouched.
        Pattern p = Pattern.compile("(\\d{6})");
        Matcher m = p.matcher(message);
        if (m.find())
        {
            String s = m.group(0);
            mOTPET.setText(s);
        }
    }
}
