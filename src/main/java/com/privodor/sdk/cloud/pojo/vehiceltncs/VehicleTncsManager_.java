/*
 * Creates and wires the single VehicleTncsManager instance. The first getInstance_ call builds it
 * with the application context, and init_ assigns the network and configuration singletons before
 * calling initializeAccountManager, which reads them. Later calls return that same instance,
 * whatever context they pass.
 */
package com.privodor.sdk.cloud.pojo.vehiceltncs;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VehicleTncsManager_ extends VehicleTncsManager {
	private Context context_;
	private static VehicleTncsManager_ instance_;

	private VehicleTncsManager_(Context context) {
		context_ = context;
	}

	public static VehicleTncsManager_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
					.replaceNotifier(null);
			instance_ = new VehicleTncsManager_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		mNetworkManager = NetworkManager_.getInstance_(context_);
		mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
		mContext = context_;
		initializeAccountManager();
	}
}
