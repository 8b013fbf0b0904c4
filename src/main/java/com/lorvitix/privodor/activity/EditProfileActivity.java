/*
 * Lets the signed-in user edit profile details (name, license number, license expiry, gender and
 * birth date) and choose a profile picture, license front and back images and up to two ID-proof
 * images, then sends them to the server through AccountManager. initializeView fills the form from
 * values stored in PrivodorSecureConfig by calling parseUserProfileResponse. That method also
 * sorts the server's file types into profile, license front, license back and ID-proof groups, and
 * maps files already uploaded onto those slots. Picking an image runs selectImage, then a
 * permission check, then the camera or the gallery. onActivityResult then uses mSelectedImageFlag
 * to place the result in the profile view or in one of the two popups.
 * onClickUpdateProfileOnServer checks the form and sends one update request plus one upload per
 * chosen file, and the onEvent handlers close the progress dialog when response or error codes
 * arrive.
 */
package com.lorvitix.privodor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.lorvitix.privodor.adapter.UserFileTypeAdapter;
import com.lorvitix.privodor.model.IDProofImageFile;
import com.lorvitix.privodor.ui.EditText;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.PostMeRequest;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.edit_profile)
public class EditProfileActivity extends PrivodorActivity {
    @ViewById(R.id.dateOfBirth)
    protected Button mBirthDateButton;
    @ViewById(R.id.mobileNumberET)
    protected TextView mMobileNumberTv;
    @ViewById(R.id.memberShipCode)
    protected TextView mMembershipCodeTv;
    @ViewById(R.id.profileImageview)
    protected ImageView mProfileIv;
    @ViewById(R.id.uploadLicenceBtn)
    protected LinearLayout mUploadLicenseLayout;
    @ViewById(R.id.uploadGovProofButton)
    protected LinearLayout mUploadGovLayout;
    @ViewById(R.id.licenceName)
    protected EditText mLicenseNameET;
    @ViewById(R.id.licensenumber)
    protected EditText mLicenseNumberEt;
    @ViewById(R.id.backBtn)
    protected ImageView mBackButtonIv;
    @ViewById(R.id.uploadProfileBtn)
    protected Button mUploadProfileButton;
    @ViewById(R.id.genderSpinner)
    protected Spinner mGenderSpinner;
    @ViewById(R.id.top_layout)
    protected LinearLayout mTopLayout;
    @ViewById(R.id.license_expiry_tv)
    protected TextView mLicenseExpiryTv;
    @ViewById(R.id.setProfileImage)
    protected ImageView mSetProfileIv;
    /**
     * This spinner, the two license image views, the two ID-proof image views and the back spinner
     * belong to the popups. They are looked up again each time a popup is inflated, so they stay
     * null until the matching popup has been shown once.
     */
    protected Spinner mFileTypeFrontSpinner;
    protected ImageView mLicenseImage1;
    protected ImageView mLicenseImage2;
    protected ImageView mGovImage1;
    protected ImageView mGovImage2;
    protected Spinner mFileTypeBackSpinner;
    @Bean
    protected AccountManager mAccountManager;
    protected UserFileTypeAdapter mFileTypeFirstArrayAdapter;
    protected UserFileTypeAdapter mFileTypeBackArrayAdapter;
    @Bean
    PrivodorSecureConfig mSecureConfig;
    /**
     * Used as the context for intents, toasts and permission checks from inside anonymous
     * listeners, where "this" would refer to the listener instead of the activity.
     */
    private Context mContext = this;

    /**
     * Bundle keys that keep the pending image slot and the camera output file across activity
     * recreation.
     */
    private final static String SELECTED_IMAGE_FLAG = "selectedImageFlag";
    private final static String SELECTED_CURRENT_IMAGE_PATH = "currentImage";
    /**
     * Slot codes stored in mSelectedImageFlag to say which image the next camera or gallery result
     * belongs to. They are a separate numbering from the request codes CAMERA_REQUEST and
     * RESULT_LOAD_IMAGE, even where the values are equal.
     */
    private final static int PROFILE_IMAGE = 1;
    private final static int LICENSE_IMAGE_FRONT = 2;
    private final static int LICENSE_IMAGE_BACK = 3;
    private final static int ID_PROOF_FRONT = 4;
    private final static int ID_PROOF_BACK = 5;

    private static final int MALE = 1;
    private static final int FEMALE = 2;
    public static final String START_HOME_ACTIVITY = "start_home_activity";

    /**
     * Kept as fields so the back handlers can dismiss them, and so setImagetoImageView can tell
     * whether a popup is on screen before it writes into the popup's image views.
     */
    private PopupWindow mLicensePopUpWindow;
    private PopupWindow mIdProofPopUpWindow;
    /**
     * Per-side arrays use index 0 for the front image and index 1 for the back image; the detail
     * lists hold URLs of images already on the server.
     */
    private File[] mLicenseArrayFile;
    private String[] mIdDetailsList;
    private String[] mLicenseDetailsList;
    private GetFileResponse[] mUserFileResponseList;
    private UserFileTypeResponse[] mUserFileTypeResponseList;

    /**
     * Request codes passed to startActivityForResult and checked again in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int RESULT_LOAD_IMAGE = 2;

    /**
     * Request codes for the runtime permission dialogs, routed in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_CAMERA_PERMISSIONS = 256;
    private final int REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION = 257;
    /**
     * Starts at 300 and is replaced with the real screen width in initializeView.
     */
    private int mWidth = 300;
    private PopupWindow mPopupWindow = null;
    /**
     * Month holds 1 to 12 and year holds a four-digit year; -1 means no value yet. Opening the
     * expiry popup always sets both fields, so after that the next profile update sends an expiry
     * even if the user cancelled the popup.
     */
    private int mSelectExpiryMonth = -1;
    private int mSelectExpiryYear = -1;
    /**
     * Index 0 is a placeholder, so spinner position 1 means male and position 2 means female, as
     * used by the gender mapping in the update and parse methods.
     */
    private String[] GENDER_ARRAY = {"Select", "Male", "Female"};
    private ArrayAdapter<String> mGenderAdapter;
    /**
     * Stays -1 until a real gender is chosen or loaded; the update refuses to send while it is -1.
     */
    private int mGenderSpinnerPosition = -1;
    private DatePickerDialog mDatePickerDialog;
    /**
     * Server file type ids for the profile picture and the license sides, filled by
     * parseUserProfileResponse; -1 means the matching code was not in the type list.
     */
    private int mProfileTypeId = -1;
    private int mLicenseFrontId = -1;
    private int mLicenseBackId = -1;
    /**
     * Type ids of the first and second uploaded ID-proof files found on the server; -1 while that
     * slot is empty.
     */
    private int mIdFrontId = -1;
    private int mIdBackId = -1;
    /**
     * Two slots each, front at 0 and back at 1: the ID-proof types already uploaded, and the types
     * currently chosen in the popup spinners.
     */
    private IDProofImageFile[] mCurrentIdProofFileList;
    private IDProofImageFile[] mSelectedIdProofFileList;
    /**
     * The ID-proof file types in server order; this list backs both popup spinners, so a spinner
     * position indexes straight into it.
     */
    private ArrayList<IDProofImageFile> mIdProofImageFileList;
    /**
     * Set by selectImage before the picker opens and read in onActivityResult and
     * setImagetoImageView to decide which slot receives the image.
     */
    private int mSelectedImageFlag;

    // User Selection Data Files
    File selectedProfileImageFile = null;
    /**
     * Chosen image files waiting for upload; each stays null until an image is picked for that
     * slot.
     */
    File selectedFrontLicense = null;
    File selectedBackLicense = null;
    File selectedFrontGovProof = null;
    File selectedBackGovProof = null;

    /**
     * Set by setImagetoImageView when a license or ID-proof image is picked;
     * onClickUpdateProfileOnServer uploads only the slots flagged true.
     */
    boolean isFrontLicenseAvailable = false;
    boolean isBackLicenseAvailable = false;
    boolean isFrontGovProofAvailable = false;
    boolean isBackGovProofAvailable = false;
    /**
     * The birth date as "yyyy-MM-dd", loaded from storage or set by the date picker; the update
     * refuses to send while it is null.
     */
    String mBirthDate = null;
    /**
     * The file the camera app writes into. It is saved in onSaveInstanceState because the camera
     * result branch of onActivityResult runs only when this is not null.
     */
    File mCurrentImage;
    String mCurrentPhotoPath;
    private boolean isStartHomeActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; it decides whether leaving this screen returns to the caller or
        // restarts HomeActivity_ as a fresh task.
        isStartHomeActivity = getIntent().getBooleanExtra(START_HOME_ACTIVITY, false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The camera or gallery runs as a separate activity, and this one may be destroyed
        // meanwhile. Without these two values the result could not be routed to the right slot or
        // found on disk.
        savedInstanceState.putInt(SELECTED_IMAGE_FLAG, mSelectedImageFlag);
        if (mCurrentImage != null) {
            savedInstanceState.putString(SELECTED_CURRENT_IMAGE_PATH, mCurrentImage.getAbsolutePath());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Each value is restored only when its key is present, so a missing camera path leaves
        // mCurrentImage null and a later camera result is ignored.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SELECTED_IMAGE_FLAG)) {
                mSelectedImageFlag = savedInstanceState.getInt(SELECTED_IMAGE_FLAG);
            }
            if (savedInstanceState.containsKey(SELECTED_CURRENT_IMAGE_PATH)) {
                String currentImagePath = savedInstanceState.getString(SELECTED_CURRENT_IMAGE_PATH);
                if (currentImagePath != null) {
                    try {
                        mCurrentImage = new File(currentImagePath);
                    } catch (Exception e) {
                        PrivodorLog.e("Failed to get current Image file :- " + e.getMessage());
                    }
                }
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @ItemSelect(R.id.genderSpinner)
    public void onItemSelectGenderSpinner(boolean selected, int position) {
        // Position 0 is the "Select" placeholder; selecting it keeps the last real choice instead
        // of clearing it.
        if (position != 0) {
            mGenderSpinnerPosition = position;
        }
    }

    @AfterViews
    protected void initializeView() {
        // Every array is sized 2 (front and back) and must exist before parseUserProfileResponse
        // runs below, because that method writes into them.
        mLicenseDetailsList = new String[2];
        mIdDetailsList = new String[2];
        mIdProofImageFileList = new ArrayList<IDProofImageFile>();
        mCurrentIdProofFileList = new IDProofImageFile[2];
        mSelectedIdProofFileList = new IDProofImageFile[2];

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Rejects a whole insertion if any character in it is not a letter or digit. Returning ""
        // drops the inserted text and returning null keeps it. For example, pasting "AB-12"
        // inserts nothing because of the dash, while typing "ab12" is kept.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // AllCaps runs first, so the input is upper-cased before the letter-or-digit check sees
        // it.
        mLicenseNumberEt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), filter});

        mWidth = metrics.widthPixels;
        // On KitKat and later the status bar is made translucent, and the top bar is given an
        // explicit height and top margin from dimension resources so it is not drawn under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.edit_tab_bar_height));
            layoutparams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.edit_tab_margin), 0, 0);
            mTopLayout.setLayoutParams(layoutparams);
        }
        mLicenseArrayFile = new File[2];
        // The stored membership code is regrouped by AppUtils.splitBy4Characters before it is put
        // into the membership_code format string.
        String memberShipCode = AppUtils.splitBy4Characters(mSecureConfig.getString("membership_code", null));
        mMembershipCodeTv.setText(String.format(getResources().getString(R.string.membership_code), memberShipCode));
        mMobileNumberTv.setText(mSecureConfig.getString("user_login_mobile", null));
        mGenderAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row_business, GENDER_ARRAY);
        mGenderSpinner.setAdapter(mGenderAdapter);
        // Must come after the gender adapter is set and the arrays above are created, because it
        // selects a spinner position and fills the license, ID-proof and file-type lists.
        parseUserProfileResponse();
        FrameLayout relativeLayout = (FrameLayout) findViewById(R.id.hideKeyboardLayout);
        // Touching the background hides the soft keyboard. Returning false lets the touch continue
        // to other handlers.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(getApplicationContext(), v);
                return false;
            }
        });
    }

    @Click(R.id.backBtn)
    protected void onClickBackButton() {
        // Any open popup or date dialog is dismissed first so it does not outlive the activity's
        // window.
        if (mLicensePopUpWindow != null) {
            if (mLicensePopUpWindow.isShowing()) {
                mLicensePopUpWindow.dismiss();
            }
        }
        if (mIdProofPopUpWindow != null) {
            if (mIdProofPopUpWindow.isShowing()) {
                mIdProofPopUpWindow.dismiss();
            }
        }
        if (mDatePickerDialog != null) {
            if (mDatePickerDialog.isShowing()) {
                mDatePickerDialog.dismiss();
            }
        }

        // When opened with START_HOME_ACTIVITY, HomeActivity_ is started with the task cleared so
        // it becomes the only screen, instead of going back to whatever launched this one.
        if (isStartHomeActivity) {
            Intent intent = new Intent(mContext, HomeActivity_.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Click(R.id.dateOfBirth)
    protected void showBirthDatePicker() {

        int year = -1;
        int month = -1;
        int day = -1;

        // Locale.US keeps the digits and format fixed, matching the "yyyy-MM-dd" strings that are
        // stored and sent.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (mSecureConfig.getString("user_birth_date", null) != null) {

            // A stored "0000-00-00" is treated like a missing birth date, and the dialog falls
            // back to today.
            if (!mSecureConfig.getString("user_birth_date", null).equals("0000-00-00")) {
                try {
                    mBirthDate = mSecureConfig.getString("user_birth_date", null);
                    Date birthDate = dateFormatter.parse(mBirthDate);
                    Calendar birthCalendar = Calendar.getInstance();
                    birthCalendar.setTime(birthDate);
                    year = birthCalendar.get(Calendar.YEAR);
                    // Calendar months start at 0, which is what DatePickerDialog expects. For
                    // example, "1990-07-15" opens the picker on year 1990, month 6, day 15.
                    month = birthCalendar.get(Calendar.MONTH);
                    day = birthCalendar.get(Calendar.DAY_OF_MONTH);
                } catch (Exception exception) {
                    PrivodorLog.e("exception occured while parsing date " + exception.getMessage());
                }
            }
        }
        // Still -1 means there was no stored date, or it failed to parse, so the picker opens on
        // the current date.
        if (year == -1) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        mDatePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int s_year, int monthOfYear, int dayOfMonth) {
                Calendar newBirthDate = Calendar.getInstance();
                // The picked day is formatted back to "yyyy-MM-dd" for the request, and
                // AppUtils.getBirthDateFormat turns it into the button's display text.
                newBirthDate.set(s_year, monthOfYear, dayOfMonth);
                mBirthDateButton.setText(AppUtils.getBirthDateFormat(dateFormatter.format(newBirthDate.getTime())));
                mBirthDate = dateFormatter.format(newBirthDate.getTime());
            }

        }, year, month, day);
        // Dates after now cannot be chosen.
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // Each case resumes the action that asked for the permission: the camera for one code, the
        // gallery for the other. Any other code goes to the parent activity.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSIONS:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.require_camera_permission_access_image), Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startGalleryView();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.require_storage_permission_access_image), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Click(R.id.license_expiry_tv)
    protected void onClickLicenseExpiryTv() {
        // The stored expiry serves only as a default; a month and year already picked in this
        // session take priority.
        selectLicenseExpiry(mSecureConfig.getString("user_license_expiry", null));
    }

    private void selectLicenseExpiry(String expiryDate) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.expiry_date_layout, null);

        int defaultSelectedMonth = -1;
        int defaultSelectedYear = -1;

        if (expiryDate != null) {
            try {
                // Expects "month/year", for example "7/2027", giving month 7 and year 2027. Any
                // other shape, or digits that fail to parse, leaves both defaults at -1.
                String[] dateArray = expiryDate.split("/");
                if (dateArray != null && dateArray.length == 2) {
                    defaultSelectedMonth = Integer.parseInt(dateArray[0]);
                    defaultSelectedYear = Integer.parseInt(dateArray[1]);
                }
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
            }
        }
        // A full-screen popup holding the month and year pickers; it is kept in mPopupWindow so
        // its own buttons can dismiss it.
        mPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        Button selectButton = (Button) popupView.findViewById(R.id.select_button);
        Button closeButton = (Button) popupView.findViewById(R.id.cancel_button);
        final NumberPicker yearPicker = (NumberPicker) popupView.findViewById(R.id.year_picker);

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);

        final NumberPicker monthPicker = (NumberPicker) popupView.findViewById(R.id.month_picker);
        // Months run 1 to 12 here, unlike Calendar, so stored and picked values need no shift.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);

        monthPicker.setWrapSelectorWheel(true);
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker,
                                      int oldVal, int newVal) {
                // Each scroll updates the field right away, so mSelectExpiryMonth can change even
                // if the popup is later closed with cancel.
                mSelectExpiryMonth = monthPicker.getValue();
            }
        });
        // Priority order: a value picked earlier in this session, then the stored expiry, then the
        // current month.
        if (mSelectExpiryMonth != -1) {
            monthPicker.setValue(mSelectExpiryMonth);
        } else {
            if (defaultSelectedMonth != -1) {
                monthPicker.setValue(defaultSelectedMonth);
                mSelectExpiryMonth = defaultSelectedMonth;
            } else {
                // Calendar.MONTH starts at 0, so one is added. For example, March gives 2 from
                // Calendar and 3 in the picker.
                mSelectExpiryMonth = month + 1;
                monthPicker.setValue(mSelectExpiryMonth);
            }
        }
        // Years run from the current year to 2099.
        yearPicker.setMinValue(year);
        yearPicker.setMaxValue(2099);
        yearPicker.setWrapSelectorWheel(true);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker,
                                      int oldVal, int newVal) {
                mSelectExpiryYear = yearPicker.getValue();
            }
        });

        // Same priority as the month: an earlier pick, then the stored year, then the current
        // year.
        if (mSelectExpiryYear != -1) {
            yearPicker.setValue(mSelectExpiryYear);
        } else {
            if (defaultSelectedYear != -1) {
                yearPicker.setValue(defaultSelectedYear);
                mSelectExpiryYear = defaultSelectedYear;
            } else {
                mSelectExpiryYear = year;
                yearPicker.setValue(year);
            }
        }

        selectButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both values were already set when the popup opened, so this check always passes
                // here; only the label changes, and the request is built later from the fields.
                if (mSelectExpiryYear != -1 && mSelectExpiryMonth != -1) {
                    mLicenseExpiryTv.setText(String.format(getString(R.string.expiry_date_str), mSelectExpiryMonth, mSelectExpiryYear));
                }
                mPopupWindow.dismiss();
            }
        });

        closeButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Click(R.id.setProfileImage)
    protected void onClickProfileImage() {
        selectImage(PROFILE_IMAGE);
    }

    private void selectImage(int imageflag) {
        // Recorded before the chooser is shown because the result arrives later in
        // onActivityResult, which reads this field to find the target slot.
        mSelectedImageFlag = imageflag;
        final CharSequence[] IMAGE_ITEM_MENU = getResources().getStringArray(R.array.image_menu);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.add_photo));
        builder.setItems(IMAGE_ITEM_MENU, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Menu items are matched by their string text, so the labels in the image_menu
                // array must equal the take_photo, choose_photo_library and cancel strings.
                if (IMAGE_ITEM_MENU[item].equals(getResources().getString(R.string.take_photo))) {
                    int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                    // Without camera permission, Android M and later first show the rationale
                    // dialog if the system asks for it, then request the permission, and
                    // onRequestPermissionsResult continues on grant. Before M there is no runtime
                    // request, and nothing happens in this branch.
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    EditProfileActivity.this, Manifest.permission.CAMERA)) {
                                showMessageOKCancel(getResources().getString(R.string.require_camera_permission_description),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new
                                                                    String[]{Manifest.permission.CAMERA},
                                                            REQUEST_CODE_CAMERA_PERMISSIONS);
                                                }
                                            }
                                        }
                                );
                            } else {
                                requestPermissions(new
                                                String[]{Manifest.permission.CAMERA},
                                        REQUEST_CODE_CAMERA_PERMISSIONS);
                            }
                        }
                    } else {
                        dispatchTakePictureIntent();
                    }
                } else if (IMAGE_ITEM_MENU[item].equals(getResources().getString(R.string.choose_photo_library))) {

                    // Read-storage permission is checked only on M and later; earlier versions
                    // open the gallery directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    EditProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel(getResources().getString(R.string.require_storage_permission_description),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new
                                                                    String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                            REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION);
                                                }
                                            }
                                        }
                                );
                            } else {
                                requestPermissions(new
                                                String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION);
                            }
                        } else {
                            startGalleryView();
                        }
                    } else {
                        startGalleryView();
                    }
                } else if (IMAGE_ITEM_MENU[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    private void startGalleryView() {
        // Picks one image from the external media store; the chosen content Uri comes back under
        // RESULT_LOAD_IMAGE.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Select File"),
                RESULT_LOAD_IMAGE);
    }

    /**
     * OK runs the given listener, which asks for the permission; Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok), okListener)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .create()
                .show();
    }

    @Click(R.id.uploadProfileBtn)
    protected void onClickUpdateProfileOnServer() {
        // Unless stored user_pvs equals 5, the full form is checked and sent. In the other case
        // only a license expiry and a profile picture can be sent.
        if (mSecureConfig.getInt("user_pvs", -1) != 5) {
            String userName = mLicenseNameET.getText().toString();
            String license = mLicenseNumberEt.getText().toString();

            // Name and license number must be non-empty, then a gender chosen, then a birth date
            // set; the first failing check shows its toast and nothing is sent.
            if (userName != null && AppUtils.isNotEmpty(userName) && license != null && AppUtils.isNotEmpty(license)) {
                if (mGenderSpinnerPosition != -1) {
                    if (mBirthDate != null) {
                        PostMeRequest postMeRequest = new PostMeRequest();
                        postMeRequest.setName(userName);
                        postMeRequest.setLicense(license);
                        postMeRequest.setBirthDate(mBirthDate);

                        // The expiry goes out as "month/year" without padding, for example
                        // "3/2027", which is the same shape selectLicenseExpiry and
                        // parseUserProfileResponse read back.
                        if (mSelectExpiryYear != -1 && mSelectExpiryMonth != -1) {
                            postMeRequest.setLicenseExp(mSelectExpiryMonth + "/" + mSelectExpiryYear);
                        }
                        // Spinner position 1 (Male) is sent as "0" and position 2 (Female) as "1",
                        // the reverse of the mapping read in parseUserProfileResponse.
                        if (mGenderSpinnerPosition == 1) {
                            postMeRequest.setGender("0");
                        } else if (mGenderSpinnerPosition == 2) {
                            postMeRequest.setGender("1");
                        }
                        // One progress dialog covers the update request and every upload below.
                        displayProgressDialog(getResources().getString(R.string.update_user_request));
                        mAccountManager.updateMeRequest(postMeRequest);
                        if (selectedProfileImageFile != null) {
                            // Each upload is tagged with the server file type id found in
                            // parseUserProfileResponse; if that code was missing, -1 is passed.
                            mAccountManager.uploadUserFileRequest(mProfileTypeId, selectedProfileImageFile);
                        }
                        if (isFrontLicenseAvailable) {
                            mAccountManager.uploadUserFileRequest(mLicenseFrontId, selectedFrontLicense);
                        }
                        if (isBackLicenseAvailable) {
                            mAccountManager.uploadUserFileRequest(mLicenseBackId, selectedBackLicense);
                        }

                        // ID-proof uploads use the type chosen in the popup spinner for that side,
                        // and are skipped when no type was chosen.
                        if (isFrontGovProofAvailable && mSelectedIdProofFileList[0] != null) {
                            mAccountManager.uploadUserFileRequest(mSelectedIdProofFileList[0].getFileTypeId(), selectedFrontGovProof);
                        }

                        if (isBackGovProofAvailable && mSelectedIdProofFileList[1] != null) {
                            mAccountManager.uploadUserFileRequest(mSelectedIdProofFileList[1].getFileTypeId(), selectedBackGovProof);
                        }
                    } else {
                        AppUtils.displayToastMessage(this, getResources().getString(R.string.choose_birth_date));
                    }
                } else {
                    AppUtils.displayToastMessage(this, getResources().getString(R.string.select_gender));
                }
            } else {
                AppUtils.displayToastMessage(this, getResources().getString(R.string.fill_all_field));
            }
        } else {
            // In this mode a progress dialog is shown only if at least one of the two requests is
            // actually sent.
            boolean displayingDialog = false;
            if (mSelectExpiryYear != -1 && mSelectExpiryMonth != -1) {
                PostMeRequest postMeRequest = new PostMeRequest();
                postMeRequest.setLicenseExp(mSelectExpiryMonth + "/" + mSelectExpiryYear);
                displayingDialog = true;
                displayProgressDialog(getResources().getString(R.string.update_user_request));
                mAccountManager.updateMeRequest(postMeRequest);
            }
            if (selectedProfileImageFile != null) {
                if (!displayingDialog) {
                    displayProgressDialog(getResources().getString(R.string.update_user_request));
                }
                mAccountManager.uploadUserFileRequest(mProfileTypeId, selectedProfileImageFile);
            }
        }
    }


    @Click(R.id.uploadLicenceBtn)
    protected void onClickUploadLicensePopupLayout() {
        uploadLicensePopupLayout();
    }

    /**
     * Each call inflates a new popup and rebinds mLicenseImage1 and mLicenseImage2, so any image
     * set in an earlier popup is not carried over; only the server URLs are reloaded.
     */
    private void uploadLicensePopupLayout() {
        final View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate
                (R.layout.upload_licence, null);

        // Full-screen popup; it is anchored to its own view and centred.
        mLicensePopUpWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mLicensePopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        mLicenseImage1 = (ImageView) popupView.findViewById(R.id.licenceImage1);
        mLicenseImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(LICENSE_IMAGE_FRONT);
            }
        });
        mLicenseImage2 = (ImageView) popupView.findViewById(R.id.licenceImage2);
        mLicenseImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(LICENSE_IMAGE_BACK);
            }
        });
        Button select = (Button) popupView.findViewById(R.id.selectBtn);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLicensePopUpWindow.dismiss();
            }
        });
        // Shows license images already on the server, whose URLs were collected by
        // parseUserProfileResponse.
        if (mLicenseDetailsList != null && mLicenseDetailsList.length > 0) {
            if (mLicenseDetailsList[0] != null) {
                ImageLoad.showImage(mLicenseImage1, mLicenseDetailsList[0]);
            }
            if (mLicenseDetailsList[1] != null) {
                ImageLoad.showImage(mLicenseImage2, mLicenseDetailsList[1]);
            }
        }
    }


    @Click(R.id.uploadGovProofButton)
    protected void onClickUploadGovProofPopupLayout() {
        uploadGovProofPopupLayout();
    }


    /**
     * Builds the ID-proof popup: a type spinner and an image for the front, and the same for the
     * back when more than one ID-proof type exists.
     */
    private void uploadGovProofPopupLayout() {
        final View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate
                (R.layout.upload_gov_proof, null);

        mIdProofPopUpWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        mIdProofPopUpWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);


        mFileTypeFrontSpinner = (Spinner) popupView.findViewById(R.id.gov_proof_front_spinner);
        // Both spinners share mIdProofImageFileList, so a spinner position is an index into that
        // list.
        mFileTypeFirstArrayAdapter = new UserFileTypeAdapter(
                this, android.R.layout.simple_spinner_dropdown_item,
                mIdProofImageFileList);
        mFileTypeFirstArrayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFileTypeFrontSpinner.setAdapter(mFileTypeFirstArrayAdapter);
        mFileTypeFrontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection, including the spinner's initial one, overwrites the front slot's
                // chosen type.
                mSelectedIdProofFileList[0] = mIdProofImageFileList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // If the server already holds a front ID proof, the spinner is moved to its type so the
        // popup shows the current choice.
        if (mCurrentIdProofFileList[0] != null) {
            for (int count = 0; count < mIdProofImageFileList.size(); count++)
                if (mIdProofImageFileList.get(count).getFileTypeId() == mCurrentIdProofFileList[0].getFileTypeId()) {
                    mSelectedIdProofFileList[0] = mIdProofImageFileList.get(count);
                    mFileTypeFrontSpinner.setSelection(count);
                    break;
                }
        }
        mFileTypeBackSpinner = (Spinner) popupView.findViewById(R.id.gov_proof_back_spinner);
        mGovImage1 = (ImageView) popupView.findViewById(R.id.govImage1);
        mGovImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(ID_PROOF_FRONT);

            }
        });
        mGovImage2 = (ImageView) popupView.findViewById(R.id.govImage2);
        mGovImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(ID_PROOF_BACK);

            }
        });
        // With only one ID-proof type a second document cannot differ from the first, so the back
        // spinner and image are hidden.
        if (mIdProofImageFileList.size() > 1) {
            mFileTypeBackArrayAdapter = new UserFileTypeAdapter(
                    this, android.R.layout.simple_spinner_dropdown_item,
                    mIdProofImageFileList);
            mFileTypeBackArrayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mFileTypeBackSpinner.setAdapter(mFileTypeBackArrayAdapter);
            mFileTypeBackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mSelectedIdProofFileList[1] = mIdProofImageFileList.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            mFileTypeBackSpinner.setVisibility(View.GONE);
            mGovImage2.setVisibility(View.GONE);
        }
        // Preselects the back type from the server's second ID-proof file. When the back spinner
        // has no adapter, the slot is still set but the selection has no effect.
        if (mCurrentIdProofFileList[1] != null) {
            for (int count = 0; count < mIdProofImageFileList.size(); count++)
                if (mIdProofImageFileList.get(count).getFileTypeId() == mCurrentIdProofFileList[1].getFileTypeId()) {
                    mSelectedIdProofFileList[1] = mIdProofImageFileList.get(count);
                    mFileTypeBackSpinner.setSelection(count);
                    break;
                }

        }
        Button select = (Button) popupView.findViewById(R.id.selectBtn);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open while both sides have the same file type id, because two
                // files of one type cannot be told apart on upload.
                if (mSelectedIdProofFileList[0] != null && mSelectedIdProofFileList[1] != null && mSelectedIdProofFileList[1].getFileTypeId() == mSelectedIdProofFileList[0].getFileTypeId()) {
                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.file_type_not_same));
                } else {
                    mIdProofPopUpWindow.dismiss();
                }
            }
        });
        // Shows ID-proof images already on the server, front at index 0 and back at index 1.
        if (mIdDetailsList != null && mIdDetailsList.length > 0) {
            if (mIdDetailsList[0] != null) {
                ImageLoad.showImage(mGovImage1, mIdDetailsList[0]);
            }
            if (mIdDetailsList[1] != null) {
                ImageLoad.showImage(mGovImage2, mIdDetailsList[1]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the content Uri is turned into a file path, and the image is placed in
        // the slot recorded by selectImage.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Reads the MediaStore DATA column, which holds the file path on disk; the first row
            // is the picked image.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            final String picture_path = cursor.getString(columnIndex);
            cursor.close();
            final File imageFile = new File(picture_path);
            // The path string is passed to the Base64 decoder. For a license or ID-proof slot,
            // setImagetoImageView decodes the image from the path whenever a path is given, so
            // this bitmap is not what gets shown.
            final Bitmap bitmap = StringToBitMap(picture_path);
            // Gallery images are stored and shown as picked, without going through compressImage.
            if (mSelectedImageFlag == PROFILE_IMAGE) {
                selectedProfileImageFile = new File(picture_path);
                mSetProfileIv.setImageBitmap(BitmapFactory.decodeFile(picture_path));
            } else {

                if (mSelectedImageFlag == LICENSE_IMAGE_FRONT || mSelectedImageFlag == LICENSE_IMAGE_BACK) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setImagetoImageView(bitmap, imageFile, picture_path, true);
                        }
                    });
                } else if (mSelectedImageFlag == ID_PROOF_FRONT || mSelectedImageFlag == ID_PROOF_BACK) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setImagetoImageView(bitmap, imageFile, picture_path, false);

                        }
                    });
                }
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK
                && mCurrentImage != null) {
            // Camera shots are resized and rotated into a new file before use. If no output file
            // name could be made, the raw camera file is used as it is.
            String compressFileName = compressImage(mCurrentImage.getAbsolutePath());
            final File imageFile;
            if (compressFileName != null) {
                imageFile = new File(compressFileName);
            } else {
                imageFile = new File(mCurrentImage.getAbsolutePath());
            }
            PrivodorLog.d("Select Image Flag :- " + mSelectedImageFlag);
            Bitmap bitmap = null;
            if (imageFile != null) {
                // Decoded at full colour depth for the preview; the same file is what gets
                // uploaded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            }
            // The profile picture goes straight to the main screen's image view; the other slots
            // go through the matching popup.
            if (mSelectedImageFlag == PROFILE_IMAGE) {
                selectedProfileImageFile = imageFile;
                mSetProfileIv.setImageBitmap(bitmap);
            } else {
                if (mSelectedImageFlag == LICENSE_IMAGE_FRONT || mSelectedImageFlag == LICENSE_IMAGE_BACK) {
                    final Bitmap bitmapToShow = bitmap;
                    final File imageFileToShow = imageFile;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setImagetoImageView(bitmapToShow, imageFileToShow, null, true);
                        }
                    });
                } else if (mSelectedImageFlag == ID_PROOF_FRONT || mSelectedImageFlag == ID_PROOF_BACK) {
                    final Bitmap bitmapToShow = bitmap;
                    final File imageFileToShow = imageFile;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setImagetoImageView(bitmapToShow, imageFileToShow, null, false);

                        }
                    });
                }
            }
        }
    }

    /**
     * Makes sure the matching popup is on screen, then writes the image into the view for the slot
     * in mSelectedImageFlag, marks that slot available and keeps the file for upload. The
     * isLicenseUpload flag chooses only which popup to open; the slot comes from
     * mSelectedImageFlag.
     */
    private void setImagetoImageView(Bitmap bitmap, File file, String picturepath, boolean isLicenseUpload) {
        if (isLicenseUpload) {
            // The popup may be gone, for example after the activity was recreated while the camera
            // was open. Rebuilding it recreates the image views that the lines below write into.
            if (mLicensePopUpWindow == null || !mLicensePopUpWindow.isShowing()) {
                uploadLicensePopupLayout();
            }
        } else {
            if (mIdProofPopUpWindow == null || !mIdProofPopUpWindow.isShowing()) {
                uploadGovProofPopupLayout();
            }
        }
        if (mSelectedImageFlag == LICENSE_IMAGE_FRONT) {
            isFrontLicenseAvailable = true;
            // A null path means a camera result whose bitmap was already decoded; a gallery result
            // is decoded again from its path.
            if (picturepath == null) {
                mLicenseImage1.setImageBitmap(bitmap);
            } else {
                mLicenseImage1.setImageBitmap(BitmapFactory.decodeFile(picturepath));
            }
            selectedFrontLicense = file;
        } else if (mSelectedImageFlag == LICENSE_IMAGE_BACK) {
            isBackLicenseAvailable = true;
            if (picturepath == null) {
                mLicenseImage2.setImageBitmap(bitmap);
            } else {
                mLicenseImage2.setImageBitmap(BitmapFactory.decodeFile(picturepath));
            }
            selectedBackLicense = file;
        } else if (mSelectedImageFlag == ID_PROOF_FRONT) {
            isFrontGovProofAvailable = true;
            if (picturepath == null) {
                mGovImage1.setImageBitmap(bitmap);
            } else {
                mGovImage1.setImageBitmap(BitmapFactory.decodeFile(picturepath));
            }
            selectedFrontGovProof = file;
        } else if (mSelectedImageFlag == ID_PROOF_BACK) {
            isBackGovProofAvailable = true;
            if (picturepath == null) {
                mGovImage2.setImageBitmap(bitmap);
            } else {
                mGovImage2.setImageBitmap(BitmapFactory.decodeFile(picturepath));
            }
            selectedBackGovProof = file;
        }
    }

    /**
     * Decodes a Base64 string into image bytes and then into a bitmap; it returns null when the
     * input is not valid Base64 or not an image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }

    /**
     * Inserts the bitmap into the shared MediaStore under the title "Title" and returns the Uri
     * made from the path string that the insert returns.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns the DATA column, the file path, from the first row of the query for the given
     * content Uri.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        return cursor.getString(idx);
    }

    private void parseUserProfileResponse() {

        // Fills the form from the values stored in PrivodorSecureConfig. It must run after the
        // gender adapter and the two-slot arrays exist.
        mLicenseNameET.setText(mSecureConfig.getString("user_login_name", null));
        if (mSecureConfig.getString("user_license", null) != null) {
            mLicenseNumberEt.setText(mSecureConfig.getString("user_license", null));
        }
        // The stored expiry is shown only when it has the "month/year" shape; anything else is
        // logged and the label keeps its layout text.
        String licenseExpiry = mSecureConfig.getString("user_license_expiry", null);
        if (licenseExpiry != null) {
            try {
                String[] dateArray = licenseExpiry.split("/");
                if (dateArray != null && dateArray.length == 2) {
                    int month = Integer.parseInt(dateArray[0]);
                    int year = Integer.parseInt(dateArray[1]);
                    mLicenseExpiryTv.setText(String.format(getString(R.string.expiry_date_str), month, year));
                }
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
            }
        }
        // Stored gender 0 selects spinner position 1 (Male) and 1 selects position 2 (Female). Any
        // other value leaves the spinner on "Select" with no gender chosen.
        int gender = mSecureConfig.getInt("user_gender", -1);
        if (gender != -1) {
            if (gender == 0) {
                mGenderSpinner.setSelection(1);
                mGenderSpinnerPosition = 1;
            } else if (gender == 1) {
                mGenderSpinner.setSelection(2);
                mGenderSpinnerPosition = 2;
            }
            mGenderAdapter.notifyDataSetChanged();
        }

        // "0000-00-00" is skipped, so mBirthDate stays null and the update asks for a birth date.
        if (mSecureConfig.getString("user_birth_date", null) != null) {
            if (!mSecureConfig.getString("user_birth_date", null).equals("0000-00-00")) {
                mBirthDate = mSecureConfig.getString("user_birth_date", null);
                mBirthDateButton.setText(AppUtils.getBirthDateFormat(mBirthDate));
            }
        }

        // Both JSON lists are parsed from stored strings. A parse failure is only logged and
        // leaves that list null, so the loops below skip it.
        String imageResponse = mSecureConfig.getString("user_images", null);
        if (imageResponse != null) {
            try {
                mUserFileResponseList = mGSON.fromJson(imageResponse, GetFileResponse[].class);
            } catch (Exception exception) {
                PrivodorLog.e("Failed to parse user profile response " + exception.getMessage());
            }
        }
        String fileTypeResponse = mSecureConfig.getString("user_file_type_list", null);
        if (fileTypeResponse != null) {
            try {
                mUserFileTypeResponseList = mGSON.fromJson(fileTypeResponse, UserFileTypeResponse[].class);
            } catch (Exception exception) {
                PrivodorLog.e("Failed to parse user profile response " + exception.getMessage());
            }
        }

        // Every file type whose code is none of the three handled here becomes an ID proof
        // choice. The order of that list is the order of the spinner items in the ID proof popup.
        if (mUserFileTypeResponseList != null && mUserFileTypeResponseList.length > 0) {
            for (int counter = 0; counter < mUserFileTypeResponseList.length; counter++) {
                UserFileTypeResponse userFileTypeResponse = mUserFileTypeResponseList[counter];
                String fileCode = userFileTypeResponse.getCode();
                PrivodorLog.d("fileCode : " + fileCode);
                // Types with no code are skipped entirely, so they are neither slot ids nor
                // ID-proof choices.
                if (fileCode != null) {
                    if (fileCode.compareToIgnoreCase("UPI") == 0) {
                        mProfileTypeId = userFileTypeResponse.getFileTypeId();
                    } else if (fileCode.compareToIgnoreCase("UDLF") == 0) {
                        mLicenseFrontId = userFileTypeResponse.getFileTypeId();
                    } else if (fileCode.compareToIgnoreCase("UDLB") == 0) {
                        mLicenseBackId = userFileTypeResponse.getFileTypeId();
                    } else {
                        IDProofImageFile idProofImageFile = new IDProofImageFile();
                        idProofImageFile.setImageCode(fileCode);
                        idProofImageFile.setProofName(userFileTypeResponse.getFileTypeName());
                        idProofImageFile.setFileTypeId(userFileTypeResponse.getFileTypeId());
                        mIdProofImageFileList.add(idProofImageFile);
                    }
                }

            }
        }
        // Matches each uploaded file to a slot by file type id, checking profile, then license
        // front, then license back, and only then the ID-proof types.
        if (mUserFileResponseList != null && mUserFileResponseList.length > 0) {
            for (int counter = 0; counter < mUserFileResponseList.length; counter++) {
                GetFileResponse getFileResponse = mUserFileResponseList[counter];
                // Only the profile image is shown right away; license and ID-proof URLs are kept
                // until their popups open.
                if (mProfileTypeId != -1 && mProfileTypeId == getFileResponse.getFileTypeId()) {
                    ImageLoad.showImage(mSetProfileIv, getFileResponse.getURL());
                } else if (mLicenseFrontId != -1 && mLicenseFrontId == getFileResponse.getFileTypeId()) {
                    mLicenseDetailsList[0] = getFileResponse.getURL();
                } else if (mLicenseBackId != -1 && mLicenseBackId == getFileResponse.getFileTypeId()) {
                    mLicenseDetailsList[1] = getFileResponse.getURL();
                } else {
                    for (int count = 0; count < mIdProofImageFileList.size(); count++) {
                        IDProofImageFile idProofImageFile = mIdProofImageFileList.get(count);
                        if (idProofImageFile.getFileTypeId() == getFileResponse.getFileTypeId()) {
                            // ID-proof files fill the front slot first and the back slot second,
                            // in the server's order. For example, files with ID-proof types 7 and
                            // then 9 put 7 at front and 9 at back; a third ID-proof file is
                            // ignored.
                            if (mIdFrontId == -1) {
                                mIdFrontId = getFileResponse.getFileTypeId();
                                mIdDetailsList[0] = getFileResponse.getURL();
                                mCurrentIdProofFileList[0] = idProofImageFile;
                            } else if (mIdBackId == -1) {
                                mIdBackId = getFileResponse.getFileTypeId();
                                mIdDetailsList[1] = getFileResponse.getURL();
                                mCurrentIdProofFileList[1] = idProofImageFile;
                            }
                        }
                    }
                }
            }
        }

        // When user_pvs equals 5, every field except the expiry label is disabled. The expiry
        // stays editable only when AppUtils.isLicenseExpire reports the stored expiry as expired;
        // otherwise a toast explains why it cannot change.
        if (mSecureConfig.getInt("user_pvs", -1) == 5) {
            if (AppUtils.isLicenseExpire(mSecureConfig.getString("user_license_expiry", null))) {
                mLicenseExpiryTv.setEnabled(true);
            } else {
                mLicenseExpiryTv.setEnabled(false);
                AppUtils.displayToastMessage(this, getResources().getString(R.string.failed_to_update_after_order_release));
            }
            mLicenseNameET.setEnabled(false);
            mBirthDateButton.setClickable(false);
            mLicenseNumberEt.setEnabled(false);
            mBirthDateButton.setEnabled(false);
            mGenderSpinner.setEnabled(false);
            mUploadGovLayout.setEnabled(false);
            mUploadLicenseLayout.setEnabled(false);

        }
    }


    @Override
    public void onBackPressed() {
        // Same cleanup and home-restart rule as the on-screen back button, so both exits behave
        // alike.
        if (mLicensePopUpWindow != null) {
            if (mLicensePopUpWindow.isShowing()) {
                mLicensePopUpWindow.dismiss();
            }
        }
        if (mIdProofPopUpWindow != null) {
            if (mIdProofPopUpWindow.isShowing()) {
                mIdProofPopUpWindow.dismiss();
            }
        }
        if (mDatePickerDialog != null) {
            if (mDatePickerDialog.isShowing()) {
                mDatePickerDialog.dismiss();
            }
        }
        if (isStartHomeActivity) {
            Intent intent = new Intent(mContext, HomeActivity_.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // Without the home flag the normal back behaviour closes this screen.
            super.onBackPressed();
        }

    }


    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Makes an empty, uniquely named JPEG file in the app's own external Pictures folder;
        // createTempFile adds a random part after the timestamp prefix so names do not collide.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Kept as a "file:" path string; this class reads mCurrentImage, not this field.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        // Starts the camera only if some app can handle the capture intent and the output file was
        // created; otherwise nothing happens and no result comes back.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                PrivodorLog.e("Failed to get photo file");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Set before launching so that onActivityResult, and onSaveInstanceState if the
                // activity is recreated, know where the photo was written.
                mCurrentImage = photoFile;
                PrivodorLog.d("mCurrentImage :- " + mCurrentImage.toString());
                // The camera app gets a content Uri from the app's FileProvider. The authority
                // string must match the provider declared for this app, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.lorvitix.privodor.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);

            }

        }
    }


    /**
     * Scales a photo so it fits within 612 wide by 816 high while keeping its shape, turns it
     * upright from its EXIF orientation, and writes it as an 80-quality JPEG to a new file whose
     * path is returned.
     */
    public String compressImage(String imageUri) {

        String filePath = imageUri;
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        // Only the size is read here; the full decode happens later, after the sample size is
        // chosen.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // maxRatio is 612/816 = 0.75. A ratio below 0.75 means the image is too tall and is fitted
        // by height; above 0.75 it is too wide and is fitted by width.
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // Example: a 4000 wide by 3000 high photo has ratio 1.33, which is above 0.75, so the
            // scale is 612/4000 = 0.153 and the target becomes 612 by 459. A 3000 by 4000 photo
            // has exactly 0.75 and goes to the last branch, 612 by 816.
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        // The 16 KB buffer is scratch space for the decoder.
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            // An empty canvas of the exact target size, which the decoded image is drawn into.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the sampled decode, options.outWidth and options.outHeight hold the decoded size,
        // so these ratios stretch that bitmap to the exact target size.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the target, and the scale is taken about that same
        // centre, so the result fills the canvas edge to edge.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        // The rotation is read from the original file, because the scaled bitmap carries no EXIF
        // data.
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            PrivodorLog.d("Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientation 6 needs a 90 degree turn, 3 needs 180 and 8 needs 270. Any other
            // value leaves the matrix as identity, so the copy below is not rotated.
            if (orientation == 6) {
                matrix.postRotate(90);
                PrivodorLog.d("Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                PrivodorLog.d("Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                PrivodorLog.d("Exif: " + orientation);
            }
            // Re-creating the bitmap through the matrix applies the rotation and swaps width and
            // height for 90 and 270 degree turns.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        // A new uniquely named file is used, so the camera's original file is left in place.
        String filename = getFinalCompressImageFilename();
        if (filename != null) {
            try {
                out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        // The name is returned even when opening the stream failed, and the caller then uses it as
        // the image file. null comes back only when no file could be created.
        return filename;

    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures folder and returns its
     * absolute path, or null if creation throws.
     */
    public String getFinalCompressImageFilename() {
        // Create an image file name
        String filename = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        PrivodorLog.d("storageDir :- " + storageDir);
        try {
            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            PrivodorLog.d("compress  image :- " + image.getAbsolutePath());
            return image.getAbsolutePath();
        } catch (Exception exception) {
            PrivodorLog.d(exception.getMessage());
        }
        return filename;

    }

    /**
     * Picks the decode sample size from the full image size in options and the target size.
     * Example with 4000 by 3000 and a target of 612 by 459: both ratios round to 7, so the sample
     * size is 7. Then 12,000,000 / 49 is about 244,898 pixels, below the cap of 2 × 612 × 459 =
     * 561,816, so the loop leaves 7.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Math.round lets a ratio round up; for example, 6.5 becomes 7, which can shrink one
            // side slightly below the target.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // An image with an unusual aspect ratio, such as a panorama, may still
        // have too many pixels after the ratio based sampling above.
        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Raises the sample size one step at a time until the sampled pixel count is no more than
        // twice the target's pixel count.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /***********
     * Network Request Response
     *****************/
    @UiThread
    public void onEvent(GeneralResponse generalResponse) {
        // Runs on the UI thread because of @UiThread. Codes 1006, 1804, 1806 and 18001 mean
        // success: the dialog closes, a toast confirms, and getMeRequest asks for the profile
        // again. Codes 1007, 1805 and 1807 close the dialog and show the failure toast. Other
        // codes are ignored.
        if (generalResponse != null) {
            switch (generalResponse.getCode()) {
                // The first success code that arrives closes the shared progress dialog, even if
                // other uploads from the same submit are still running.
                case 1006:
                case 1804:
                case 1806:
                case 18001:
                    dismissProgressDialog();
                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.update_user_profile));
                    mAccountManager.getMeRequest();
                    break;
                case 1007:
                case 1805:
                case 1807:
                    dismissProgressDialog();
                    AppUtils.displayToastMessage(mContext, getResources().getString(R.string.failed_to_update_profile));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @UiThread
    public void onEvent(GeneralError error) {
        // Errors with codes from 1800 to 1898 or from 1000 to 1198 only close the progress dialog,
        // with no message; code 0 and other ranges are ignored.
        if ((mContext != null) && (error != null) && (error.getCode() != 0)) {
            if (error.getCode() >= 1800 && error.getCode() < 1899) {
                dismissProgressDialog();

            } else if (error.getCode() >= 1000 && error.getCode() < 1199) {
                dismissProgressDialog();
            }
        }
    }
}
