/*
 * Reads contacts from the API server as a singleton bean and delivers results to subscribers of
 * the default EventBus. initializeCityManager, run after injection, seeds the inherited header map
 * with app headers plus a JSON content type and obtains the bus. getContactRequest relies on both.
 * That method refreshes the auth token header, then queues either a single-contact GET or a list
 * GET on NetworkManager's Volley queue, depending on the id. It posts the parsed contact, the
 * contact array, a GeneralError when the list comes back null, or the Volley failure.
 */
package com.privodor.sdk.cloud.pojo.contacts;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class ContactManager extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    @Bean
    CloudConfiguration mCloudConfiguration;

    @Bean
    NetworkManager mNetworkManager;

    /**
     * Copies app headers first, then sets Content-Type, so the JSON content type wins over any
     * app-supplied one.
     */
    @AfterInject
    public void initializeCityManager() {

        /** initialize the headers */
        mHeaders = new HashMap<String, String>();

        /** Get any application specific header from [CloudConfiguration] class. */
        Map<String, String> appHeaders = mCloudConfiguration.getAppHttpHeader();
        if (appHeaders != null) {
            mHeaders.putAll(appHeaders);
        }
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    public void getContactRequest(ContactIdRequest contactIdRequest){

        // A null request and an explicit id of -1 both become -1 and take the list branch; new
        // ContactIdRequest(7) instead leads to "/api/v1/contacts/7".
        final long contactId = contactIdRequest != null ? contactIdRequest.getContactId() : -1;

        // Both branches send a GET with no body, so a leftover Content-Length entry is removed.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }
        // The token is fetched anew on each call, so the next request picks up a changed token.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
        if(contactId != -1) {
            // The long is formatted as text, so any id other than -1, negatives included, goes
            // into the path; -5 gives "/api/v1/contacts/-5".
            final String url = mCloudConfiguration.getApiServerUrl()
                    + String.format("/api/v1/contacts/%s", String.valueOf(contactId));

            GsonRequest<GetContactResponse> contactRequest = new GsonRequest<GetContactResponse>(Request.Method.GET,
                    url, null, GetContactResponse.class,mHeaders, new Response.Listener<GetContactResponse>() {
                @Override
                public void onResponse(GetContactResponse response) {
                    mEventBus.post(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(contactRequest);
        }else {
            final String url = mCloudConfiguration.getApiServerUrl()
                    + "/api/v1/contacts";

            // The listener type shows the reply is parsed into a GetContactResponse[] array rather
            // than a single object.
            HeaderArrayGsonRequest contactListRequest = new HeaderArrayGsonRequest(Request.Method.GET, url, null, GetContactResponse[].class,
                    mHeaders, new Response.Listener<GetContactResponse[]>() {
                @Override
                public void onResponse(GetContactResponse[] contacts) {
                    // A null array becomes a GeneralError with code 20005 and HTTP status 204.
                    // Subscribers to this callback therefore receive either the array or that
                    // error.
                    if (contacts != null){
                        mEventBus.post(contacts);
                    } else {
                        GeneralError error = new GeneralError();
                        error.setCode(20005);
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
            mNetworkManager.getRequestQueue().add(contactListRequest);
        }
    }


}
