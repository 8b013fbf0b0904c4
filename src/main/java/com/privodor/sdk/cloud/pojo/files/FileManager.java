/*
 * Builds and queues Volley requests for the files endpoints of the cloud API, and reports every
 * outcome on the default EventBus instead of returning it. Each public method builds a URL from
 * getApiServerUrl(), writes the current auth token into a header map, and creates a request. That
 * request's success listener posts the parsed response, and its error listener hands the
 * VolleyError to the inherited postVolleyError. The method then adds the request to the
 * NetworkManager queue. The inherited mHeaders map is shared state: initializeFileManager creates
 * it, and the get, delete and verify calls change it in place before each request. The multipart
 * upload builds its own header map instead.
 */
package com.privodor.sdk.cloud.pojo.files;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.MultiPartFilePostRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * <code>FileManager</code> handles all file requests to the cloud APIs.
 */
@EBean(scope = EBean.Scope.Singleton)
public class FileManager extends PrivodorCloudManager {

    /**
     * Set by FileManager_ before initializeFileManager runs; supplies the request queue that every
     * method adds to.
     */
    @Bean
    NetworkManager mNetworkManager;

    /**
     * Source of the server base URL, the app headers and the user token; the token is read again
     * on every request.
     */
    @Bean
    CloudConfiguration mCloudConfiguration;

    @RootContext
    Context mContext;

    /**
     * Runs after injection, as FileManager_.init_ shows, so mCloudConfiguration is already set
     * here. It creates the mHeaders map that the get, delete and verify methods later change.
     */
    @AfterInject
    public void initializeFileManager() {
        mHeaders = new HashMap<String, String>();
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }
        // Put after the app headers, so it overrides any Content-Type they contained.
        mHeaders.put("Content-Type","application/json; charset=utf-8");
        // Results go to the process-wide default bus, where subscribers registered for the posted
        // type receive them.
        mEventBus = EventBus.getDefault();;
    }

    /**
     * The method get file request details.
     *
     * @param fileIdRequest fileID request.
     */
    public void getFileRequest(final FileIdRequest fileIdRequest) {

        String url = mCloudConfiguration.getApiServerUrl();
        // -1 means no specific file; it stays -1 for a null request or an ID of -1, which leads to
        // the list-all branch.
        long id = -1;

        if (fileIdRequest != null && fileIdRequest.getId() != -1) {
            id = fileIdRequest.getId();
        }

        // Drops any Content-Length entry from the shared map, since this GET carries no body.
        if (mHeaders.containsKey("Content-Length")) {
            mHeaders.remove("Content-Length");
        }

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // The token is re-read on each call, so a token changed in the configuration is used by
        // the next request.
        mHeaders.put("x-header-token",mCloudConfiguration.getUserAuthToken());

        if (id != -1) {
            // Example: ID 7 gives base + "/api/v1/files/7?incd=1", answered by a single
            // GetFileResponse.
            url += String.format(Locale.getDefault(),"/api/v1/files/%s",id) + "?incd=1";
            GsonRequest<GetFileResponse> postFileTypeRequest =
                new GsonRequest<GetFileResponse>(
                    url,GetFileResponse.class,mHeaders, new Response.Listener<GetFileResponse>() {

                    @Override
                    public void onResponse(GetFileResponse response) {
                        mEventBus.post(response);
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are passed to the inherited postVolleyError.
                        postVolleyError(error);
                    }

                });

            mNetworkManager.getRequestQueue().add(postFileTypeRequest);
        } else {

            // With no ID the collection URL is used, e.g. base + "/api/v1/files?incd=1", and the
            // reply is parsed as an array.
            url += "/api/v1/files" + "?incd=1";

            HeaderArrayGsonRequest<GetFileResponse[]> postFileTypeAllRequest =
                    new HeaderArrayGsonRequest<GetFileResponse[]>(
                            url,GetFileResponse[].class,mHeaders, new Response.Listener<GetFileResponse[]>() {

                        @Override
                        public void onResponse(GetFileResponse[] response) {

                            // A null array is turned into a GeneralError with code 20007 and HTTP
                            // status 204 (No Content), so subscribers get an error event rather
                            // than nothing.
                            if (response != null ) {
                                mEventBus.post(response);
                            }
                            else {
                                GeneralError error = new GeneralError();
                                error.setCode(20007);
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
     * Uploads a file as a multipart POST to base + "/api/v1/files". The argument has no null
     * check, so a null request throws NullPointerException before anything is queued.
     */
    public void createUpdateFileRequest(final PostCreateUpdateFileRequest postCreateUpdateFileRequest) {

        String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/files";

        // This map holds only the token: the app headers and JSON Content-Type in mHeaders are not
        // sent with the upload, and mHeaders is left untouched.
        HashMap<String, String> headerParams = new HashMap<String, String>();
        headerParams.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        HashMap<String, String> params = new HashMap<String, String>();
        // getFileId is sent as the file_type_id form field; both IDs go out as decimal text, e.g.
        // 5 becomes "5".
        params.put("file_type_id",Integer.toString(postCreateUpdateFileRequest.getFileId()));
        params.put("entity_id",Integer.toString(postCreateUpdateFileRequest.getEntityId()));

        HashMap<String, File> fileParams = new HashMap<String, File> ();
        // The file travels under the part name userfile.
        fileParams.put("userfile",postCreateUpdateFileRequest.getUploadFile());

        MultiPartFilePostRequest<GeneralResponse> postFileTypeRequest =
                new MultiPartFilePostRequest<GeneralResponse>(
                        url,GeneralResponse.class,fileParams,params,headerParams, new Response.Listener<GeneralResponse>() {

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

        mNetworkManager.getRequestQueue().add(postFileTypeRequest);
    }

    /**
     * The method delete file request.
     *
     * @param deleteFileIdRequest file ID request.
     */

    public void deleteFileRequest(final FileIdRequest deleteFileIdRequest) {

        // A null request returns without queuing anything or posting any event.
        if (deleteFileIdRequest != null) {

            String url = mCloudConfiguration.getApiServerUrl();

            // The ID is not checked against -1; ID 42 gives base + "/api/v1/files/42", sent with
            // DELETE and no body.
            url += String.format("/api/v1/files/%s",String.valueOf(deleteFileIdRequest.getId()));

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
     * POSTs with no body to base + "/api/v1/files/{id}/users", e.g. ID 9 gives
     * "/api/v1/files/9/users". A null request does nothing, and the GeneralResponse or error is
     * reported as in the other methods.
     */
    public void verifyFileRequest(final FileIdRequest verifyFileIdRequest) {

        if (verifyFileIdRequest != null) {

            String url = mCloudConfiguration.getApiServerUrl();

            url += String.format("/api/v1/files/%s/users",String.valueOf(verifyFileIdRequest.getId()));

            if (mHeaders.containsKey("Content-Length")) {
                mHeaders.remove("Content-Length");
            }

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> postVerifyFileRequrest =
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

            mNetworkManager.getRequestQueue().add(postVerifyFileRequrest);
        }
    }
}
