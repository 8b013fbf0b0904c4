package com.privodor.sdk.cloud.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import org.androidannotations.annotations.EBean;
import java.io.File;

import org.androidannotations.annotations.RootContext;

/**
 * Singleton bean holding the one Volley request queue that every manager adds its requests to.
 */
@EBean(scope = EBean.Scope.Singleton)
public class NetworkManager {

    @RootContext
    Context mContext;

    private RequestQueue mRequestQueue;

    /**
     * Created and started on the first call: a disk cache in the app's cache directory and
     * HttpURLConnection, as Volley.newRequestQueue sets up, without its pre-Gingerbread Apache
     * HttpClient branch, whose classes this platform no longer has.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            File cacheDir = new File(mContext.getApplicationContext().getCacheDir(), "volley");
            mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }
}
