/*
 * Hosts the sign-in and password screens as fragments in login_main_content and lets the current
 * fragment handle Back first. onCreate reads whether the home screen should be opened afterwards
 * and keeps savedInstanceState. onStart then installs a root fragment only on a fresh launch with
 * an empty container. switchFragment either resets the stack to a new root or pushes a fragment
 * that Back can undo.
 */
package com.lorvitix.privodor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvitix.privodor.R;
import com.lorvitix.privodor.fragments.SetPasswordFragment;
import com.lorvitix.privodor.fragments.SignInFragment;
import com.privodor.sdk.cloud.util.PrivodorLog;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.login_register_layout)
public class LoginRegistrationActivity extends PrivodorActivity {
    public static final String ROOT_FRAGMENT = "RootFragment";
    public static final String START_HOME_ACTIVITY = "start_home_activity";
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    private Context mContext = this;
    private MaterialDialog mProgressDialog;
    /**
     * Defaults to true; onCreate replaces it with the intent extra, which itself defaults to true
     * when absent.
     */
    private boolean isStartHomeActivity = true;
    /**
     * A non-null value means the activity was recreated and the fragment manager restores the
     * shown fragment itself, so onStart must not add another.
     */
    private Bundle mSavedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStartHomeActivity = getIntent().getBooleanExtra(START_HOME_ACTIVITY, true);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; both checks together install the root
        // only once.
        if (mSavedInstanceState == null
                && getSupportFragmentManager().findFragmentById(R.id.login_main_content) == null) {
            // From the profile menu the password is changed; the sign-in after it returns there.
            switchFragment(getIntent().getBooleanExtra("change_password", false)
                    ? SetPasswordFragment.newInstance(null, false, false)
                    : SignInFragment.newInstance(isStartHomeActivity), false);
        }
    }

    /**
     * A null fragment is ignored and nothing changes.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment != null) {
            // A new root pops every back-stack entry, as none carries a name; a pushed fragment
            // keeps them for Back.
            if (!addToBackStack) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // This is read after the pop, so it is the root left in the container; that decides
            // below between add (empty) and replace.
            Fragment mContent = getSupportFragmentManager().findFragmentById(R.id.login_main_content);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (addToBackStack) {
                ft.replace(R.id.login_main_content, fragment);
                ft.addToBackStack(null);
            } else {
                if (mContent == null) {
                    PrivodorLog.d("adding fragment :- " + fragment);
                    ft.add(R.id.login_main_content, fragment, ROOT_FRAGMENT);
                } else {
                    PrivodorLog.d("replace fragment :- " + fragment);
                    ft.replace(R.id.login_main_content, fragment, ROOT_FRAGMENT);
                }
            }
            // The commit is scheduled, not run at once, so the new fragment is not yet in the
            // container when this method returns.
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressed(false);
    }

    /**
     * Passing true skips the fragment's hook and goes straight to the default Back handling, so a
     * fragment can call this to leave without being asked again.
     */
    public void onBackPressed(boolean isBack) {
        if (!isBack) {
            Fragment mContent = getSupportFragmentManager().findFragmentById(R.id.login_main_content);
            if (mContent instanceof OnBackPress && ((OnBackPress) mContent).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Implemented by fragments in login_main_content; returning true means Back was consumed and
     * the activity does nothing more.
     */
    public interface OnBackPress {
        public boolean onBackPressed();
    }


}
