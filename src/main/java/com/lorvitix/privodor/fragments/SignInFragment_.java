/*
 * Subclass of SignInFragment that supplies the wiring the base class depends on. During onCreate
 * it fetches the three beans; it then inflates signin_layout, binds the view fields and click
 * listeners once the view exists, and finally calls initializeView. It keeps the inflated root in
 * contentView_ so findViewById searches that root, and drops every view reference in
 * onDestroyView. Each onEvent override reposts the base handler to the UI thread, so the handlers
 * run there whatever thread the event arrives on.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.ui.ButtonBold;
import com.lorvitix.privodor.ui.ButtonMedium;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignInFragment_
    extends SignInFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root returned from onCreateView; it is null before the view is created and after
     * onDestroyView.
     */
    private View contentView_;
    /**
     * This instance's notifier; it collects the listener registered in init_ and fires it from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier as the current one so that init_ registers on it. init_ runs
        // before super.onCreate so the beans are set before the base onCreate runs, and the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null when no root exists, so lookups before onCreateView or after onDestroyView
        // find nothing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns null, so the layout is inflated here; a non-null view from the
        // base class would be used as is.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.signin_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears the view fields along with the root so destroyed views are not kept; they are
        // bound again on the next onViewChanged.
        mEmailET = null;
        mPasswordET = null;
        mRootLinearLayout = null;
        mSignInButton = null;
        mSignOptionButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment on the notifier that onCreate installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mSecureConfig = PrivodorSecureConfig_.getInstance_(getActivity());
        mCloudConfiguration = CloudConfiguration_.getInstance_(getActivity());
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier calls onViewChanged on this fragment, which binds the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SignInFragment_.FragmentBuilder_ builder() {
        return new SignInFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id from the new root, and each click listener is attached only
        // when its view was found.
        mEmailET = ((EditText) hasViews.findViewById(R.id.email_et));
        mPasswordET = ((EditText) hasViews.findViewById(R.id.password_et));
        mRootLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.root_sign_in_linear_layout));
        mSignInButton = ((ButtonMedium) hasViews.findViewById(R.id.sign_in_button));
        mSignOptionButton = ((ButtonBold) hasViews.findViewById(R.id.sign_option_button));
        View view_forget_pwd_button = hasViews.findViewById(R.id.forget_pwd_button);
        View view_sign_up_button = hasViews.findViewById(R.id.sign_up_button);
        if (view_forget_pwd_button!= null) {
            view_forget_pwd_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SignInFragment_.this.clickForgetPasswordButton();
                }

            });
        }
        if (mSignOptionButton!= null) {
            mSignOptionButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SignInFragment_.this.clickSignInOptionButton();
                }

            });
        }
        if (view_sign_up_button!= null) {
            view_sign_up_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SignInFragment_.this.clickSignUpButton();
                }

            });
        }
        if (mSignInButton!= null) {
            mSignInButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SignInFragment_.this.checkValidationSignIn(view);
                }

            });
        }
        // initializeView runs last because it sets listeners on mPasswordET and mRootLinearLayout,
        // which must already be bound.
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError error) {
        // runTask with an empty id and zero delay posts the base handler to the UI thread; the
        // other onEvent overrides follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignInFragment_.super.onEvent(error);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralResponse generalResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignInFragment_.super.onEvent(generalResponse);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final LoginResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignInFragment_.super.onEvent(response);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignInFragment_.super.onEvent(privodorEventBus);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SignInFragment_.FragmentBuilder_, SignInFragment>
    {


        @Override
        public SignInFragment build() {
            SignInFragment_ fragment_ = new SignInFragment_();
            // The arguments collected by the builder become the fragment's arguments, which
            // onCreateView reads for START_HOME_ACTIVITY.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
