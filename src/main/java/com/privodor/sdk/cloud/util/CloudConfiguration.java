/*
 * Keeps the client settings that API calls share: the base server URL, the default header map and
 * the user's auth token. Payment URLs are built on each call by adding EndPoint.PaymentAPI paths
 * to the current base URL, so after setApiServerUrl every later getter uses the new host.
 */
package com.privodor.sdk.cloud.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton scope makes AndroidAnnotations hand out one instance, so every injected user sees the
 * same URL, headers and token.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CloudConfiguration {
    @RootContext
	Context mContext;

    private Map<String, String> mHeaders = null;
    private String mAuthenticationToken = null;
    /**
     * EndPoint paths start with "/", so a base URL ending in "/" would give a joined URL with
     * "//".
     */
    private String mServerURL = "https://agent.rideshare.example";
    public static final String SERVER_URL_PATH = "https://agent.rideshare.example";

    public static final int QUICK_SOCKET_TIMEOUT_MS = 3000;
    public static final String TERM_LEGAL_LINK = "https://www.rideshare.example/legal.html";
    public static final String APP_TERM_LEGAL_LINK = "https://www.rideshare.example/legal.html";


    public String getApiServerUrl() {
        return mServerURL;
    }

    public String getPaymentURL() {
        return mServerURL + EndPoint.PaymentAPI.PAYTM_GATEWAYS_URL;
    }

    public String getPaymentCallBackURL() {
        return mServerURL + EndPoint.PaymentAPI.PAYTM_CALLBACK_URL;
    }

    public String getOnlinePaymentURL() {
        return mServerURL + EndPoint.PaymentAPI.ONLINE_GATEWAYS_URL;
    }

    public String getOnlinePaymentCallBackURL() {
        return mServerURL + EndPoint.PaymentAPI.ONLINE_CALLBACK_URL;
    }

    public void setApiServerUrl(String apiServerUrl) {
        mServerURL = apiServerUrl;
    }


    // Let's cache the configuration once.
    public void setConfigurationHeader(String appVersion) {

        // Each call builds a new map and replaces the old one. Until the first call,
        // getAppHttpHeader returns null.
        mHeaders = new HashMap<>();
        mHeaders.put(HttpHeader.X_PLATFORM_TYPE, HttpHeader.APPLICATION_PLATFORM);
        // If the version is null, only the platform-type header goes into the map.
        if (appVersion != null)
        mHeaders.put(HttpHeader.X_PLATFORM_VERSION, appVersion);

    }

    public Map<String, String> getAppHttpHeader() {
        // This returns the stored map itself, so a caller that changes it changes the headers for
        // every user.
        return mHeaders;
    }

    public void setUserAuthToken(String token) {
        mAuthenticationToken = token;
    }

    public String getUserAuthToken() {
        return mAuthenticationToken;
    }


}
