/*
 * Singleton subclass that fills FileManager's injected fields. On the first call, getInstance_
 * builds the one instance from the application context and runs init_. init_ sets the network
 * manager, configuration and context before calling initializeFileManager. Later calls return the
 * same instance. The view notifier is nulled during construction and then restored.
 */
package com.privodor.sdk.cloud.pojo.files;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileManager_
        extends FileManager
{

    private Context context_;
    private static FileManager_ instance_;

    private FileManager_(Context context) {
        context_ = context;
    }

    public static FileManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FileManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeFileManager();
    }

}
