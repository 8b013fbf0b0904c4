/*
 * Singleton subclass of AccountManager: getInstance_ builds it once on the application context,
 * and later calls return that same instance whatever context they pass. init_ gives it the shared
 * NetworkManager_ and CloudConfiguration_ singletons and the context, then calls
 * initializeAccountManager. While the instance is built and initialised, the caller's view-change
 * notifier is swapped for null and then put back.
 */
package com.privodor.sdk.cloud.pojo.user;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountManager_
        extends AccountManager {

    private Context context_;

    private static AccountManager_ instance_;

    private AccountManager_(Context context) {
        context_ = context;
    }

    /**
     * Created on the first call and reused after that, on the application context.
     */
    public static AccountManager_ getInstance_(Context context) {
        if (instance_ == null) {
            Context context_ = context.getApplicationContext();
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AccountManager_(context_);
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Collaborators must be assigned before initializeAccountManager runs, because it reads
     * mCloudConfiguration.
     */
    private void init_() {
        // Both collaborators are singletons too, so every caller of this manager shares one
        // request queue and one configuration.
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeAccountManager();
    }

}
