/*
 * Collects sign-up details, checks them locally and sends a registration request through
 * AccountManager, then stores the returned profile and moves on to a verification screen. A click
 * on the sign-up button, or Done on the password field, runs checkValidationSignUp, which sends
 * the request and shows a progress dialog. The reply arrives as an event in
 * onEvent(RegisterResponse), which closes the dialog, rewrites PrivodorSecureConfig and switches
 * fragments. The isStartHomeActivity flag read from the arguments is passed on to each following
 * screen. onStart asks for the RECEIVE_SMS and then READ_SMS permissions, and a click on
 * sign_up_tv opens a dialog to change the API server URL.
 */
package com.lorvitix.privodor.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.RegisterRequest;
import com.privodor.sdk.cloud.pojo.user.RegisterResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.signup_layout)
public class SignUpFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress {

  /**
   * Bundle key shared by newInstance and onCreateView; ThankYouPageFragment uses the same string
   * for its own flag.
   */
  private static final String START_HOME_ACTIVITY = "start_home_activity";
  /**
   * The two request codes only need to differ so that onRequestPermissionsResult can tell the two
   * permission replies apart.
   */
  private static final int REQUEST_CODE_RECEIVE_SMS_PERMISSIONS = 289;
  private static final int REQUEST_CODE_READ_SMS_PERMISSIONS = 290;

  /**
   * Whether the flow should end by opening the home screen; it is true when the argument is
   * missing and is forwarded to SignInFragment and VerificationFragment.
   */
  private boolean isStartHomeActivity;

  @ViewById(R.id.terms_tv) TextView mTermTextView;

  @ViewById(R.id.email_et) EditText mEmailET;

  @ViewById(R.id.password_et) EditText mPasswordET;

  @ViewById(R.id.mobile_number_et) EditText mMobileET;

  @ViewById(R.id.name_et) EditText mNameET;

  @ViewById(R.id.number_et) EditText mNumberET;

  @ViewById(R.id.root_sign_up_linear_layout) LinearLayout mRootLinearLayout;

  @ViewById(R.id.sign_up_tv) TextView mSignUpTv;

  @Bean AccountManager mAccountManager;

  @Bean CloudConfiguration mCloudConfiguration;

  @Bean PrivodorSecureConfig mSecureConfig;

  public static Fragment newInstance(boolean isStartHomeActivity) {
    Fragment fragment = new SignUpFragment_();
    Bundle bundle = new Bundle();
    bundle.putBoolean(START_HOME_ACTIVITY, isStartHomeActivity);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Pops the top back-stack entry and returns true only when a context is attached; false reports
   * that nothing was popped.
   */
  @Override public boolean onBackPressed() {
    if (mContext != null) {
      ((LoginRegistrationActivity) mContext).getSupportFragmentManager().popBackStack();
      return true;
    }
    return false;
  }

  /**
   * Only reads state and returns null; SignUpFragment_ sees the null view and inflates
   * signup_layout itself.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // From API 19 the status bar is made translucent for the whole hosting activity window, not
    // just for this fragment.
    if (Build.VERSION.SDK_INT >= 19) {
      Window w = getActivity().getWindow();

      w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    if (getArguments() != null) {
      isStartHomeActivity = getArguments().getBoolean(START_HOME_ACTIVITY, true);
    }

    return null;
  }

  /**
   * Runs from SignUpFragment_.onViewChanged after the views are bound, so the view fields are
   * already set here.
   */
  @AfterViews void initializeView() {
    mPasswordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits the form; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          checkValidationSignUp();
          return true;
        }
        return false;
      }
    });
    mMobileET.setImeActionLabel(getString(R.string.sign_up), EditorInfo.IME_ACTION_GO);
    // Any touch on the background hides the keyboard; returning false leaves the touch unconsumed.
    mRootLinearLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(mContext, view);
        return false;
      }
    });
    Typeface.createFromAsset(mContext.getAssets(), "font/FUTURAM.TTF");
  }

  /**
   * Pops everything up to and including the back-stack entry named RootFragment before showing
   * SignInFragment, so sign-in replaces the sign-up chain instead of stacking on top of it; the
   * home-screen flag is carried over.
   */
  @Click(R.id.sign_in_button) void clickSignIn() {
    if (mContext != null) {
      ((LoginRegistrationActivity) mContext).getSupportFragmentManager()
          .popBackStackImmediate("RootFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
      ((LoginRegistrationActivity) mContext).switchFragment(SignInFragment.newInstance(isStartHomeActivity), true);
    }
  }

  @Click(R.id.terms_tv) void gotoTermsLink() {

    Intent linkIntent = new Intent(Intent.ACTION_VIEW);
    linkIntent.setData(Uri.parse("http://www.bikeshare.example/legal.html"));
    startActivity(linkIntent);
  }

  /**
   * Checks run in a fixed order and stop at the first failure with a toast: all five fields
   * non-empty, then email format, then mobile format, then network availability. Only when every
   * check passes is the request sent, and its answer comes back later in
   * onEvent(RegisterResponse).
   */
  @Click(R.id.sign_up_button) void checkValidationSignUp() {

    String userEmail = mEmailET.getText().toString().replaceAll(" ", "");
    String userPassword = mPasswordET.getText().toString();
    String userName = mNameET.getText().toString();
    String userMobile = mMobileET.getText().toString();
    String userNumber = mNumberET.getText().toString();
    if (AppUtils.isNotEmpty(userEmail) && AppUtils.isNotEmpty(userPassword) && AppUtils.isNotEmpty(userName) && AppUtils.isNotEmpty(userMobile)
        && AppUtils.isNotEmpty(userNumber)) {
      if (AppUtils.validate(userEmail)) {
        if (AppUtils.validateMobile(userMobile)) {

          // The password is passed in both of the request's two password positions.
          RegisterRequest registerRequest = new RegisterRequest(userName, userEmail, userMobile, userPassword, userPassword, userNumber);

          if (AppUtils.isConnectionAvailable(mContext)) {
            mAccountManager.registerRequest(registerRequest);
            // The progress dialog shown here is closed in onEvent(RegisterResponse).
            displayProgressDialog(mContext.getString(R.string.please_wait));
          } else {
            AppUtils.displayToastMessage(mContext, getResources().getString(R.string.check_internet_connection));
          }
        } else {
          AppUtils.displayToastMessage(mContext, getResources().getString(R.string.invalid_mobile));
        }
      } else {
        AppUtils.displayToastMessage(mContext, getResources().getString(R.string.invalid_email));
      }
    } else {
      AppUtils.displayToastMessage(mContext, getResources().getString(R.string.put_all_field));
    }
  }

  /**
   * Lets the user point the app at another API server. The dialog starts from the stored
   * server_url, or the built-in default when none is stored. A confirmed value is applied to
   * CloudConfiguration and also saved under server_url, which onEvent keeps when it clears the
   * rest of the stored data.
   */
  @Click(R.id.sign_up_tv) void configureServerURL() {

    final Dialog dialog = new Dialog(mContext, R.style.dialog_theme);
    dialog.setContentView(R.layout.bb_server_change_url);
    TextView currentServerName = (TextView) dialog.findViewById(R.id.textCurrentServer);
    currentServerName.setText(mSecureConfig.getString("server_url", "http://agent.bikeshare.example"));
    EditText edittext = (EditText) dialog.findViewById(R.id.text_new_name);
    edittext.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
    edittext.setText(mSecureConfig.getString("server_url", "http://agent.bikeshare.example"));
    ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.setCancelable(true);
    Button connect = (Button) dialog.findViewById(R.id.change_btn);
    connect.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        EditText text = (EditText) dialog.findViewById(R.id.text_new_name);
        // Blank or whitespace-only input changes nothing; in every case the dialog is cancelled
        // afterwards.
        if ((text != null) && (!text.getText().toString().trim().isEmpty())) {
          String serverUrl = text.getText().toString().trim();

          PrivodorLog.d("New server URL: " + serverUrl);
          // Updates both the live configuration and the stored copy with the trimmed value.
          mCloudConfiguration.setApiServerUrl(serverUrl);
          mSecureConfig.putString("server_url", serverUrl);
          ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        dialog.cancel();
      }
    });

    Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.cancel();
      }
    });

    // Every cancel, whether from either button or from the back key since the dialog is
    // cancelable, ends in dismiss.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Permission requests are chained: RECEIVE_SMS first, and READ_SMS only once RECEIVE_SMS is
   * granted, either already or through onRequestPermissionsResult. Below API 23 a missing
   * permission leads to no request. The check repeats on every start, so a denied permission is
   * asked for again the next time the fragment starts.
   */
  @Override public void onStart() {
    super.onStart();
    int sendPermissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECEIVE_SMS);

    if (sendPermissionCheck != PackageManager.PERMISSION_GRANTED) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // When the system says a rationale should be shown, an explanation dialog comes first and
        // the request is made only if the user taps OK; Cancel skips the request.
        if (shouldShowRequestPermissionRationale(Manifest.permission.RECEIVE_SMS)) {
          showMessageOKCancel(getResources().getString(R.string.require_receive_sms_permission_description),
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[] { Manifest.permission.RECEIVE_SMS }, REQUEST_CODE_RECEIVE_SMS_PERMISSIONS);
                  }
                }
              });
        } else {
          requestPermissions(new String[] { Manifest.permission.RECEIVE_SMS }, REQUEST_CODE_RECEIVE_SMS_PERMISSIONS);
        }
      }
    } else {
      checkReadSMSPermission();
    }
  }

  /**
   * Same pattern as onStart, applied to READ_SMS; the explanation text reused here is the
   * RECEIVE_SMS description string.
   */
  private void checkReadSMSPermission() {
    int sendPermissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_SMS);

    if (sendPermissionCheck != PackageManager.PERMISSION_GRANTED) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)) {
          showMessageOKCancel(getResources().getString(R.string.require_receive_sms_permission_description),
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[] { Manifest.permission.READ_SMS }, REQUEST_CODE_READ_SMS_PERMISSIONS);
                  }
                }
              });
        } else {
          requestPermissions(new String[] { Manifest.permission.READ_SMS }, REQUEST_CODE_READ_SMS_PERMISSIONS);
        }
      }
    }
  }

  /**
   * Only the first result entry is checked because each request asks for a single permission; an
   * empty array, which Android returns when the request is interrupted, counts as not granted.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_RECEIVE_SMS_PERMISSIONS:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          checkReadSMSPermission();
        }
        break;
      case REQUEST_CODE_READ_SMS_PERMISSIONS:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
        break;
      // Request codes not issued here go to the base fragment handling.
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Cancel has no listener, so it only closes the dialog.
   */
  private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
    new AlertDialog.Builder(getActivity()).setMessage(message)
        .setPositiveButton(getResources().getString(R.string.ok), okListener)
        .setNegativeButton(getResources().getString(R.string.cancel), null)
        .create()
        .show();
  }

  /**
   * Receives the registration reply; SignUpFragment_ posts it to the UI thread. The progress
   * dialog is closed for every reply, including null, but storage and navigation happen only for a
   * non-null one.
   */
  @UiThread public void onEvent(RegisterResponse registerResponse) {
    dismissProgressDialog();

    if (registerResponse != null) {

      // Keep the configured server URL across the reset of the stored user data
      String serverURL = null;
      if (mSecureConfig.getString("server_url", null) != null) {
        serverURL = mSecureConfig.getString("server_url", null);
      }
      // clear() wipes every stored key, so server_url is read first and written back; without this
      // a custom server setting would be lost at sign-up.
      mSecureConfig.clear();
      if (serverURL != null) {
        mSecureConfig.putString("server_url", serverURL);
      }
      mSecureConfig.putString("user_login_name", registerResponse.getUserName());
      mSecureConfig.putString("user_login_email", registerResponse.getUserEmail());
      mSecureConfig.putString("user_login_mobile", registerResponse.getMobileNumber());
      mSecureConfig.putString("membership_code", registerResponse.getMemberShipCode());
      mSecureConfig.putString("user_id", registerResponse.getUserId());
      mSecureConfig.putString("user_birth_date", registerResponse.getBirthDate());
      mSecureConfig.putString("user_license", registerResponse.getLicense());
      // Gender is stored as an int, converted by the response's own parseInt.
      mSecureConfig.putInt("user_gender", registerResponse.parseInt(registerResponse.getGender()));
    }
    // Opens VerificationFragment with the new email and user id, passing the home-screen flag
    // through.
    if (mContext != null && registerResponse != null) {
      ((LoginRegistrationActivity) mContext).switchFragment(
          VerificationFragment.newInstance(registerResponse.getUserEmail(), registerResponse.getUserId(), true, isStartHomeActivity),
          true);
    }
  }
}
