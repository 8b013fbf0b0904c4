/*
 * Creates the single RoleManager on first request and wires in its NetworkManager and
 * CloudConfiguration singletons. Only then does it call initializeRoleManager, which reads
 * CloudConfiguration. Later calls return the same instance and ignore the context passed in.
 */
package com.privodor.sdk.cloud.pojo.roles;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoleManager_ extends RoleManager
{
    private Context context_;
    private static RoleManager_ instance_;

    private RoleManager_(Context context) {
        context_ = context;
    }

    public static RoleManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, so the shared instance does
            // not hold on to an Activity.
            instance_ = new RoleManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeRoleManager();
    }

}
