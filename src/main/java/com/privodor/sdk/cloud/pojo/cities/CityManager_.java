/*
 * Lazily creates the one CityManager for the app. getInstance_ builds it on the first call with
 * the application context, assigns the network manager, configuration and context, and runs
 * initializeCityManager. Later calls return that same instance, and the view-change notifier is
 * cleared while it is built and restored afterward.
 */
package com.privodor.sdk.cloud.pojo.cities;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CityManager_
    extends CityManager
{

    private Context context_;
    private static CityManager_ instance_;

    private CityManager_(Context context) {
        context_ = context;
    }

    public static CityManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CityManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * The beans are assigned before initializeCityManager, which reads mCloudConfiguration.
     */
    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeCityManager();
    }

}
