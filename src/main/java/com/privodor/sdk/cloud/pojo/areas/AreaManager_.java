/*
 * Singleton factory for AreaManager. getInstance_ creates the instance on the first call and
 * returns the same one afterwards. init_ wires the NetworkManager and CloudConfiguration
 * singletons and the context before it calls initializeAreaManager, which needs them.
 */
package com.privodor.sdk.cloud.pojo.areas;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AreaManager_
        extends AreaManager {

    private Context context_;

    private static AreaManager_ instance_;

    private AreaManager_(Context context) {
        context_ = context;
    }

    public static AreaManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // Uses the application context so the singleton holds no reference to the caller's
            // activity.
            Context context_ = context.getApplicationContext();
            // Clears the view-change notifier while the bean is built, then restores the previous
            // one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AreaManager_(context_);
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeAreaManager();
    }

}
