/*
 * Sends timetable REST calls through Volley and reports each outcome on the default EventBus
 * instead of returning it. The calls fetch one timetable or all of them, create or update one,
 * delete one, or restore one. All methods share one inherited mHeaders map.
 * initializeAccountManager must run first to build it, and each call then refreshes the auth token
 * and Content-Length in that same map before handing it to its request. Parsed successes are
 * posted as GetTimeTableResponse, an array of it, or GeneralResponse. Failures go through the
 * inherited postVolleyError, or post a GeneralError for an empty list.
 */
package com.privodor.sdk.cloud.pojo.timetable;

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
 * Singleton scope means one instance, and so one header map, serves every caller in the app.
 */
@EBean(scope = EBean.Scope.Singleton)
public class TimeTableManager extends PrivodorCloudManager {

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    @RootContext
    Context mContext;

    /**
     * Runs after injection because it reads mCloudConfiguration. It replaces mHeaders with a fresh
     * map seeded from the app-level headers, when there are any, and sets up the event bus the
     * request methods post to.
     */
    @AfterInject
    public void initializeAccountManager() {
        mHeaders = new HashMap<>();
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if (appHeader != null) {
            mHeaders.putAll(appHeader);
        }
        // Put after putAll, so the JSON content type overrides any Content-Type the app headers
        // carried.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    /**
     * Get Time Table usage.
     * EventBus Response as {@link GetTimeTableResponse}
     */
    public void getTimeTableRequest(TimeTableIdRequest timeTableRequest) {
        // -1 is the same no-id marker TimeTableIdRequest defaults to, so a null request or one
        // without an id lists all timetables.
        long timeTable_id = -1;
        if (timeTableRequest != null) {
            timeTable_id = timeTableRequest.getTimeTableID();
        }
        // A body-less GET must not carry a Content-Length left in the shared map by an earlier
        // create or update.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // The token is reread from configuration on every call, so a token change since the last
        // request is picked up.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
        if (timeTable_id != -1) {
            // For id 42 this gives the server URL followed by /api/v1/timetables/42?incd=1.
            String url = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/timetables/%s", String.valueOf(timeTable_id)) + "?incd=1";
            GsonRequest getTimeTableRequest = new GsonRequest<>(Request.Method.GET, url, null, GetTimeTableResponse.class, mHeaders,
                    new Response.Listener<GetTimeTableResponse>() {
                        @Override
                        public void onResponse(GetTimeTableResponse getTimeTableRequest) {
                            mEventBus.post(getTimeTableRequest);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(getTimeTableRequest);
        } else {
            String url = mCloudConfiguration.getApiServerUrl() +
                    "/api/v1/timetables?incd=1";
            // Without an id, the whole list is fetched and parsed as a GetTimeTableResponse array.
            HeaderArrayGsonRequest timeTableArrayGsonRequest = new HeaderArrayGsonRequest<>(Request.Method.GET, url, null, GetTimeTableResponse[].class, mHeaders,
                    new Response.Listener<GetTimeTableResponse[]>() {
                        @Override
                        public void onResponse(GetTimeTableResponse[] bookingResponses) {
                            // A null array, which the code tags with HTTP status 204, becomes a
                            // GeneralError with code 20013, so subscribers still receive an
                            // outcome.
                            if (bookingResponses != null) {
                                mEventBus.post(bookingResponses);
                            } else {
                                GeneralError generalError = new GeneralError();
                                generalError.setCode(20013);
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
            mNetworkManager.getRequestQueue().add(timeTableArrayGsonRequest);
        }
    }

    /**
     * Create or Update Time Table usage.
     * EventBus Response as {@link GeneralResponse}
     */
    public void updateCreateTimeTableRequest(final PostCreateUpdateTimeTableRequest timeTableRequest) {
        // A null request is ignored: no network call is made and no event is posted.
        if (timeTableRequest != null) {
            String url = null;
            // Both branches use POST. Id -1 targets the collection to create, while any other id
            // targets that timetable; for example, id 7 gives /api/v1/timetables/7.
            if (timeTableRequest.getTimeTableID() != -1) {
                url = mCloudConfiguration.getApiServerUrl() +
                        String.format("/api/v1/timetables/%s", String.valueOf(timeTableRequest.getTimeTableID()));
            } else {
                url = mCloudConfiguration.getApiServerUrl() +
                        "/api/v1/timetables";
            }

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());


            // If serialization throws, the error is only logged, and the request still goes out
            // with a null body.
            String mRequestJson = null;
            try {
                mRequestJson = mGSON.toJson(timeTableRequest);
            } catch (Exception ex) {
                PrivodorLog.e(ex.getMessage());
            }

            // The old length is removed first, so a failed serialization does not send a stale
            // length from an earlier call.
            mHeaders.remove("Content-Length");

            if (mRequestJson != null) {
                // The length counts UTF-8 bytes, not chars. For example, the body {"days":"é"} is
                // 12 chars but 13 bytes, because é takes two bytes.
                mHeaders.put("Content-Length", "" + mRequestJson.getBytes(Charset.forName("UTF-8")).length);
            }

            GsonRequest voteResponsePost = new GsonRequest<>(Request.Method.POST, url, mRequestJson, GeneralResponse.class, mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse generalResponse) {
                            mEventBus.post(generalResponse);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(voteResponsePost);
        }
    }

    /**
     * Delete Time Table usage.
     * EventBus Response as {@link GeneralResponse}
     */
    public void deleteTimetableRequest(TimeTableIdRequest timeTableRequest) {
        // A null request is ignored. Otherwise the id goes straight into the path; for example, id
        // 5 sends DELETE to /api/v1/timetables/5.
        if (timeTableRequest != null) {
            long timeTable_id = timeTableRequest.getTimeTableID();
            String url = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/timetables/%s", String.valueOf(timeTable_id));

            // A DELETE without a body must not reuse a Content-Length from a previous POST.
            mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest delTimeTableRequest = new GsonRequest<>(Request.Method.DELETE, url, null, GeneralResponse.class, mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse getTimeTableRequest) {
                            mEventBus.post(getTimeTableRequest);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(delTimeTableRequest);
        }
    }

    /**
     * Restore Time Table usage.
     * EventBus Response as {@link GeneralResponse}
     */
    public void restoreTimeTableRequest(final TimeTableIdRequest timeTableRequest) {
        // Restore is a POST with no body to the id's restore path; for example, id 5 gives
        // /api/v1/timetables/5/restore.
        if (timeTableRequest != null) {
            long timeTable_id = timeTableRequest.getTimeTableID();
            String url = mCloudConfiguration.getApiServerUrl() +
                    String.format("/api/v1/timetables/%s/restore", String.valueOf(timeTable_id));

            // There is no body here, so any Content-Length left from a create or update is
            // dropped.
            mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            GsonRequest mRestoreTimeTableRequest = new GsonRequest<>(Request.Method.POST, url, null, GeneralResponse.class, mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse generalResponse) {
                            mEventBus.post(generalResponse);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(mRestoreTimeTableRequest);
        }
    }
}
