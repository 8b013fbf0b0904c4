/*
 * Builds and holds the single PriceManager instance. getInstance_ creates it on the first call
 * with the application context, and init_ fills its network, configuration and context fields from
 * their own singletons. It then runs initializePriceManager so the headers and bus are ready
 * before first use.
 */
package com.privodor.sdk.cloud.pojo.prices;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceManager_
    extends PriceManager
{

    private Context context_;
    private static PriceManager_ instance_;

    private PriceManager_(Context context) {
        context_ = context;
    }

    public static PriceManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's context, since the instance
            // lives for the whole process.
            instance_ = new PriceManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializePriceManager();
    }

}
