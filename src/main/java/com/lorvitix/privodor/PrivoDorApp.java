/*
 * Application subclass that, when the process starts, sets up the shared image loader with default
 * settings, records itself in a static field, hands the application context to PreferencesUtils
 * and gets the Firebase Analytics instance. The three tracking methods each pack their arguments
 * into a Bundle and log it through that static analytics instance, so they may only be called
 * after onCreate has set it.
 */
package com.lorvitix.privodor;

import android.app.Application;
import android.os.Bundle;

import com.lorvitix.privodor.utils.PreferencesUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PrivoDorApp extends Application {

	private static PrivoDorApp mInstance;
	public static final String TAG = PrivoDorApp.class.getSimpleName();

	/**
	 * Getting Firebase Analytics Tracker to track Screen names.
	 */
	private static FirebaseAnalytics mFirebaseAnalytics;


	@Override
	public void onCreate() {
		super.onCreate();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
		ImageLoader.getInstance().init(config);

		mInstance = this;

		// Initialize the context of PreferencesUtils
		PreferencesUtils.initializeContext(getApplicationContext());
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


	}

	/**
	 * Returns null until onCreate has run, because the field is assigned only there.
	 */
	public static synchronized PrivoDorApp getInstance() {
		return mInstance;
	}

	public void trackScreenView(String screen_name)  {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screen_name);
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

	}

	/**
	 * A null exception is ignored; otherwise only its message text is logged, and that text may
	 * itself be null.
	 */
	public void trackException(Exception e) {
		if (e != null) {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.VALUE, e.getMessage());

			mFirebaseAnalytics.logEvent("Exception", bundle);
		}
	}

	/**
	 * The three arguments are mapped in order to the category, id and name parameters of a single
	 * logged event.
	 */
	public void trackEvent(String category, String action, String label) {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, action);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);

		mFirebaseAnalytics.logEvent("Exception", bundle);
	}

}
