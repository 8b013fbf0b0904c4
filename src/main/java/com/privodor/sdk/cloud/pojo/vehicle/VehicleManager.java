/*
 * Sends the vehicle REST calls through the shared Volley request queue and hands every result to
 * the default EventBus instead of returning it. Each request method builds a URL from the
 * configured API server, refreshes the auth token and Content-Length entries in the inherited
 * header map, and enqueues a request. That request's listener posts the parsed response, and its
 * error listener passes failures to postVolleyError. initializeAccountManager must run before any
 * request method, because it creates the header map and sets the event bus. Only the file upload
 * builds its own header map.
 */
package com.privodor.sdk.cloud.pojo.vehicle;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.PrivodorCloudManager;
import com.privodor.sdk.cloud.pojo.vehiceltncs.GetVehicleTncsResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.privodor.sdk.cloud.volley.HeaderArrayGsonRequest;
import com.privodor.sdk.cloud.volley.MultiPartFilePostRequest;
import com.privodor.sdk.cloud.volley.NetworkManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Injected as a single shared instance, so every caller shares the same header map and event bus.
 */
@EBean(scope = EBean.Scope.Singleton)
public class VehicleManager extends PrivodorCloudManager {

    /**
     * Filled in by injection with the root context before initializeAccountManager runs.
     */
    @RootContext
    Context mContext;

    /**
     * Supplies the API server URL, the app headers and the current user auth token for every
     * request.
     */
    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * Provides the request queue that all requests in this class are added to.
     */
    @Bean
    NetworkManager mNetworkManager;

    /**
     * Runs once after the injected fields are set, and builds the header map that the request
     * methods then modify. If the configuration returns no app headers, the map holds only the
     * JSON content type.
     */
    @AfterInject
    public void initializeAccountManager() {
        mHeaders = new HashMap<>();
        Map<String, String> mAppHeader = mCloudConfiguration.getAppHttpHeader();
        //app header
        if (mAppHeader != null)
            mHeaders.putAll(mAppHeader);
        // Put after putAll, so this JSON content type replaces any app header stored under the
        // same key.
        mHeaders.put("Content-Type", "application/json; charset=utf-8");
        mEventBus = EventBus.getDefault();
    }

    /**
     * Get Vehicle for User Request
     *
     * @param request request object
     */
    public void getVehicleRequest(final VehicleIdRequest request) {
        // Defaults the flag to true, so the URL always gets "?incd=1".
        getVehicleRequest(request, true);
    }

    /**
     * A null request or an id of -1 lists vehicles and posts a GetVehicleResponse array; any other
     * id fetches that one vehicle and posts a single GetVehicleResponse.
     */
    public void getVehicleRequest(final VehicleIdRequest request, boolean isDeleteVehicle) {
        long vehicleId = request == null ? -1 : request.getId();
        // GET sends no body, so a Content-Length left by an earlier create or update call must not
        // go out with it.
        mHeaders.remove("Content-Length");
        if (mHeaders.containsKey("x-header-token"))
            mHeaders.remove("x-header-token");
        // The token is read again on every call, so a token that changed since the last request is
        // the one sent.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
        if (vehicleId != -1) {
            // Example: id 42 with the flag set gives the server URL followed by
            // "/api/v1/vehicles/42?incd=1".
            String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles/%s", String.valueOf(vehicleId));
            if (isDeleteVehicle) {
                url += "?incd=1";
            }
            GsonRequest<GetVehicleResponse> getVehicleRequest = new GsonRequest<>(
                    Request.Method.GET, url, null, GetVehicleResponse.class, mHeaders, new Response.Listener<GetVehicleResponse>() {
                @Override
                public void onResponse(GetVehicleResponse response) {
                    mEventBus.post(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    postVolleyError(error);
                }
            });
            mNetworkManager.getRequestQueue().add(getVehicleRequest);
        }
        else {
            String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/vehicles";
            if (isDeleteVehicle) {
                url += "?incd=1";
            }
            String queryParams = "";
            // Page and size are each left out when -1. Example: page 2, size 10 and the flag off
            // builds "&page=2&size=10", which becomes "?page=2&size=10". With the flag on, the URL
            // ends "?incd=1&page=2&size=10".
            if (request != null && request.getPage() != -1)
                queryParams += String.format(Locale.US, "&page=%d", request.getPage());
            if (request != null && request.getSize() != -1)
                queryParams += String.format(Locale.US, "&size=%d", request.getSize());
            if (queryParams.length() > 0) {
                // without "?incd=1" the query string has to start with '?'
                if (!isDeleteVehicle)
                    queryParams = "?" + queryParams.substring(1);
                url += queryParams;
            }
            HeaderArrayGsonRequest<GetVehicleResponse[]> getVehicleRequest =
                    new HeaderArrayGsonRequest<>(
                            Request.Method.GET,
                            url,
                            null,
                            GetVehicleResponse[].class,
                            mHeaders,
                            new Response.Listener<GetVehicleResponse[]>() {
                                @Override
                                public void onResponse(GetVehicleResponse[] response) {
                                    // A null array is turned into a GeneralError with code 20016
                                    // and HTTP status 204, so subscribers still get an event
                                    // rather than nothing.
                                    if (response != null) {
                                        mEventBus.post(response);
                                    }
                                    else {
                                        GeneralError error = new GeneralError();
                                        error.setCode(20016);
                                        error.setHttpStatusCode(204);
                                        mEventBus.post(error);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    postVolleyError(error);
                                }
                            });
            mNetworkManager.getRequestQueue().add(getVehicleRequest);
        }
    }

    /**
     * Create Vehicle
     *
     * @param request request object
     */
    public void createVehicleRequest(final PostCreateVehicleRequest request) {
	// Create posts the Gson-serialized request to the vehicle collection URL and posts the
	// server's GeneralResponse.
	String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/vehicles";
	if (mHeaders.containsKey("x-header-token"))
	    mHeaders.remove("x-header-token");
	mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
	String postData = null;
	// If serialization throws, the message is logged and postData stays null, so the POST goes out
	// with no body and no Content-Length.
	try {
	    postData = mGSON.toJson(request);
	} catch (Exception e) {
	    PrivodorLog.e(e.getMessage());
	}
	// Removed before the null check, so a failed serialization never reuses the length from a
	// previous call.
	mHeaders.remove("Content-Length");
	if (postData != null) {
	    // Length counts UTF-8 bytes, not characters: "é" is one char but adds 2 to the header.
	    mHeaders.put("Content-Length", "" + postData.getBytes(Charset.forName("UTF-8")).length);
	}
	GsonRequest<GeneralResponse> createVehicleRequest =
		new GsonRequest<>(
			Request.Method.POST,
			url,
			postData,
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
			    public void onErrorResponse(VolleyError error) {
				postVolleyError(error);
			    }
			});
	mNetworkManager.getRequestQueue().add(createVehicleRequest);
    }

    /**
     * Update Vehicle
     *
     * @param request request object
     */
    public void updateVehicleRequest(final PostUpdateVehicleRequest request) {
	// A null request sends nothing and posts no event. Updates use POST to the vehicle's own URL,
	// keyed by getID.
	if (request != null) {
	    String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles/%s", String.valueOf(request.getID()));
	    if (mHeaders.containsKey("x-header-token"))
		mHeaders.remove("x-header-token");
	    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
	    String postData = null;
	    try {
		postData = mGSON.toJson(request);
	    } catch (Exception e) {
		PrivodorLog.e(e.getMessage());
	    }
	    mHeaders.remove("Content-Length");
	    if (postData != null) {
		mHeaders.put("Content-Length", "" + postData.getBytes(Charset.forName("UTF-8")).length);
	    }
	    GsonRequest<GeneralResponse> updateVehicleRequest =
		    new GsonRequest<>(
			    Request.Method.POST,
			    url,
			    postData,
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
				public void onErrorResponse(VolleyError error) {
				    postVolleyError(error);
				}
			    });
	    mNetworkManager.getRequestQueue().add(updateVehicleRequest);
	}
    }

    /**
     * Delete Vehicle for User Request
     *
     * @param request request object
     */
    public void deleteVehicleRequest(final VehicleIdRequest request) {
	// A null request sends nothing. Otherwise a body-less DELETE goes to the vehicle's URL.
	if (request != null) {
	    String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles/%s", String.valueOf(request.getId()));
	    mHeaders.remove("Content-Length");
	    if (mHeaders.containsKey("x-header-token"))
		mHeaders.remove("x-header-token");
	    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
	    GsonRequest<GeneralResponse> deleteVehicleRequest =
		    new GsonRequest<>(
			    Request.Method.DELETE,
			    url,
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
				public void onErrorResponse(VolleyError error) {
				    postVolleyError(error);
				}
			    });
	    mNetworkManager.getRequestQueue().add(deleteVehicleRequest);
	}
    }

    /**
     * Restore Vehicle for User Request
     *
     * @param request request object
     */
    public void restoreVehicleRequest(final VehicleIdRequest request) {
	// Restore is a body-less POST to the vehicle's "/restore" path; a null request sends nothing.
	if (request != null) {
	    String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles/%s/restore", String.valueOf(request.getId()));
	    mHeaders.remove("Content-Length");
	    if (mHeaders.containsKey("x-header-token"))
		mHeaders.remove("x-header-token");
	    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
	    GsonRequest<GeneralResponse> restoreVehicleRequest =
		    new GsonRequest<>(
			    Request.Method.POST,
			    url,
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
				public void onErrorResponse(VolleyError error) {
				    postVolleyError(error);
				}
			    });
	    mNetworkManager.getRequestQueue().add(restoreVehicleRequest);
	}
    }

    /**
     * Get Vehicle TNCs for User Request
     *
     * @param request request object
     */
    public void getVehicleTncsRequest(final VehicleIdRequest request) {
	// Fetches the TNC list of one vehicle. A null request sends nothing.
	if (request != null) {
	    String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles/%s/vehicles_tncs", String.valueOf(request.getId()));
	    mHeaders.remove("Content-Length");
	    if (mHeaders.containsKey("x-header-token"))
		mHeaders.remove("x-header-token");
	    mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());
	    HeaderArrayGsonRequest<GetVehicleTncsResponse[]> getVehicleTncsRequest =
		    new HeaderArrayGsonRequest<>(
			    Request.Method.GET,
			    url,
			    null,
			    GetVehicleTncsResponse[].class,
			    mHeaders,
			    new Response.Listener<GetVehicleTncsResponse[]>() {
				@Override
				public void onResponse(GetVehicleTncsResponse[] response) {
				    // A null array becomes a GeneralError with code 20015 and status 204, so
				    // subscribers always receive an event.
				    if (response != null) {
					mEventBus.post(response);
				    }
				    else {
					GeneralError error = new GeneralError();
					error.setCode(20015);
					error.setHttpStatusCode(204);
					mEventBus.post(error);
				    }
				}
			    },
			    new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				    postVolleyError(error);
				}
			    });
	    mNetworkManager.getRequestQueue().add(getVehicleTncsRequest);
	}
    }

    /**
     * Upload Vehicle file
     *
     * @param vehicleId : Vehicle ID
     * @param fileTypeId : Document type ID
     * @param uploadFile : Vehicle file
     */
    public void uploadVehicleFileRequest(
	    final long vehicleId,
	    final int fileTypeId,
	    final File uploadFile) {
	// The vehicle id is used as given, with no -1 check. The upload builds its own header map
	// holding only the token, so the shared map's JSON content type and Content-Length are not
	// sent with the multipart body and are left unchanged.
	String url = mCloudConfiguration.getApiServerUrl() + String.format("/api/v1/vehicles/%s/upload", String.valueOf(vehicleId));
	HashMap<String, String> headers = new HashMap<>();
	headers.put("x-header-token", mCloudConfiguration.getUserAuthToken());
	HashMap<String, String> params = new HashMap<>();
	// The document type travels as the form field "file_type_id", and the file goes in the part
	// named "userfile".
	params.put("file_type_id", Integer.toString(fileTypeId));
	HashMap<String, File> files = new HashMap<>();
	files.put("userfile", uploadFile);
	MultiPartFilePostRequest<GeneralResponse> uploadFileRequest = new MultiPartFilePostRequest<>(
		url, GeneralResponse.class, files, params, headers, new Response.Listener<GeneralResponse>() {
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
	mNetworkManager.getRequestQueue().add(uploadFileRequest);
    }
}
