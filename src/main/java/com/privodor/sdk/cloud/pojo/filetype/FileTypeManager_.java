/*
 * Singleton subclass that fills FileTypeManager's injected fields. On the first call, getInstance_
 * builds the one instance from the application context and runs init_. init_ sets the network
 * manager, configuration and context, then calls initializeFileTypeManager. Later calls return
 * that same instance. The view notifier is nulled during construction and restored afterwards.
 */
package com.privodor.sdk.cloud.pojo.filetype;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileTypeManager_
        extends FileTypeManager
{

    private Context context_;
    private static FileTypeManager_ instance_;

    private FileTypeManager_(Context context) {
        context_ = context;
    }

    public static FileTypeManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FileTypeManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeFileTypeManager();
    }

}
