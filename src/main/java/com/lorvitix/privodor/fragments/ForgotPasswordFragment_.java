/*
 * Gives ForgotPasswordFragment its layout, bound widgets, AccountManager instance, click handlers
 * and main-thread event handling. In onCreate this fragment registers on its own notifier and gets
 * the account manager. onCreateView inflates or takes the view. onViewCreated fires the notifier,
 * which calls onViewChanged to look up widgets, attach listeners and finally run initializeView.
 * onDestroyView drops the view references again. The nested builder creates this subclass, so
 * callers get the wired version.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordFragment_
    extends ForgotPasswordFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the old
        // one, so the registration inside init_ lands on this fragment's notifier; the old one is
        // put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups search only the content view, so they return null before onCreateView or after
        // onDestroyView; onViewChanged null-checks the buttons for that reason.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent wins; only when it returns null is forgot_password inflated, with
        // attachToRoot false since the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.forgot_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and bound widgets keeps no references to the destroyed hierarchy;
        // onViewChanged binds them again for the next view.
        contentView_ = null;
        mEmailET = null;
        mRootLinearLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The account manager is obtained in onCreate, before any view exists, so initializeView
        // and the click handlers can already use it.
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call runs onViewChanged, so all binding happens after the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ForgotPasswordFragment_.FragmentBuilder_ builder() {
        return new ForgotPasswordFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEmailET =(EditText) hasViews.findViewById(R.id.email_et);
        mRootLinearLayout =(LinearLayout) hasViews.findViewById(R.id.root_forget_pwd_linear_layout);
        View view_submit_button = hasViews.findViewById(R.id.submit_button);
        View view_sign_up_button = hasViews.findViewById(R.id.sign_up_button);
        if (view_submit_button!= null) {
            view_submit_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ForgotPasswordFragment_.this.clickSubmitButton();
                }

            }
            );
        }
        if (view_sign_up_button!= null) {
            view_sign_up_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ForgotPasswordFragment_.this.clickSignUpButton();
                }

            }
            );
        }
        // initializeView runs last, when the widget fields and click listeners are already in
        // place.
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Both handlers post the parent's handling to the main thread with zero delay, so the
        // parent may touch views whatever thread delivered the event.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ForgotPasswordFragment_.super.onEvent(error);
            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final GeneralResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ForgotPasswordFragment_.super.onEvent(response);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ForgotPasswordFragment_.FragmentBuilder_, ForgotPasswordFragment>
    {


        @Override
        public ForgotPasswordFragment build() {
            // build returns the wired subclass with the builder's arguments, although the declared
            // type is the parent.
            ForgotPasswordFragment_ fragment_ = new ForgotPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
