package com.privodor.sdk.cloud.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A form-urlencoded POST request whose JSON response is parsed with GSON.
 * 
 * @param <T> the type parameter
 *
 */
public class MultiPartFormPostRequest<T> extends Request<T> {

	protected final Gson mGSON = new Gson();
	protected final Class<T> mResponseClazz;
	protected final Response.Listener<T> mListner;
	protected final Map<String, String> mHttpHeaders;
	protected final Map<String, String> mPostParameters;

	private static final String PROTOCOL_CONTENT_TYPE = String.format(
			"application/x-www-form-urlencoded");

	private static final String TAG = "MultiPartFormPostReq";

	public MultiPartFormPostRequest(final String url,
			final Map<String, String> postParams, final Class<T> clazz,
			final Response.Listener<T> listener,
			final Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);

		mResponseClazz = clazz;
		mListner = listener;
		mHttpHeaders = new HashMap<String, String>();
		mHttpHeaders.put("Content-Type", "application/x-www-form-urlencoded");
		mPostParameters = postParams;
	}

	public MultiPartFormPostRequest(final String url,
			final Map<String, String> headerParams,
			final Map<String, String> postParams, final Class<T> clazz,
			final Response.Listener<T> listener,
			final Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);

		mResponseClazz = clazz;
		mListner = listener;
		mHttpHeaders = headerParams;
		mPostParameters = postParams;
	}

	/** 
	 * Gets the header to send with this request. If headers were supplied, any
	 * Content-Length among them is replaced by the number of bytes in the body,
	 * or dropped if the body is empty.
	 *
	 * @return A map of the headers to be sent with this request.
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {

		Map<String,String> httpHeaders ;
		if (null != mHttpHeaders) {
			mHttpHeaders.remove("Content-Length");

            byte[] body = getBody();
            if (body != null) {
                mHttpHeaders.put("Content-Length", "" + (body.length) );
            }

			httpHeaders = mHttpHeaders ;
		} else {
			httpHeaders = super.getHeaders() ;
		}
		
		return httpHeaders ;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#deliverResponse(java.lang.Object)
	 */
	@Override
	protected void deliverResponse(T response) {
		mListner.onResponse(response);
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#getParams()
	 */
	@Override
	protected Map<String, String> getParams() {
		return mPostParameters;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#parseNetworkResponse(com.android.volley.NetworkResponse)
	 */
	@Override
	protected Response<T> parseNetworkResponse(
			final NetworkResponse response) {
		Response<T> returnResponse;
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			try {
				PrivodorLog.d(jsonString);
			}catch(Exception e) {
				PrivodorLog.e(e.getMessage());
			}
			returnResponse = Response.success(mGSON.fromJson(jsonString,
					mResponseClazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			returnResponse = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			returnResponse = Response.error(new ParseError(e));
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

	/**
	 * Returns the raw POST or PUT body to be sent.
	 *
	 * By default, the body consists of the request parameters in
	 * application/x-www-form-urlencoded format.
	 *
	 * @throws AuthFailureError In the event of auth failure
	 */
	@Override
	public byte[] getBody() throws AuthFailureError {
		Map<String, String> params = getParams();
		if (params != null && params.size() > 0) {
			return encodeParameters(params, getParamsEncoding());
		}
		return null;
	}
	
	private byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
		StringBuilder encodedParams = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
				encodedParams.append('=');
				encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
				encodedParams.append('&');
			}
			return encodedParams.toString().getBytes(paramsEncoding);
		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
		}
	}

}
