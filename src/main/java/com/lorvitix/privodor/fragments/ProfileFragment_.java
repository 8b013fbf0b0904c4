/*
 * Wires the profile screen's views and error events onto ProfileFragment's fields and handlers.
 * onCreate registers this object as the view-change listener, onCreateView keeps the inflated
 * profile_details layout, and onViewCreated fires the notifier, which calls onViewChanged to look
 * up each view through findViewById and then run initializeView. onDestroyView clears the root and
 * every bound field, so they stay null until the next onViewChanged. GeneralError events are moved
 * onto the UI thread before the superclass handles them, and builder() produces instances of this
 * subclass with arguments attached.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.ui.TextMedium;
import com.privodor.sdk.cloud.pojo.GeneralError;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_
    extends ProfileFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own one only around init_ and
        // super.onCreate, so the registration in init_ lands on onViewChangedNotifier_. The
        // previous notifier is restored afterwards, so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null
        // instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply its own view. Only when it returns null is profile_details
        // inflated, with attachToRoot false because the framework attaches the returned view
        // itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.profile_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mMobileNumberTv = null;
        mDateOfBirthTv = null;
        mGenderTv = null;
        mLicenseNumberTv = null;
        mMemberShipCodeTv = null;
        mUserNameET = null;
        mLicenseImage1 = null;
        mLicenseImage2 = null;
        mProfileImage = null;
        mIdImage1 = null;
        mIdImage2 = null;
        mLicenseExpiryTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }


    public void onViewChanged(HasViews hasViews) {
        mMobileNumberTv = ((TextView) hasViews.findViewById(R.id.mobileNumberTx));
        mDateOfBirthTv = ((TextView) hasViews.findViewById(R.id.dateOfBirthTx));
        mGenderTv = ((TextView) hasViews.findViewById(R.id.genderTx));
        mLicenseNumberTv = ((TextView) hasViews.findViewById(R.id.license_number_tv));
        mMemberShipCodeTv = ((TextView) hasViews.findViewById(R.id.memberShipCode));
        mUserNameET = ((TextView) hasViews.findViewById(R.id.userName));
        mLicenseImage1 = ((ImageView) hasViews.findViewById(R.id.licenceImage1));
        mLicenseImage2 = ((ImageView) hasViews.findViewById(R.id.licenceImage2));
        mProfileImage = ((ImageView) hasViews.findViewById(R.id.profileImageview));
        mIdImage1 = ((ImageView) hasViews.findViewById(R.id.id_proof_iv1));
        mIdImage2 = ((ImageView) hasViews.findViewById(R.id.id_proof_iv2));
        // This view is cast to TextMedium, so license_expiry_tv must be that type in the layout.
        // initializeView runs last, so every field is already bound when it starts.
        mLicenseExpiryTv = ((TextMedium) hasViews.findViewById(R.id.license_expiry_tv));
        initializeView();
    }

    public void onEvent(final GeneralError generalError) {
        // The event is reposted with an empty id and zero delay, so the superclass handler runs on
        // the UI thread whichever thread posted it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ProfileFragment_.super.onEvent(generalError);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProfileFragment>
    {


        @Override
        public ProfileFragment build() {
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
