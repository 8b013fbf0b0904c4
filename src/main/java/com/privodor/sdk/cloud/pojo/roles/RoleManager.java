/*
 * Sends role and user-list calls to the cloud API through the Volley queue from NetworkManager and
 * reports each outcome on the default EventBus instead of returning it. Before sending, each call
 * rewrites the shared, inherited mHeaders map. It puts in the current auth token from
 * CloudConfiguration and either sets Content-Length from a JSON body or removes it, then hands
 * that same map to the request. Success posts the parsed response object, so subscribers tell
 * calls apart by the posted type, and failures go to the inherited postVolleyError.
 * initializeRoleManager must run before any call, because it creates the header map and the bus.
 */
package com.privodor.sdk.cloud.pojo.roles;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request.Method;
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
 * The annotation processor keeps one instance per application, so the header map and bus below are
 * shared by all callers.
 */
@EBean(scope = EBean.Scope.Singleton)
public class RoleManager extends PrivodorCloudManager {
    @RootContext
    Context mContext;

    @Bean
    NetworkManager mNetworkManager;

    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * Runs after the beans are injected, because it reads mCloudConfiguration; a fresh map drops
     * any token or Content-Length left from earlier calls.
     */
    @AfterInject
    public void initializeRoleManager(){
        this.mHeaders = new HashMap<>();
        Map<String,String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if(appHeader != null) {
            this.mHeaders.putAll(appHeader);
        }
        // Put after the app headers, so it replaces any Content-Type the app header map carried.
        this.mHeaders.put("Content-Type", "application/json; charset=utf-8");
        // The default bus is process-wide, so any subscriber registered on EventBus.getDefault()
        // receives these results.
        this.mEventBus = EventBus.getDefault();
    }

    /**
     * Looks up one role when the request carries an id, or lists every role when the request is
     * null or its id is -1; the result arrives on the bus, not as a return value.
     */
    public void getUserRoleRequest(UserRoleIdRequest pUserRoleIdRequest) {
        long lUserRoleId = -1;
        if(pUserRoleIdRequest != null) {
                lUserRoleId = pUserRoleIdRequest.getUserID();
            }

        // This GET has no body, so a Content-Length left in the shared map by a create or update
        // call must not be sent with it.
        this.mHeaders.remove("Content-Length");
        if(this.mHeaders.containsKey("x-header-token")){
            this.mHeaders.remove("x-header-token");
        }
        // The token is read from CloudConfiguration on every call, so a token that changed since
        // the last request is picked up.
        this.mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        if (lUserRoleId != -1) {
            // For id 7 this gives the server URL followed by /api/v1/roles/7?incd=1.
            String lUrl = this.mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/roles/%s", String.valueOf(lUserRoleId)) + "?incd=1";

            GsonRequest<GetUserRoleResponse> lGsonRequest =
                    new GsonRequest<>(
                            Method.GET,
                            lUrl,
                            null,
                            GetUserRoleResponse.class,
                            this.mHeaders,
                            new Response.Listener<GetUserRoleResponse>() {
                                @Override
                                public void onResponse(GetUserRoleResponse result) {
                                    // Posts the single GetUserRoleResponse; subscribers for the
                                    // list case receive a GetUserRoleResponse[] instead.
                                    mEventBus.post(result);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            }
                    );
            // The request is queued and the method returns at once; the listener runs later, when
            // the queue delivers the reply.
            mNetworkManager.getRequestQueue().add(lGsonRequest);
        } else {
            // The list URL carries incd=1 like the single lookup but has no id segment.
            String lUrl = this.mCloudConfiguration.getApiServerUrl() + "/api/v1/roles" + "?incd=1";
            HeaderArrayGsonRequest<GetUserRoleResponse[]> lArrayHeaderGsonRequest =
                    new HeaderArrayGsonRequest<>(
                            Method.GET,
                            lUrl,
                            null,
                            GetUserRoleResponse[].class,
                            mHeaders,
                            new Response.Listener<GetUserRoleResponse[]>() {
                                @Override
                                public void onResponse(GetUserRoleResponse[] result) {
                                    // A null array is reported as a GeneralError with code 20012
                                    // and HTTP status 204 rather than as an empty array, so
                                    // subscribers must handle both types.
                                    if(result != null) {
                                        mEventBus.post(result);
                                    }
                                    else {
                                        /**
                                         * No Roles are created
                                         */
                                        GeneralError err = new GeneralError();
                                        err.setCode(20012);
                                        err.setHttpStatusCode(204);
                                        mEventBus.post(err);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            }
                    );
            mNetworkManager.getRequestQueue().add(lArrayHeaderGsonRequest);
        }
    }

    /**
     * Serializes the request to JSON and POSTs it to the roles collection; the reply is posted on
     * the bus as a GeneralResponse.
     */
    public void createUserRoleRequest(PostUserRoleRequest postUserRoleRequest) {
        String lUrl = this.mCloudConfiguration.getApiServerUrl() + "/api/v1/roles";

        if(this.mHeaders.containsKey("x-header-token")){
            this.mHeaders.remove("x-header-token");
        }
        this.mHeaders.put("x-header-token", this.mCloudConfiguration.getUserAuthToken());

        // Stays null if serialization throws; the exception is only logged, and the POST is still
        // sent with no body and no Content-Length.
        String lPostRegisterRequest = null;

        try {
            // mGSON is inherited; a null request serializes to the text null, which is still sent
            // as the body.
            lPostRegisterRequest = mGSON.toJson(postUserRoleRequest);
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
        }

        /*
        Reset Content-Length to new length
         */
        this.mHeaders.remove("Content-Length");
        // The UTF-8 byte count is used, for example {"name":"a"} gives "12".
        if (lPostRegisterRequest != null) {
            this.mHeaders.put("Content-Length", "" + lPostRegisterRequest.getBytes(Charset.forName("UTF-8")).length);
        }
        // The shared map is passed as it stands now, so the token and Content-Length set just
        // above must be in place before this point.
        GsonRequest<GeneralResponse> lGsonRequest =
                new GsonRequest<>(
                        Method.POST,
                        lUrl,
                        lPostRegisterRequest,
                        GeneralResponse.class,
                        this.mHeaders,
                        new Response.Listener<GeneralResponse>() {
                            @Override
                            public void onResponse(GeneralResponse result) {
                                mEventBus.post(result);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                postVolleyError(error);
                            }
                        }
                );
        mNetworkManager.getRequestQueue().add(lGsonRequest);
    }

    /**
     * A null request sends nothing and posts nothing, so no event reaches subscribers in that
     * case.
     */
    public void updateUserRoleRequest(PostUpdateUserRoleRequest postUpdateUserRoleRequest){
        if(postUpdateUserRoleRequest != null){
            // The role id goes only into the path; for id 7 the URL is the server URL followed by
            // /api/v1/roles/7.
            String lUrl = this.mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/roles/%s",
                                                                                     String.valueOf(postUpdateUserRoleRequest.getUserRoleID()));

            if (this.mHeaders.containsKey("x-header-token")) {
                this.mHeaders.remove("x-header-token");
            }
            this.mHeaders.put("x-header-token", this.mCloudConfiguration.getUserAuthToken());

            String lPostRegisterRequest = null;

            try {
                lPostRegisterRequest = mGSON.toJson(postUpdateUserRoleRequest);
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
            }

            /*
                Reset Content-Length to new length
             */
            this.mHeaders.remove("Content-Length");
            if (lPostRegisterRequest != null) {
                this.mHeaders.put("Content-Length", "" + lPostRegisterRequest.getBytes(Charset.forName("UTF-8")).length);
            }
            // Updates are sent as POST to the role's own path, the same verb that create uses on
            // the collection path.
            GsonRequest<GeneralResponse> lGsonRequest =
                    new GsonRequest<>(
                            Method.POST,
                            lUrl,
                            lPostRegisterRequest,
                            GeneralResponse.class,
                            this.mHeaders,
                            new Response.Listener<GeneralResponse>() {
                                @Override
                                public void onResponse(GeneralResponse result) {
                                    mEventBus.post(result);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            }
                    );
            mNetworkManager.getRequestQueue().add(lGsonRequest);
        }
    }

    /**
     * Deletes the role whose id is in the request; unlike getUserRoleRequest, an id of -1 gets no
     * special handling and goes into the path as it is.
     */
    public void deleteUserRoleRequest(UserRoleIdRequest getUserRoleIdRequest) {
        if (getUserRoleIdRequest != null) {
            long roleId = getUserRoleIdRequest.getUserID();
            String lUrl = this.mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/roles/%s", String.valueOf(roleId));

            this.mHeaders.remove("Content-Length");
            if(this.mHeaders.containsKey("x-header-token")){
                this.mHeaders.remove("x-header-token");
            }
            this.mHeaders.put("x-header-token", this.mCloudConfiguration.getUserAuthToken());

            GsonRequest<GeneralResponse> lGsonRequest =
                    new GsonRequest<>(
                            Method.DELETE,
                            lUrl,
                            null,
                            GeneralResponse.class,
                            this.mHeaders,
                            new Response.Listener<GeneralResponse>() {
                                @Override
                                public void onResponse(GeneralResponse result) {
                                    mEventBus.post(result);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            }
                    );
            mNetworkManager.getRequestQueue().add(lGsonRequest);
        }
    }

    /**
     * Only the role id from the update request is used; its name and other fields are not sent.
     */
    public void restoreUserRoleRequest(PostUpdateUserRoleRequest postUpdateUserRoleRequest) {
        if (postUpdateUserRoleRequest != null) {
            String lUrl = this.mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/roles/%s/restore", String.valueOf(postUpdateUserRoleRequest.getUserRoleID()));

            this.mHeaders.remove("Content-Length");
            if(this.mHeaders.containsKey("x-header-token")){
                this.mHeaders.remove("x-header-token");
            }
            this.mHeaders.put("x-header-token", this.mCloudConfiguration.getUserAuthToken());

            // The restore call is a POST with a null body, so only the headers and the path carry
            // information.
            GsonRequest<GeneralResponse> lGsonRequest =
                    new GsonRequest<>(
                            Method.POST,
                            lUrl,
                            null,
                            GeneralResponse.class,
                            this.mHeaders,
                            new Response.Listener<GeneralResponse>() {
                                @Override
                                public void onResponse(GeneralResponse result) {
                                    mEventBus.post(result);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            }
                    );

            mNetworkManager.getRequestQueue().add(lGsonRequest);
        }
    }
    /*
        Get the users in a role, or the users matching a search
     */
    public void getUserListRoleRequest(GetUserListRoleRequest getUserListRoleRequest){
        // Delegates with deleteRequire set to true, so the URL asks for incd=1.
        getUserListRoleRequest(getUserListRoleRequest, true);
    }

    /**
     * Builds a GET URL for either a user search or a role's members, adds optional page and size,
     * and posts the resulting user array on the bus.
     */
    public void getUserListRoleRequest(GetUserListRoleRequest getUserListRoleRequest, boolean deleteRequire) {
        if (getUserListRoleRequest != null) {
            String lUrl = "";

            // A search term wins even when a role id is set. With no search and a role id of -1,
            // q is left out and all users are listed.
            if(getUserListRoleRequest.getSearch() != null || getUserListRoleRequest.getUserRoleID() == -1) {
                /*
                 *   GET Search users
                 */
                if(deleteRequire) {
                    // With deleteRequire true the query starts with incd=1, otherwise with incl=0;
                    // the search term is URL-encoded, so "a b" becomes q=a%20b.
                    lUrl = this.mCloudConfiguration.getApiServerUrl() + "/api/v1/users" + "?incd=1"
                            + (getUserListRoleRequest.getSearch() == null ? ""
                            : String.format(Locale.US, "&q=%s", Uri.encode(getUserListRoleRequest.getSearch())));

                }
                else {
                    lUrl = this.mCloudConfiguration.getApiServerUrl() + "/api/v1/users" + "?incl=0"
                            + (getUserListRoleRequest.getSearch() == null ? ""
                            : String.format(Locale.US, "&q=%s", Uri.encode(getUserListRoleRequest.getSearch())));
                }
                /*
                 * Additional GET page=,size=
                 */
                String lPageRequest = "";

                // Page and size are added only when they are not -1; search "a b", page 2 and size
                // 10 give /api/v1/users?incd=1&q=a%20b&page=2&size=10.
                if (getUserListRoleRequest.getPage() != -1) {
                    lPageRequest += String.format(Locale.US, "&page=%d", getUserListRoleRequest.getPage());
                }

                if (getUserListRoleRequest.getSize() != -1) {
                    lPageRequest += String.format(Locale.US, "&size=%d", getUserListRoleRequest.getSize());
                }

                // Nothing is appended when both page and size are -1, which leaves the URL as
                // built above.
                if (lPageRequest.length() > 0) {
                    lUrl = lUrl + lPageRequest;
                }
            }
            else {
                /*
                 *   GET Get all users in role
                 */

                if(deleteRequire) {
                    // For role id 5 this gives /api/v1/roles/5/users?incd=1, or ?incl=0 when
                    // deleteRequire is false, followed by the same optional page and size.
                    lUrl = this.mCloudConfiguration.getApiServerUrl() +
                            String.format("/api/v1/roles/%s/users", String.valueOf(getUserListRoleRequest.getUserRoleID())) + "?incd=1";
                }
                else {
                    lUrl = this.mCloudConfiguration.getApiServerUrl() +
                            String.format("/api/v1/roles/%s/users", String.valueOf(getUserListRoleRequest.getUserRoleID())) + "?incl=0";
                }

                /*
                 * Additional GET page=,size=
                 */
                String lPageRequest = "";
                if (getUserListRoleRequest.getPage() != -1) {
                    lPageRequest += String.format(Locale.US, "&page=%d", getUserListRoleRequest.getPage());
                }

                if (getUserListRoleRequest.getSize() != -1) {
                    lPageRequest += String.format(Locale.US, "&size=%d", getUserListRoleRequest.getSize());
                }

                if (lPageRequest.length() > 0) {
                    lUrl = lUrl + lPageRequest;
                }
            }


            this.mHeaders.remove("Content-Length");
            if(this.mHeaders.containsKey("x-header-token")){
                this.mHeaders.remove("x-header-token");
            }
            this.mHeaders.put("x-header-token", this.mCloudConfiguration.getUserAuthToken());

            // HeaderArrayGsonRequest is used for both branches, so the reply is always parsed as
            // an array of GetUserListRoleResponse.
            HeaderArrayGsonRequest<GetUserListRoleResponse[]> lArrayHeaderGsonRequest =
                    new HeaderArrayGsonRequest<>(
                            Method.GET,
                            lUrl,
                            null,
                            GetUserListRoleResponse[].class,
                            mHeaders,
                            new Response.Listener<GetUserListRoleResponse[]>() {
                                @Override
                                public void onResponse(GetUserListRoleResponse result[]) {
                                    if(result != null) {
                                        mEventBus.post(result);
                                    }
                                    else {
                                        // A null array is reported by posting the Integer 512, not
                                        // a GeneralError as the role list does, so subscribers
                                        // must listen for Integer events too.
                                        mEventBus.post(512);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            }
                    );
            mNetworkManager.getRequestQueue().add(lArrayHeaderGsonRequest);
        }
    }
}
