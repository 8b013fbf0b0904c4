/*
 * Builds and caches the single ConfigManager instance. The first getInstance_ call creates it on
 * the application context and wires the NetworkManager and CloudConfiguration singletons into its
 * fields. It then runs initializeCityManager, so headers and bus exist before any request. Later
 * calls return the cached object.
 */
package com.privodor.sdk.cloud.pojo.config;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigManager_
        extends ConfigManager
{

    private Context context_;
    private static ConfigManager_ instance_;

    private ConfigManager_(Context context) {
        context_ = context;
    }

    public static ConfigManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while the bean is built and restores the previous
            // one afterwards, so construction registers with no active notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps the long-lived singleton from holding an Activity or
            // other short-lived context.
            instance_ = new ConfigManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeCityManager();
    }

}
