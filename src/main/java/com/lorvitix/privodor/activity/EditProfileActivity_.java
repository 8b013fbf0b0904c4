/*
 * Builds the edit-profile screen on top of EditProfileActivity by filling its fields, binding its
 * views and routing events to it. In onCreate, its own view notifier is swapped in, and init_
 * registers this object with it and looks up the config and account singletons. The parent's
 * onCreate then runs, and afterwards the previous notifier is restored. Inflating the layout makes
 * each setContentView override notify the listener, so onViewChanged binds the widgets, attaches
 * click and selection handlers, and then calls initializeView. Event callbacks re-run the parent
 * handlers through the UI-thread executor, and IntentBuilder_ starts the screen.
 */
package com.lorvitix.privodor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditProfileActivity_
    extends EditProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; every setContentView override fires it so that onViewChanged runs
     * once the views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must happen before init_, because registerOnViewChangedListener adds the
        // listener to whichever notifier is current; without it this activity would listen on the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs after the fields are filled, so it can already use
        // mSecureConfig and mAccountManager.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, but the override below notifies
        // onViewChangedNotifier_ directly, so binding still takes place.
        setContentView(R.layout.edit_profile);
    }

    /**
     * Runs before super.onCreate and before any view exists, so only non-view dependencies are set
     * here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mSecureConfig = PrivodorSecureConfig_.getInstance_(this);
        mAccountManager = AccountManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be in place before notifying, otherwise findViewById in onViewChanged
        // would return null for every widget.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each intent overload records where the launch comes from, which decides how
     * IntentBuilder_.startForResult starts the screen.
     */
    public static EditProfileActivity_.IntentBuilder_ intent(Context context) {
        return new EditProfileActivity_.IntentBuilder_(context);
    }

    public static EditProfileActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EditProfileActivity_.IntentBuilder_(fragment);
    }

    public static EditProfileActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new EditProfileActivity_.IntentBuilder_(fragment);
    }

    /**
     * Looks up every widget by id and stores it in the parent's fields, then attaches handlers
     * that forward to the parent's methods.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mLicenseNameET = ((EditText) hasViews.findViewById(R.id.licenceName));
        mLicenseNumberEt = ((EditText) hasViews.findViewById(R.id.licensenumber));
        mMembershipCodeTv = ((TextView) hasViews.findViewById(R.id.memberShipCode));
        mMobileNumberTv = ((TextView) hasViews.findViewById(R.id.mobileNumberET));
        mLicenseExpiryTv = ((TextView) hasViews.findViewById(R.id.license_expiry_tv));
        mBirthDateButton = ((Button) hasViews.findViewById(R.id.dateOfBirth));
        mProfileIv = ((ImageView) hasViews.findViewById(R.id.profileImageview));
        mBackButtonIv = ((ImageView) hasViews.findViewById(R.id.backBtn));
        mSetProfileIv = ((ImageView) hasViews.findViewById(R.id.setProfileImage));
        mTopLayout = ((LinearLayout) hasViews.findViewById(R.id.top_layout));
        mGenderSpinner = ((Spinner) hasViews.findViewById(R.id.genderSpinner));
        mUploadProfileButton = ((Button) hasViews.findViewById(R.id.uploadProfileBtn));
        mUploadLicenseLayout = ((LinearLayout) hasViews.findViewById(R.id.uploadLicenceBtn));
        mUploadGovLayout = ((LinearLayout) hasViews.findViewById(R.id.uploadGovProofButton));
        // Each listener is attached only if its view was found in the layout, so a missing id
        // leaves that field null instead of throwing.
        if (mBackButtonIv!= null) {
            mBackButtonIv.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.onClickBackButton();
                }
            }
            );
        }
        if (mBirthDateButton!= null) {
            mBirthDateButton.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.showBirthDatePicker();
                }
            }
            );
        }
        if (mLicenseExpiryTv!= null) {
            mLicenseExpiryTv.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.onClickLicenseExpiryTv();
                }
            }
            );
        }
        if (mSetProfileIv!= null) {
            mSetProfileIv.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.onClickProfileImage();
                }
            }
            );
        }
        if (mUploadProfileButton!= null) {
            mUploadProfileButton.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.onClickUpdateProfileOnServer();
                }
            }
            );
        }
        if (mUploadLicenseLayout!= null) {
            mUploadLicenseLayout.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.onClickUploadLicensePopupLayout();
                }
            }
            );
        }
        if (mUploadGovLayout!= null) {
            mUploadGovLayout.setOnClickListener(new View.OnClickListener() {


            	@Override
                public void onClick(View view) {
                    EditProfileActivity_.this.onClickUploadGovProofPopupLayout();
                }
            }
            );
        }
        if (mGenderSpinner!= null) {
            mGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            	// When nothing is selected the parent gets (false, -1); choosing the third entry,
            	// for example, gives (true, 2), since position is zero-based.
            	@Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    EditProfileActivity_.this.onItemSelectGenderSpinner(false, -1);
                }

            	@Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    EditProfileActivity_.this.onItemSelectGenderSpinner(true, position);
                }
            }
            );
        }
        // Called last, so initializeView can rely on every bound field and listener being in
        // place.
        initializeView();
    }

    /**
     * Each onEvent override passes the parent's handler to UiThreadExecutor with zero delay, so
     * the parent's view updates run on the main thread rather than the posting thread.
     */
    @Override
    public void onEvent(final PrivodorEventBus privodorEventBus) {
        UiThreadExecutor.runTask("", new Runnable() {


        	@Override
            public void run() {
                EditProfileActivity_.super.onEvent(privodorEventBus);
            }
        }
        , 0L);
    }

    @Override
    public void onEvent(final UserFileTypeResponse[] responsesList) {
        UiThreadExecutor.runTask("", new Runnable() {


        	@Override
            public void run() {
                EditProfileActivity_.super.onEvent(responsesList);
            }
        }
        , 0L);
    }

    /**
     * The call goes through the executor twice, nested, before the parent's handler runs on the
     * main thread.
     */
    @Override
    public void onEvent(final GeneralError generalError) {
        UiThreadExecutor.runTask("", new Runnable() {


        	@Override
            public void run() {
                UiThreadExecutor.runTask("", new Runnable() {


                	@Override
                    public void run() {
                        EditProfileActivity_.super.onEvent(generalError);
                    }
                }
                , 0L);
            }
        }
        , 0L);
    }

    @Override
    public void onEvent(final GeneralResponse generalResponse) {
        UiThreadExecutor.runTask("", new Runnable() {


        	@Override
            public void run() {
                EditProfileActivity_.super.onEvent(generalResponse);
            }
        }
        , 0L);
    }

    /**
     * Builds the launch intent for EditProfileActivity_ and remembers whether it was created from
     * a context, a framework fragment or a support fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<EditProfileActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these two fields, and startForResult uses whichever
         * one is non-null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EditProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), EditProfileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch targets are tried in order: support fragment, then framework fragment, then an
         * Activity context, then any other context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This branch passes only the intent and request code, so lastOptions are not
                // forwarded here.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive results, so requestCode
                        // is dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context, so callers can chain follow-up calls
            // after the launch.
            return new PostActivityStarter(context);
        }

    }

}
