/*
 * Hosts the main screen: a toolbar, a navigation drawer and one fragment container, whose drawer
 * items swap fragments, open the login screen, log out or mail a logcat dump. Login state lives in
 * isUserLoginDone. It is set from the launching intent, from a profile response requested in
 * onCreate when an auth token is stored, and from the preference listener watching that token, and
 * it is cleared by the logout response. setLoginDrawerLayout redraws the drawer from that flag and
 * from stored JSON of the user's images and file types, and the handlers that change them call it.
 * Cloud responses arrive through the onEvent overloads, and profile, city and file-type data is
 * saved to the secure config. Drawer navigation goes through switchFragment, which first pops back
 * to a named root entry.
 */
package com.lorvitix.privodor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.PrivodorApplication;
import com.lorvitix.privodor.adapter.ImageLoad;
import com.lorvitix.privodor.fragments.BookingViewPagerFragment;
import com.lorvitix.privodor.fragments.ContactFragment;
import com.lorvitix.privodor.fragments.HomeFragment;
import com.lorvitix.privodor.fragments.HowItWorksFragment;
import com.lorvitix.privodor.fragments.NotificationFragment;
import com.lorvitix.privodor.fragments.ProfileFragment;
import com.lorvitix.privodor.fragments.WebPageFragment;
import com.lorvitix.privodor.services.UDIDService_;
import com.lorvitix.privodor.ui.DrawerArrowDrawable;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The class implements DrawerListener so that drawer slides can drive the toolbar arrow animation
 * in onDrawerSlide.
 */
@SuppressWarnings({"EmptyMethod", "deprecation"})
@EActivity(R.layout.home_layout)
public class HomeActivity extends PrivodorActivity implements
		DrawerLayout.DrawerListener {

	private Context mContext = this;
	// Read by setLoginDrawerLayout to choose the logged-in or logged-out drawer, and by
	// onNavigationLoginLayout to choose between logging out and opening the login screen.
	private boolean isUserLoginDone = false;

	public static final String BUNDLE_CITY_NAME = "bundle_city_name";

	// The back stack entry name that switchFragment pops back to before every fragment change.
	public static final String ROOT_FRAGMENT = "RootFragment";

	@Bean
	CloudConfiguration mCloudConfiguration;

	@Bean
	PrivodorSecureConfig mSecureConfig;

	@App
	PrivodorApplication mPrivodorApplication;

	@ViewById(R.id.drawer_layout)
	protected DrawerLayout mDrawer;
	@ViewById(R.id.drawer_view)
	protected LinearLayout mDrawerView;
	@ViewById(R.id.toolbar)
	protected Toolbar mToolBar;
	@ViewById(R.id.nav_home)
	protected LinearLayout mNavigationHome;
	@ViewById(R.id.nav_about_textview)
	protected TextView mAboutTv;
	@ViewById(R.id.drawer_button_iv)
	protected ImageView mDrawerButtonImage;

	@ViewById(R.id.nav_login_imageview)
	protected ImageView mLoginImage;

	@ViewById(R.id.nav_login_textview)
	protected TextView mLoginTv;

	@ViewById(R.id.nav_profile)
	LinearLayout mNavigationProfile;

	@ViewById(R.id.nav_bookings)
	LinearLayout mNavigationBooking;

	@ViewById(R.id.nav_login_layout)
	LinearLayout mNavigationLoginLayout;

	@ViewById(R.id.nav_contacts)
	LinearLayout mNavigationContact;

	@ViewById(R.id.nav_notification)
	LinearLayout mNavigationNotify;

	@ViewById(R.id.nav_about)
	LinearLayout mNavigationAbout;

	@ViewById(R.id.nav_terms)
	LinearLayout mNavigationTerms;

	@ViewById(R.id.nav_how_it_works)
	LinearLayout mNavigationHowWoks;

	@ViewById(R.id.nav_refund)
	LinearLayout mNavigationRefund;

	@ViewById(R.id.nav_send_log)
	LinearLayout mNavigationSendLog;

	@ViewById(R.id.headerBig)
	protected ImageView mBackGroundProfileImage;
	@ViewById(R.id.headerSmall)
	protected ImageView mForeGroundProfileImage;

	DrawerArrowDrawable mDrawerArrowDrawable;

	FragmentManager mFragmentManager;
	// Holds only the most recent transaction; replaceFragment and replaceFragmentStack overwrite
	// it on each call.
	FragmentTransaction mFragmentTransaction;

	@Bean
	AccountManager mAccountManager;

	// Parsed from the "user_images" preference on each logged-in redraw, and used to find the
	// profile picture.
	private GetFileResponse[] mUserFileResponseList = null;
	// Parsed from "user_file_type_list". A redraw that finds no stored list or fails to parse it
	// keeps the previous array.
	private UserFileTypeResponse[] mUserFileTypeResponseList = null;

	// -1 means no file type with code "UPI" was found, so no image is shown as the profile
	// picture.
	private int mProfileTypeId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Device registration is started on every creation of the activity, whatever the login
		// state.
		Intent intentService = new Intent(HomeActivity.this,
				UDIDService_.class);
		intentService.setAction("register_device");
		startService(intentService);

		// A caller that has already validated the user passes true, and the profile fetch is
		// skipped. Otherwise a stored auth token triggers getMeRequest, and onEvent(GetMeResponse)
		// later marks the user as logged in.
		isUserLoginDone = getIntent().getBooleanExtra("is_valid_user", false);
		if (!isUserLoginDone) {
			String authToken = mSecureConfig.getString("user_auth_token", null);
			if (authToken != null) {
				mAccountManager.getMeRequest();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initializeView, so the listener stops calling back into
		// this activity once it is destroyed.
		mSecureConfig
				.unregisterOnSharedPreferenceChangeListener(mSecurePreferenceListener);
	}

	@AfterViews
	protected void initializeView() {
		// The fragment manager must be set before initializeDashboardFragment, because
		// switchFragment uses it at once.
		setSupportActionBar(mToolBar);
		navigationDrawerInitialize();
		mFragmentManager = getSupportFragmentManager();
		initializeDashboardFragment();
		mSecureConfig
				.registerOnSharedPreferenceChangeListener(mSecurePreferenceListener);
		mSecurePreferenceListener.onSharedPreferenceChanged(null, null);
		// Draws the drawer for the login state known at this point. A later profile response or
		// token change redraws it.
		setLoginDrawerLayout();
	}

	@UiThread
	public void onEvent(final GetCityResponse[] eventResponseArray) {
		// A null array is ignored, so the last stored city list stays in place.
		if (eventResponseArray != null) {
			mSecureConfig.putString("city_list_pref",
					mGSON.toJson(eventResponseArray, GetCityResponse[].class));
		}
	}

	@UiThread
	public void onEvent(final GetMeResponse response) {
		// Every profile field is overwritten. Images are written only when present, so a response
		// without images keeps the earlier "user_images" value.
		isUserLoginDone = true;
		mSecureConfig.putString("user_login_name", response.getUserName());
		mSecureConfig.putString("user_login_email", response.getUserEmail());
		mSecureConfig.putString("user_login_mobile", response.getMobileNumber());
		mSecureConfig.putString("user_auth_token", response.getAuthToken());
		mSecureConfig.putString("membership_code", response.getMemberShipCode());
		mSecureConfig.putString("user_id", response.getUserId());
		mSecureConfig.putBoolean("user_profile_verified", response.getIsVerified());
		mSecureConfig.putString("user_license_expiry", response.getLicenseExp());
		if (response.getImages() != null) {
			String imagesList = mGSON.toJson(response.getImages());
			mSecureConfig.putString("user_images", imagesList);
		}
		setLoginDrawerLayout();
	}

	private void initializeDashboardFragment() {
		// Passing false still leaves a back stack entry here, because the container is empty on
		// first load and switchFragment then stacks the fragment.
		HomeFragment mHomeFragment = (HomeFragment) HomeFragment.newInstance();
		switchFragment(mHomeFragment, false);
	}

	// Whitens nine items (every entry except login and send log) and closes the drawer. Each
	// navigation handler calls this and then grays its own item.
	private void resetNavigationColor() {
		mNavigationHome.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationProfile.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationBooking.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationTerms.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationRefund.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationHowWoks.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationContact.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationAbout.setBackgroundColor(getResources().getColor(
				R.color.white));
		mNavigationNotify.setBackgroundColor(getResources().getColor(
				R.color.white));
		mDrawer.closeDrawers();
	}

	@Click(R.id.nav_home)
	protected void onNavigationHome() {
		resetNavigationColor();
		mNavigationHome.setBackgroundColor(getResources()
				.getColor(R.color.gray));
		Fragment mFragment = HomeFragment.newInstance();
		switchFragment(mFragment, false);
	}

	@Click(R.id.nav_profile)
	protected void onNavigationProfile() {
		resetNavigationColor();
		mNavigationProfile.setBackgroundColor(getResources().getColor(
				R.color.gray));
		Fragment fragment = ProfileFragment.newInstance();
		switchFragment(fragment, false);
	}

	@Click(R.id.nav_bookings)
	protected void onNavigationBookings() {
		resetNavigationColor();
		mNavigationBooking.setBackgroundColor(getResources().getColor(
				R.color.gray));
		Fragment bookingFragment = BookingViewPagerFragment.newInstance();
		switchFragment(bookingFragment, false);
	}

	@Click(R.id.nav_send_log)
	protected void onNavigationSendLog() {
		// Any exception in the steps below is only printed, and no share screen opens.
		StringBuilder log = new StringBuilder();
		try {
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
					Locale.getDefault()).format(new Date());
			String imageFileName = "Log_" + timeStamp + "_";
			// File.createTempFile inserts generated characters between the "Log_<timestamp>_"
			// prefix and the ".txt" suffix, so repeated sends within the same second still get
			// distinct files.
			File storageDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
			File outputFile = File.createTempFile(imageFileName, /* prefix */
					".txt", /* suffix */
					storageDir /* directory */
			);

			// Dumps the recent logcat output into the temp file
			String command = "logcat -v time -r 100 -d -f "
					+ outputFile.getAbsolutePath();
			PrivodorLog.d("File :- " + command);
			// The -d option makes logcat dump the buffer and exit, so waitFor returns once the
			// file is written and before it is shared.
			Runtime.getRuntime().exec(command).waitFor();

			// The authority string must match a FileProvider declared for the app, or
			// getUriForFile throws and no email is sent.
			Uri outputFileUri = FileProvider.getUriForFile(
					HomeActivity.this, "com.lorvitix.privodor.fileprovider",
					outputFile);
			// The subject is filled with the app name, a fixed version string and the stored user
			// name, or an empty name when none is stored.
			String title = String
					.format(getString(R.string.title_email),
							getResources().getString(R.string.app_name),
							"3.1.0",
							mSecureConfig.getString("user_login_name", ""));

			ArrayList<Uri> arrmyList = new ArrayList<>();
			arrmyList.add(outputFileUri);
			String msg = getString(R.string.body_email);

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "log-reports@mail.example" });
			shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
			// Lets the receiving mail app read the content Uri, which it otherwise could not open.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
			shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
			shareIntent.setType("text/plain");
			startActivity(shareIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Click(R.id.nav_terms)
	protected void onNavigationTerms() {
		resetNavigationColor();
		mNavigationTerms.setBackgroundColor(getResources().getColor(
				R.color.gray));
		// The page address is the configured API server URL followed by a fixed path. The
		// localized title is passed along for WebPageFragment to show.
		Fragment webPageFragment = WebPageFragment
				.newInstance(mCloudConfiguration.getApiServerUrl()
						+ "/api/v1/opens/attribute/terms-conditions",
						getResources().getString(R.string.term_condition));
		switchFragment(webPageFragment, false);
	}

	@Click(R.id.nav_refund)
	protected void onNavigationRefund() {
		resetNavigationColor();
		mNavigationRefund.setBackgroundColor(getResources().getColor(
				R.color.gray));
		Fragment webPageFragment = WebPageFragment
				.newInstance(mCloudConfiguration.getApiServerUrl()
						+ "/api/v1/opens/attribute/refund-policy", getResources()
						.getString(R.string.refund_policy));
		switchFragment(webPageFragment, false);
	}

	@Click(R.id.nav_how_it_works)
	protected void onNavigationHowItWorks() {
		resetNavigationColor();
		mNavigationHowWoks.setBackgroundColor(getResources().getColor(
				R.color.gray));
		Fragment fragment = HowItWorksFragment.newInstance();
		switchFragment(fragment, false);
	}

	// Logging out shows a progress dialog and unregisters the device, then sends the logout
	// request: at once without a registered device, else once the device is deleted (3008).
	// The home item is highlighted afterwards either way, without switching fragments.
	@Click(R.id.nav_login_layout)
	protected void onNavigationLoginLayout() {
		resetNavigationColor();
		if (isUserLoginDone) {
			// A stored UDID counts as a registered device. Without one, no deletion code 3008 will
			// come back, so logout is requested directly below.
			boolean isDeviceRegistered = mSecureConfig.getString("device_udid_id", null) != null;
			displayProgressDialog(getResources()
					.getString(R.string.logging_out));
			Intent intentService = new Intent(HomeActivity.this,
					UDIDService_.class);
			intentService.setAction("unregister_device");
			startService(intentService);
			if (!isDeviceRegistered) {
				mAccountManager.getLogoutRequest();
			}
		} else {
			// Not logged in: the drawer item acts as a login entry and opens the login and
			// registration screen.
			Intent intent = new Intent(getApplicationContext(),
					LoginRegistrationActivity_.class);
			startActivity(intent);
		}
		mNavigationHome.setBackgroundColor(getResources()
				.getColor(R.color.gray));

	}

	@Click(R.id.nav_contacts)
	protected void onNavigationContacts() {
		resetNavigationColor();
		mNavigationContact
				.setBackgroundColor(getResources().getColor(R.color.gray));
		Fragment fragment = ContactFragment.newInstance();
		switchFragment(fragment, false);

	}

	@Click(R.id.nav_notification)
	protected void onNavigationNotification() {
		resetNavigationColor();
		mNavigationNotify
				.setBackgroundColor(getResources().getColor(R.color.gray));
		Fragment fragment = NotificationFragment.newInstance();
		switchFragment(fragment, false);
	}

	@Click(R.id.drawer_button_iv)
	protected void onClickDrawerButton() {
		// Toggles the drawer from the toolbar button, which shows the animated arrow instead of a
		// standard home icon.
		if (mDrawer.isDrawerOpen(mDrawerView)) {
			mDrawer.closeDrawers();
		} else {
			mDrawer.openDrawer(mDrawerView);
		}
	}

	private void navigationDrawerInitialize() {
		Resources resources = getResources();
		mDrawerArrowDrawable = new DrawerArrowDrawable(resources);
		// A white stroke is used so the arrow shows against the toolbar. The drawable is stored in
		// a field so that onDrawerSlide can animate it later.
		mDrawerArrowDrawable.setStrokeColor(resources
				.getColor(android.R.color.white));
		mDrawerButtonImage.setImageDrawable(mDrawerArrowDrawable);
		mDrawerButtonImage.setVisibility(View.VISIBLE);
		mDrawer.setDrawerListener(this);
		mNavigationHome.setBackgroundColor(getResources()
				.getColor(R.color.gray));

		// The drawer's about line is filled with a fixed version string.
		mAboutTv.setText(String.format(getResources().getString(
				R.string.drawer_about), "3.1.0"));
	}

	private void setLoginDrawerLayout() {
		// Logged in: the item becomes logout, profile and bookings show, and how-it-works hides.
		// The logged-out branch reverses all three.
		if (isUserLoginDone) {
			mLoginTv.setText(getResources().getString(
					R.string.drawer_login_out));
			mNavigationProfile.setVisibility(View.VISIBLE);
			mNavigationBooking.setVisibility(View.VISIBLE);
			mNavigationHowWoks.setVisibility(View.GONE);

			// The name and email are replaced only when stored, so a missing value leaves the text
			// already shown.
			if (mSecureConfig.getString("user_login_name", null) != null) {
				((TextView) findViewById(R.id.nameTx)).setText(mSecureConfig
						.getString("user_login_name", null));
			}

			if (mSecureConfig.getString("user_login_email", null) != null) {
				((TextView) findViewById(R.id.emailTx)).setText(mSecureConfig
						.getString("user_login_email", null));
			}
			String userFileResponse = mSecureConfig.getString("user_images",
					null);
			// A failed parse is only logged and leaves the array null.
			// mProfileTypeId is also reset here.
			mUserFileResponseList = null;
			mProfileTypeId = -1;
			if (userFileResponse != null) {
				try {
					mUserFileResponseList = mGSON.fromJson(userFileResponse,
							GetFileResponse[].class);
				} catch (Exception e) {
					PrivodorLog.e("Failed to parse user profile response "
							+ e.getMessage());
				}
			}

			String response = mSecureConfig
					.getString("user_file_type_list", null);
			if (response != null) {
				try {
					mUserFileTypeResponseList = mGSON.fromJson(response,
							UserFileTypeResponse[].class);
				} catch (Exception e) {
					PrivodorLog.e("Failed to parse user profile response "
							+ e.getMessage());
				}
			} else {
				// No list is stored yet, so one is requested. onEvent(UserFileTypeResponse[])
				// stores it and redraws, and this method then finds the "UPI" type.
				mAccountManager.getUserFileTypeRequest();
			}

			if (mUserFileTypeResponseList != null
					&& mUserFileTypeResponseList.length > 0) {
				// The code is compared without regard to case, and the loop does not stop, so the
				// last match wins. Example: codes "upi" with id 4 and "UPI" with id 7 give
				// mProfileTypeId 7.
				for (int i = 0; i < mUserFileTypeResponseList.length; i++) {
					UserFileTypeResponse userFileTypeResponse = mUserFileTypeResponseList[i];
					if (userFileTypeResponse.getCode() != null
							&& userFileTypeResponse.getCode()
									.compareToIgnoreCase("UPI") == 0) {
						mProfileTypeId = userFileTypeResponse.getFileTypeId();
					}
				}
			}

			if ((mUserFileResponseList != null)
					&& mUserFileResponseList.length > 0) {
				// The first image whose file type equals mProfileTypeId is loaded into the small
				// header and the loop stops. Example: with id 4 and images of types 2, 4 and 4,
				// the second image is shown.
				for (int i = 0; i < mUserFileResponseList.length; i++) {
					GetFileResponse userFileTypeResponse = mUserFileResponseList[i];
					if (mProfileTypeId != -1
							&& mProfileTypeId == userFileTypeResponse
									.getFileTypeId()) {
						ImageLoad.showImage(mForeGroundProfileImage,
								userFileTypeResponse.getURL());
						break;
					}
				}
			}
			// Tapping the header picture opens the profile screen without adding a back stack
			// entry.
			mForeGroundProfileImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switchFragment(ProfileFragment.newInstance(), false);
				}
			});
		} else {
			mLoginTv.setText(getResources().getString(R.string.drawer_login_in));
			mNavigationProfile.setVisibility(View.GONE);
			mNavigationBooking.setVisibility(View.GONE);
			mNavigationHowWoks.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.nameTx)).setText(getResources()
					.getString(R.string.blank));
			((TextView) findViewById(R.id.emailTx)).setText(getResources()
					.getString(R.string.blank));
			// Both header images are reset to a plain patch, so no picture of the previous user
			// stays on screen after logout.
			mBackGroundProfileImage.setImageResource(R.drawable.blackpatch);
			mForeGroundProfileImage.setImageResource(R.drawable.blackpatch);

		}
	}

	public void replaceFragment(final Fragment frag) {
		// replace removes whatever fragment is in main_content. Without a back stack entry, the
		// back key cannot return to it.
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.replace(R.id.main_content, frag);
		mFragmentTransaction.commit();
	}

	public void replaceFragmentStack(final Fragment frag) {
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.replace(R.id.main_content, frag);
		// An unnamed entry lets the back key undo this replace. It is not the ROOT_FRAGMENT entry,
		// so switchFragment's pop does not stop at it.
		mFragmentTransaction.addToBackStack(null);
		mFragmentTransaction.commit();
	}

	public void hideTitle() {
		// If the layout has no android.R.id.title view, the resulting exception is only logged,
		// and the window still switches to fullscreen below.
		try {
			((View) findViewById(android.R.id.title).getParent())
					.setVisibility(View.GONE);
		} catch (Exception e) {
			PrivodorLog.e(e.getMessage());
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	public void showTitle() {
		try {
			((View) findViewById(android.R.id.title).getParent())
					.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			PrivodorLog.e(e.getMessage());
		}
		// Mirrors hideTitle: the title parent is shown again and fullscreen is swapped for
		// force-not-fullscreen.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void onDrawerClosed(View drawerView) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		// The flip changes only near the ends of the slide. Example: 0.999 sets it, 0.003 clears
		// it, and 0.5 keeps the earlier flip while the parameter still tracks the offset.
		if (slideOffset >= .995) {
			mDrawerArrowDrawable.setFlip(true);
		} else if (slideOffset <= .005) {
			mDrawerArrowDrawable.setFlip(false);
		}
		mDrawerArrowDrawable.setParameter(slideOffset);
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	public void switchFragment(Fragment fragment, boolean addToBackStack) {
		// A null fragment is ignored. Otherwise the stack is popped back to the ROOT_FRAGMENT
		// entry, and flag 0 keeps that entry itself.
		if (fragment != null) {
			mFragmentManager.popBackStackImmediate(
					HomeActivity.ROOT_FRAGMENT, 0);

			Fragment currentFragment = mFragmentManager.findFragmentById(R.id.main_content);

			// The fragment is stacked when the caller asks for it, or when the container is empty,
			// as on first load. Otherwise it simply replaces the current screen.
			if (addToBackStack) {
				replaceFragmentStack(fragment);
			} else if (currentFragment == null) {
				replaceFragmentStack(fragment);
			} else {
				replaceFragment(fragment);
			}
		}
	}

	// Only the "user_auth_token" and "user_file_type_list" keys cause a redraw; all other keys are
	// ignored. Posting through runOnUiThread keeps the view work on the UI thread whichever thread
	// reports the change.
	private final SharedPreferences.OnSharedPreferenceChangeListener mSecurePreferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {

			if ((key != null) && (key.equals("user_auth_token"))) {
				String userAccessKey = mSecureConfig.getString(
						"user_auth_token", null);
				// A removed token means logged out. Example: logout clears the token, the value
				// read here is null, the flag turns false, and the drawer shows the login item.
				if (userAccessKey == null) {
					isUserLoginDone = false;
				} else {
					isUserLoginDone = true;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setLoginDrawerLayout();
					}
				});
			} else if ((key != null) && (key.equals("user_file_type_list"))) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setLoginDrawerLayout();
					}
				});
			}
		}
	};

	@Override
	public void onBackPressed() {
		try {
			// finish runs in the finally block, so the activity finishes after every back press,
			// including when super throws.
			super.onBackPressed();
		} catch (Exception e) {
			return;
		} finally {
			finish();
		}
	}

	// Codes 3008 (the device deleted at logout: now log out) and 1059 are acted on; other codes
	// are ignored. The flag is cleared before the redraw
	// so the drawer shows the logged-out layout. The dialog closed here is the one opened in
	// onNavigationLoginLayout.
	@UiThread
    public void onEvent(GeneralResponse generalResponse) {
		if (generalResponse != null) {
			switch (generalResponse.getCode()) {
            case CloudResponse.CLOUD_DEVICE_ID_DELETE_SUCCESSFULLY:
                    mAccountManager.getLogoutRequest();
                    break;
            case 1059:
                    dismissProgressDialog();
                    isUserLoginDone = false;
                    setLoginDrawerLayout();
                    // App settings are cleared after the drawer redraw, and the home screen then
                    // replaces whatever screen was open.
                    mPrivodorApplication.clearSettings();
                    switchFragment(HomeFragment.newInstance(), false);
                    break;
            }
		}
	}

	// Not marked @UiThread, so the redraw is posted explicitly. It runs only when a list
	// arrived.
	@Override
	public void onEvent(UserFileTypeResponse[] responsesList) {
		if (responsesList != null) {
			String response = mGSON.toJson(responsesList,
					UserFileTypeResponse[].class);
			// Storing the JSON lets later redraws read the list from the preference instead of
			// requesting it again.
			mSecureConfig.putString("user_file_type_list", response);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setLoginDrawerLayout();
				}
			});
		}
	}
}
