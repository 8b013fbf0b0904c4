/*
 * Volley request whose result is only the HTTP status code of the reply, for calls where the body
 * does not matter. Callers may pass headers that fully replace Volley's defaults. The
 * method-taking constructors also take a body string, which is sent as UTF-8 JSON; the GET
 * constructors send no body.
 */
package com.privodor.sdk.cloud.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class HttpStatusRequest extends Request<Integer> {

	protected final Response.Listener<Integer> mListener;
	/**
	 * Null means getHeaders falls back to Volley's defaults.
	 */
	protected final Map<String, String> mHttpHeaders;

	/**
	 * Null in the GET constructors, which makes getBody return null.
	 */
	private String mRequestBody;

	protected static final String PROTOCOL_CHARSET = "utf-8";

	private static final String PROTOCOL_CONTENT_TYPE = String.format(
			"application/json; charset=%s", PROTOCOL_CHARSET);

	public HttpStatusRequest(final String url,
			Response.Listener<Integer> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);

		mListener = listener;
		mHttpHeaders = null;

	}

	public HttpStatusRequest(final String url,
			final Map<String, String> headerParams,
			final Response.Listener<Integer> listener,
			final Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		mHttpHeaders = headerParams;
		mListener = listener;
	}

	public HttpStatusRequest(final int method, final String url,
			final String requestBody, final Response.Listener<Integer> listener,
			final Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		mListener = listener;
		mHttpHeaders = null;
		mRequestBody = requestBody;

	}

	public HttpStatusRequest(final int method, final String url,
			final String requestBody, final Map<String, String> headerParams,
			final Response.Listener<Integer> listener,
			final Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		mHttpHeaders = headerParams;
		mListener = listener;
		mRequestBody = requestBody;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		if (null != mHttpHeaders) {
			return mHttpHeaders;
		} else {
			return super.getHeaders();
		}
	}

	@Override
	protected void deliverResponse(Integer response) {
		mListener.onResponse(response);

	}

	/**
	 * Delivers the HTTP status code on a 2xx response, an error otherwise.
	 */
	@Override
	protected Response<Integer> parseNetworkResponse(
			final NetworkResponse response) {
		Response<Integer> returnResponse;

		int statusCode = response.statusCode;
		// For example, 204 yields a success carrying 204 and a cache entry from the headers, while
		// 404 goes to the error path.
		if (statusCode >= 200 && statusCode < 299) {
			returnResponse = Response.success((Integer) statusCode,
					HttpHeaderParser.parseCacheHeaders(response));
		} else {
			// The VolleyError keeps the NetworkResponse, so the error listener can read its status
			// and data.
			returnResponse = Response.error(new VolleyError(response));

		}
		return returnResponse;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#getBodyContentType()
	 */
	@Override
	public String getBodyContentType() {
		return PROTOCOL_CONTENT_TYPE;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#getBody()
	 */
	@Override
	public byte[] getBody() {
		byte[] data = null;
		try {
			// Encoded with the same charset that PROTOCOL_CONTENT_TYPE advertises, so the header
			// and the bytes agree.
			data = (mRequestBody == null) ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
		} catch (UnsupportedEncodingException e) {
			// On failure the error is logged and null is returned, so the request goes out without
			// a body.
			PrivodorLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
					mRequestBody, PROTOCOL_CHARSET);
		}
		return data;
	}

}
