/*
 * Sends asset REST calls (fetch one or a page, create, update, delete, restore) through the shared
 * Volley request queue and reports results on the default EventBus rather than returning them.
 * Each call that sends a request first refreshes the shared header map: it replaces the auth token
 * from the configuration, and it either drops Content-Length or sets it for the JSON body it
 * sends. It then queues a Gson request built with that map. Success posts the parsed response
 * object, and failures go to postVolleyError. initializeAssetManager creates the header map and
 * the event bus reference that every call uses, so it must run first.
 */
package com.privodor.sdk.cloud.pojo.assets;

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

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton scope means one instance, and so one header map, serves every caller; each method
 * rewrites the token and Content-Length entries in that map before queuing.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AssetManager extends PrivodorCloudManager {

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    @RootContext
    Context mContext;

    /**
     * Runs after the beans are injected, because it reads mCloudConfiguration; it rebuilds
     * mHeaders from the app headers plus a JSON content type.
     */
    @AfterInject
    public void initializeAssetManager() {

        mHeaders = new HashMap<>();

        Map<String, String> appHttpHeader = mCloudConfiguration.getAppHttpHeader();
        if (appHttpHeader != null) {
            mHeaders.putAll(appHttpHeader);
        }

        // Put after putAll, so this content type wins over any Content-Type the configuration
        // supplied.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");

        mEventBus = EventBus.getDefault();

    }

    /**
     * Fetches one asset when the request carries an id other than -1, otherwise a page of assets;
     * a null request also takes the list path, with no paging parameters. Subscribers receive a
     * GetAssetsResponse for one asset, or a GetAssetsResponse[] for a list.
     */
    public void getAssetRequest(AssetIdRequest assetRequest) {
        long assetId = -1;

        if (assetRequest!=null) {
            assetId = assetRequest.getId();
        }
        // The GET has no body, so a Content-Length left in the shared map by an earlier create or
        // update is removed here.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // The token is read again on every call, so a token changed after start-up is picked up by
        // the next request.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        if (assetId != -1) {
            // For id 42 the URL is the server URL plus /api/v1/assets/42?incd=1.
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/assets/%s", String.valueOf(assetId))+"?incd=1";

            GsonRequest assetApiRequest = new GsonRequest<>(Request.Method.GET, url, null,
                    GetAssetsResponse.class, mHeaders, new Response.Listener<GetAssetsResponse>() {
                @Override
                public void onResponse(GetAssetsResponse response) {
                    mEventBus.post(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    postVolleyError(volleyError);
                }
            });

            // Queuing is asynchronous: the method returns before any response, and the result
            // arrives only as an event.
            mNetworkManager.getRequestQueue().add(assetApiRequest);
        } else {

            String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/assets?incd=1";
            String params = "";
            // A page or size of -1 is left out; for page 2 and size 10 the URL ends
            // /api/v1/assets?incd=1&page=2&size=10. Locale.US keeps the digits ASCII whatever the
            // device locale is.
            if (assetRequest != null && assetRequest.getPage() != -1) {
                params += String.format(Locale.US, "&page=%d", assetRequest.getPage());
            }
            if (assetRequest != null && assetRequest.getSize() != -1) {
                params += String.format(Locale.US, "&size=%d", assetRequest.getSize());
            }
            if (params.length() > 0) {
                url += params;
            }

            // HeaderArrayGsonRequest parses the body into a GetAssetsResponse array rather than a
            // single object.
            HeaderArrayGsonRequest assetApiRequest = new HeaderArrayGsonRequest<>(Request.Method.GET, url, null,
                    GetAssetsResponse[].class, mHeaders, new Response.Listener<GetAssetsResponse[]>() {
                @Override
                public void onResponse(GetAssetsResponse[] assetsResponses) {
                    // When the parsed array is null, subscribers get a GeneralError with code
                    // 20002 and HTTP status 204 instead of the array, so a list caller must listen
                    // for both types.
                    if (assetsResponses != null) {
                        mEventBus.post(assetsResponses);
                    } else {
                        //response null
                        GeneralError generalError = new GeneralError();
                        generalError.setCode(20002);
                        generalError.setHttpStatusCode(HttpURLConnection.HTTP_NO_CONTENT);
                        mEventBus.post(generalError);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    postVolleyError(volleyError);
                }
            });

            mNetworkManager.getRequestQueue().add(assetApiRequest);
        }

    }

    /**
     * Creates an asset by POSTing the request serialized with mGSON. If serialization throws, the
     * message is logged, and the POST still goes out with a null body and no Content-Length.
     */
    public void createAssetRequest(PostCreateAssetRequest assetRequest) {

        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/assets";

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        String s = null;
        try {
            s = mGSON.toJson(assetRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }

        mHeaders.remove("Content-Length");
        // The header value is the UTF-8 byte count of the JSON string.
        if (s != null)
            mHeaders.put("Content-Length", "" + s.getBytes(Charset.forName("UTF-8")).length);

        // Success posts a GeneralResponse; no asset object comes back through this path.
        final GsonRequest assetApiRequest = new GsonRequest<>(Request.Method.POST, url, s,
                GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
            @Override
            public void onResponse(GeneralResponse postAssetResponse) {
                mEventBus.post(postAssetResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                postVolleyError(volleyError);
            }
        });

        mNetworkManager.getRequestQueue().add(assetApiRequest);
    }

    /**
     * Updates an asset by POSTing the whole serialized request to /api/v1/assets/{assetId}. A null
     * request sends nothing and posts no event.
     */
    public void updateAssetRequest(final PostUpdateAssetRequest assetRequest) {
        if (assetRequest!=null) {
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/assets/%s", String.valueOf(assetRequest.getAssetId()));

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            String s = null;
            try {
                s = mGSON.toJson(assetRequest);
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
            }

            // Cleared before the put, so a failed serialization does not leave the previous call's
            // length behind.
            mHeaders.remove("Content-Length");
            if (s!=null)
                mHeaders.put("Content-Length", ""+s.getBytes(Charset.forName("UTF-8")).length);

            final GsonRequest assetApiRequest = new GsonRequest<>(Request.Method.POST, url, s,
                    GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse postAssetResponse) {
                    mEventBus.post(postAssetResponse);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    postVolleyError(volleyError);
                }
            });

            mNetworkManager.getRequestQueue().add(assetApiRequest);
        }
    }

    /**
     * Sends DELETE to /api/v1/assets/{id}; a null request is ignored without any event. An id left
     * at -1 goes into the URL as /api/v1/assets/-1.
     */
    public void deleteAssetRequest(AssetIdRequest deleteAssetRequest) {
        if (deleteAssetRequest!=null) {
            final AssetIdRequest assetId = deleteAssetRequest;
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/assets/%s", String.valueOf(assetId.getId()));
            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            final GsonRequest assetApiRequest = new GsonRequest<>(Request.Method.DELETE, url, null,
                    GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse generalResponse) {
                    mEventBus.post(generalResponse);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    postVolleyError(volleyError);
                }
            });

            mNetworkManager.getRequestQueue().add(assetApiRequest);
        }
    }

    /**
     * POSTs to /api/v1/assets/{id}/restore with no body, so Content-Length is removed rather than
     * set; a null request is ignored as in delete.
     */
    public void restoreAssetRequest(AssetIdRequest deleteAssetRequest) {
        if (deleteAssetRequest!=null) {
            final AssetIdRequest assetId = deleteAssetRequest;
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/assets/%s/restore", String.valueOf(assetId.getId()));
            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            final GsonRequest assetApiRequest = new GsonRequest<>(Request.Method.POST, url, null,
                    GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
                @Override
                public void onResponse(GeneralResponse generalResponse) {
                    mEventBus.post(generalResponse);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    postVolleyError(volleyError);
                }
            });

            mNetworkManager.getRequestQueue().add(assetApiRequest);
        }
    }
}
