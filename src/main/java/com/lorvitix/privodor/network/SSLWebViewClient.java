package com.lorvitix.privodor.network;

import android.annotation.TargetApi;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

/**
 * WebView client that fetches external https resources itself through PrivodorSSLSocketFactory and
 * hands the response stream back to the WebView.
 */
public class SSLWebViewClient extends WebViewClient {

    private static final String TAG = SSLWebViewClient.class.getSimpleName();

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Leaves SSL errors to the default handling, which cancels the load.
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Used on API 21 and later; older versions call the String overload below. Both apply the same
     * rule: https URLs without "privodor" in them are fetched here, and all others go to the
     * default loading.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This method only run on api level 21+
        String url = request.getUrl().toString();
        Log.d(TAG, "shouldInterceptRequest(2) :- " + url);
        if (url != null && url.startsWith("https") && !url.contains("privodor")) {
            return processRequest(request.getUrl());
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.d(TAG, "shouldInterceptRequest(1) :- " + url);
        if (url != null && url.startsWith("https") && !url.contains("privodor")) {
            return processRequest(Uri.parse(url));
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Always returns a non-null response, so the WebView never loads an intercepted URL itself.
     * When there is no content type or the fetch fails, the response has no mime type, encoding or
     * data.
     */
    private WebResourceResponse processRequest(Uri uri) {

        String urlrequest = uri.toString();
        Log.d(TAG, "URL process request:- " + urlrequest );

        try {
            URL url = new URL(urlrequest);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // The cast to HttpsURLConnection only holds for https URLs, which are the only ones
            // routed here.
            if (urlrequest != null && urlrequest.startsWith("https")) {
                Log.d(TAG, "Set SSL");
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(new PrivodorSSLSocketFactory());
            }

            InputStream inputStream = urlConnection.getInputStream();
            String contentType = urlConnection.getContentType(); // Text/html
            String encoding = urlConnection.getContentEncoding();
            Log.d(TAG, "Content-Type:- "+ contentType);

            // Text/Html; charset=utf-8
            // Text/Html; charset=iso-8859-1

            if ( contentType != null) {
                String mime = contentType;
                // Drops the parameters, so "text/html; charset=utf-8" becomes "text/html".
                if (contentType.contains(";"))
                    mime = contentType.split(";")[0].trim();
                Log.d(TAG, "Mime:- "+ mime);
                return new WebResourceResponse(mime, encoding, inputStream);
            }
            inputStream.close();
            urlConnection.disconnect();
        } catch (SSLHandshakeException ex) {
            // Check whether the handshake failed because the server's
            // certificate path could not be validated
            if (isCause(CertPathValidatorException.class, ex)) {
                Log.d(TAG, "CertPathValidatorException :- " + ex.getMessage());
            }
            Log.d(TAG, ex.getLocalizedMessage() );
        } catch (Exception ex) {
            Log.d(TAG, ex.getLocalizedMessage() );
        }

        return  new WebResourceResponse( null, null, null);
    }

    /**
     * True if exc or any exception in its cause chain is an instance of expected; a null exc gives
     * false.
     */
    public static Boolean isCause(Class<? extends Throwable> expected, Throwable exc) {
        return expected.isInstance(exc) || (exc != null && isCause(expected, exc.getCause()));
    }

}
