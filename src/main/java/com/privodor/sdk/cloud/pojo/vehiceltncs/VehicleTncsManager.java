/*
 * Sends the vehicles_tncs REST calls (fetch one or list all, create, update, delete, restore)
 * through the shared Volley request queue, and reports each outcome as an EventBus post rather
 * than a return value. A single header map, built once by initializeAccountManager, is reused by
 * every call method. Before queuing its request, each method writes the current auth token into
 * that map and removes or recomputes Content-Length. Parsed successes are posted as-is, apart from
 * the empty-list case, and every Volley failure goes to the inherited postVolleyError, so callers
 * must subscribe on the default EventBus to get results.
 */
package com.privodor.sdk.cloud.pojo.vehiceltncs;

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
 * Singleton scope means one instance, and so one mHeaders map, serves every caller of this
 * manager.
 */
@EBean(scope = EBean.Scope.Singleton)
public class VehicleTncsManager extends PrivodorCloudManager {

	@Bean
	NetworkManager mNetworkManager;

	@Bean
	CloudConfiguration mCloudConfiguration;

	@RootContext
	Context mContext;

	/**
	 * Must run before any request method, since mHeaders and mEventBus stay null until it does;
	 * the generated subclass calls it once the network and configuration beans are set.
	 */
	@AfterInject
	public void initializeAccountManager() {

		mHeaders = new HashMap<String, String>();

		Map<String, String> appHeader = mCloudConfiguration.getAppHttpHeader();
		// getAppHttpHeader may return null, in which case only Content-Type is added.
		if (appHeader != null) {
			mHeaders.putAll(appHeader);
		}

		// Put after putAll, so a Content-Type from the app headers is replaced by the JSON one.
		mHeaders.put("Content-Type", "application/json; charset=utf-8");

		mEventBus = EventBus.getDefault();
	}

	/**
	 * Picks the request by id. A null argument, or one left at the default -1, lists every record;
	 * any other id fetches that record. For example, new VehicleTncsRequest(7) gives
	 * <server>/api/v1/vehicles_tncs/7?incd=1. Both paths parse the body as a
	 * GetVehicleTncsResponse array.
	 */
	public void getVehicleTncsRequest(VehicleTncsRequest vehicleTncsRequest) {

		long id = -1;

		if (vehicleTncsRequest != null) {
			id = vehicleTncsRequest.getId();
		}

		// A GET has no body, so a length left over from an earlier create or update must not be
		// sent.
		mHeaders.remove("Content-Length");

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }

        // The token is read again on every call, so a token stored after this manager was built is
        // still picked up.
        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

		if (id != -1) {

			String url = mCloudConfiguration.getApiServerUrl()
					+ String.format("/api/v1/vehicles_tncs/%s", String.valueOf(id))
					+ "?incd=1";

			// Unlike the list path, this listener posts the parsed array without a null check.
			GsonRequest<GetVehicleTncsResponse[]> getVehicleTncsRequest = new GsonRequest<GetVehicleTncsResponse[]>(
					Request.Method.GET, url, null, GetVehicleTncsResponse[].class, mHeaders,
					new Response.Listener<GetVehicleTncsResponse[]>() {
						@Override
						public void onResponse(GetVehicleTncsResponse[] response) {
							mEventBus.post(response);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							postVolleyError(error);
						}
					});

			mNetworkManager.getRequestQueue().add(getVehicleTncsRequest);
		}else{

			String url = mCloudConfiguration.getApiServerUrl()
					+ "/api/v1/vehicles_tncs"
                    + "?incd=1";

			// The list path uses HeaderArrayGsonRequest. A null parsed body is turned into a
			// GeneralError with code 20015 and HTTP status 204, so subscribers still get an event.
			HeaderArrayGsonRequest<GetVehicleTncsResponse[]> getVehicleTncsRequest = new HeaderArrayGsonRequest<GetVehicleTncsResponse[]>(
					Request.Method.GET, url, null, GetVehicleTncsResponse[].class, mHeaders,
					new Response.Listener<GetVehicleTncsResponse[]>() {
						@Override
						public void onResponse(GetVehicleTncsResponse[] response) {
							if (response != null) {
								mEventBus.post(response);
							} else {
								GeneralError mGeneralError = new GeneralError();
								mGeneralError.setCode(20015);
								mGeneralError.setHttpStatusCode(204);

								mEventBus.post(mGeneralError);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							postVolleyError(error);
						}
					});

			mNetworkManager.getRequestQueue().add(getVehicleTncsRequest);
		}
	}

	/**
	 * Serializes the request with mGSON and POSTs it to the collection URL. Content-Length is the
	 * UTF-8 byte count, not the character count: the 9-character body {"a":"é"} gives 10, because
	 * é takes two bytes.
	 */
	public void createVehicleTncsRequest(PostCreateVehicleTncsRequest postCreateVehicleTncsRequest) {
		
		String url = mCloudConfiguration.getApiServerUrl() + "/api/v1/vehicles_tncs";

        if (mHeaders.containsKey("x-header-token")) {
            mHeaders.remove("x-header-token");
        }

        mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

		String jsonLogin = null;
		
		// A serialization failure is only logged; jsonLogin stays null, and the request is still
		// queued with a null body and no Content-Length.
		try {
			jsonLogin = mGSON.toJson(postCreateVehicleTncsRequest);
		} catch (Exception e) {
			PrivodorLog.e(e.getMessage());
		}

		// The old length is cleared first, so a null body never carries the previous call's
		// length.
		mHeaders.remove("Content-Length");

		if (jsonLogin != null) {
			mHeaders.put("Content-Length", "" + jsonLogin.getBytes(Charset.forName("UTF-8")).length);
		}

		GsonRequest<GeneralResponse> createVehicleTncsRequest = new GsonRequest<GeneralResponse>(
				Request.Method.POST, url, jsonLogin, GeneralResponse.class,
					mHeaders, new Response.Listener<GeneralResponse>() {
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

		mNetworkManager.getRequestQueue().add(createVehicleTncsRequest);
	}
	
	/**
	 * Does nothing for a null argument. The path id is the value of getVehicleTypeId on the update
	 * request, and the method is POST, not PUT. Headers and body length are handled as in
	 * createVehicleTncsRequest.
	 */
	public void updateVehicleTncsRequest(PostUpdateVehicleTncsRequest postUpdateVehicleTncsRequest) {
		
		if (postUpdateVehicleTncsRequest != null) {
			String url = mCloudConfiguration.getApiServerUrl()
						+ String.format("/api/v1/vehicles_tncs/%s", String.valueOf(postUpdateVehicleTncsRequest.getVehicleTypeId()));

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

			String jsonLogin = null;
			
			try {
				jsonLogin = mGSON.toJson(postUpdateVehicleTncsRequest);
			} catch (Exception e) {
				PrivodorLog.e(e.getMessage());
			}

			mHeaders.remove("Content-Length");

			if (jsonLogin != null) {
				mHeaders.put("Content-Length", "" + jsonLogin.getBytes(Charset.forName("UTF-8")).length);
			}

			GsonRequest<GeneralResponse> updateVehicleTncsRequest = new GsonRequest<GeneralResponse>(
					Request.Method.POST, url, jsonLogin, GeneralResponse.class,
					mHeaders, new Response.Listener<GeneralResponse>() {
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

			mNetworkManager.getRequestQueue().add(updateVehicleTncsRequest);
		}
	}
	
	/**
	 * Does nothing for a null argument. It sends a DELETE with no body to /vehicles_tncs/{id}, so
	 * any stale Content-Length is removed first.
	 */
	public void deleteVehicleTncsRequest(VehicleTncsRequest vehicleTncsRequest) {
		
		if (vehicleTncsRequest != null) {
			String url = mCloudConfiguration.getApiServerUrl()
						+ String.format("/api/v1/vehicles_tncs/%s", String.valueOf(vehicleTncsRequest.getId()));

			mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

			GsonRequest<GeneralResponse> deleteVehicleTncsRequest = new GsonRequest<GeneralResponse>(
					Request.Method.DELETE, url, null, GeneralResponse.class,
					mHeaders, new Response.Listener<GeneralResponse>() {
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

			mNetworkManager.getRequestQueue().add(deleteVehicleTncsRequest);
		}
	}
	
	/**
	 * Does nothing for a null argument. It POSTs an empty body to /vehicles_tncs/{id}/restore;
	 * Content-Length is removed because nothing is sent.
	 */
	public void restoreVehicleTncsRequest(VehicleTncsRequest vehicleTncsRequest) {
		
		if (vehicleTncsRequest != null) {
			String url = mCloudConfiguration.getApiServerUrl()
						+ String.format("/api/v1/vehicles_tncs/%s/restore", String.valueOf(vehicleTncsRequest.getId()));

			mHeaders.remove("Content-Length");

            if (mHeaders.containsKey("x-header-token")) {
                mHeaders.remove("x-header-token");
            }

            mHeaders.put("x-header-token", mCloudConfiguration.getUserAuthToken());

			GsonRequest<GeneralResponse> restoreVehicleTncsRequest = new GsonRequest<GeneralResponse>(
					Request.Method.POST, url, null, GeneralResponse.class,
					mHeaders, new Response.Listener<GeneralResponse>() {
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

			mNetworkManager.getRequestQueue().add(restoreVehicleTncsRequest);
		}
	}

}
