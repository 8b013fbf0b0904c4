/*
 * Sends calendar requests to the cloud API and delivers their outcomes on the EventBus. The
 * singleton builds one shared header map and takes the default bus after injection. Each request
 * method then refreshes the auth token and Content-Length entries in that shared map, builds a URL
 * from the configured server, and adds a Volley request to the NetworkManager queue. Successful
 * bodies are posted to the bus as typed objects, and failures go through postVolleyError.
 * Subscribers therefore have to listen for the types matching each call: GetCalendarResponse,
 * GetCalendarResponse[], GeneralResponse or GeneralError.
 */
package com.privodor.sdk.cloud.pojo.calendars;

import android.content.Context;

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
 * With Singleton scope, one instance and one header map are shared by every caller, so header
 * changes made by one request method stay in place for the next.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CalendarManager extends PrivodorCloudManager {

  @Bean
  NetworkManager mNetworkManager;

  @RootContext Context mContext;

  @Bean
  CloudConfiguration mCloudConfiguration;

  /**
   * Initializes the default request headers and the event bus of the CalendarManager.
   */
  @AfterInject
  public void initializeCalendarManager() {
    mHeaders = new HashMap<String, String>();
    // App headers are copied only when the configuration returns a map, and a null map leaves just
    // the JSON content type.
    Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
    if (appHeader != null) {
      mHeaders.putAll(appHeader);
    }
    // This is put after putAll, so it replaces any Content-Type the app headers supplied.
    mHeaders.put("Content-Type", "application/json; charset=utf-8");
    mEventBus = EventBus.getDefault();
  }

  /**
   * It will fetch the list of all calendars details if Request is null. Else will fetch the
   * calendar details for particular id coming in request.
   *
   * @param request the request
   */
  public void getCalendarRequest(CalendarIdRequest request) {

    // The value stays -1 when request is null, and the -1 branch below then fetches the full list.
    long calendarId = -1;

    if (request != null) {
      calendarId = request.getCalendarID();
    }

    // A GET has no body, and a Content-Length left in the shared map by an earlier POST would
    // otherwise be sent with it.
    mHeaders.remove("Content-Length");
    if (mHeaders.containsKey("x-header-token")) {
      mHeaders.remove("x-header-token");
    }
    // The token is read again from the configuration on every call, so a token stored after a new
    // login is used without re-creating the manager.
    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

    // For example, an id of 42 requests ".../api/v1/calenders/42?incd=1" and posts a single
    // GetCalendarResponse.
    if (calendarId != -1) {
      String url = mCloudConfiguration.getApiServerUrl() + String.format(
          "/api/v1/calenders/%s", String.valueOf(calendarId)) + "?incd=1";
      GsonRequest<GetCalendarResponse> calendarRequest = new GsonRequest<GetCalendarResponse>(
          GsonRequest.Method.GET, url, null, GetCalendarResponse.class, mHeaders,
          new Response.Listener<GetCalendarResponse>() {
            @Override
            public void onResponse(GetCalendarResponse response) {
              mEventBus.post(response);
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          postVolleyError(error);
        }
      });
      mNetworkManager.getRequestQueue().add(calendarRequest);
    } else {
      String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/calenders"
          + "?incd=1";
      // The list endpoint returns a JSON array, so this request parses into GetCalendarResponse[]
      // instead of a single object.
      HeaderArrayGsonRequest<GetCalendarResponse[]> calendarRequest =
          new HeaderArrayGsonRequest<GetCalendarResponse[]>(GsonRequest.Method.GET, url, null,
              GetCalendarResponse[].class, mHeaders,
              new Response.Listener<GetCalendarResponse[]>() {
                @Override
                public void onResponse(GetCalendarResponse[] response) {
                  // A null parsed array is turned into a GeneralError with HTTP status 204 and
                  // code 20003, so subscribers get an explicit result instead of nothing.
                  if (response != null) {
                    mEventBus.post(response);
                  } else {
                    GeneralError error = new GeneralError();
                    error.setCode(20003);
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
      mNetworkManager.getRequestQueue().add(calendarRequest);
    }
  }

  /**
   * It will create a new calendar or will update details of an existing calendar.
   *
   * @param request the request
   */
  public void postCreateUpdateCalendarRequest(PostCreateUpdateCalendarRequest request) {
    // A null request is dropped without posting any event, so a caller waiting on the bus gets no
    // reply.
    if (request != null) {

      String url = null;

      // An id of -1 POSTs to the collection URL to create a calendar, and any other id POSTs to
      // that calendar's URL to update it.
      if (request.getCalendarID() != -1) {
        url = mCloudConfiguration.getApiServerUrl() + String.format(
            "/api/v1/calenders/%s", String.valueOf(request.getCalendarID()));
      } else {
        url = mCloudConfiguration.getApiServerUrl() + "/api/v1/calenders";
      }

      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }

      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
      String requestBody = null;
      // If serialization throws, the error is only logged, and the request is still sent with a
      // null body and no Content-Length header.
      try {
        requestBody = mGSON.toJson(request);
      } catch (Exception ex) {
        PrivodorLog.e(ex.getMessage());
      }

      // Any stale length is removed first, so a null body never goes out with the previous
      // request's length.
      mHeaders.remove("Content-Length");
      if (requestBody != null) {
        // The value is the UTF-8 byte length of the JSON. For example, {"month":"5"} gives "13".
        mHeaders.put("Content-Length",
            requestBody.getBytes(Charset.forName("UTF-8")).length + "");
      }
      GsonRequest<GeneralResponse> createupdateCalendarRequest =
          new GsonRequest<GeneralResponse>(GsonRequest.Method.POST, url, requestBody,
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
      mNetworkManager.getRequestQueue().add(createupdateCalendarRequest);
    }
  }

  /**
   * It will delete the calendar with the id coming in request.
   *
   * @param request the request
   */
  public void deleteCalendarRequest(CalendarIdRequest request) {

    // The id is put into the URL without checking for -1, and a null request does nothing.
    if (request != null) {
      String url = mCloudConfiguration.getApiServerUrl() + String.format(
          "/api/v1/calenders/%s", String.valueOf(request.getCalendarID()));

      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

      GsonRequest<GeneralResponse> delCalendarRequest =
          new GsonRequest<GeneralResponse>(GsonRequest.Method.DELETE, url, null,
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
      mNetworkManager.getRequestQueue().add(delCalendarRequest);
    }
  }

  /**
   * It will restore the deleted calendar.
   *
   * @param request the request
   */
  public void restoreCalendarRequest(CalendarIdRequest request) {

    if (request != null) {
      // Restore is a POST with no body to the calendar's /restore path, and its result is a
      // GeneralResponse like delete.
      String url = mCloudConfiguration.getApiServerUrl() + String.format(
          "/api/v1/calenders/%s/restore", String.valueOf(request.getCalendarID()));

      mHeaders.remove("Content-Length");
      if (mHeaders.containsKey("x-header-token")) {
        mHeaders.remove("x-header-token");
      }
      mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

      GsonRequest<GeneralResponse> calendarRequest =
          new GsonRequest<GeneralResponse>(GsonRequest.Method.POST, url, null,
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
      mNetworkManager.getRequestQueue().add(calendarRequest);
    }
  }
}
