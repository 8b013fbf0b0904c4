/*
 * Hosts the booking screens in its container slot through its child fragment manager. Each resume
 * creates a fresh UpcomingBookingFragment, gives it this fragment as its parent and swaps it in.
 * The child can then call back to replace the content with or without a back-stack entry, or to
 * pop the top entry. Errors are only logged.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.util.PrivodorLog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment(value = R.layout.main)
public class BookingParentFragment extends PrivodorFragment {
    /**
     * This is null until onResume runs, so replaceFragment, replaceFragmentStack and
     * clearBackStack must not be called before the first resume.
     */
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    UpcomingBookingFragment upcomingBookingFragment;
    private static final String UPCOMING_CANCEL_FRAGMENT = "upcomingCancelBookingFragment";
    private static final String UPCOMING_FRAGMENT = "upcomingBookingFragment";

    public static Fragment newInstance() {
        Fragment fragment = new BookingParentFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @AfterViews
    protected void initializeView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Transactions use this fragment's child manager, so its children go with the screen.
        mFragmentManager = getChildFragmentManager();
        upcomingBookingFragment = (UpcomingBookingFragment) UpcomingBookingFragment.newInstance();
        upcomingBookingFragment.setParentFragment(this);
        replaceFragment(upcomingBookingFragment);
    }

    public void replaceFragment(Fragment frag) {
        try {
            // Flushes queued transactions first so that this replace is applied after them. A
            // failure there is only logged, and the replace still goes ahead.
            mFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }

        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, frag);
        mFragmentTransaction.commit();
    }

    public void replaceFragmentStack(Fragment frag) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, frag);
        // Recording the replace lets back navigation or clearBackStack bring back the previous
        // fragment.
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    public void clearBackStack() {
        // Pops only the most recent back-stack entry, not the whole stack.
        mFragmentManager.popBackStack();
    }

    @Override
    @UiThread
    public void onEvent(GeneralError error) {
        PrivodorLog.d(error.toString());
    }

}
