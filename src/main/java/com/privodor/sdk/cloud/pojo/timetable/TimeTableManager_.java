/*
 * Builds and caches the single TimeTableManager instance. It wires the injected fields by hand
 * from the singletons of the other beans, then calls initializeAccountManager, so
 * mCloudConfiguration is set before the header map is built.
 */
package com.privodor.sdk.cloud.pojo.timetable;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeTableManager_
    extends TimeTableManager
{

    private static TimeTableManager_ instance_;
    private Context context_;

    private TimeTableManager_(Context context) {
        context_ = context;
    }

    /**
     * Creates the instance lazily on the first call, keeping the application context rather than
     * the caller's. The view-change notifier is cleared during construction and restored
     * afterwards.
     */
    public static TimeTableManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TimeTableManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeAccountManager();
    }

}
