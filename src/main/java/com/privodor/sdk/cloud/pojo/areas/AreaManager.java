/*
 * Builds area REST calls against the configured API server and delivers every outcome through the
 * default EventBus instead of return values. Each public method refreshes the auth token and
 * Content-Length in the shared mHeaders map, then builds a Volley request and adds it to the
 * NetworkManager queue. Successful responses are posted as-is, and Volley failures go through
 * postVolleyError, which posts a GeneralError. The injected beans must be set before
 * initializeAreaManager runs, because it reads the app headers from CloudConfiguration.
 */
package com.privodor.sdk.cloud.pojo.areas;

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
 * One instance per application; the generated AreaManager_ creates it and injects the fields
 * below.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AreaManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    /**
     * Runs after injection and builds the header map that every later request reuses.
     */
    @AfterInject
    public void initializeAreaManager() {
        mHeaders = new HashMap<String, String>();
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }
        // Put after putAll, so this Content-Type replaces any value the app headers supplied.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    /**
     * Get ALL Area List With Default Request
     */
    public void getAreaRequest(final AreaIdRequest areaIdRequest) {

        // Defaults deleteRequire to true, so deleted areas are included.
        getAreaRequest(areaIdRequest, true);
    }

    /**
     * Get Paging Result for Areas and Set DeleteRequire TRUE, if you want to get Delete Data also.
     *
     * <p>
     *     <b>Area ID Request </b> support the following property.
     *     <ul>
     *         <li>Page Number : {@link com.privodor.sdk.cloud.pojo.GeneralRequest#setPage(long)}</li>
     *         <li>Page Size : {@link com.privodor.sdk.cloud.pojo.GeneralRequest#setSize(long)}</li>
     *     </ul>
     * </p>
     * @param areaIdRequest
     * @param deleteRequire to get all Records
     */
    public void getAreaRequest(final AreaIdRequest areaIdRequest, boolean deleteRequire) {

        // -1 here, either from a null request or an unset id, selects the list branch below.
        long areaID = -1;

        if (areaIdRequest != null) {
            areaID = areaIdRequest.getAreaID();
        }
        // GET carries no body, so any length left over from an earlier POST is dropped.
        mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        // Read from configuration on every call, so a token changed after login is used by the
        // next request.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        Request<?> areaRequest;

        // Single-area branch: the response is parsed as one GetAreaResponse object.
        if (areaID != -1) {
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/areas/%s", String.valueOf(areaID));

            // Include deleted records when requested
            if (deleteRequire) {
                url += "?incd=1";
            }

            areaRequest = new GsonRequest<GetAreaResponse>(Request.Method.GET, url,
                    null, GetAreaResponse.class, mHeaders,
                    new Response.Listener<GetAreaResponse>() {
                        @Override
                        public void onResponse(GetAreaResponse response) {
                            mEventBus.post(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
        } else {
            // Include deleted records when requested
            String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/areas";
            // The list URL starts its query with "?incd=1" only when deleted rows are wanted.
            if (deleteRequire) {
                url += "?incd=1";
            }

            // Each paging value is added with a leading "&", and values still at -1 are left out.
            String param = "";
            if ((areaIdRequest != null) && (areaIdRequest.getPage() != -1)) {
                param += String.format(Locale.US, "&page=%d", areaIdRequest.getPage());
            }

            if ((areaIdRequest != null) && (areaIdRequest.getSize() != -1)) {
                param += String.format(Locale.US, "&size=%d", areaIdRequest.getSize());
            }
            // Update Param in request.
            if (param.length() > 0) {
                // Start the query string when no parameter precedes the paging ones
                if (!url.contains("?")) {
                    // Swaps the first "&" for "?": with deleteRequire false, page 2 and size 10,
                    // "&page=2&size=10" becomes "/api/v1/areas?page=2&size=10"; with true, the URL
                    // is "/api/v1/areas?incd=1&page=2&size=10".
                    param = "?" + param.substring(1);
                }
                url += param;
            }

            // List branch: the JSON array is parsed into GetAreaResponse[].
            areaRequest = new HeaderArrayGsonRequest<GetAreaResponse[]>(Request.Method.GET, url,
                    null, GetAreaResponse[].class, mHeaders,
                    new Response.Listener<GetAreaResponse[]>() {
                        @Override
                        public void onResponse(GetAreaResponse[] response) {

                            if (response != null) {
                                mEventBus.post(response);
                            } else {
                                // A null array is posted as a GeneralError with code 20001 and
                                // HTTP status 204 (No Content), so subscribers always receive
                                // either an array or an error.
                                GeneralError generalError = new GeneralError();
                                generalError.setCode(20001);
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
        }
        // Nothing is sent until the request is queued, and the result arrives later on the
        // EventBus.
        mNetworkManager.getRequestQueue().add(areaRequest);
    }

    /**
     * Does nothing for a null request. An id other than -1 posts to that area's URL; otherwise it
     * posts to the collection URL.
     */
    public void postCreateUpdateAreaRequest(final PostCreateUpdateAreaRequest postCreateUpdateAreaRequest) {

        if (postCreateUpdateAreaRequest != null) {

            String url;
            if (postCreateUpdateAreaRequest.getAreaID() != -1) {
                url =  mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/areas/%s",
                        String.valueOf(postCreateUpdateAreaRequest.getAreaID()));
            } else {
                url = mCloudConfiguration.getApiServerUrl() + "/api/v1/areas";
            }

            if (mHeaders.containsKey("x-header-token"))
                mHeaders.remove("x-header-token");

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
            String body = null;
            try {
                // Gson writes the annotated fields under their JSON keys; if serialization throws,
                // the body stays null and the request is still sent.
                body = mGSON.toJson(postCreateUpdateAreaRequest);
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
            }

            mHeaders.remove("Content-Length");
            if (body != null) {
                // Counts UTF-8 bytes rather than characters, so the length matches what is sent:
                // {"name":"Nord"} is 15 bytes, and each "é" adds 2 bytes.
                mHeaders.put("Content-Length", ""+body.getBytes(Charset.forName("UTF-8")).length);
            }

            GsonRequest updateCityRequest = new GsonRequest<GeneralResponse>(Request.Method.POST, url, body,
                    GeneralResponse.class, mHeaders, new Response.Listener<GeneralResponse>() {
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

            mNetworkManager.getRequestQueue().add(updateCityRequest);
        }
    }
    /**
     * Sends a DELETE to the area's URL without a body; a null request sends nothing. The id is not
     * checked, so -1 goes into the path as-is.
     */
    public void deleteAreaRequest(final AreaIdRequest areaIdRequest) {

        if (areaIdRequest != null) {
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/areas/%s",
                    String.valueOf(areaIdRequest.getAreaID()));

            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token"))
                mHeaders.remove("x-header-token");
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest delAreaRequest = new GsonRequest<GeneralResponse>(Request.Method.DELETE, url,
                    null, GeneralResponse.class, mHeaders,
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

            mNetworkManager.getRequestQueue().add(delAreaRequest);
        }
    }
    /**
     * Restore the Area, which has been deleted by the user.
     * @param postRestoreAreaRequest
     */
    public void restoreAreaRequest(AreaIdRequest postRestoreAreaRequest) {
        // Restores a deleted area with a bodiless POST to the "/restore" URL under the area id.
        if (postRestoreAreaRequest != null) {
            String url =  mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/areas/%s/restore",
                    String.valueOf(postRestoreAreaRequest.getAreaID()));

            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token"))
                mHeaders.remove("x-header-token");
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest restoreAreaRequest = new GsonRequest<GeneralResponse>(Request.Method.POST, url,
                    null, GeneralResponse.class, mHeaders,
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

            mNetworkManager.getRequestQueue().add(restoreAreaRequest);
        }
    }
    /**
     * Get The LOCATION Object, which is inside the Area.
     */
    public void getAreaLocationRequest(AreaIdRequest areaIdRequest) {

        // Always adds incd=1 whatever the caller wants, and parses the reply as a single
        // GetAreaLocationResponse object, not an array.
        if (areaIdRequest != null) {
            String url =  mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/areas/%s/locations",
                    String.valueOf(areaIdRequest.getAreaID())) + "?incd=1";    // Get the Deleted Object also!

            mHeaders.remove("Content-Length");
            if (mHeaders.containsKey("x-header-token"))
                mHeaders.remove("x-header-token");
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest areaLocationRequest = new GsonRequest<GetAreaLocationResponse>(
                    Request.Method.GET, url, null, GetAreaLocationResponse.class, mHeaders,
                    new Response.Listener<GetAreaLocationResponse>() {
                        @Override
                        public void onResponse(GetAreaLocationResponse response) {
                            mEventBus.post(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });

            mNetworkManager.getRequestQueue().add(areaLocationRequest);
        }
    }
}
