/*
 * Runs a payment page inside a WebView for an order passed in by Intent, then hands the outcome to
 * the booking summary screen. onCreate reads the order, the search result and a payment-type flag
 * from the Intent and builds a form-encoded POST body; initializeView runs after the views are
 * bound and posts that body to one of two configured payment URLs. When a page whose URL contains
 * a configured callback URL finishes loading, the WebViewClient sets isPaymentCallBackLoaded and
 * injects script that passes the page body to MyJavaScriptInterface.processHTML through the
 * "HTMLOUT" bridge. processHTML parses that text as JSON, fills an Intent for
 * BikeBookingSummaryActivity_ and finishes this activity. The error callbacks share
 * isAnyErrorLoading with the progress handler, so a failed load keeps its status message on
 * screen.
 */
package com.lorvitix.privodor.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.GetPaymentWebViewResponse;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.BufferedInputStream;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.webview_layout)
public class PaymentGatewayActivity extends PrivodorActivity {
    /**
     * Intent extra keys used by callers: IS_PAYMENT_PAYMENT holds a boolean, where true posts to
     * getPaymentURL and false to getOnlinePaymentURL, and the two response keys hold Serializable
     * objects.
     */
    public final static String IS_PAYMENT_PAYMENT = "is_payment_payment";
    public final static String SEARCH_RESPONSE = "search_response";
    public final static String ORDER_RESPONSE = "order_response";
    /**
     * Parameter names for the POST body; PAYMENT_ORDER is the only pay_for value this class sends.
     */
    private final static String ORDER_ID = "order_id";
    private final static String PAYMENT_FOR = "pay_for";
    private final static int PAYMENT_ORDER = 0;
    private final static int PAYMENT_PENALTY = 1;

    /**
     * Used only by processHTML to turn the callback page text into a GetPaymentWebViewResponse.
     */
    protected final Gson mGSON = new Gson();
    @ViewById(R.id.toolbar)
    protected Toolbar mToolBar;

    @ViewById(R.id.headerTitle)
    protected TextView mHeaderTitle;

    @ViewById(R.id.progress_bar)
    protected ProgressBar mProgressBar;

    @ViewById(R.id.status_textview)
    protected TextView mStatusTv;

    @ViewById(R.id.web_view)
    protected WebView mWebView;

    @Bean
    CloudConfiguration mCloudConfiguration;

    /**
     * Set in onCreate, which finishes the activity when it is null; processHTML reads it without a
     * null check.
     */
    private GetOrderResponse mGenerateOrderResponse;
    private SearchResponse mSearchResponse;
    private PopupWindow mPopUpWindow;
    /**
     * Form body built in onCreate and posted in initializeView; if building it throws, it stays
     * null, getBytes throws, and the catch around postUrl logs it, so no page is loaded.
     */
    private String POST_DATA_PARAMETER;
    private boolean isPaytmPayment;
    /**
     * Set by the error callbacks and never reset here; once it is true, onProgressChanged no
     * longer changes the progress bar or the status text.
     */
    private boolean isAnyErrorLoading = false;
    /**
     * Written by the WebViewClient on the UI thread and read in processHTML, which the WebView
     * calls on its own background thread, hence volatile.
     */
    private volatile boolean isPaymentCallBackLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mGenerateOrderResponse = (GetOrderResponse) intent.getSerializableExtra(ORDER_RESPONSE);//order id & system generated code
        mSearchResponse = (SearchResponse) intent.getSerializableExtra(SEARCH_RESPONSE); //bike detail
        isPaytmPayment = intent.getBooleanExtra(IS_PAYMENT_PAYMENT, false);// type of payment

        // Without an order there is nothing to pay for, so the activity closes instead of building
        // a request.
        if (mGenerateOrderResponse == null) {
            PrivodorLog.d("payment - invalid parameter");
            finish();
        } else {
            try {
                JSONObject dataObject = new JSONObject();
                dataObject.put(ORDER_ID, mGenerateOrderResponse.getOrderId());
                dataObject.put(PAYMENT_FOR, PAYMENT_ORDER);
                dataObject.put("token", mCloudConfiguration.getUserAuthToken());
                // Example: order id 42 and token abc give
                // "order_id=42&pay_for=0&token=abc&order_id=42".
                POST_DATA_PARAMETER = ORDER_ID + "=" +
                        mGenerateOrderResponse.getOrderId() + "&" +
                        PAYMENT_FOR + "=" + PAYMENT_ORDER + "&" +
                        "token" + "=" + mCloudConfiguration.getUserAuthToken() + "&" +
                        ORDER_ID + "=" + mGenerateOrderResponse.getOrderId();
                PrivodorLog.d("post data prepared for order :- " + mGenerateOrderResponse.getOrderId());
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @AfterViews
    protected void initializeView() {
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mHeaderTitle.setText(getResources().getString(R.string.app_name));

        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        // JavaScript must be on for the javascript: URL that onPageFinished injects to run and
        // call the HTMLOUT object registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

        try {
            // The flag from the Intent decides which configured endpoint receives the same POST
            // body.
            if (isPaytmPayment) {
                mWebView.postUrl(mCloudConfiguration.getPaymentURL(), POST_DATA_PARAMETER.getBytes("UTF-8"));
            } else {
                mWebView.postUrl(mCloudConfiguration.getOnlinePaymentURL(), POST_DATA_PARAMETER.getBytes("UTF-8"));
            }
        } catch (Exception e) {
            PrivodorLog.e(e.getMessage());
            e.printStackTrace();
        }

        mWebView.setWebViewClient(new WebViewClient() {

            // Older callback: any error, including one on a subresource, replaces the page with
            // the failure message.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isAnyErrorLoading = true;
                mStatusTv.setText(getResources().getString(R.string.failed_to_get_details_from_server));
                mStatusTv.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Newer callback: only main-frame failures hide the page, so a failed image or script
            // leaves the payment page usable.
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                PrivodorLog.d("onReceivedError :- " + req.toString());
                if (req.isForMainFrame()) {
                    isAnyErrorLoading = true;
                    mStatusTv.setText(getResources().getString(R.string.failed_to_get_details_from_server));
                    mStatusTv.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                super.onReceivedError(view, req, rerr);
            }

            // A main-frame HTTP error hides the page unless its status is 404, which is left
            // visible; only this path also hides the progress bar, and super is called only inside
            // the branch.
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                PrivodorLog.d("onReceivedError :- " + request.getUrl());
                PrivodorLog.d("error :- " + errorResponse.getStatusCode());
                if (request.isForMainFrame() && errorResponse.getStatusCode() != 404) {
                    isAnyErrorLoading = true;
                    mStatusTv.setText(getResources().getString(R.string.failed_to_get_details_from_server));
                    mStatusTv.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.GONE);
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            // Answers any request whose URL contains "/favicon.ico" with the app asset
            // "favicon.ico" as image/png; if opening the asset fails, null lets the WebView fetch
            // it normally.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url.toLowerCase().contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // Newer variant: it only matches subresource requests whose path ends with
            // "/favicon.ico", so a main-frame page is never replaced.
            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // Each new navigation clears the callback flag, so processHTML ignores calls until a
            // callback page has finished loading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isPaymentCallBackLoaded = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Matching uses contains(), so a callback URL followed by a query string, such as
                // the configured URL plus "?status=done", still matches; the injected script sends
                // the body's innerHTML to processHTML.
                if (url.contains(mCloudConfiguration.getPaymentCallBackURL())) {
                    isPaymentCallBackLoaded = true;
                    mWebView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
                } else if (url.contains(mCloudConfiguration.getOnlinePaymentCallBackURL())) {
                    isPaymentCallBackLoaded = true;
                    mWebView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
                } else {
                    isPaymentCallBackLoaded = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // On KITKAT and below, a dialog is shown whose OK button cancels the load; above
                // KITKAT the default WebViewClient handling cancels the load without a dialog.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentGatewayActivity.this);
                    AlertDialog alertDialog = builder.create();
                    String message;
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_UNTRUSTED:
                            message = getResources().getString(R.string.security_warning_msg);
                            break;
                        case SslError.SSL_EXPIRED:
                            message = getResources().getString(R.string.security_warning_msg);
                            break;
                        case SslError.SSL_IDMISMATCH:
                            message = getResources().getString(R.string.security_warning_msg);
                            break;
                        case SslError.SSL_NOTYETVALID:
                            message = getResources().getString(R.string.security_warning_msg);
                            break;
                        default:
                            message = getResources().getString(R.string.security_warning_msg);
                            break;
                    }
                    alertDialog.setTitle(getResources().getString(R.string.security_warning));
                    alertDialog.setMessage(message);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel(); // Abort the load on certificate error
                                }
                            });
                    alertDialog.show();
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });

        //progress
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Example: progress 0 shows an indeterminate bar, 40 shows a determinate bar at 40,
            // and 100 hides the bar and the status text.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (!isAnyErrorLoading) {
                    if (progress >= 100) {
                        mProgressBar.setVisibility(View.GONE);
                        mStatusTv.setVisibility(View.GONE);
                    } else if (progress <= 0) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setIndeterminate(true);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setIndeterminate(false);
                        mProgressBar.setProgress(progress);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The popup, when showing, is dismissed before the normal back handling closes the
        // activity.
        if (mPopUpWindow != null && mPopUpWindow.isShowing()) {
            mPopUpWindow.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes the activity, but true is returned for every item, so all
        // selections count as handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Bridge object exposed to page script as window.HTMLOUT; processHTML is its only method
     * callable from the page.
     */
    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(String html) throws JSONException {
            // Calls from pages other than a finished callback page are dropped, so script on the
            // gateway's own pages cannot trigger navigation.
            if (!isPaymentCallBackLoaded) {
                PrivodorLog.d("payment - response ignored, callback page not loaded");
                return;
            }
            // process the html source code to get final status of transaction
            String response = Html.fromHtml(html).toString();
            PrivodorLog.d("Response :- " + response);
            GetPaymentWebViewResponse paymentResponse = null;
            try {
                // A parse failure leaves paymentResponse null; navigation still happens, with
                // is_payment_done set to false.
                paymentResponse = mGSON.fromJson(response, GetPaymentWebViewResponse.class);
            } catch (JsonParseException e) {
                PrivodorLog.e(e.getMessage());
            }
            PrivodorLog.d("Json Object :- " + String.valueOf(paymentResponse));
            // Vehicle and order details are passed whatever the payment outcome, so the summary
            // screen can show the booking either way.
            Intent intent = new Intent(PaymentGatewayActivity.this, BikeBookingSummaryActivity_.class);
            intent.putExtra("selected_vehicle_object", mSearchResponse);
            intent.putExtra("pickup_location", String.valueOf(mGenerateOrderResponse.getPickupLocId()));
            intent.putExtra("booking_pickup_date", mGenerateOrderResponse.getPickDate());
            intent.putExtra("booking_no_days", mGenerateOrderResponse.getDays());
            intent.putExtra("booking_no_hours", mGenerateOrderResponse.getHours());
            intent.putExtra("booking_order", mGenerateOrderResponse);

            if (paymentResponse != null) {
                // Any status other than 1 counts as not paid.
                if (paymentResponse.getPaymentStatus() == 1) { //success
                    intent.putExtra("is_payment_done", true);
                } else {
                    intent.putExtra("is_payment_done", false);
                }
                // The server's order code is used unless it is null or "0"; for example, a
                // returned "0" falls back to the code from the original order.
                if (paymentResponse.getOrderCode() != null && paymentResponse.getOrderCode().compareToIgnoreCase("0") != 0) {
                    intent.putExtra("booking_code", paymentResponse.getOrderCode());
                } else {
                    intent.putExtra("booking_code", mGenerateOrderResponse.getCode());
                }
                // The single amount from the response fills both the net and the transaction
                // amount, cast to double.
                intent.putExtra("booking_net_amount", (double) paymentResponse.getAmount());
                intent.putExtra("booking_tran_amount", (double) paymentResponse.getAmount());
            } else {
                intent.putExtra("is_payment_done", false);
            }
            // CLEAR_TOP removes any activities above an existing summary screen, and finish()
            // keeps back navigation from returning to the payment page.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
