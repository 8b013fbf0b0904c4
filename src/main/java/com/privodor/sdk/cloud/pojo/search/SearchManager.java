/*
 * Builds the vehicle search GET request and delivers its outcome through the default EventBus
 * instead of return values. initializeSearchManager runs after injection and fills the shared
 * header map with the app headers and a JSON content type. searchAssetRequest then refreshes the
 * auth token header, appends query parameters taken from a SearchRequest, and queues a Volley
 * request. A non-null result is posted as a SearchResponse[] event; a null body becomes a
 * GeneralError, and failures go through the inherited postVolleyError. Because the bean is a
 * singleton, mHeaders is one map reused by every search.
 */
package com.privodor.sdk.cloud.pojo.search;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * This will be helping class for making a search request
 * It will get event back from the callback
 */
@EBean(scope = EBean.Scope.Singleton)
public class SearchManager extends PrivodorCloudManager {

    public static final String BOOK_FOR_HOURS = "hours";
    public static final String BOOK_FOR_DAYS = "days";

    @Bean
    NetworkManager mNetworkManager;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @RootContext
    Context mContext;

    /**
     * Must run before any search, since searchAssetRequest dereferences both mHeaders and
     * mEventBus, which are set only here.
     */
    @AfterInject
    public void initializeSearchManager() {

        mHeaders = new HashMap<>();
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();

        // App headers are optional; when the map is null, only Content-Type is present.
        if (appHeader != null) {

            mHeaders.putAll(appHeader);
        }

        // Put after putAll, so this value replaces any Content-Type supplied by the app headers.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");

        mEventBus = EventBus.getDefault();
    }

    /**
     * Example: area 5, book_for "hours" and hours 3 give
     * <server>/api/v1/search?incd=0&size=100&area_id=5&book_for=hours&hours=3. The call returns at
     * once, and results arrive later only as EventBus events.
     */
    public void searchAssetRequest(SearchRequest searchRequest) {

        // 100 is set as number of records
        String request = mCloudConfiguration.getApiServerUrl() + "/api/v1/search?incd=" + 0 + String.format(Locale.US, "&size=%d", 100);

        // The token is read from configuration again on every search, so the current token is sent
        // even after it changes.
        if (mHeaders.containsKey("x-header-token")) {

            mHeaders.remove("x-header-token");
        }

        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
        // The request is a GET with a null body, so any Content-Length entry is dropped from the
        // shared map.
        mHeaders.remove("Content-Length");

        String requestData = "";

        if (searchRequest != null) {

            // area_id is always added when a request object is given, even when it is 0. Days and
            // hours are skipped when zero, and the string fields are skipped when null.
            requestData += String.format(Locale.US, "&area_id=%d", searchRequest.getAreaId());

            if (searchRequest.getPickUpDate() != null) {

                requestData += String.format(Locale.getDefault(), "&pickup_at=%s", searchRequest.getPickUpDate());
            }

            if (searchRequest.getBookFor() != null) {

                requestData += String.format(Locale.getDefault(), "&book_for=%s", searchRequest.getBookFor());
            }

            if (searchRequest.getDays() != 0) {

                requestData += String.format(Locale.US, "&days=%d", searchRequest.getDays());
            }

            if (searchRequest.getHours() != 0) {

                requestData += String.format(Locale.US, "&hours=%d", searchRequest.getHours());
            }
        }

        try {
            // Only spaces are escaped, as %20; any other character in the pickup date or book_for
            // goes into the URL unchanged.
            request += requestData.replaceAll(" ", "%20");
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }

        HeaderArrayGsonRequest<SearchResponse[]> postSearchRequest = new HeaderArrayGsonRequest<>(Request.Method.GET, request, null, SearchResponse[].class, mHeaders, new Response.Listener<SearchResponse[]>() {
            @Override
            public void onResponse(SearchResponse[] searchResponseList) {

                // A null array is turned into an error event, so subscribers never receive a null
                // result.
                if (searchResponseList != null) {

                    mEventBus.post(searchResponseList);
                } else {

                    GeneralError generalError = new GeneralError();
                    // Reports an empty body with code 20000 and HTTP status 204 (No Content).
                    generalError.setCode(20000);
                    generalError.setHttpStatusCode(204);
                    mEventBus.post(generalError);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                postVolleyError(error);
            }
        });

        mNetworkManager.getRequestQueue().add(postSearchRequest);
    }
}
