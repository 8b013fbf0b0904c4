/*
 * Builds and queues Volley requests for the file type endpoints, and reports each outcome on the
 * default EventBus. Every method reads the base URL and current user token from CloudConfiguration
 * and writes the token into the inherited shared mHeaders map. It then builds a request that posts
 * the parsed response on success and calls the inherited postVolleyError on failure, and adds it
 * to the NetworkManager queue. An ID of -1 selects the collection URL in the get and create/update
 * calls. createUpdateFileTypeRequest leaves a Content-Length entry in mHeaders, so each body-less
 * request must remove it first, as the get, delete and restore methods do.
 */
package com.privodor.sdk.cloud.pojo.filetype;

import android.content.Context;
import android.net.Uri;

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
 * <code>FileTypeManager</code> handles all filetype requests to the cloud APIs.
 */
@EBean(scope = EBean.Scope.Singleton)
public class FileTypeManager extends PrivodorCloudManager {

    /**
     * Set by FileTypeManager_ before initializeFileTypeManager runs; supplies the queue that every
     * request is added to.
     */
    @Bean
    NetworkManager mNetworkManager;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @RootContext
    Context mContext;

    /**
     * Runs after injection, so mCloudConfiguration is ready; it builds the mHeaders map that every
     * request method changes. The JSON Content-Type is put after the app headers and overrides any
     * Content-Type among them.
     */
    @AfterInject
    public void initializeFileTypeManager() {
        mHeaders = new HashMap<String, String>();
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }
        mHeaders.put("Content-Type","application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();;
    }

    /**
     * The method get filetype request details.
     *
     * @param fileTypeIdRequest fileTypeID request.
     * @param category optional category filter, or null for none.
     */
    public void getFileTypeRequest(final FileTypeIdRequest fileTypeIdRequest, String category) {

        String url = mCloudConfiguration.getApiServerUrl();
        // Stays -1 for a null request or an ID of -1, which selects the list branch.
        long id = -1;

        if (fileTypeIdRequest != null && fileTypeIdRequest.getFileTypeID() != -1) {
            id = fileTypeIdRequest.getFileTypeID();
        }

        // Removes a Content-Length that an earlier createUpdateFileTypeRequest may have left in
        // the shared map, since this GET has no body.
        if (mHeaders.containsKey("Content-Length")) {
            mHeaders.remove("Content-Length");
        }

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // The token is re-read from the configuration on each call, so the current token is sent.
        mHeaders.put("x-header-token",mCloudConfiguration.getUserAuthToken());

        if (id != -1) {
            // Locale.US keeps the %d digits ASCII whatever the device locale; example: ID 3 gives
            // base + "/api/v1/files_types/3?incl=0".
            url += String.format(Locale.US, "/api/v1/files_types/%d",fileTypeIdRequest.getFileTypeID()) + "?incl=0";

            // Uri.encode percent-encodes the category, which is appended after the existing query,
            // e.g. "a b" adds "&category=a%20b"; a null category adds nothing.
            if (category != null ) {
                url += "&" + String.format("category=%s", Uri.encode(category));
            }

            GsonRequest<GetFileTypeResponse> postFileTypeRequest =
                new GsonRequest<GetFileTypeResponse>(
                    url,GetFileTypeResponse.class,mHeaders, new Response.Listener<GetFileTypeResponse>() {

                    @Override
                    public void onResponse(GetFileTypeResponse response) {
                        mEventBus.post(response);
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        postVolleyError(error);
                    }

                });

            mNetworkManager.getRequestQueue().add(postFileTypeRequest);
        } else {

            // Without an ID the collection URL is used, e.g. base + "/api/v1/files_types?incl=0",
            // with the same optional category, and the reply is read as an array.
            url += "/api/v1/files_types" + "?incl=0";

            if (category != null ) {
                url += "&" + String.format("category=%s", Uri.encode(category));
            }

            HeaderArrayGsonRequest<GetFileTypeResponse[]> postFileTypeAllRequest =
                new HeaderArrayGsonRequest<GetFileTypeResponse[]>(
                    url,GetFileTypeResponse[].class,mHeaders, new Response.Listener<GetFileTypeResponse[]>() {

                    @Override
                    public void onResponse(GetFileTypeResponse[] response) {

                        // A null array becomes a GeneralError with code 20008 and status 204 (No
                        // Content), posted in place of the list.
                        if (response != null ) {
                            mEventBus.post(response);
                        }
                        else {
                            GeneralError error = new GeneralError();
                            error.setCode(20008);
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

            mNetworkManager.getRequestQueue().add(postFileTypeAllRequest);
        }
    }

    /**
     * Sends the request object as a JSON POST body; a null argument does nothing. The method is
     * POST whether the URL targets one file type or the collection.
     */
    public void createUpdateFileTypeRequest(final PostFileTypeRequest postFileTypeRequest) {

        if (postFileTypeRequest != null) {

            long fileTypeID = postFileTypeRequest.getFileTypeID();
            String url;

            // An ID other than -1 targets that file type, e.g. 12 gives base +
            // "/api/v1/files_types/12". The value -1, which PostFileTypeRequest's constructors
            // leave in place, posts to the collection URL.
            if (fileTypeID != -1) {
                url = mCloudConfiguration.getApiServerUrl() +
                              String.format(Locale.US, "/api/v1/files_types/%d",fileTypeID);
            } else {
                url = mCloudConfiguration.getApiServerUrl() + "/api/v1/files_types";
            }

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            String postParam = null;

            // If serialization throws, the message is logged and postParam stays null, so the
            // request is still queued, with a null body.
            try {
                postParam = mGSON.toJson(postFileTypeRequest);
            } catch (Exception exp) {
                PrivodorLog.e(exp.getMessage());
            }

            // Any earlier length is removed before a new one is computed, so a failed
            // serialization leaves no Content-Length at all.
            if (mHeaders.containsKey("Content-Length")) {
                mHeaders.remove("Content-Length");
            }

            // Example: {"name":"é"} is 12 characters but 13 UTF-8 bytes, so the header says 13.
            // The entry stays in mHeaders after this call until another method removes it.
            if (postParam != null) {
                // The value is the UTF-8 byte length of the JSON string.
                mHeaders.put("Content-Length","" + postParam.getBytes(Charset.forName("UTF-8")).length);
            }

            GsonRequest<GeneralResponse> createUpdateFileRequest =
                new GsonRequest<GeneralResponse>(
                    Request.Method.POST,url,postParam,GeneralResponse.class,mHeaders, new Response.Listener<GeneralResponse>() {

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

            mNetworkManager.getRequestQueue().add(createUpdateFileRequest);

        }
    }

    /**
     * The method delete filetype request.
     *
     * @param deleteFileIdRequest fileTypeID request.
     */

    public void deleteFileTypeRequest(final FileTypeIdRequest deleteFileIdRequest) {

        // A null request returns without queuing or posting anything.
        if (deleteFileIdRequest != null) {

            String url = mCloudConfiguration.getApiServerUrl();

            // The ID is used as it stands, including -1; ID 4 gives base +
            // "/api/v1/files_types/4", sent with DELETE and no body.
            url += String.format("/api/v1/files_types/%s",String.valueOf(deleteFileIdRequest.getFileTypeID()));

            if (mHeaders.containsKey("Content-Length")) {
                mHeaders.remove("Content-Length");
            }

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> deleteFileTypeRequest =
                new GsonRequest<GeneralResponse>(
                    Request.Method.DELETE,url,null,GeneralResponse.class,mHeaders, new Response.Listener<GeneralResponse>() {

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

            mNetworkManager.getRequestQueue().add(deleteFileTypeRequest);
        }
    }

    /**
     * The method undelete filetype request.
     *
     * @param restoreFileTypeIdRequest fileTypeID request.
     */

    public void restoreFileTypeRequest(final FileTypeIdRequest restoreFileTypeIdRequest) {

        if (restoreFileTypeIdRequest != null) {

            String url = mCloudConfiguration.getApiServerUrl();

            // POSTs with no body, e.g. ID 4 gives base + "/api/v1/files_types/4/restore"; the
            // reply arrives as a GeneralResponse event.
            url += String.format("/api/v1/files_types/%s/restore",String.valueOf(restoreFileTypeIdRequest.getFileTypeID()));

            if (mHeaders.containsKey("Content-Length")) {
                mHeaders.remove("Content-Length");
            }

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> postRestoreFileTypeRequest =
                    new GsonRequest<GeneralResponse>(
                            Request.Method.POST,url,null,GeneralResponse.class,mHeaders, new Response.Listener<GeneralResponse>() {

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

            mNetworkManager.getRequestQueue().add(postRestoreFileTypeRequest);
        }
    }
}
