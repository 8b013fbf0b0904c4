/*
 * Sends device requests to the cloud REST API through a shared Volley request queue and reports
 * each result on the default EventBus rather than returning it. initializeDeviceManager must run
 * first to build the header map and the bus. Before building its request, each request method
 * rewrites that one shared map: it drops any Content-Length and sets x-header-token to the current
 * user token from CloudConfiguration. Successful responses are posted as response objects and
 * Volley failures go to the inherited postVolleyError, so callers must subscribe to the bus to see
 * any outcome.
 */
package com.privodor.sdk.cloud.pojo.devices;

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
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Scoped as a singleton, so all callers share one instance and therefore one mHeaders map.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DeviceManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    @Bean
    NetworkManager mNetworkManager;

    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * Starts from the app-level headers when CloudConfiguration has any, then adds the JSON
     * Content-Type; later requests keep that header because the methods only ever replace
     * Content-Length and the token.
     */
    @AfterInject
    public void initializeDeviceManager() {

        mHeaders = new HashMap<String, String>();
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }

        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    /**
     * A null request or an id of -1 lists all devices; any other id fetches that one device.
     */
    public void getDeviceRequest(DeviceIdRequest getDeviceRequest) {
        long deviceId = -1;
        if (getDeviceRequest != null) {
            deviceId = getDeviceRequest.getDeviceId();
        }
        // Removes a Content-Length left in the shared map by an earlier create or update call,
        // since this GET sends no body.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // Re-read on each call, so a token changed in CloudConfiguration applies to the next
        // request.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        if (deviceId != -1) {
            String route = String.format("/api/v1/devices/%s", String.valueOf(deviceId));
            // For id 42 this gives the configured base URL followed by /api/v1/devices/42?incd=1.
            String apiServerUrl = mCloudConfiguration.getApiServerUrl() + route + "?incd=1";

            GsonRequest<GetDeviceResponse> getDeviceReq = new GsonRequest<GetDeviceResponse>(Request.Method.GET
                    , apiServerUrl, null, GetDeviceResponse.class, mHeaders,
                    new Response.Listener<GetDeviceResponse>() {
                        @Override
                        public void onResponse(GetDeviceResponse response) {
                            mEventBus.post(response);
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });

            // The queue runs the request asynchronously; this method returns at once and the
            // listeners post the outcome later.
            mNetworkManager.getRequestQueue().add(getDeviceReq);
        } else {
            String device = "/api/v1/devices";
            String uri = mCloudConfiguration.getApiServerUrl() + device + "?incd=1";

            HeaderArrayGsonRequest<GetDeviceResponse[]> getDeviceReq
                    = new HeaderArrayGsonRequest<GetDeviceResponse[]>(Request.Method.GET
                    , uri, null, GetDeviceResponse[].class, mHeaders,
                    new Response.Listener<GetDeviceResponse[]>() {
                        @Override
                        public void onResponse(GetDeviceResponse[] response) {
                            // A null array becomes a GeneralError with code 20020 and HTTP status
                            // 204, so subscribers still receive an event when no array is
                            // delivered.
                            if (response != null) {
                                mEventBus.post(response);
                            } else {
                                // No devices returned
                                GeneralError generalError = new GeneralError();
                                generalError.setCode(20020);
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

            mNetworkManager.getRequestQueue().add(getDeviceReq);
        }
    }

    /**
     * Chooses the route from the id: -1 creates with POST /api/v1/devices, and any other id
     * updates with POST /api/v1/devices/{id}. A null request sends nothing and posts no event.
     */
    public void postCreateUpdateDeviceRequest(
            PostCreateUpdateDeviceRequest postCreateUpdateDeviceRequest) {

        String apiServerUrl;

        if (postCreateUpdateDeviceRequest != null) {
            if (postCreateUpdateDeviceRequest.getDeviceId() != -1) {
                String device = String.format("/api/v1/devices/%s",
                        String.valueOf(postCreateUpdateDeviceRequest.getDeviceId()));
                apiServerUrl = mCloudConfiguration.getApiServerUrl() + device;
            } else {
                String route = "/api/v1/devices";
                apiServerUrl = mCloudConfiguration.getApiServerUrl() + route;
            }

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            String requestBody = null;

            // If Gson throws, the message is logged and requestBody stays null, so the request is
            // still sent with no body and no Content-Length header.
            try {
                requestBody = mGSON.toJson(postCreateUpdateDeviceRequest);
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
            }

            mHeaders.remove("Content-Length");
            if (requestBody != null) {
                // The value is the UTF-8 byte count of requestBody; e.g. a 40-byte body gives "40".
                mHeaders.put("Content-Length", "" + requestBody.getBytes(Charset.forName("UTF-8")).length);
            }

            GsonRequest<GetDeviceResponse> updateCityRequest = new GsonRequest<GetDeviceResponse>(Request.Method.POST
                    , apiServerUrl, requestBody, GetDeviceResponse.class, mHeaders,
                    new Response.Listener<GetDeviceResponse>() {
                        @Override
                        public void onResponse(GetDeviceResponse response) {
                            mEventBus.post(response);
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any exception thrown while posting the error is logged instead of escaping
                    // the listener.
                    try {
                        postVolleyError(error);
                    } catch (Exception e) {
                        PrivodorLog.e(e.getMessage());
                    }
                }
            });

            mNetworkManager.getRequestQueue().add(updateCityRequest);
        }
    }

    /**
     * Sends DELETE /api/v1/devices/{id} with no body; the id is not compared with -1 here, so a
     * default DeviceIdRequest produces the route /api/v1/devices/-1.
     */
    public void deleteDeviceRequest(DeviceIdRequest deleteDeviceRequest) {

        String apiServerUrl;
        if (deleteDeviceRequest != null) {
            String route = String.format("/api/v1/devices/%s",
                    String.valueOf(deleteDeviceRequest.getDeviceId()));
            apiServerUrl = mCloudConfiguration.getApiServerUrl() + route;

            mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Delete and restore both post a GeneralResponse, so subscribers cannot tell the two
            // results apart by event class alone.
            GsonRequest<GeneralResponse> delDeviceRequest = new GsonRequest<GeneralResponse>(Request.Method.DELETE,
                    apiServerUrl, null, GeneralResponse.class, mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    postVolleyError(error);
                }
            });

            mNetworkManager.getRequestQueue().add(delDeviceRequest);
        }
    }

    /**
     * Sends a bodiless POST to /api/v1/devices/{id}/restore and posts the GeneralResponse; a null
     * request sends nothing.
     */
    public void restoreDeviceRequest(DeviceIdRequest restoreDeviceRequest) {

        String apiServerUrl;

        if (restoreDeviceRequest != null) {

            String route = String.format("/api/v1/devices/%s/restore",
                    String.valueOf(restoreDeviceRequest.getDeviceId()));
            apiServerUrl = mCloudConfiguration.getApiServerUrl() + route;

            // Cleared because this POST has no body and the shared map may still hold a length
            // from an earlier create or update.
            mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> rstDeviceReq = new GsonRequest<GeneralResponse>(Request.Method.POST
                    , apiServerUrl, null, GeneralResponse.class, mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });

            mNetworkManager.getRequestQueue().add(rstDeviceReq);
        }
    }
}
