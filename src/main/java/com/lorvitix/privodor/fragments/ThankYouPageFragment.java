/*
 * Final screen after sign-up, with two exits: edit the profile now or finish later. Both close the
 * hosting activity. Editing always starts a fresh task, while finishing later does so, opening the
 * home screen, only when isStartHomeActivity is set.
 */
package com.lorvitix.privodor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.EditProfileActivity_;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.activity.LoginRegistrationActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.thankyou_page) public class ThankYouPageFragment extends PrivodorFragment implements LoginRegistrationActivity.OnBackPress {

  private static final String START_HOME_ACTIVITY = "start_home_activity";
  private boolean isStartHomeActivity;

  public static Fragment newInstance(boolean isStartHomeActivity) {
    Fragment fragment = new ThankYouPageFragment_();
    Bundle bundle = new Bundle();
    bundle.putBoolean(START_HOME_ACTIVITY, isStartHomeActivity);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Only reads the flag, which is true when the argument is missing, and returns null.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (getArguments() != null) {
      isStartHomeActivity = getArguments().getBoolean(START_HOME_ACTIVITY, true);
    }

    return null;
  }

  /**
   * Always passes true under the same key to EditProfileActivity_, whatever this fragment's own
   * flag holds; the intent flags start it in a fresh task, and the current activity is finished.
   */
  @Click(R.id.edit_profile_button) void clickEditProfileButton() {
    Intent editProfile = new Intent(mContext, EditProfileActivity_.class);
    editProfile.putExtra(START_HOME_ACTIVITY, true);
    editProfile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(editProfile);
    getActivity().finish();
  }

  /**
   * With the flag false nothing new is started and the activity just finishes.
   */
  @Click(R.id.completeLater_button) void clickLaterButton() {
    if (isStartHomeActivity) {
      Intent intentSubscribe = new Intent(mContext, HomeActivity_.class);
      intentSubscribe.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intentSubscribe);
    }
    getActivity().finish();
  }

  /**
   * Pops the top back-stack entry and reports true only when a context is attached.
   */
  @Override public boolean onBackPressed() {
    if (mContext != null) {
      ((LoginRegistrationActivity) mContext).getSupportFragmentManager().popBackStack();
      return true;
    }
    return false;
  }
}
