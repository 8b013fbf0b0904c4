/*
 * Builds and holds the one VehicleManager instance: it fills the injected fields by hand and then
 * runs initializeAccountManager once.
 */
package com.privodor.sdk.cloud.pojo.vehicle;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VehicleManager_
    extends VehicleManager
{

    private Context context_;

    private VehicleManager_(Context context) {
        context_ = context;
    }

    /**
     * Creates the instance lazily on first call, from the application context, and returns the
     * same instance on later calls.
     */
    public static VehicleManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared during construction and then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VehicleManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fields are assigned first because initializeAccountManager reads mCloudConfiguration.
     */
    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeAccountManager();
    }

    private static VehicleManager_ instance_;

}
