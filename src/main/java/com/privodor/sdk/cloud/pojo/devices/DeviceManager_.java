/*
 * Supplies the single shared DeviceManager. getInstance_ creates it once from the application
 * context, and init_ sets the NetworkManager and CloudConfiguration singletons and the context.
 * init_ then calls initializeDeviceManager, which needs CloudConfiguration already set. The
 * view-change notifier is set to null while the instance is built and restored afterward.
 */
package com.privodor.sdk.cloud.pojo.devices;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceManager_ extends DeviceManager {
    private Context context_;

    private static DeviceManager_ instance_;

    private DeviceManager_(Context context) {
        context_ = context;
    }

    public static DeviceManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DeviceManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeDeviceManager();
    }
}
