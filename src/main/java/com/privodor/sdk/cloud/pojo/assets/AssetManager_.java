/*
 * AndroidAnnotations subclass that supplies the singleton AssetManager: getInstance_ builds it
 * once from the application context, and init_ fills the injected fields, then calls
 * initializeAssetManager.
 */
package com.privodor.sdk.cloud.pojo.assets;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetManager_
    extends AssetManager
{

    private Context context_;
    private static AssetManager_ instance_;

    private AssetManager_(Context context) {
        context_ = context;
    }

    public static AssetManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null while the instance is built, and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton never keeps the caller's own context.
            instance_ = new AssetManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mNetworkManager = NetworkManager_.getInstance_(context_);
        mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
        mContext = context_;
        initializeAssetManager();
    }

}
