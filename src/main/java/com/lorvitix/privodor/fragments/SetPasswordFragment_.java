/*
 * Binds the password form's views, click handlers, AccountManager and events onto
 * SetPasswordFragment. onCreate registers this object with its own notifier and fetches
 * AccountManager before the superclass runs. onCreateView inflates reset_password because the
 * superclass returns no view, and onViewCreated fires the notifier, whose onViewChanged binds the
 * fields and buttons and then calls initializeView. Response, error and network events are each
 * reposted to the UI thread before the superclass handles them, and onDestroyView releases the
 * root and the view fields.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.GeneralResponse;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetPasswordFragment_
    extends SetPasswordFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // This branch is always reached for this class, since SetPasswordFragment.onCreateView
            // returns null. attachToRoot is false because the framework adds the returned view.
            contentView_ = inflater.inflate(R.layout.reset_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only view references are cleared here; mAccountManager stays assigned.
        super.onDestroyView();
        contentView_ = null;
        mPasswordET = null;
        mConfirmPasswordET = null;
        mRootLinearLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bean is assigned before super.onCreate, so it is present before any click can send
        // an update. The instance is obtained with the host activity as its context.
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SetPasswordFragment_.FragmentBuilder_ builder() {
        return new SetPasswordFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        mPasswordET = ((EditText) hasViews.findViewById(R.id.password_et));
        mConfirmPasswordET = ((EditText) hasViews.findViewById(R.id.confirm_pwd_et));
        mRootLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.root_reset_pwd_linear_layout));
        View view_sign_up_button = hasViews.findViewById(R.id.sign_up_button);
        View view_resent_button = hasViews.findViewById(R.id.resent_button);
        // Each listener is attached only when its button exists in the layout, so a missing id
        // skips that action instead of throwing.
        if (view_sign_up_button!= null) {
            view_sign_up_button.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    SetPasswordFragment_.this.clickSignUpButton();
                }

            }
            );
        }
        if (view_resent_button!= null) {
            view_resent_button.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    SetPasswordFragment_.this.clickResetButton();
                }

            }
            );
        }
        // This call comes after the three fields are bound, since initializeView sets their hints
        // and the root touch listener directly.
        initializeView();
    }

    public void onEvent(final GeneralError generalError) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SetPasswordFragment_.super.onEvent(generalError);
            }

        }
        , 0);
    }

    public void onEvent(final GeneralResponse generalResponse) {
        // Reposting with an empty id and zero delay keeps the UI-thread contract of the superclass
        // handler, which drives the activity's fragment switch.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SetPasswordFragment_.super.onEvent(generalResponse);
            }

        }
        , 0);
    }

    public void onEvent(final VolleyError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SetPasswordFragment_.super.onEvent(error);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SetPasswordFragment_.FragmentBuilder_, SetPasswordFragment>
    {


        @Override
        public SetPasswordFragment build() {
            SetPasswordFragment_ fragment_ = new SetPasswordFragment_();
            // args is the builder's accumulated Bundle. Unlike newInstance, nothing here fills the
            // access key or mode keys, so callers must add them, or onCreateView falls back to its
            // defaults.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
