/*
 * Subclass of VerificationFragment that injects its dependencies, binds its views and click
 * handlers, and reposts its event handlers onto the UI thread. onCreate temporarily installs this
 * fragment's own view notifier while init_ registers the listener and fills the account manager,
 * cloud configuration and secure config. It then restores the previous notifier. onCreateView
 * inflates verfication_layout when the parent returns no view. onViewCreated fires the notifier,
 * which calls onViewChanged to bind fields, attach the change, resend and confirm listeners, and
 * run initializeView. onDestroyView drops every view reference again.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.AccountVerifyResponse;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerificationFragment_ extends VerificationFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  @Override
  public View findViewById(int id)
  {
    // Before onCreateView and after onDestroyView this returns null, so view lookups made in those
    // windows find nothing.
    if (this.contentView_ == null)
      return null;
    return this.contentView_.findViewById(id);
  }

  private void init_(Bundle savedInstanceState)
  {
    // This registers on whichever notifier is current, and onCreate has already swapped in
    // onViewChangedNotifier_ before calling init_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.mAccountManager = AccountManager_.getInstance_(getActivity());
    this.mCloudConfiguration = CloudConfiguration_.getInstance_(getActivity());
    this.mSecureConfig = PrivodorSecureConfig_.getInstance_(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is saved and put back after super.onCreate. This keeps registrations
    // made during this fragment's creation from leaking into another component's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The parent may return its own view; only when it returns null is the fixed verification
    // layout inflated here.
    if (this.contentView_ == null)
      this.contentView_ = inflater.inflate(R.layout.verfication_layout, container, false);
    return this.contentView_;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing the view and the three bound fields stops the fragment from holding views from a
    // destroyed hierarchy until onViewChanged binds new ones.
    this.contentView_ = null;
    this.mOTPET = null;
    this.mEmailTv = null;
    this.mRootLinearLayout = null;
  }

  @Override
  public void onEvent(final AccountVerifyResponse response)
  {
    // EventBus calls this on the thread that posted the event; the Runnable runs the parent's
    // handler on the main thread with no delay.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        VerificationFragment_.super.onEvent(response);
      }
    }
    , 0L);
  }

  @Override
  public void onEvent(final GeneralError error)
  {
    // Same handoff as above, so the parent's GeneralError handling, including dialogs and toasts,
    // runs on the main thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        VerificationFragment_.super.onEvent(error);
      }
    }
    , 0L);
  }

  @Override
  public void onEvent(final GetMeResponse response)
  {
    // GetMeResponse handling is moved to the main thread in the same way.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        VerificationFragment_.super.onEvent(response);
      }
    }
    , 0L);
  }

  @Override
  public void onEvent(final PrivodorEventBus privodorEventBus)
  {
    // PrivodorEventBus events are also handed to the parent's handler on the main thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        VerificationFragment_.super.onEvent(privodorEventBus);
      }
    }
    , 0L);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // The casts require these ids to resolve to views of these types; a null result is assigned as
    // null.
    this.mOTPET = ((EditText)hasViews.findViewById(R.id.ota_et));
    this.mEmailTv = ((TextView)hasViews.findViewById(R.id.email_tv));
    this.mRootLinearLayout = ((LinearLayout)hasViews.findViewById(R.id.root_verify_linear_layout));
    View signUpButton = hasViews.findViewById(R.id.change_mobile_email_tv);
    View resendButton = hasViews.findViewById(R.id.resend_otp_btn);
    View submitButton = hasViews.findViewById(R.id.confirm_otp_button);
    // A layout without one of these views simply gets no listener for it, because each assignment
    // is guarded by a null check.
    if (signUpButton != null)
      signUpButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          VerificationFragment_.this.clickSignUpButton();
        }
      });
    if (resendButton != null)
      resendButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          VerificationFragment_.this.sendResendRequest();
        }
      });
    if (submitButton != null)
      submitButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          VerificationFragment_.this.validateConfirmOTP();
        }
      });
    // initializeView runs only after all fields and listeners are bound, so it can use mOTPET,
    // mEmailTv and mRootLinearLayout.
    initializeView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // findViewById already works here because onCreateView has set contentView_, so onViewChanged
    // receives real views.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Builder whose build() always returns this subclass, so injection and view binding apply to
   * fragments created through it.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, VerificationFragment>
  {
    @Override
    public VerificationFragment build()
    {
      VerificationFragment_ fragment_ = new VerificationFragment_();
      // The args bundle collected by the builder becomes the fragment's arguments.
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
