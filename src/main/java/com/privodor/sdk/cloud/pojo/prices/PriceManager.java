/*
 * Sends price requests to the cloud API through a Volley request queue and reports every outcome
 * on the default EventBus instead of returning it. initializePriceManager builds the header map
 * once after injection, and each later call adjusts that same map (auth token, Content-Length)
 * before building a GsonRequest or HeaderArrayGsonRequest against a URL under /api/v1/prices.
 * Successful responses are posted to the bus unchanged and failures go to postVolleyError, so
 * callers must subscribe to the bus to see results. The bean is a singleton, so every caller
 * shares one header map and one bus.
 */
package com.privodor.sdk.cloud.pojo.prices;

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
 * Description: The manager class that handles business logic for price requests.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PriceManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    /**
     * Supplies the request queue that every request built here is added to.
     */
    @Bean
    NetworkManager mNetworkManager;

    /**
     * Source of the server URL, the app headers and the user auth token, all read again on each
     * call.
     */
    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * To initialize the price manger.
     */
    @AfterInject
    public void initializePriceManager() {
        // App headers are copied in first, so the Content-Type put below overrides any app header
        // with the same key.
        this.mHeaders = new HashMap<>();
        final Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        // A null app header map is tolerated; the map then starts with only Content-Type.
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }
        this.mHeaders.put("Content-Type", "application/json; charset=utf-8");
        // Responses and errors are posted to this default bus, so subscribers registered on
        // EventBus.getDefault() receive them.
        this.mEventBus = EventBus.getDefault();
    }

    /**
     * Gets a single price, or all prices when no price id is given.
     * @param priceIdRequest The price id request for which we are required to get price.
     */
    public void getPriceRequest(final PriceIdRequest priceIdRequest) {
        // -1 matches the value set by PriceIdRequest's no-argument constructor; a null request
        // also leaves -1, so both fetch the full list.
        long id = -1;
        if (priceIdRequest != null) {
            id = priceIdRequest.getId();
        }

        // A GET carries no body, so any Content-Length left in the shared map by an earlier create
        // or update call is dropped.
        this.mHeaders.remove("Content-Length");

        if (this.mHeaders.containsKey("x-header-token")) {
            this.mHeaders.remove("x-header-token");
        }
        // The token is read on every call, so a token stored after this manager was initialized is
        // still used.
        this.mHeaders.put("x-header-token", this.mCloudConfiguration.getUserAuthToken());

        // For id 42 the URL is the server URL followed by /api/v1/prices/42?incd=1 and the body is
        // parsed as one GetPriceResponse; otherwise the list endpoint is parsed as an array.
        if (id != -1) {
            final String serverUrl = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/prices/%s", String.valueOf(id)) + "?incd=1";
            GsonRequest<GetPriceResponse> getPriceIdRequest =
                    new GsonRequest<>(Request.Method.GET, serverUrl,
                            null, GetPriceResponse.class, mHeaders,
                            new Response.Listener<GetPriceResponse>() {
                                @Override
                                public void onResponse(GetPriceResponse response) {
                                    mEventBus.post(response);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            });
            mNetworkManager.getRequestQueue().add(getPriceIdRequest);
        } else {
            final String serverUrl = mCloudConfiguration.getApiServerUrl() +
                    "/api/v1/prices?incd=1";
            HeaderArrayGsonRequest<GetPriceResponse[]> headerArrayGsonRequest =
                    new HeaderArrayGsonRequest<>(Request.Method.GET, serverUrl,
                            null, GetPriceResponse[].class, mHeaders,
                            new Response.Listener<GetPriceResponse[]>() {
                                @Override
                                public void onResponse(GetPriceResponse[] response) {
                                    // A null array is replaced by a GeneralError with code 20011
                                    // and HTTP status 204, so subscribers still receive an event.
                                    if (response != null) {
                                        mEventBus.post(response);
                                    } else {
                                        final GeneralError error = new GeneralError();
                                        error.setCode(20011);
                                        error.setHttpStatusCode(204);
                                        mEventBus.post(error);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            });
            mNetworkManager.getRequestQueue().add(headerArrayGsonRequest);
        }
    }

    /**
     * Creates or updates price information.
     * @param postCreateUpdatePriceRequest The pricing information which needs to update.
     */
    public void postCreateUpdatePriceRequest(final PostCreateUpdatePriceRequest postCreateUpdatePriceRequest) {
        // A null request sends nothing and posts no event.
        if (postCreateUpdatePriceRequest != null) {
            String serverUrl;
            // With id -1 the body is posted to /api/v1/prices; with id 7 it goes to
            // /api/v1/prices/7. Both cases use POST.
            if (postCreateUpdatePriceRequest.getId() != -1) {
                serverUrl = mCloudConfiguration.getApiServerUrl() +
                        String.format("/api/v1/prices/%s",
                                String.valueOf(postCreateUpdatePriceRequest.getId()));
            } else {
                serverUrl = mCloudConfiguration.getApiServerUrl()
                        + "/api/v1/prices";
            }

            if (this.mHeaders.containsKey("x-header-token")) {
                this.mHeaders.remove("x-header-token");
            }

            this.mHeaders.put("x-header-token",
                    this.mCloudConfiguration.getUserAuthToken());

            String requestBodyString = null;

            // A serialization failure is only logged; requestBodyString then stays null and the
            // POST is sent without a body.
            try {
                requestBodyString = mGSON.toJson(postCreateUpdatePriceRequest);
            } catch (Exception exception) {
                PrivodorLog.e(exception.getMessage());
            }

            // The old length is removed before anything is set, so a failed serialization cannot
            // leave the previous body's length in place.
            this.mHeaders.remove("Content-Length");

            // The byte count can exceed the character count: a body containing "é" counts that one
            // character as two bytes.
            if (requestBodyString != null) {
                // The length is the body's UTF-8 byte count, matching the UTF-8 Content-Type.
                this.mHeaders.put("Content-Length",
                        "" + requestBodyString.getBytes(Charset.forName("UTF-8")).length);
            }

            GsonRequest<GeneralResponse> updatePriceRequest =
                    new GsonRequest<>(Request.Method.POST, serverUrl,
                            requestBodyString, GeneralResponse.class,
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
            mNetworkManager.getRequestQueue().add(updatePriceRequest);
        }
    }

    /**
     * Deletes a price.
     * @param priceIdRequest The pricing id which is to be deleted.
     */
    public void deletePriceRequest(final PriceIdRequest priceIdRequest) {
        // A null request is ignored without posting any event.
        if (priceIdRequest != null) {
            // The id is used as given with no -1 check, so a request built with the no-argument
            // constructor produces /api/v1/prices/-1.
            final String serverUrl = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/prices/%s",
                            String.valueOf(priceIdRequest.getId()));

            this.mHeaders.remove("Content-Length");

            if (this.mHeaders.containsKey("x-header-token")) {
                this.mHeaders.remove("x-header-token");
            }
            this.mHeaders.put("x-header-token",
                    this.mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> delPriceRequest =
                    new GsonRequest<>(Request.Method.DELETE, serverUrl,
                            null, GeneralResponse.class,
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
            mNetworkManager.getRequestQueue().add(delPriceRequest);

        }
    }

    /**
     * Restores a deleted price.
     * @param priceIdRequest The pricing id which is to be restored.
     */
    public void restorePriceRequest(final PriceIdRequest priceIdRequest) {
        if (priceIdRequest != null) {
            final String serverUrl = mCloudConfiguration.getApiServerUrl()
                    + String.format("/api/v1/prices/%s/restore",
                    String.valueOf(priceIdRequest.getId()));

            // Restore is a POST with a null body, so no Content-Length from an earlier create or
            // update may remain.
            this.mHeaders.remove("Content-Length");

            if (this.mHeaders.containsKey("x-header-token")) {
                this.mHeaders.remove("x-header-token");
            }

            this.mHeaders.put("x-header-token",
                    this.mCloudConfiguration.getUserAuthToken());

            // The response is parsed as a GeneralResponse, the same type used for create, update
            // and delete.
            GsonRequest<GeneralResponse> restorePriceRequest =
                    new GsonRequest<>(Request.Method.POST, serverUrl,
                            null, GeneralResponse.class,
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
            mNetworkManager.getRequestQueue().add(restorePriceRequest);
        }
    }

}
