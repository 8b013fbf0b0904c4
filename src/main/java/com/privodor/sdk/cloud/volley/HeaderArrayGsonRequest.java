/*
 * Volley request for endpoints that answer with a JSON array. It copies the response headers into
 * every array element under the key "headers", then lets Gson turn the enriched array into the
 * requested type. The headers pass through Gson into HeaderResponse.HttpResponseHeader and back to
 * JSON, so each element receives only what that type maps. The constructors only forward to
 * GsonRequest, which supplies mGSON and mResponseClazz.
 */
package com.privodor.sdk.cloud.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Request for retrieving a JSON array response and parsing it with the help of GSON,
 * after adding the response headers to every element of the array.
 */
public class HeaderArrayGsonRequest<T> extends GsonRequest<T> {

    public HeaderArrayGsonRequest(final String url,
             Class<T> clazz,
             final Response.Listener<T> listener,
             final Response.ErrorListener errorListener) {
        super(url,clazz,listener,errorListener);
    }

    public HeaderArrayGsonRequest(final String url,
            Class<T> clazz,
            final Map<String,String> headerParams,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener) {

        super(url,clazz,headerParams,listener,errorListener);
    }

    public HeaderArrayGsonRequest(final int method,
             final String url,
             final String requestBody,
             Class<T> clazz,
             final Response.Listener<T> listener,
             final Response.ErrorListener errorListener) {

        super(method,url,requestBody,clazz,listener,errorListener);
    }

    public HeaderArrayGsonRequest(final int method,
             final String url,
             final String requestBody,
             Class<T> clazz,
             final Map<String, String> headerParams,
             final Response.Listener<T> listener,
             final Response.ErrorListener errorListener) {

        super(method,url,requestBody,clazz,headerParams,listener,errorListener);
    }

     /**
      * Decodes the body with the charset named in the response headers, merges the headers into
      * each element, then deserializes. For example, [{"id":1},{"id":2}] becomes
      * [{"id":1,"headers":{...}},{"id":2,"headers":{...}}] before Gson sees it.
      */
     @Override
    protected Response<T> parseNetworkResponse(final NetworkResponse response) {

        Response<T> returnResponse;
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            if(json!=null && json.length()>0) {

                JSONObject header = new JSONObject(response.headers);
                if(header != null){
                    HeaderResponse.HttpResponseHeader httpResponseHeader = mGSON.fromJson(header.toString(),
                            HeaderResponse.HttpResponseHeader.class);
                    JSONObject headerJSON = new JSONObject(mGSON.toJson(httpResponseHeader));
                    // The body must be a top-level array; an object or malformed JSON throws
                    // JSONException here, which ends as a ParseError.
                    JSONArray dataArray = new JSONArray(json);
                    if (dataArray != null) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            // Every element must be an object or getJSONObject throws; put
                            // replaces any "headers" key the server already sent.
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            jsonObject.put("headers", headerJSON);
                        }
                    }
                    json = dataArray.toString();
                }

                PrivodorLog.d("After Adding Header:-");
                PrivodorLog.d(json);
                // mResponseClazz must accept a JSON array, such as an array class, or Gson throws
                // JsonSyntaxException; the cache entry is built from the response headers.
                returnResponse=Response.success(mGSON.fromJson(json, mResponseClazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            }else{
                // An empty body skips the header merge and hands Gson an empty string.
                returnResponse=Response.success(mGSON.fromJson("", mResponseClazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            returnResponse=Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            returnResponse=Response.error(new ParseError(e));
        } catch (JSONException e) {
            returnResponse=Response.error(new ParseError(e));
        }
        return returnResponse;
    }
}
