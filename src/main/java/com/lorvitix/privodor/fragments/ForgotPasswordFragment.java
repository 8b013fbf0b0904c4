/*
 * Shows the first step of a password reset: the user types an email or phone number, it is checked
 * locally, and a reset request goes to the account manager. When a response arrives, the fragment
 * replaces itself with the code-verification screen. It hands over the submitted value and the
 * start-home flag it received as an argument. A back press pops the host activity's back stack.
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

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.ResetPwdRequest;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * To display the forgot page.
 */
@EFragment(R.layout.forgot_password)
public class ForgotPasswordFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress{

    private static final String START_HOME_ACTIVITY = "start_home_activity";
    /**
     * Holds the last value read in clickSubmitButton, even when validation fails; onEvent passes
     * it on to the verification screen.
     */
    String mEmailPhone;
    @ViewById(R.id.email_et)EditText mEmailET;

    @ViewById(R.id.root_forget_pwd_linear_layout)LinearLayout mRootLinearLayout;
    @Bean AccountManager mAccountManager;
    private boolean isStartHomeActivity;

    public static Fragment newInstance(boolean startHomeActivity) {
        Fragment fragment = new ForgotPasswordFragment_();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_HOME_ACTIVITY,startHomeActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        boolean isPopped = false;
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
        // A missing flag defaults to true; without any arguments it stays false.
        if(getArguments()!=null){
            isStartHomeActivity = getArguments().getBoolean(START_HOME_ACTIVITY,true);
        }
        // Returning null leaves inflation of forgot_password to the AndroidAnnotations subclass
        // created in newInstance.
        return null;
    }

    @AfterViews
    void initializeView(){
        mRootLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The keyboard is hidden only while a context is present; returning false leaves
                // the touch unconsumed.
                if(mContext!=null){
                    AppUtils.hideKeyboard(mContext,view);
                }
                return false;
            }
        });
    }


    // submit button
    @Click(2131689810)
    void clickSubmitButton(){
        mEmailPhone = mEmailET.getText().toString();
        // Empty input fails first; otherwise the value must pass either the email check or the
        // mobile check. Only then is the request sent and the progress dialog shown.
        if(!AppUtils.isNotEmpty(mEmailPhone)){
            AppUtils.displayToastMessage(mContext,getResources().getString(R.string.put_all_field));
        }else if(!AppUtils.validate(mEmailPhone) && !AppUtils.validateMobile(mEmailPhone)){
            AppUtils.displayToastMessage(mContext,getResources().getString(R.string.invalid_mobile_email));
        }else{
            ResetPwdRequest resetPwdRequest = new ResetPwdRequest(mEmailPhone);
            mAccountManager.resetPasswordRequest(resetPwdRequest);
            displayProgressDialog(mContext.getString(R.string.please_wait));
        }
    }

    @Click(R.id.sign_up_button)
    void clickSignUpButton(){
        if(mContext!=null){
            ((LoginRegistrationActivity)mContext).switchFragment(SignUpFragment.newInstance(isStartHomeActivity),true);
        }
    }

    @UiThread
    public void onEvent(GeneralResponse response){
        dismissProgressDialog();
        // Any non-null response, whatever its code, opens the verification screen with
        // mEmailPhone; a null response only dismisses the dialog.
        if(mContext!=null && response!=null){
            ((LoginRegistrationActivity)mContext).switchFragment(ForgetPasswordVerifyFragment.newInstance(mEmailPhone,isStartHomeActivity),true);
        }
    }
}
