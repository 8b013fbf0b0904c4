/*
 * Volley POST that uploads files and text fields as one multipart/form-data body and parses the
 * JSON reply into mResponseClazz with Gson. The constructor fills the multipart entity once;
 * getBody serializes it on every call, and getBodyContentType announces the same boundary the
 * entity writes. Supplied headers replace Volley's defaults, and the parsed object goes to the
 * listener.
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
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * A multipart POST request uploading files and form fields.
 * 
 * @param <T> the type parameter
 *
 */
public class MultiPartFilePostRequest<T> extends Request<T> {

	protected final Gson mGSON = new Gson();
	protected final Class<T> mResponseClazz;
	private final Response.Listener<T> mListener;
	/**
	 * Each key becomes the form field name of one file part.
	 */
	private final Map<String, File> mUplpoadFile;
	private final Map<String, String> mPostParams;
	private final Map<String, String> mHeader;
	
	/**
	 * Per-instance boundary taken from the clock. It must be the one given both to the entity and
	 * to getBodyContentType, or the server cannot split the parts.
	 */
	private final String FINAL_BOUNDARY = "-------------"
			+ System.currentTimeMillis();

	/**
	 * Field initializers run before the constructor body, so the entity already exists when
	 * buildMultipartEntity adds parts to it.
	 */
	private MultipartEntity entity = new MultipartEntity(
			HttpMultipartMode.BROWSER_COMPATIBLE, FINAL_BOUNDARY,
			Charset.forName("UTF-8"));

	private static final String PROTOCOL_CONTENT_TYPE = String.format(
			"multipart/form-data");

	/**
	 * Instantiates a new Multi part file post request.
	 *
	 * @param url the url
	 * @param clazz the class the JSON response is parsed into
	 * @param uploadFile the File list to be uploaded
	 * @param postParams the post params
	 * @param headers the headers
	 * @param listener
	 * 			Listener to receive the parsed response
	 * @param errorListener
	 * 			Error listener, or null to ignore errors
	 */
	public MultiPartFilePostRequest(final String url, final Class<T> clazz,
									final Map<String, File> uploadFile, final Map<String, String> postParams,
			final Map<String, String> headers, final Response.Listener<T> listener,
			final Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);

		mListener = listener;
		mUplpoadFile = uploadFile;
		mPostParams = postParams;
		mHeader = headers;
		mResponseClazz = clazz;
		buildMultipartEntity();
	}


	/**
	 * Builds the multipart entity.
	 */
	private void buildMultipartEntity() {

		// File parts are added before the text fields, each group in the iteration order of its
		// map; a null map adds nothing of its kind.
		if (mUplpoadFile != null) {
			for (Map.Entry<String, File> entry : mUplpoadFile.entrySet()) {
				FormBodyPart bodyPart = new FormBodyPart(entry.getKey(),
						new FileBody(entry.getValue()));
				entity.addPart(bodyPart);
			}
		}

        if (mPostParams != null) {
            try {
                for (Map.Entry<String, String> entry : mPostParams.entrySet()) {
                    FormBodyPart bodyPart = new FormBodyPart(entry.getKey(),
                            new StringBody(entry.getValue()));
                    PrivodorLog.d("Key :"+entry.getKey() +" and value :- "+entry.getValue());
                    // Text values are written as UTF-8; for example, key "title" with value "x"
                    // becomes a part named title holding x.
                    entity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
                }
            }catch(UnsupportedEncodingException e){
                PrivodorLog.e("UnsupportedEncodingException");
            }
        }
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#getBodyContentType()
	 */
	@Override
	public String getBodyContentType() {
		// For example, multipart/form-data;boundary=------------- followed by the millisecond time
		// taken at construction.
		return PROTOCOL_CONTENT_TYPE + ";boundary=" + FINAL_BOUNDARY;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#getHeaders()
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		if (null != mHeader) {
			return mHeader;
		} else {
			return super.getHeaders();
		}
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#getBody()
	 */
	@Override
	public byte[] getBody() throws AuthFailureError {
		// The whole entity, file contents included, is buffered in memory on each call.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try {
			entity.writeTo(bos);
		} catch (IOException e) {
			PrivodorLog.e("IOException writing to ByteArrayOutputStream");
			// Rethrown unchecked because getBody may only declare AuthFailureError.
			throw new RuntimeException(e);
		}
		return bos.toByteArray();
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
			// Logging failures are caught so they cannot turn a good response into an error.
			try {
				PrivodorLog.d(jsonString);
			}catch(Exception e) {
				PrivodorLog.e(e.getMessage());
			}
			returnResponse = Response.success(mGSON.fromJson(jsonString,
					mResponseClazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			PrivodorLog.e(e.getMessage());
			returnResponse = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			PrivodorLog.e(e.getMessage());
			returnResponse = Response.error(new ParseError(e));
		}
		return returnResponse;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#deliverResponse(java.lang.Object)
	 */
	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
