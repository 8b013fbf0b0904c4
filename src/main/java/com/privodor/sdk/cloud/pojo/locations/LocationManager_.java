/*
 * Creates the single LocationManager on first request, bound to the application context. It wires
 * the network and configuration beans, then calls initializeLocationManager, so the headers are
 * built after mCloudConfiguration is set. The view-change notifier is cleared during construction
 * and restored afterward; later calls return the same instance and ignore their context argument.
 */
package com.privodor.sdk.cloud.pojo.locations;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationManager_ extends LocationManager {
    private Context context_;
    private static LocationManager_ instance_;

    private LocationManager_(Context context) {
        this.context_ = context;
    }

    public static LocationManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the one passed in, so the instance does
            // not hold the caller's context.
            instance_ = new LocationManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeLocationManager();
    }
}
