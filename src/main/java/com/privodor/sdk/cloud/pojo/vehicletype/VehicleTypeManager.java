/*
 * Sends the vehicle type REST calls (get one or a list, create, update, delete, restore) through
 * the shared Volley queue and reports results on the default EventBus rather than returning them.
 * It is an AndroidAnnotations singleton bean: the generated VehicleTypeManager_ injects the
 * network manager and configuration, then calls initializeAccountManager, which must run before
 * any request method because it creates mHeaders and mEventBus. Each request method rewrites the
 * one shared mHeaders map (auth token, Content-Length) just before queuing, so the map holds
 * whatever the last call set. Successes post the parsed object and errors go through the inherited
 * postVolleyError.
 */
package com.privodor.sdk.cloud.pojo.vehicletype;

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
 * Singleton scope gives one shared instance, built by VehicleTypeManager_ from the application
 * context.
 */
@EBean(scope = EBean.Scope.Singleton)
public class VehicleTypeManager extends PrivodorCloudManager {
    @Bean
    NetworkManager mNetworkManager;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @RootContext
    Context mContext;

    /**
     * Runs once after injection. Content-Type is put after the configured app headers, so it
     * replaces any Content-Type those headers carry.
     */
    @AfterInject
    public void initializeAccountManager() {

        mHeaders = new HashMap<>();
        Map<String, String> appHttpHeaders = mCloudConfiguration.getAppHttpHeader();

        // With no app headers configured, the map starts empty apart from Content-Type.
        if (appHttpHeaders != null) {
            mHeaders.putAll(appHttpHeaders);
        }

        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    /**
     * Defaults deleteRequire to true, so the URL gets "?incd=1".
     */
    public void getVehicleTypeRequest(VehicleTypeIdRequest vehicleTypeIdRequest) {
        getVehicleTypeRequest(vehicleTypeIdRequest, true);
    }

    /**
     * An id other than -1 fetches a single type and posts a GetVehicleTypeResponse. A null request
     * or an id of -1 fetches the list and posts a GetVehicleTypeResponse[], applying the page and
     * size when they are not -1.
     */
    public void getVehicleTypeRequest(VehicleTypeIdRequest vehicleTypeIdRequest, boolean deleteRequire) {
        long vehicleTypeId = -1;
        if (vehicleTypeIdRequest != null) {
            vehicleTypeId = vehicleTypeIdRequest.getId();
        }
        // A GET has no body, so any Content-Length left in the shared map by an earlier create or
        // update is dropped.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }

        // The token is read from configuration on every call, so a token changed after init is
        // still sent.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        if (vehicleTypeId != -1) {

            // For id 42 this gives <server>/api/v1/vehicles_types/42, or .../42?incd=1 when
            // deleteRequire is true.
            String getRequestUrl = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles_types/%s", String.valueOf(vehicleTypeId));

            if (deleteRequire) {
                getRequestUrl += "?incd=1";
            }

            GsonRequest<GetVehicleTypeResponse> getVehicleTypeIdRequest = new GsonRequest<GetVehicleTypeResponse>(
                    Request.Method.GET,
                    getRequestUrl,
                    null,
                    GetVehicleTypeResponse.class,
                    mHeaders,
                    new Response.Listener<GetVehicleTypeResponse>() {
                        @Override
                        public void onResponse(GetVehicleTypeResponse response) {
                            // Subscribers tell this single result apart from the list result by
                            // its type.
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            postVolleyError(error);
                        }
                    });

            mNetworkManager.getRequestQueue().add(getVehicleTypeIdRequest);

        } else {

            String getRequestUrl = mCloudConfiguration.getApiServerUrl() + "/api/v1/vehicles_types";
            if (deleteRequire) {
                getRequestUrl += "?incd=1";
            }

            // Example with page 2 and size 10: accountPaging becomes "&page=2&size=10", so the URL
            // ends "?incd=1&page=2&size=10" when deleteRequire is true, or "?page=2&size=10" when
            // it is false. With neither page nor size set, the URL is left unchanged.
            String accountPaging = "";
            if (vehicleTypeIdRequest != null &&
                    vehicleTypeIdRequest.getPage() != -1) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                accountPaging += String.format(Locale.US, "&page=%d", vehicleTypeIdRequest.getPage());
            }

            if (vehicleTypeIdRequest != null &&
                    vehicleTypeIdRequest.getSize() != -1) {
                accountPaging += String.format(Locale.US, "&size=%d", vehicleTypeIdRequest.getSize());
            }

            if (accountPaging.length() > 0) {
                // Without "?incd=1" the paging parameters start the query string
                if (!deleteRequire) {
                    accountPaging = "?" + accountPaging.substring(1);
                }
                getRequestUrl += accountPaging;
            }

            // Expects a JSON array in the body, parsed into GetVehicleTypeResponse[].
            HeaderArrayGsonRequest<GetVehicleTypeResponse[]> getVehicleTypeIdRequest = new HeaderArrayGsonRequest<GetVehicleTypeResponse[]>(
                    Request.Method.GET,
                    getRequestUrl,
                    null,
                    GetVehicleTypeResponse[].class,
                    mHeaders,
                    new Response.Listener<GetVehicleTypeResponse[]>() {
                        @Override
                        public void onResponse(GetVehicleTypeResponse[] response) {
                            // A null parse result is reported as a GeneralError with SDK code
                            // 20017 and HTTP status 204 (No Content), so subscribers get an error
                            // event instead of a null array.
                            if (response != null) {
                                mEventBus.post(response);
                            } else {
                                GeneralError generalError = new GeneralError();
                                generalError.setCode(20017);
                                generalError.setHttpStatusCode(204);
                                mEventBus.post(generalError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            postVolleyError(error);
                        }
                    });

            mNetworkManager.getRequestQueue().add(getVehicleTypeIdRequest);
        }
    }

    /**
     * POSTs the request's JSON to the collection URL and posts the server's GeneralResponse on the
     * bus. No null check is made here, and Gson serializes a null argument as the JSON text
     * "null".
     */
    public void createVehicleTypeRequest(PostCreateVehicleTypeRequest postCreateVehicleTypeRequest) {

        String getRequestUrl = mCloudConfiguration.getApiServerUrl() + "/api/v1/vehicles_types";

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }

        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        String postRequestJson = null;
        try {
            // If serialization throws, the exception is only logged and the request is still sent,
            // with a null body and no Content-Length header.
            postRequestJson = mGSON.toJson(postCreateVehicleTypeRequest);
        }
        catch (Exception ex){
            PrivodorLog.e(ex.getMessage());
        }

        mHeaders.remove("Content-Length");
        if (postRequestJson != null) {
            // Content-Length counts UTF-8 bytes, not characters: a name such as "é" is one char
            // but two bytes.
            mHeaders.put("Content-Length", "" + postRequestJson.getBytes(Charset.forName("UTF-8")).length);
        }

        GsonRequest<GeneralResponse> postCreateVehicleTypeIdRequest = new GsonRequest<GeneralResponse>(
                Request.Method.POST,
                getRequestUrl,
                postRequestJson,
                GeneralResponse.class,
                mHeaders,
                new Response.Listener<GeneralResponse>() {
                    @Override
                    public void onResponse(GeneralResponse response) {
                        mEventBus.post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        postVolleyError(error);
                    }
                });

        mNetworkManager.getRequestQueue().add(postCreateVehicleTypeIdRequest);
    }

    /**
     * Does nothing when given null. Otherwise it POSTs the full request JSON to
     * .../vehicles_types/{id}, using the id the request object reports.
     */
    public void updateVehicleTypeRequest(PostUpdateVehicleTypeRequest postUpdateVehicleTypeRequest) {

        if(postUpdateVehicleTypeRequest != null) {

            String getRequestUrl = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles_types/%s", String.valueOf(postUpdateVehicleTypeRequest.getID()));

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            String postRequestJson = null;
            try {
                postRequestJson = mGSON.toJson(postUpdateVehicleTypeRequest);
            } catch (Exception ex) {
                PrivodorLog.e(ex.getMessage());
            }

            // The old length is removed first so that a failed serialization does not leave
            // another call's Content-Length on this request.
            mHeaders.remove("Content-Length");
            if (postRequestJson != null) {
                mHeaders.put("Content-Length", "" + postRequestJson.getBytes(Charset.forName("UTF-8")).length);
            }

            GsonRequest<GeneralResponse> updateVehicleTypeRequest = new GsonRequest<GeneralResponse>(
                    Request.Method.POST,
                    getRequestUrl,
                    postRequestJson,
                    GeneralResponse.class,
                    mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            postVolleyError(error);
                        }
                    });

            mNetworkManager.getRequestQueue().add(updateVehicleTypeRequest);
        }
    }

    /**
     * Sends a DELETE to .../vehicles_types/{id} with no body and posts the GeneralResponse. A null
     * request sends nothing, and the id is placed in the URL as given.
     */
    public void deleteVehicleTypeRequest(VehicleTypeIdRequest vehicleTypeIdRequest) {

        if (vehicleTypeIdRequest != null) {
            String getRequestUrl = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles_types/%s", String.valueOf(vehicleTypeIdRequest.getId()));

            // There is no body, so a Content-Length from an earlier POST must not be carried over.
            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> deleteVehicleIdRequest = new GsonRequest<GeneralResponse>(
                    Request.Method.DELETE,
                    getRequestUrl,
                    null,
                    GeneralResponse.class,
                    mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            postVolleyError(error);
                        }
                    });

            mNetworkManager.getRequestQueue().add(deleteVehicleIdRequest);
        }
    }

    /**
     * Restores a type with a bodyless POST to .../vehicles_types/{id}/restore. A null request
     * sends nothing.
     */
    public void restoreVehicleTypeRequest(VehicleTypeIdRequest vehicleTypeIdRequest) {
        if (vehicleTypeIdRequest != null) {

            String getRequestUrl = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles_types/%s/restore", String.valueOf(vehicleTypeIdRequest.getId()));

            // There is no body, so the Content-Length header is cleared.
            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> restoreVehicleIdRequest = new GsonRequest<GeneralResponse>(
                    Request.Method.POST,
                    getRequestUrl,
                    null,
                    GeneralResponse.class,
                    mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            postVolleyError(error);
                        }
                    });

            mNetworkManager.getRequestQueue().add(restoreVehicleIdRequest);
        }
    }
}
