/*
 * Subclass that carries out the annotation-driven behaviour of SignUpFragment. It creates the
 * @Bean singletons in onCreate and inflates the layout because the parent returns no view. Once
 * the view exists it looks up the @ViewById fields, attaches the @Click handlers and then calls
 * initializeView. Event callbacks are re-posted to the UI thread, and view references are dropped
 * in onDestroyView so they are bound again for the next view.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.RegisterResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpFragment_ extends SignUpFragment implements HasViews, OnViewChangedListener {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * The process-wide notifier is swapped for this fragment's own while init_ runs, so
   * registerOnViewChangedListener attaches to onViewChangedNotifier_; the previous notifier is
   * then restored so other components are unaffected.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Used by onViewChanged through HasViews; returns null before the view exists and after
   * onDestroyView.
   */
  @Override public View findViewById(int id) {
    return (contentView_ == null) ? null : contentView_.findViewById(id);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // SignUpFragment.onCreateView returns null on every path, so the layout is inflated here,
    // after the parent has set the window flag and read its arguments.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.signup_layout, container, false);
    }
    return contentView_;
  }

  /**
   * Clears every bound view so the fragment holds no reference to the destroyed hierarchy; they
   * are bound again on the next onViewCreated.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    mTermTextView = null;
    mEmailET = null;
    mPasswordET = null;
    mMobileET = null;
    mNameET = null;
    mNumberET = null;
    mRootLinearLayout = null;
    mSignUpTv = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Beans are fetched before super.onCreate, so they already exist when the parent's lifecycle
    // code runs.
    mAccountManager = AccountManager_.getInstance_(getActivity());
    mCloudConfiguration = CloudConfiguration_.getInstance_(getActivity());
    mSecureConfig = PrivodorSecureConfig_.getInstance_(getActivity());
  }

  /**
   * Triggers onViewChanged after the parent's onViewCreated, which binds the views and runs
   * initializeView.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * Each click listener is attached only if its view exists in the layout; initializeView runs
   * last so that it sees the bound fields.
   */
  public void onViewChanged(HasViews hasViews) {
    mTermTextView = (TextView) hasViews.findViewById(R.id.terms_tv);
    mEmailET = (EditText) hasViews.findViewById(R.id.email_et);
    mPasswordET = (EditText) hasViews.findViewById(R.id.password_et);
    mMobileET = (EditText) hasViews.findViewById(R.id.mobile_number_et);
    mNameET = (EditText) hasViews.findViewById(R.id.name_et);
    mNumberET = (EditText) hasViews.findViewById(R.id.number_et);
    mRootLinearLayout = (LinearLayout) hasViews.findViewById(R.id.root_sign_up_linear_layout);
    mSignUpTv = (TextView) hasViews.findViewById(R.id.sign_up_tv);
    View view_sign_in_button = hasViews.findViewById(R.id.sign_in_button);
    View view_sign_up_button = hasViews.findViewById(R.id.sign_up_button);
    if (view_sign_in_button != null) {
      view_sign_in_button.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          SignUpFragment_.this.clickSignIn();
        }
      });
    }
    if (mTermTextView != null) {
      mTermTextView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          SignUpFragment_.this.gotoTermsLink();
        }
      });
    }
    if (view_sign_up_button != null) {
      view_sign_up_button.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          SignUpFragment_.this.checkValidationSignUp();
        }
      });
    }
    if (mSignUpTv != null) {
      mSignUpTv.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          SignUpFragment_.this.configureServerURL();
        }
      });
    }
    initializeView();
  }

  /**
   * Both event overrides post the parent handler to the main thread with no delay and an empty id,
   * so the parent handler runs on the main thread whichever thread delivers the event.
   */
  @Override public void onEvent(final GeneralError generalError) {
    UiThreadExecutor.runTask("", new Runnable() {
      public void run() {
        SignUpFragment_.super.onEvent(generalError);
      }
    }, 0L);
  }

  @Override public void onEvent(final RegisterResponse registerResponse) {
    UiThreadExecutor.runTask("", new Runnable() {
      public void run() {
        SignUpFragment_.super.onEvent(registerResponse);
      }
    }, 0L);
  }

  /**
   * Alternative to newInstance: arguments set through the base builder are placed on a new
   * SignUpFragment_.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SignUpFragment> {

    @Override public SignUpFragment build() {
      SignUpFragment_ fragment_ = new SignUpFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
