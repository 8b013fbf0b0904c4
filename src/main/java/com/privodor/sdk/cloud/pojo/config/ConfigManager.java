/*
 * Fetches one configuration attribute from the API server as a singleton bean and hands the result
 * to subscribers of the default EventBus. initializeCityManager runs after injection, building the
 * inherited header map and obtaining the bus. getHowItWorksRequest needs both, so it must come
 * after that setup. Each call refreshes the x-header-token entry, then queues a Volley GET on
 * NetworkManager's queue. It posts either the parsed GetConfigResponse or, through
 * postVolleyError, the failure.
 */
package com.privodor.sdk.cloud.pojo.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class ConfigManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    /**
     * Starts a fresh header map; when the app supplies no headers, the map holds only the content
     * type.
     */
    @AfterInject
    public void initializeCityManager() {

        /** initialize the headers */
        mHeaders = new HashMap<String, String>();

        /** Get any application specific header from [CloudConfiguration] class. */
        Map<String, String> appHeaders = mCloudConfiguration.getAppHttpHeader();
        if (appHeaders != null) {
            mHeaders.putAll(appHeaders);
        }
        // Put after the app headers so this JSON content type replaces any Content-Type they
        // supplied.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    public void getHowItWorksRequest(){

        // The GET carries no body, so any Content-Length entry is dropped first.
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // The token is read on every call, so a token changed in CloudConfiguration applies to the
        // next request.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        final String url = mCloudConfiguration.getApiServerUrl()
                + "/api/v1/opens/attribute/works";

        // Sends no body; the reply JSON is parsed into GetConfigResponse and posted to the bus
        // unchanged.
        GsonRequest<GetConfigResponse> contactRequest = new GsonRequest<GetConfigResponse>(Request.Method.GET,
                url, null, GetConfigResponse.class,mHeaders, new Response.Listener<GetConfigResponse>() {
            @Override
            public void onResponse(GetConfigResponse response) {
              mEventBus.post(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               postVolleyError(error);
            }
        });
        mNetworkManager.getRequestQueue().add(contactRequest);
    }
}
