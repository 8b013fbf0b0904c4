package com.privodor.sdk.cloud.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CloudConfiguration_
        extends CloudConfiguration {

    private Context context_;

    private static CloudConfiguration_ instance_;

    private CloudConfiguration_(Context context) {
        context_ = context;
    }

    /**
     * One shared instance, holding the application context, so the headers, token and server URL
     * are the same for every caller.
     */
    public static CloudConfiguration_ getInstance_(Context context) {
        if (instance_ == null) {
            Context context_ = context.getApplicationContext();
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CloudConfiguration_(context_);
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
    }

}
