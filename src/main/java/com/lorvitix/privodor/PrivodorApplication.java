/*
 * Application subclass that, at start-up, restores the stored auth token and server URL from the
 * secure config into the cloud configuration, sets the API version header, sets up the image
 * loader and analytics, and registers itself on the default EventBus. Once registered, its onEvent
 * handlers take cloud response objects posted on the bus. After a 1500 ms delay they run on a
 * background thread and persist selected fields, or Gson JSON of whole responses, into the secure
 * config. That secure config is the shared store that init and getResponseObject read from and
 * that clearSettings wipes.
 */
package com.lorvitix.privodor;

import android.app.Application;
import android.os.Bundle;

import com.lorvitix.privodor.utils.PreferencesUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.config.GetConfigResponse;
import com.privodor.sdk.cloud.pojo.devices.GetDeviceResponse;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;

@EApplication
public class PrivodorApplication extends Application {

	private static final int DELAY_BACKGROUND_STORE_VALUE = 1500; //in milliseconds
	private EventBus mEventBus;
	/**
	 * One shared Gson instance turns response objects into the JSON strings that the handlers
	 * store.
	 */
	protected final Gson mGSON = new Gson();

	/**
	 * Key-value store for every persisted value; init, clearSettings, the response accessors and
	 * each onEvent handler read or write it.
	 */
	@Bean
	PrivodorSecureConfig mSecureConfig;

	/**
	 * Holds the auth token, API server URL and version header that the rest of the cloud code uses
	 * for requests.
	 */
	@Bean
	CloudConfiguration mCloudConfiguration;

	/**
	 * Getting Firebase Analytics Tracker to track Screen names.
	 */
	private static FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	/**
	 * Each value is read twice: the first read only decides whether to apply it, so a missing key
	 * leaves the cloud configuration's current value untouched.
	 */
	private void init() {
		//restore the stored user auth token
		if(mSecureConfig.getString("user_auth_token",null) != null) {
			mCloudConfiguration.setUserAuthToken(mSecureConfig.getString("user_auth_token",null));
		}
		//set server url
		if(mSecureConfig.getString("server_url",null) != null) {
			// The fallback URL is never returned here, because this branch runs only when a stored
			// value exists.
			mCloudConfiguration.setApiServerUrl(mSecureConfig.getString("server_url", "http://api-server.example"));
		}

		// set api server version
		mCloudConfiguration.setConfigurationHeader("3.1.0");

		StorageUtils.getCacheDirectory(this);

		//Universal ImageLoader
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc(true)
				.cacheInMemory(true)
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(defaultOptions)
				.build();
		ImageLoader.getInstance().init(config);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		PreferencesUtils.initializeContext(getApplicationContext());

		// The null check and the isRegistered guard stop this object from being registered twice
		// on the default bus, which EventBus would reject with an exception.
		if (mEventBus == null) {
			mEventBus = EventBus.getDefault();
			if (!mEventBus.isRegistered(this)) {
				mEventBus.register(this);
			}
		}
	}

	// Clears all stored settings but keeps the server url
	public void clearSettings() {
		// The URL is read before clearing and written back afterwards. For example, with
		// server_url "X" and a stored auth token, only server_url "X" remains and the in-memory
		// token becomes null.
		String server_url = null;
		if(mSecureConfig.getString("server_url",null) != null) {
			server_url = mSecureConfig.getString("server_url", null);
		}

		mSecureConfig.clear();
		// The in-memory token is also cleared, because the cloud configuration would otherwise
		// keep the token restored at start-up.
		mCloudConfiguration.setUserAuthToken(null);

		if (server_url != null) {
			mSecureConfig.putString("server_url", server_url);
		}
	}

	/**
	 * Stores a raw string under any key the caller chooses; getResponseObject returns null for a
	 * key that was never stored or was removed by clearSettings.
	 */
	public void storeResponseObject(String key, String value) {
		PrivodorLog.d("Put Key :- "+key);
		mSecureConfig.putString(key, value);
	}

	public String getResponseObject(String key) {
		PrivodorLog.d("Get Key :- "+key);
		return mSecureConfig.getString(key, null);
	}

	public void trackScreenView(String screen_name)  {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screen_name);
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

	}

	public void trackException(Exception e) {
		if (e != null) {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.VALUE, e.getMessage());

			mFirebaseAnalytics.logEvent("Exception", bundle);
		}
	}

	public void trackEvent(String category, String action, String label) {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, action);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);

		mFirebaseAnalytics.logEvent("Exception", bundle);
	}

	/**
	 * The whole array is stored as one JSON string under a single key; a null array writes
	 * nothing, so the earlier list is kept.
	 */
	@Background(delay= DELAY_BACKGROUND_STORE_VALUE)
	public void onEvent(UserFileTypeResponse[] userFileTypeResponses) {
		if(userFileTypeResponses!=null) {
			String userFileTypeResponse = mGSON.toJson(userFileTypeResponses, UserFileTypeResponse[].class);
			mSecureConfig.putString("user_file_type_list", userFileTypeResponse);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Copies each profile field into its own key, which overwrites the auth token that init
	 * restores on the next start.
	 */
	@Background(delay=DELAY_BACKGROUND_STORE_VALUE)
	public void onEvent(GetMeResponse getMeResponse) {
		mSecureConfig.putString("user_login_name", getMeResponse.getUserName());
		mSecureConfig.putString("user_login_email", getMeResponse.getUserEmail());
		mSecureConfig.putString("user_login_mobile", getMeResponse.getMobileNumber());
		mSecureConfig.putString("user_auth_token", getMeResponse.getAuthToken());
		mSecureConfig.putString("membership_code", getMeResponse.getMemberShipCode());
		mSecureConfig.putString("user_id", getMeResponse.getUserId());
		mSecureConfig.putBoolean("user_profile_verified", getMeResponse.getIsVerified());
		mSecureConfig.putString("user_license", getMeResponse.getLicense());
		mSecureConfig.putString("user_birth_date", getMeResponse.getBirthDate());
		// Gender and PVS are stored as ints and verification as a boolean, so readers need the
		// matching typed getter.
		mSecureConfig.putInt("user_gender", getMeResponse.getGender());
		mSecureConfig.putInt("user_pvs", getMeResponse.getPVS());
		mSecureConfig.putString("user_license_expiry", getMeResponse.getLicenseExp());
		// Images are stored as JSON only when present, so an older stored image list stays if a
		// response has none.
		if(getMeResponse.getImages() != null ) {
			String UserImages = mGSON.toJson(getMeResponse.getImages());
			mSecureConfig.putString("user_images", UserImages);
		}
	}

	@Background(delay=DELAY_BACKGROUND_STORE_VALUE)
	public void onEvent(GetCityResponse[] getCityResponse) {
		if(getCityResponse!=null) {
			mSecureConfig.putString("city_list_pref", mGSON.toJson(getCityResponse, GetCityResponse[].class));
		}
	}

	/**
	 * The whole response is stored as JSON, not just its value list, and only when that list is
	 * present.
	 */
	@Background(delay=DELAY_BACKGROUND_STORE_VALUE)
	public void onEvent(GetConfigResponse getConfigResponse) {
		if(getConfigResponse!=null && getConfigResponse.getConfigValueResponseList()!=null) {
			mSecureConfig.putString("how_it_works_pref", mGSON.toJson(getConfigResponse, GetConfigResponse.class));
		}
	}

	@Background(delay = DELAY_BACKGROUND_STORE_VALUE)
	public void onEvent(GetDeviceResponse getDeviceResponse) {
		// Both ids are written only when the device id is present; the registration id has no
		// check of its own.
		if (getDeviceResponse != null && getDeviceResponse.getDeviceId() != null) {
			mSecureConfig.putString("device_udid_id",getDeviceResponse.getDeviceId());
			mSecureConfig.putString("device_udid",getDeviceResponse.getDeviceRegId());
		}
	}
}
