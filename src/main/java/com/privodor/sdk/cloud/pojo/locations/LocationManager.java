/*
 * Sends location API calls (fetch one or all, create or update, delete, restore) through the
 * Volley request queue and delivers every outcome on the default EventBus instead of returning it.
 * A single header map, built once after injection, is shared by all calls. Each call first drops a
 * stale Content-Length, writes the current user auth token into the map, then hands the map to the
 * request. Successful replies are posted as the parsed response object and failures go through
 * postVolleyError, so callers subscribe to the response type they expect.
 * initializeLocationManager must run before any request, since it creates the header map and event
 * bus.
 */
package com.privodor.sdk.cloud.pojo.locations;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * One shared instance per app, so its header map is shared by every call made through it.
 */
@EBean(scope = EBean.Scope.Singleton)
public class LocationManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    /**
     * Runs once after the beans are injected, because it reads mCloudConfiguration. App headers
     * are copied first and Content-Type is set last, so it overrides any Content-Type from the app
     * headers.
     */
    @AfterInject
    public void initializeLocationManager() {
        mHeaders = new HashMap<>();
        Map<String, String> header = mCloudConfiguration.getAppHttpHeader();
        if(header != null) {
            mHeaders.putAll(header);
        }
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    /**
     * Defaults isDeleted to true, so the URL always carries "?incd=1".
     */
    public void getLocationRequest(LocationIdRequest getLocationRequest) {
        getLocationRequest(getLocationRequest, true);
    }

    /**
     * Picks the endpoint from the id: a null request or an id of -1 fetches the list, and any
     * other id fetches one location. Example: id 7 with isDeleted gives
     * ".../api/v1/locations/7?incd=1" and posts a GetLocationResponse; the list path posts a
     * GetLocationResponse[].
     */
    public void getLocationRequest(LocationIdRequest locationIdRequest,
                                   boolean isDeleted) {
        String requestURL;
        long locationID = -1;

        if(locationIdRequest != null) {
            locationID = locationIdRequest.getLocationID();
        }

        // A body-less GET must not carry a Content-Length left in the shared map by an earlier
        // POST.
        mHeaders.remove("Content-Length");
        // The token is fetched again on every call, so a changed login token is used by the next
        // request.
        if(mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        mHeaders.put("x-header-token",
                mCloudConfiguration.getUserAuthToken());

        if(locationID != -1) {
            requestURL = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/locations/%s", String.valueOf(locationID));
            if(isDeleted) {
                requestURL += "?incd=1";
            }
            GsonRequest getLocationRequest =
                    new GsonRequest<>(Request.Method.GET,
                            requestURL, null, GetLocationResponse.class, mHeaders,
                            new Response.Listener<GetLocationResponse>() {
                                @Override
                                public void onResponse(final GetLocationResponse getLocationResponse) {
                                    mEventBus.post(getLocationResponse);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    });
            mNetworkManager.getRequestQueue().add(getLocationRequest);
        } else {
            requestURL = mCloudConfiguration.getApiServerUrl() +
                    "/api/v1/locations";
            if(isDeleted) {
                requestURL += "?incd=1";
            }
            String queryParam = "";
            // A value of -1 from getPage or getSize means it was not set, so it is left out of the
            // query.
            if(locationIdRequest != null && locationIdRequest.getPage() != -1) {
                queryParam += String.format(Locale.US, "&page=%d",
                        locationIdRequest.getPage());
            }

            if(locationIdRequest !=null && locationIdRequest.getSize() != -1) {
                queryParam += String.format(Locale.US, "&size=%d",
                        locationIdRequest.getSize());
            }

            // Every parameter is built with a leading "&". Example with isDeleted false and only
            // size 20: "&size=20" becomes "?size=20". With isDeleted true, page 2 and size 20, the
            // URL ends "?incd=1&page=2&size=20".
            if(queryParam.length() > 0) {
                // Without "?incd=1" the first parameter has to open the query string
                if(!isDeleted) {
                    queryParam = "?" + queryParam.substring(1);
                }
                requestURL += queryParam;
            }

            HeaderArrayGsonRequest getAllLocationRequest =
                    new HeaderArrayGsonRequest<>(Request.Method.GET,
                            requestURL, null, GetLocationResponse[].class, mHeaders,
                            new Response.Listener<GetLocationResponse[]>() {
                                @Override
                                public void onResponse(final GetLocationResponse[] getLocationResponse) {
                                    // A null array is reported as a GeneralError with code 20009
                                    // and HTTP status 204, so subscribers get an error event
                                    // instead of nothing.
                                    if(getLocationResponse != null) {
                                        mEventBus.post(getLocationResponse);
                                    } else {
                                        GeneralError generalError = new GeneralError();
                                        generalError.setCode(20009);
                                        generalError.setHttpStatusCode(204);
                                        mEventBus.post(generalError);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    });
            mNetworkManager.getRequestQueue().add(getAllLocationRequest);
        }
    }

    /**
     * Updates when the request carries a location id and creates when it holds -1; both use POST.
     * A null request sends nothing and posts nothing.
     */
    public void createUpdateLocationRequest(PostCreateUpdateLocationRequest locationRequest) {
        if(locationRequest != null) {
            String requestURL;
            if(locationRequest.getLocationID() != -1) {
                requestURL = mCloudConfiguration.getApiServerUrl() +
                        String.format("/api/v1/locations/%s", String.valueOf(locationRequest.getLocationID()));
            } else {
                requestURL = mCloudConfiguration.getApiServerUrl() +
                        "/api/v1/locations";
            }

            if(mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token",
                    mCloudConfiguration.getUserAuthToken());

            // If Gson serialization throws, the error is only logged, and the request still goes
            // out with a null body and no Content-Length.
            String locationJSONRequest = null;
            try {
                locationJSONRequest = mGSON.toJson(locationRequest);
            } catch(Exception e) {
                PrivodorLog.e(e.getMessage());
            }
            // The old length is removed first, so a failed serialization does not reuse the length
            // of a previous body.
            mHeaders.remove("Content-Length");
            if(locationJSONRequest != null) {
                // The length given is the UTF-8 byte count of the JSON string.
                mHeaders.put("Content-Length", "" + locationJSONRequest.getBytes(Charset.forName("UTF-8")).length);
            }
            // A GeneralResponse is posted on success, the same type that delete and restore post,
            // so subscribers cannot tell these calls apart by event type alone.
            GsonRequest postCreateLocationRequest =
                    new GsonRequest<>(Request.Method.POST,
                            requestURL, locationJSONRequest, GeneralResponse.class, mHeaders,
                            new Response.Listener<GeneralResponse>() {
                                @Override
                                public void onResponse(final GeneralResponse generalResponse) {
                                    mEventBus.post(generalResponse);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    });
            mNetworkManager.getRequestQueue().add(postCreateLocationRequest);
        }
    }

    /**
     * Sends DELETE to the location's URL with the id used as is; a null request is ignored and
     * posts no event.
     */
    public void deleteLocationRequest(LocationIdRequest locationDeleteRequest) {
        if(locationDeleteRequest != null) {
            String requestURL = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/locations/%s",
                            String.valueOf(locationDeleteRequest.getLocationID()));
            mHeaders.remove("Content-Length");

            if(mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token",
                    mCloudConfiguration.getUserAuthToken());
            GsonRequest delLocationRequest =
                    new GsonRequest<>(Request.Method.DELETE,
                            requestURL, null, GeneralResponse.class, mHeaders,
                            new Response.Listener<GeneralResponse>() {
                                @Override
                                public void onResponse(final GeneralResponse generalResponse) {
                                    mEventBus.post(generalResponse);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    });
            mNetworkManager.getRequestQueue().add(delLocationRequest);
        }
    }

    /**
     * Sends POST with no body to ".../locations/{id}/restore"; Content-Length is cleared because
     * there is no body.
     */
    public void restoreLocationRequest(LocationIdRequest locationPostRestoreRequest) {
        if(locationPostRestoreRequest != null) {
            String requestURL = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/locations/%s/restore",
                            String.valueOf(locationPostRestoreRequest.getLocationID()));
            mHeaders.remove("Content-Length");

            if(mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token",
                    mCloudConfiguration.getUserAuthToken());
            GsonRequest postRestoreLocationRequest =
                    new GsonRequest<>(Request.Method.POST,
                            requestURL, null, GeneralResponse.class, mHeaders,
                            new Response.Listener<GeneralResponse>() {
                                @Override
                                public void onResponse(final GeneralResponse generalResponse) {
                                    mEventBus.post(generalResponse);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    });
            mNetworkManager.getRequestQueue().add(postRestoreLocationRequest);
        }
    }
}
