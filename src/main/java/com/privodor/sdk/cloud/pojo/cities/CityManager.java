/*
 * Builds and queues the city REST calls against the configured API server through Volley: fetching
 * one city or a page of cities, creating or updating, deleting, restoring, and listing a city's
 * areas and locations. Each call method first prepares the shared mHeaders map by dropping
 * Content-Length and resetting x-header-token from the current auth token. It then builds a URL
 * from the request's city ID and options and adds a Gson-backed request to the NetworkManager
 * queue. No method returns a result. Parsed responses are posted on the default EventBus and
 * Volley failures go to postVolleyError, so callers get results by subscribing to the response
 * types. initializeCityManager must run before any call, because it creates mHeaders and picks up
 * the bus.
 */
package com.privodor.sdk.cloud.pojo.cities;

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
 * Singleton scope gives one instance per application, so every call from every caller reads and
 * rewrites the same mHeaders map.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CityManager  extends PrivodorCloudManager {

    @RootContext
    Context mContext;

    /**
     * Supplies the API server URL, the app-wide headers and the current user auth token; each is
     * read again on every call.
     */
    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * Provides the Volley RequestQueue that every request here is added to.
     */
    @Bean
    NetworkManager mNetworkManager;

    /**
     * Runs after the beans are assigned; CityManager_.init_ sets mCloudConfiguration first, so
     * getAppHttpHeader can be read here.
     */
    @AfterInject
    public void initializeCityManager(){
        mHeaders = new HashMap<String, String>();

        // A null result leaves only the Content-Type header below.
        Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
        if(appHeader != null){
            mHeaders.putAll(appHeader);
        }
        // Put after the app headers, so it overrides any Content-Type those headers carried.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");

        // Get default EventBus instance
        mEventBus = EventBus.getDefault();
    }

    /***********************************************************************
     * Get City Method
     ***********************************************************************/
    public void getCityRequest(CityIdRequest cityIdRequest){

        // Defaults deleteRequire to true, so a single-city fetch and a list fetch both get the
        // "?incd=1" query.
        getCityRequest(cityIdRequest, true);
    }

    /**
     * Picks the endpoint from the city ID. A null request, or one whose ID is -1, lists cities as
     * a GetCityResponse[] event, with optional paging. Any other ID fetches that one city as a
     * GetCityResponse event.
     */
    public void getCityRequest(CityIdRequest cityIdRequest, boolean deleteRequire){

        // -1 is the sentinel for no city, so a null request behaves like one without an ID.
        long cityID = -1;
        if(cityIdRequest != null){
            cityID = cityIdRequest.getCityID();
        }

        // Clear old header(s)
        mHeaders.remove("Content-Length");

        // GET carries no body, so a Content-Length left by an earlier POST on the shared map is
        // removed first. The token is then set from configuration on every call, so a changed auth
        // token is picked up.
        if(mHeaders.containsKey("x-header-token")){
            mHeaders.remove("x-header-token");
        }
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

        // Single-city branch: the URL is /api/v1/cities/{id}, with no paging.
        if(cityID != -1){

            // Designed Cloud's API
            String api_Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/cities/%s",
                    String.valueOf(cityID));

            // When false, nothing is appended here, unlike the list branch, which then adds
            // "?incl=0".
            if(deleteRequire)
                api_Url = api_Url + "?incd=1";

            // Perform call to server
            GsonRequest getAreaRequest = new GsonRequest<GetCityResponse>(
                    Request.Method.GET,
                    api_Url,
                    null,
                    GetCityResponse.class,
                    mHeaders,
                    new Response.Listener<GetCityResponse>() {
                        @Override
                        public void onResponse(GetCityResponse response) {
                            // Posted as a single GetCityResponse, so subscribers tell this apart
                            // from the list result by type.
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Network and parse failures are handed to the inherited
                            // postVolleyError rather than being handled here.
                            postVolleyError(volleyError);
                        }
                    }
            );

            // Queued without waiting; the listeners above fire later, when Volley delivers the
            // result.
            mNetworkManager.getRequestQueue().add(getAreaRequest);

        }else{

            // Designed Cloud's API
            String api_Url = mCloudConfiguration.getApiServerUrl() + "/api/v1/cities";

            // The list query always starts with "?", which lets the paging parameters below be
            // added with "&".
            if(deleteRequire)
                api_Url = api_Url + "?incd=1";
            else
                api_Url = api_Url + "?incl=0";

            // Example: deleteRequire false, page 2 and size 20 give
            // "/api/v1/cities?incl=0&page=2&size=20". A null request adds no paging at all.
            String paramField = "";
            if(cityIdRequest != null){

                // Page and size are each added only when not -1, and Locale.US keeps the digits
                // ASCII whatever the device locale.
                if(cityIdRequest.getPage() != -1)
                    paramField = paramField + String.format(Locale.US, "&page=%d", cityIdRequest.getPage());


                if(cityIdRequest.getSize() != -1)
                    paramField = paramField + String.format(Locale.US, "&size=%d", cityIdRequest.getSize());

            }

            // Appends the paging text only when at least one of page or size was set.
            if(paramField.length() > 0){

                api_Url = api_Url + paramField;
            }

            // Perform call to server
            HeaderArrayGsonRequest getAreaRequest = new HeaderArrayGsonRequest<GetCityResponse[]>(
                    Request.Method.GET,
                    api_Url,
                    null,
                    GetCityResponse[].class,
                    mHeaders,
                    new Response.Listener<GetCityResponse[]>() {
                        @Override
                        public void onResponse(GetCityResponse[] response) {
                            // A non-null array, including an empty one, is posted as
                            // GetCityResponse[].
                            if(response != null){
                                mEventBus.post(response);
                            }else{
                                // Empty result is reported as an error with HTTP 204
                                GeneralError tmpErr = new GeneralError();
                                // A null body becomes a GeneralError with code 20004 and HTTP
                                // status 204, so subscribers still receive an event rather than
                                // nothing.
                                tmpErr.setCode(20004);
                                tmpErr.setHttpStatusCode(204);

                                mEventBus.post(tmpErr);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    }
            );

            // The array variant of the Gson request is queued, with the same shared headers.
            mNetworkManager.getRequestQueue().add(getAreaRequest);
        }
    }

    /***********************************************************************
     * Update City Method
     ***********************************************************************/
    public void updateCityRequest(PostCreateUpdateCityRequest postCreateUpdateCityRequest){

        // A null request queues nothing and posts no event.
        if(postCreateUpdateCityRequest != null){

            String api_Url;
            // ID -1 posts to the collection URL /api/v1/cities; any other ID posts to
            // /api/v1/cities/{id}. Both cases use POST and expect a GeneralResponse.
            if(postCreateUpdateCityRequest.getCityID() != -1) {

                // Designed Cloud's API
                api_Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/cities/%s",
                        String.valueOf(postCreateUpdateCityRequest.getCityID()));
            }else{

                // Designed Cloud's API
                api_Url = mCloudConfiguration.getApiServerUrl() + "/api/v1/cities";
            }

            // Replaces any token from an earlier call with the current one from configuration.
            if(mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Serialize object into json format
            String tmpStr = null;
            // mCityID is transient in CityIdRequest, so the ID travels only in the URL, not in the
            // JSON body.
            try{
                tmpStr = mGSON.toJson(postCreateUpdateCityRequest);
            }catch(Exception err){
                // If serializing fails, the message is logged and the request still goes out with
                // a null body and no Content-Length.
                PrivodorLog.e(err.getMessage());
            }

            // Header content length
            mHeaders.remove("Content-Length");
            // Counted in UTF-8 bytes, not characters. For example, {"name":"Oslo"} is 15 bytes,
            // and each "é" would add 2 bytes rather than 1.
            if(tmpStr != null)
                mHeaders.put("Content-Length", "" + tmpStr.getBytes(Charset.forName("UTF-8")).length);

            // Perform post call to server
            GsonRequest createAreaRequest = new GsonRequest<GeneralResponse>(
                    Request.Method.POST,
                    api_Url,
                    tmpStr,
                    GeneralResponse.class,
                    mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    }
            );

            // Queued; the outcome arrives as a GeneralResponse event or through postVolleyError.
            mNetworkManager.getRequestQueue().add(createAreaRequest);
        }
    }

    /***********************************************************************
     * Delete City Method
     ***********************************************************************/
    public void deleteCityRequest(CityIdRequest cityIdRequest){

        // Only a null request is skipped; the ID goes into the DELETE path as given.
        if(cityIdRequest != null){

            // Designed Cloud's API
            String api_Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/cities/%s",
                    String.valueOf(cityIdRequest.getCityID()));

            // Clear old header(s)
            mHeaders.remove("Content-Length");

            // Content-Length is removed just above, since DELETE sends no body, and the token is
            // refreshed from configuration.
            if(mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Perform delete call to server
            GsonRequest delAreaRequest = new GsonRequest<GeneralResponse>(
                    Request.Method.DELETE,
                    api_Url,
                    null,
                    GeneralResponse.class,
                    mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    }
            );

            mNetworkManager.getRequestQueue().add(delAreaRequest);
        }
    }

    /***********************************************************************
     * Restore City Method
     ***********************************************************************/
    public void restoreCityRequest(CityIdRequest cityIdRequest){

        // Restore is a body-less POST to /api/v1/cities/{id}/restore, and its result arrives as a
        // GeneralResponse event.
        if(cityIdRequest != null){

            // Designed Cloud's API
            String api_Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/cities/%s/restore",
                    String.valueOf(cityIdRequest.getCityID()));

            // Clear old header(s)
            mHeaders.remove("Content-Length");
            // The body is null, so Content-Length is removed above and only the token is set.
            if(mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Perform post call to server
            GsonRequest restoreCityRequest = new GsonRequest<GeneralResponse>(
                    Request.Method.POST,
                    api_Url,
                    null,
                    GeneralResponse.class,
                    mHeaders,
                    new Response.Listener<GeneralResponse>() {
                        @Override
                        public void onResponse(GeneralResponse response) {
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    }
            );
            mNetworkManager.getRequestQueue().add(restoreCityRequest);
        }
    }

    /***********************************************************************
     * Get City Areas Method
     ***********************************************************************/
    public void getCityAreaRequest(CityIdRequest cityIdRequest){

        // A null request queues nothing.
        if(cityIdRequest != null){

            // Designed Cloud's API
            String api_Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/cities/%s/areas",
                    String.valueOf(cityIdRequest.getCityID()));
            // This call always adds "?incd=1"; there is no flag to leave it out.
            api_Url = api_Url + "?incd=1";

            // Clear old header(s)
            mHeaders.remove("Content-Length");
            if(mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Perform call to server
            GsonRequest getCityAreaRequest = new GsonRequest<GetCityAreaResponse>(
                    Request.Method.GET,
                    api_Url,
                    null,
                    GetCityAreaResponse.class,
                    mHeaders,
                    new Response.Listener<GetCityAreaResponse>() {
                        @Override
                        public void onResponse(GetCityAreaResponse response) {
                            // Parsed as a single GetCityAreaResponse object, not an array.
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    }
            );
            // Result or failure arrives later through the bus or postVolleyError.
            mNetworkManager.getRequestQueue().add(getCityAreaRequest);
        }
    }


    /***********************************************************************
     * Get City Locations Method
     ***********************************************************************/
    public void getCityLocationRequest(CityIdRequest cityIdRequest){

        // A null request queues nothing; the URL is /api/v1/cities/{id}/locations.
        if(cityIdRequest != null){

            // Designed Cloud's API
            String api_Url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/cities/%s/locations",
                    String.valueOf(cityIdRequest.getCityID()));
            // As with areas, "?incd=1" is always appended.
            api_Url = api_Url + "?incd=1";

            // Clear old header(s)
            mHeaders.remove("Content-Length");
            if(mHeaders.containsKey("x-header-token")){
                mHeaders.remove("x-header-token");
            }
            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

            // Perform call to server
            GsonRequest getCityLocationRequest = new GsonRequest<GetCityLocationResponse>(
                    Request.Method.GET,
                    api_Url,
                    null,
                    GetCityLocationResponse.class,
                    mHeaders,
                    new Response.Listener<GetCityLocationResponse>() {
                        @Override
                        public void onResponse(GetCityLocationResponse response) {
                            // Posted as one GetCityLocationResponse.
                            mEventBus.post(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            postVolleyError(volleyError);
                        }
                    }
            );
            // Queued without waiting, like every other call here.
            mNetworkManager.getRequestQueue().add(getCityLocationRequest);
        }
    }

}
