/*
 * Creates and holds the single VehicleTypeManager instance. The first call to getInstance_ builds
 * it with the application context, injects the NetworkManager and CloudConfiguration singletons,
 * and then runs initializeAccountManager. Later calls return that same instance.
 */
package com.privodor.sdk.cloud.pojo.vehicletype;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VehicleTypeManager_
        extends VehicleTypeManager
{

    private Context context_;
    private static VehicleTypeManager_ instance_;

    private VehicleTypeManager_(Context context) {
        context_ = context;
    }

    public static VehicleTypeManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is detached while the bean is built and then put back, so
            // building it cannot register with whatever notifier was active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used so that the singleton does not hold on to the
            // caller's Activity.
            instance_ = new VehicleTypeManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * The order matters: both dependencies must be set before initializeAccountManager reads
     * mCloudConfiguration.
     */
    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeAccountManager();
    }

}
