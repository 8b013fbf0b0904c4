/*
 * Lists, fetches, creates or updates, deletes and restores coupens on the API server as a
 * singleton bean, delivering each outcome to the default EventBus. initializeCoupenManager must
 * run first: it fills the inherited header map with app headers and a JSON content type and
 * obtains the bus. Each request method then rewrites that one shared map, refreshing
 * x-header-token from CloudConfiguration and setting or clearing Content-Length, before queueing a
 * Volley request on NetworkManager's queue. Successes post the parsed GeneralResponse, coupen,
 * coupen array, or a GeneralError for a null list; failures go to the inherited postVolleyError.
 */
package com.privodor.sdk.cloud.pojo.coupens;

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

@EBean(scope = EBean.Scope.Singleton)
public class CoupenManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    /**
     * App headers are copied before Content-Type is put, so the JSON content type overrides any
     * app value.
     */
    @AfterInject
    public void initializeCoupenManager() {

        /** initialize the headers */
        mHeaders = new HashMap<String, String>();

        /** Get any application specific header from [CloudConfiguration] class.  */
        Map<String, String> appHeaders = mCloudConfiguration.getAppHttpHeader();
        if (appHeaders != null) {
            mHeaders.putAll(appHeaders);
        }
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    public void getCoupenRequest(CoupenIdRequest coupenIdRequest) {

        // A null request or an id of -1 both lead to the list branch below.
        final long coupenId = coupenIdRequest != null ? coupenIdRequest.getId() : -1;

        // GETs here carry no body, so a Content-Length left by an earlier POST body on this shared
        // map must be dropped.
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // Read on every call, so a token changed in CloudConfiguration reaches the next request.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        // Single-item path; id 12 gives "/api/v1/coupens/12?incd=1".
        if (coupenId != -1) {
            final String url = mCloudConfiguration.getApiServerUrl()
                    + String.format("/api/v1/coupens/%s", String.valueOf(coupenId))
                    +"?incd=1";

            GsonRequest<GetCoupenReponse> getCoupenIdRequest = new GsonRequest<GetCoupenReponse>(Request.Method.GET,
                    url, null, GetCoupenReponse.class, mHeaders, new Response.Listener<GetCoupenReponse>() {
                @Override
                public void onResponse(GetCoupenReponse coupen) {
                    mEventBus.post(coupen);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(getCoupenIdRequest);
        } else {
            // The list URL already opens its query with "?incd=1", so the optional parameters are
            // appended with "&".
            String url = mCloudConfiguration.getApiServerUrl()
                    + "/api/v1/coupens?incd=1";
            String params = "";
            // Page and size are each added only for a non-null request whose value is not -1; page
            // 2 with size 20 yields "/api/v1/coupens?incd=1&page=2&size=20". Locale.US keeps the
            // digits ASCII whatever the device locale is.
            if (coupenIdRequest != null && coupenIdRequest.getPage() != -1) {
                params += String.format(Locale.US, "&page=%d", coupenIdRequest.getPage());
            }
            if (coupenIdRequest != null && coupenIdRequest.getSize() != -1) {
                params += String.format(Locale.US, "&size=%d", coupenIdRequest.getSize());
            }
            if (params.length() > 0) {
                url += params;
            }

            HeaderArrayGsonRequest getCoupenIdRequest = new HeaderArrayGsonRequest(Request.Method.GET,
                    url, null, GetCoupenReponse[].class, mHeaders, new Response.Listener<GetCoupenReponse[]>() {
                @Override
                public void onResponse(GetCoupenReponse[] coupens) {
                    // A null array becomes a GeneralError with code 20006 and HTTP status 204, so
                    // subscribers get either the array or that error.
                    if(coupens != null){
                        mEventBus.post(coupens);
                    } else {
                        GeneralError error = new GeneralError();
                        error.setCode(20006);
                        error.setHttpStatusCode(204);
                        mEventBus.post(error);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(getCoupenIdRequest);
        }
    }

    /**
     * A null request sends nothing. An id other than -1 posts to "/coupens/{id}"; otherwise the
     * body goes to the "/coupens" collection. Both cases use POST with the request serialized as
     * the JSON body.
     */
    public void postCreateUpdateCoupenRequest(PostCreateUpdateCoupenRequest postCreateUpdateCoupenRequest) {
        if (postCreateUpdateCoupenRequest != null) {
            String Url;
            if (postCreateUpdateCoupenRequest.getId() != -1) {
                Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/coupens/%s", String.valueOf(postCreateUpdateCoupenRequest.getId()));
            } else {
                Url = mCloudConfiguration.getApiServerUrl() + "/api/v1/coupens";
            }

            if (mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
            String postBody = null;
            // If serialization throws, the message is logged and postBody stays null. The POST is
            // then still queued, with a null body and no Content-Length.
            try {
                postBody = mGSON.toJson(postCreateUpdateCoupenRequest);

            }catch (Exception ex) {
                PrivodorLog.e(ex.getMessage());
            }

            // The length is the UTF-8 byte count of the JSON string; e.g. {"id":5} gives 8.
            final int CONTENT_LEN = postBody != null ? postBody.getBytes(Charset.forName("UTF-8")).length : 0;
            // Removed before the conditional put so a length from an earlier body never survives
            // into a request that has no body.
            mHeaders.remove("Content-Length");
            if(postBody != null) {
                // The byte count is turned into the header's string value by concatenation.
                mHeaders.put("Content-Length", ""+CONTENT_LEN);
            }

            GsonRequest updateCoupenRequest = new GsonRequest<GeneralResponse>(Request.Method.POST, Url, postBody,
                    GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse general) {
                    mEventBus.post(general);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });

            mNetworkManager.getRequestQueue().add(updateCoupenRequest);
        }
    }

    /**
     * A null request sends nothing. The id is formatted without a -1 check, so new
     * CoupenIdRequest() would target "/api/v1/coupens/-1".
     */
    public void deleteCoupenRequest(CoupenIdRequest coupenIdRequest) {
        if (coupenIdRequest != null) {
            final String URL = mCloudConfiguration.getApiServerUrl()
                    + String.format("/api/v1/coupens/%s", String.valueOf(coupenIdRequest.getId()));

            // The DELETE carries no body, so any earlier Content-Length is cleared from the shared
            // map.
            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest delCoupenRequest = new GsonRequest<GeneralResponse>(Request.Method.DELETE, URL, null, GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse general) {
                    mEventBus.post(general);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });

            mNetworkManager.getRequestQueue().add(delCoupenRequest);

        }
    }

    /**
     * Restores with a POST that has no body, sent to "/coupens/{id}/restore". A null request
     * sends nothing.
     */
    public void restoreCoupenRequest(CoupenIdRequest coupenIdRequest){
        if (coupenIdRequest != null) {
            final String URL = mCloudConfiguration.getApiServerUrl()
                    + String.format("/api/v1/coupens/%s/restore", String.valueOf(coupenIdRequest.getId()));

            // The restore POST carries no body, so a length from an earlier create or update must
            // not remain.
            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> restoreCoupenRequest = new GsonRequest<GeneralResponse>(Request.Method.POST, URL, null, GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse general) {
                    mEventBus.post(general);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });

            mNetworkManager.getRequestQueue().add(restoreCoupenRequest);

        }
    }
}
