package com.privodor.sdk.cloud.pojo;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.privodor.sdk.cloud.util.PrivodorLog;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Base for cloud managers. Subclasses must set mEventBus and mHeaders before any request is sent,
 * or the callbacks and header handling throw a NullPointerException.
 */
public class PrivodorCloudManager {

    protected final Gson mGSON = new Gson();

    /**
     * Define the Event Bus to handle the response of Network activity.
     * The Valid application data will be transmitted via EventBus
     */
    protected EventBus mEventBus;

    /**
     * Define the Header, which has to be use on each and every request.
     */
    protected Map<String, String> mHeaders;

    /**
     * Always posts exactly one GeneralError, so subscribers hear of every failure. The HTTP status
     * is set only when a network response exists.
     */
    protected void postVolleyError(VolleyError error) {

        GeneralError generalError;
        if ((error != null) && (error.networkResponse != null) && (error.networkResponse.data != null)) {
            String json = new String(error.networkResponse.data);
            try {
                // A body that fails to parse, or parses to null, falls into the catch, which still
                // keeps the status code.
                generalError = mGSON.fromJson(json, GeneralError.class);
                generalError.setHttpStatusCode(error.networkResponse.statusCode);
            } catch (Exception e) {
                PrivodorLog.d(e.getMessage());
                generalError = new GeneralError();
                generalError.setHttpStatusCode(error.networkResponse.statusCode);
            }
        } else if ((error != null) && (error.networkResponse != null)) {
            generalError = new GeneralError();
            generalError.setHttpStatusCode(error.networkResponse.statusCode);
        } else {
            if (error != null) {
                PrivodorLog.d("VolleyError :- " + error.toString());
            } else {
                PrivodorLog.d("There is no error");
            }
            generalError = new GeneralError();
        }
        mEventBus.post(generalError);
    }
}
