/*
 * Singleton subclass of NetworkManager: getInstance_ creates it once on the application context,
 * and later calls return it. While it is built, the caller's view-change notifier is swapped for
 * null and then restored.
 */
package com.privodor.sdk.cloud.volley;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkManager_
        extends NetworkManager {

    private Context context_;

    private static NetworkManager_ instance_;

    private NetworkManager_(Context context) {
        context_ = context;
    }

    /**
     * Created on the first call and reused after that, on the application context.
     */
    public static NetworkManager_ getInstance_(Context context) {
        if (instance_ == null) {
            Context context_ = context.getApplicationContext();
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NetworkManager_(context_);
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // getRequestQueue builds the queue from mContext, so this runs before any caller receives
        // the instance.
        mContext = context_;
    }

}
