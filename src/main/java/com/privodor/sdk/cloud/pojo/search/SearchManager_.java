/*
 * Lazily creates a single SearchManager_ bound to the application context. It wires the
 * NetworkManager and CloudConfiguration singletons into the inherited fields before calling
 * initializeSearchManager, so the headers and event bus are ready before the first search.
 */
package com.privodor.sdk.cloud.pojo.search;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchManager_ extends SearchManager {
    private static SearchManager_ instance_;
    private Context context_;

    private SearchManager_(Context context) {
        context_ = context;
    }

    public static SearchManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and then restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton does not hold on to the caller's
            // context.
            instance_ = new SearchManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {

        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;

        // Must come after the field assignments, because initialization reads mCloudConfiguration.
        initializeSearchManager();
    }
}
