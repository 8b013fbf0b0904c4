/*
 * Wraps an AsyncHttpClient so a caller can post form parameters to a URL and get the response body
 * as text through WebServiceInterface.getWebServiceResponse.
 */
package com.lorvitix.privodor.controller;

import android.app.Activity;

import com.lorvitix.privodor.interfaces.WebServiceInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Posts form parameters and hands the response body to the caller on the UI thread; a failed
 * request hands over null.
 */
public class WebService {

    private final Activity mActivity;
    private final WebServiceInterface mWebServiceInterface;
    /**
     * One client per WebService instance, reused for every post.
     */
    private final AsyncHttpClient mClient = new AsyncHttpClient();

    public WebService(Activity activity, WebServiceInterface webServiceInterface) {
        this.mActivity = activity;
        this.mWebServiceInterface = webServiceInterface;
    }

    public void sendPostRequest(String url, RequestParams params) {
        // Passing the activity as the context lets the client track this request under that
        // activity. The call returns at once and the handler fires later.
        mClient.post(mActivity, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mWebServiceInterface.getWebServiceResponse(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Status code, headers, error body and throwable are all discarded, so the caller
                // sees only null.
                mWebServiceInterface.getWebServiceResponse(null);
            }
        });
    }
}
