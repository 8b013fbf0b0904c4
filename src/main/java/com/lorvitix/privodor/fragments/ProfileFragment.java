/*
 * Shows the signed-in user's profile from values kept in the secure preferences: name, gender,
 * birth date, mobile number, licence number and expiry, membership code, and profile, licence and
 * ID-proof images. parseUserProfileResponse reads those keys and fills the views. It runs on each
 * onResume, and again on the UI thread whenever the stored mobile number changes, through a
 * preference listener registered on attach and removed on detach. Stored JSON lists of files and
 * file types are decoded with Gson, and each file is shown in the image view chosen by its type's
 * code. The options menu opens profile editing or the change-password flow.
 */
package com.lorvitix.privodor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.EditProfileActivity_;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.lorvitix.privodor.model.IDProofImageFile;
import com.lorvitix.privodor.ui.TextMedium;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.profile_details)
public class ProfileFragment extends PrivodorFragment {

    @ViewById(R.id.profileImageview)
    ImageView mProfileImage;
    @ViewById(R.id.userName)
    TextView mUserNameET;
    @ViewById(R.id.dateOfBirthTx)
    TextView mDateOfBirthTv;
    @ViewById(R.id.mobileNumberTx)
    TextView mMobileNumberTv;
    @ViewById(R.id.genderTx)
    TextView mGenderTv;
    @ViewById(R.id.license_number_tv)
    TextView mLicenseNumberTv;
    @ViewById(R.id.memberShipCode)
    TextView mMemberShipCodeTv;
    @ViewById(R.id.license_expiry_tv)
    TextMedium mLicenseExpiryTv;
    @ViewById(R.id.licenceImage1)
    ImageView mLicenseImage1;
    @ViewById(R.id.licenceImage2)
    ImageView mLicenseImage2;
    @ViewById(R.id.id_proof_iv1)
    ImageView mIdImage1;
    @ViewById(R.id.id_proof_iv2)
    ImageView mIdImage2;

    /**
     * Last successfully decoded file list. A decode failure or a missing key in
     * parseUserProfileResponse leaves the previous array in place.
     */
    private GetFileResponse mUserFileResponseList[] = null;
    /**
     * Last successfully decoded file-type list, kept between calls in the same way.
     */
    private UserFileTypeResponse[] mUserFileTypeResponseList = null;
    /**
     * ID-proof file types found in the type list. It is created in initializeView before the first
     * parse and refilled on every parse.
     */
    private ArrayList<IDProofImageFile> mIdProofImageFileList;

    /**
     * Listens to the secure preferences and reacts only to the stored mobile number.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mSecurePreferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key != null) {
                // Only a change to user_login_mobile triggers a refresh. The refresh is posted
                // through the host activity's runOnUiThread, so mContext must be a HomeActivity.
                if (key.equals("user_login_mobile") == true) {
                    // Mobile number
                    ((HomeActivity)mContext).
                            runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            parseUserProfileResponse();
                        }
                    });
                }
            }
        }
    };

    public static Fragment newInstance() {
        // Returns ProfileFragment_, where the @ViewById views and the @AfterViews call are set up.
        Fragment fragment = new ProfileFragment_();
        return fragment;
    }

    private void initializeToolBar(String title) {
        ((HomeActivity) getActivity()).getActionBar();
        TextView toolBarTitleTv = (TextView) getActivity().findViewById(R.id.header_title_tv);
        ImageView logoIv = (ImageView) getActivity().findViewById(R.id.header_logo_iv);

        if (toolBarTitleTv != null) {
            toolBarTitleTv.setVisibility(View.VISIBLE);
            toolBarTitleTv.setText(title);
        }

        if(logoIv != null) {
            logoIv.setVisibility(View.VISIBLE);
        }

        // Enables the options menu, so onCreateOptionsMenu adds the profile menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();

        // Edit opens EditProfileActivity_. A failure to start it is logged, and the item still
        // counts as handled.
        if (id == R.id.profile_edit_menu) {
            try {
                Intent intent = new Intent(getActivity(), EditProfileActivity_.class);
                startActivity(intent);
            } catch (Exception ex) {
                Log.e("Privodor", "exception occurred :- " + ex.getMessage());
            }
            handled = true;
        } else if (id == R.id.change_password_menu) {
            Intent intent = new Intent(getActivity(), LoginRegistrationActivity_.class);
            // Opens LoginRegistrationActivity_ with the boolean extra change_password set to true.
            intent.putExtra("change_password", true);
            startActivity(intent);
            handled = true;
        } else {
            // Items not handled here go to the superclass, whose result is returned.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @AfterViews
    protected void initializeView() {
        // The licence and ID images start INVISIBLE, which keeps their layout space. The parse
        // makes each one visible only when a matching file is found.
        mLicenseImage1.setVisibility(View.INVISIBLE);
        mLicenseImage2.setVisibility(View.INVISIBLE);
        mIdImage1.setVisibility(View.INVISIBLE);
        mIdImage2.setVisibility(View.INVISIBLE);
        // Created after the views are injected and before onResume, so the first parse has a list
        // to fill.
        mIdProofImageFileList = new ArrayList<>();

        initializeToolBar(getResources().getString(R.string.drawer_profile));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up values stored while the fragment was not in the
        // foreground.
        parseUserProfileResponse();
    }

    private void parseUserProfileResponse() {
        // User Name
        mUserNameET.setText(mSecureConfig.getString("user_login_name", null));

        // Gender
        int gender = mSecureConfig.getInt("user_gender", -1);
        // -1 means no stored gender. 0 and 1 select the male and female strings, and any other
        // value leaves the text unchanged.
        if(gender != -1) {
            if (gender == 0) {
                mGenderTv.setText(getResources().getString(R.string.gender_male));
            } else if (gender == 1) {
                mGenderTv.setText(getResources().getString(R.string.gender_female));
            }
        }

        // Birth Date
        String birthDate = mSecureConfig.getString("user_birth_date", null);
        // An all-zero date counts as no birth date and leaves the field unchanged.
        if(birthDate != null && birthDate.equals("0000-00-00") != true) {
            mDateOfBirthTv.setText(AppUtils.getBirthDateFormat(birthDate));
        }

        // License expiry
        String licenseExpiryDate = mSecureConfig.getString("user_license_expiry", null);
        if(licenseExpiryDate != null) {
            // The stored expiry string is inserted as is into the expiry_date_message template.
            mLicenseExpiryTv.setText(String.format(
                    getResources().getString(R.string.expiry_date_message), licenseExpiryDate));
        }

        // Mobile number
        mMobileNumberTv.setText(mSecureConfig.getString("user_login_mobile", null));

        // Driving license number
        mLicenseNumberTv.setText(mSecureConfig.getString("user_license", null));

        // membership code
        mMemberShipCodeTv.setText(String.format(
                getResources().getString(R.string.membership_code),
                mSecureConfig.getString("membership_code", "")
        ));

       // Profile image and Id proof images
        String strFiles = mSecureConfig.getString("user_images", null);
        // Stored as a JSON array of files. Decoding is skipped when the key is missing.
        if(strFiles != null) {
            try {
                mUserFileResponseList = mGSON.fromJson(strFiles,
                        GetFileResponse[].class);
            } catch (Exception e) {
                PrivodorLog.e("Failed to parse user profile response " + e.getMessage());
            }
        }

        // parse file types
        String strFileTypes = mSecureConfig.getString("user_file_type_list", null);
        if(strFileTypes != null) {
            try {
                mUserFileTypeResponseList = mGSON.fromJson(strFileTypes,
                        UserFileTypeResponse[].class);
            } catch (Exception e) {
                PrivodorLog.e("Failed to parse user profile response " + e.getMessage());
            }
        }

       // Prepare profile image, Id proof, driving license images
        int picTypeId = -1;
        // Each id stays -1 until a file type with the matching code is found. -1 is the not-found
        // value the file loop below tests for.
        int driLicFrontId = -1;
        int driLicBackId = -1;
        int idProofTypeId = -1;
        int idProofTypeId2 = -1;

        // rebuilt on every call, so earlier entries must not pile up
        if(mIdProofImageFileList != null) {
            mIdProofImageFileList.clear();
        }

        // prepare type id
        if(mUserFileTypeResponseList != null && mUserFileTypeResponseList.length > 0) {
            // Codes are matched ignoring case, and types with a null code are skipped. If two
            // types share a code the later id wins. Every other code becomes an ID-proof entry
            // holding its code, name and type id.
            for(int inx = 0; inx < mUserFileTypeResponseList.length; ++inx) {
                UserFileTypeResponse fileTypeResponse = mUserFileTypeResponseList[inx];
                String fileTypeCode = fileTypeResponse.getCode();
                if(fileTypeCode != null) {
                    if(fileTypeResponse.getCode().compareToIgnoreCase("UPI") == 0) {
                        picTypeId = fileTypeResponse.getFileTypeId();
                    } else if(fileTypeResponse.getCode().compareToIgnoreCase("UDLF") == 0) {
                        driLicFrontId = fileTypeResponse.getFileTypeId();
                    } else if(fileTypeResponse.getCode().compareToIgnoreCase("UDLB") == 0) {
                        driLicBackId = fileTypeResponse.getFileTypeId();
                    } else {
                        IDProofImageFile idFile = new IDProofImageFile();
                        idFile.setImageCode(fileTypeCode);
                        idFile.setProofName(fileTypeResponse.getFileTypeName());
                        idFile.setFileTypeId(fileTypeResponse.getFileTypeId());
                        mIdProofImageFileList.add(idFile);
                    }
                }
            }
        }

        // For each file, its type id picks at most one of the profile, licence-front or
        // licence-back views. The file is then checked separately against the ID-proof types.
        if(mUserFileResponseList != null && mUserFileResponseList.length > 0) {
           for(int inx = 0; inx < mUserFileResponseList.length; ++inx) {
               GetFileResponse fileResponse = mUserFileResponseList[inx];

               if(picTypeId != -1 &&
                       picTypeId == fileResponse.getFileTypeId()) {
                   // Profile Image
                   ImageLoad.showImage(mProfileImage, fileResponse.getURL());
               } else if(driLicFrontId != -1 &&
                       driLicFrontId == fileResponse.getFileTypeId()) {
                   // Driving license front
                   mLicenseImage1.setVisibility(View.VISIBLE);
                   ImageLoad.showImage(mLicenseImage1, fileResponse.getURL());
               } else if(driLicBackId != -1 &&
                       driLicBackId == fileResponse.getFileTypeId()) {
                   // Driving license back
                   mLicenseImage2.setVisibility(View.VISIBLE);
                   ImageLoad.showImage(mLicenseImage2, fileResponse.getURL());
               }

               // ID proof
               for(int idx = 0; idx < mIdProofImageFileList.size(); ++idx) {
                    // The first matching file fills mIdImage1, the second fills mIdImage2 and any
                    // later ones are ignored. Example: with ID-proof types 5 and 7 and files of
                    // types 7, 2 and 5 in that order, type 7 goes to mIdImage1 and type 5 to
                    // mIdImage2, while type 2 is shown only if it is a licence type. The slot
                    // fields are only compared with -1, so two files of one ID-proof type fill
                    // both slots.
                    IDProofImageFile idFile = mIdProofImageFileList.get(idx);
                    if(idFile.getFileTypeId() == fileResponse.getFileTypeId()) {
                        if(idProofTypeId == -1) {
                            idProofTypeId = fileResponse.getFileTypeId();
                            mIdImage1.setVisibility(View.VISIBLE);
                            ImageLoad.showImage(mIdImage1, fileResponse.getURL());
                        } else if(idProofTypeId2 == -1) {
                            idProofTypeId2 = fileResponse.getFileTypeId();
                            mIdImage2.setVisibility(View.VISIBLE);
                            ImageLoad.showImage(mIdImage2, fileResponse.getURL());
                        }
                    }
               }
           }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The registration is undone in onDetach, so mobile-number changes refresh the views only
        // while the fragment is attached.
        mSecureConfig.registerOnSharedPreferenceChangeListener(
                mSecurePreferenceListener);
        mSecurePreferenceListener.
                onSharedPreferenceChanged(null, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mSecureConfig.registerOnSharedPreferenceChangeListener(
                mSecurePreferenceListener);
        mSecurePreferenceListener.
                onSharedPreferenceChanged(null, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration made on attach, so later mobile-number changes no longer call
        // back into this detached fragment.
        mSecureConfig.unregisterOnSharedPreferenceChangeListener(
                mSecurePreferenceListener);
    }
}
