/*
 * Volley request that sends an optional JSON string as a UTF-8 body and reads the reply into a
 * given class with Gson. All constructors chain into the seven-argument one, which copies the
 * headers. When sending, Volley asks getHeaders and getBody; on its network thread it calls
 * parseNetworkResponse, and then it gives the parsed value to deliverResponse and the listener.
 * Parse failures become ParseError and go to the error listener passed to super.
 */
package com.privodor.sdk.cloud.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Request with a UTF-8 JSON body whose JSON response is parsed with GSON into mResponseClazz.
 * An empty response body gives null.
 *
 * @param <T> the type of the parsed response
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Used both in the Content-Type sent and as the fallback charset when a reply's Content-Type
     * names none.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Evaluates to "application/json; charset=utf-8".
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format(
            "application/json; charset=%s", PROTOCOL_CHARSET);

    protected final Gson mGSON = new Gson();
    /**
     * Gson parses every reply body into this class.
     */
    protected final Class<T> mResponseClazz;
    private final Response.Listener<T> mListener;
    private final Map<String, String> mHttpHeaders;
    /**
     * Null means no body: getBody returns null and no Content-Length header is added.
     */
    private final String mRequestBody;

    /**
     * Plain GET with no body and no extra headers.
     */
    public GsonRequest(final String url,
            Class<T> clazz,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener) {
        this(Method.GET, url, null, clazz, null, listener, errorListener);
    }

    /**
     * GET with extra headers and no body.
     */
    public GsonRequest(final String url,
            Class<T> clazz,
            final Map<String, String> headerParams,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener) {
        this(Method.GET, url, null, clazz, headerParams, listener, errorListener);
    }

    /**
     * Any method with a body, without extra headers.
     */
    public GsonRequest(final int method,
            final String url,
            final String requestBody,
            Class<T> clazz,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener) {
        this(method, url, requestBody, clazz, null, listener, errorListener);
    }

    /**
     * The headers are copied here, without null values, since managers go on changing their
     * shared map for the next call.
     */
    public GsonRequest(final int method,
            final String url,
            final String requestBody,
            Class<T> clazz,
            final Map<String, String> headerParams,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener) {
        // Volley delivers network and parse errors to errorListener.
        super(method, url, errorListener);
        mResponseClazz = clazz;
        mListener = listener;
        mRequestBody = requestBody;
        mHttpHeaders = new HashMap<String, String>();
        // A null map leaves the request with no extra headers rather than failing.
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                if (entry.getValue() != null) {
                    mHttpHeaders.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Content-Length is the byte length of the UTF-8 body, not its length in characters.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Built fresh on each call, so adding Content-Length never changes mHttpHeaders.
        Map<String, String> headers = new HashMap<String, String>(mHttpHeaders);
        // A Content-Length given by the caller is dropped, so the header always matches the bytes
        // actually sent.
        headers.remove("Content-Length");
        byte[] body = getBody();
        if (body != null) {
            // For example, the body {"a":"é"} has 9 characters but 10 UTF-8 bytes, because é takes
            // two, so the header is "10".
            headers.put("Content-Length", "" + body.length);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        // Encoded with the same charset that getBodyContentType declares, so the declared charset,
        // the bytes and Content-Length agree.
        return (mRequestBody == null) ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected void deliverResponse(T response) {
        // Receives the value made by parseNetworkResponse, which is null when the reply body was
        // empty.
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(final NetworkResponse response) {
        try {
            // Takes the charset from the reply's Content-Type header and falls back to utf-8 when
            // there is none.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // The cache entry built from the reply headers lets Volley's cache follow what the
            // server sent.
            return Response.success(mGSON.fromJson(json, mResponseClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
