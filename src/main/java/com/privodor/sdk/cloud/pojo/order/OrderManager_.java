/*
 * Supplies one shared OrderManager, built lazily on first request with the application context. It
 * is wired with the network manager, cloud configuration and context before its own initializer
 * runs.
 */
package com.privodor.sdk.cloud.pojo.order;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderManager_ extends OrderManager {
    private Context context_;

    private OrderManager_(Context context) {
        context_ = context;
    }

    private static OrderManager_ instance_;

    public static OrderManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set to null while the instance is built and
            // restored afterwards, so nothing created here is tied to a notifier belonging to a
            // view.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OrderManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }


    /**
     * Assigns the three inherited fields first and calls initializeOrderManager last, so that
     * method finds them already set.
     */
    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeOrderManager();
    }

}
