/*
 * Binds the password-reset verification fragment to its layout at runtime through
 * AndroidAnnotations. onCreate registers this object on a per-instance notifier, and onCreateView
 * inflates forgotpwd_dialog because the parent returns null. onViewCreated fires the notifier, so
 * onViewChanged can fill the four view fields, attach the three click handlers and then run
 * initializeView. The parent's three event handlers are re-posted to the UI thread, and
 * findViewById resolves only while contentView_ is set.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetPasswordVerifyFragment_
    extends ForgetPasswordVerifyFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is installed, so this instance's notifier is
        // swapped in for that call and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's onCreateView returns null, so this branch is what inflates
        // forgotpwd_dialog; attachToRoot is false because the fragment manager adds the returned
        // view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.forgotpwd_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields are cleared so that no reference to the destroyed views remains;
        // onViewChanged reassigns them after the next onViewCreated.
        contentView_ = null;
        mOTPET = null;
        mRootLinearLayout = null;
        mPasswordEt = null;
        mConfirmPasswordEt = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The account manager is fetched during onCreate, while the activity is attached and
        // before any click can send a request through it.
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding starts only after super.onViewCreated, so the parent's own onViewCreated still
        // sees null view fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ForgetPasswordVerifyFragment_.FragmentBuilder_ builder() {
        return new ForgetPasswordVerifyFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mOTPET = ((EditText) hasViews.findViewById(R.id.ota_et));
        mRootLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.root_forget_pwd_linear_layout));
        mPasswordEt = ((EditText) hasViews.findViewById(R.id.password_et));
        mConfirmPasswordEt = ((EditText) hasViews.findViewById(R.id.confirm_pwd_et));
        // Each click target is looked up once; a missing id leaves that action without a listener.
        View view_sign_up_button = hasViews.findViewById(R.id.sign_up_button);
        View view_resend_otp_tv = hasViews.findViewById(R.id.resend_otp_tv);
        View view_ok_button = hasViews.findViewById(R.id.ok_button);
        if (view_sign_up_button!= null) {
            view_sign_up_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForgetPasswordVerifyFragment_.this.signUP();
                }
            });
        }
        if (view_resend_otp_tv!= null) {
            view_resend_otp_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForgetPasswordVerifyFragment_.this.resendOTP();
                }
            });
        }
        if (view_ok_button!= null) {
            view_ok_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForgetPasswordVerifyFragment_.this.sendDataToServer();
                }
            });
        }
        // initializeView runs last because it sets a touch listener on mRootLinearLayout, which
        // must already be assigned above; a null root would throw here.
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Handlers are posted with an empty id and zero delay, so the parent code, which sets text
        // on mOTPET and shows toasts and dialogs, runs on the main thread even when the event
        // arrives on another thread; the error path takes one extra posting hop.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {


                UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        ForgetPasswordVerifyFragment_.super.onEvent(error);
                    }
                }
                    , 0);
            }
        }
            , 0);
    }

    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ForgetPasswordVerifyFragment_.super.onEvent(privodorEventBus);
            }
        }
            , 0);
    }

    @Override
    public void onEvent(final GeneralResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ForgetPasswordVerifyFragment_.super.onEvent(response);
            }
        }
            , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ForgetPasswordVerifyFragment_.FragmentBuilder_, ForgetPasswordVerifyFragment>
    {


        @Override
        public ForgetPasswordVerifyFragment build() {
            // Returns this subclass so that the bindings above apply, carrying the arguments set
            // on the builder.
            ForgetPasswordVerifyFragment_ fragment_ = new ForgetPasswordVerifyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
