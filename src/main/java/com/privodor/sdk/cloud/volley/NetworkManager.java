package com.privodor.sdk.cloud.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton bean holding the one Volley request queue that every manager adds its requests to.
 */
@EBean(scope = EBean.Scope.Singleton)
public class NetworkManager {

    @RootContext
    Context mContext;

    private RequestQueue mRequestQueue;

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }
}
