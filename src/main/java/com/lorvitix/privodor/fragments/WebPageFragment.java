/*
 * Fragment that shows a URL in a WebView with a progress bar and status text, and switches to a
 * failure message when loading fails. newInstance stores the URL and title in the arguments, and
 * onCreateView copies them into fields. Because onCreateView returns null, the view comes from the
 * layout named in @EFragment. Once the views are bound, initializeView sets the toolbar title,
 * installs the two clients and starts the load. The WebViewClient callbacks flag an error and hide
 * the web view when a failure arrives before progress reaches 100. The WebChromeClient records
 * progress and drives the progress bar until an error has been flagged.
 */
package com.lorvitix.privodor.fragments;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.utils.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.web_page_layout)
public class WebPageFragment extends Fragment
{
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_URL = "arg_url";
    @ViewById(R.id.status_progress_bar)
    ProgressBar mProgressBar;
    @ViewById(R.id.status_textview)
    TextView mStatusTv;
    @ViewById(R.id.web_view)
    WebView mWebView;
    private String mURL = null;
    private String mTitle = null;
    /**
     * Once set to true, this stays true in the code here, and onProgressChanged stops touching the
     * progress bar and status text.
     */
    private boolean isAnyErrorLoading = false;
    /**
     * Starts at -1, so an error reported before the first progress callback still passes the
     * less-than-100 checks.
     */
    private int mCurrentProgress = -1;

    public static Fragment newInstance(String _strURL, String _strTitle) {
        // The WebPageFragment_ subclass is instantiated so the @ViewById fields and @AfterViews
        // method take effect.
        Fragment fragment = new WebPageFragment_();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, _strURL);
        bundle.putString(ARG_TITLE, _strTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, mURL stays null and initializeView never loads a page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mURL = bundle.getString(ARG_URL);
            this.mTitle = bundle.getString(ARG_TITLE);
            Log.d("Privodor", "URL: " + this.mURL);
        }
        return null;
    }

    @AfterViews
    protected void initializeView() {
        if (this.mTitle != null) {
            initializeToolBar(this.mTitle);
        }
        // The fetching message stays visible until progress reaches 100 or an error replaces it
        // with the failure message.
        this.mStatusTv.setText(getResources().getString(R.string.fetch_data_server));
        this.mWebView.setVisibility(View.VISIBLE);
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView itself load every navigation instead of handing
                // it to another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors reported once progress has reached 100 are ignored, so a fully loaded
                // page stays on screen.
                if (WebPageFragment.this.mCurrentProgress < 100) {
                    WebPageFragment.this.isAnyErrorLoading = true;
                    WebPageFragment.this.mStatusTv.setText(WebPageFragment.this.getResources().getString(R.string.failed_to_get_details_from_server));
                    WebPageFragment.this.mStatusTv.setVisibility(View.VISIBLE);
                    WebPageFragment.this.mWebView.setVisibility(View.GONE);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Only main-frame failures count; a failed image or script inside the page does
                // not replace it with the error message.
                if (WebPageFragment.this.mCurrentProgress < 100 && req.isForMainFrame()) {
                    WebPageFragment.this.isAnyErrorLoading = true;
                    WebPageFragment.this.mStatusTv.setText(WebPageFragment.this.getResources().getString(R.string.failed_to_get_details_from_server));
                    WebPageFragment.this.mStatusTv.setVisibility(View.VISIBLE);
                    WebPageFragment.this.mWebView.setVisibility(View.GONE);
                    super.onReceivedError(view, req, rerr);
                }
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Unlike the two onReceivedError variants, this path also hides the progress bar.
                if (WebPageFragment.this.mCurrentProgress < 100 && request.isForMainFrame()) {
                    WebPageFragment.this.isAnyErrorLoading = true;
                    WebPageFragment.this.mStatusTv.setText(WebPageFragment.this.getResources().getString(R.string.failed_to_get_details_from_server));
                    WebPageFragment.this.mStatusTv.setVisibility(View.VISIBLE);
                    WebPageFragment.this.mProgressBar.setVisibility(View.GONE);
                    WebPageFragment.this.mWebView.setVisibility(View.GONE);
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Before completion, the failure message is shown and the default handler cancels
                // the load. After completion, the handler is cancelled directly, so the SSL error
                // never lets the load proceed.
                if (WebPageFragment.this.mCurrentProgress < 100) {
                    WebPageFragment.this.isAnyErrorLoading = true;
                    WebPageFragment.this.mStatusTv.setText(WebPageFragment.this.getResources().getString(R.string.failed_to_get_details_from_server));
                    WebPageFragment.this.mStatusTv.setVisibility(View.VISIBLE);
                    WebPageFragment.this.mProgressBar.setVisibility(View.GONE);
                    WebPageFragment.this.mWebView.setVisibility(View.GONE);
                    super.onReceivedSslError(view, handler, error);
                } else {
                    handler.cancel();
                }
            }
        });
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is recorded even after an error so the error callbacks compare against
                // the latest value.
                WebPageFragment.this.mCurrentProgress = newProgress;
                if (!WebPageFragment.this.isAnyErrorLoading && WebPageFragment.this.mProgressBar != null) {
                    // For example, 0 makes the bar indeterminate, 45 shows a determinate bar at
                    // 45, and 100 hides both bar and status, since 8 is View.GONE.
                    if (newProgress >= 100) {
                        WebPageFragment.this.mProgressBar.setVisibility(8);
                        WebPageFragment.this.mStatusTv.setVisibility(8);
                    } else if (newProgress <= 0) {
                        WebPageFragment.this.mProgressBar.setVisibility(View.VISIBLE);
                        WebPageFragment.this.mProgressBar.setIndeterminate(true);
                    } else {
                        WebPageFragment.this.mProgressBar.setVisibility(View.VISIBLE);
                        WebPageFragment.this.mProgressBar.setIndeterminate(false);
                        WebPageFragment.this.mProgressBar.setProgress(newProgress);
                    }
                }
            }
        });
        // Clients are installed before this call so that callbacks from the first load are already
        // handled.
        if (this.mURL != null) {
            loadWebPage(this.mURL);
        }
    }

    private void loadWebPage(String _strURL) {
        // Zoom controls, JavaScript and DOM storage are enabled and the app cache is disabled
        // before each load.
        this.mWebView.getSettings().setBuiltInZoomControls(true);
        this.mWebView.getSettings().setAppCacheEnabled(false);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        // When offline, no request is made; the status text keeps its default visibility and shows
        // the failure message.
        if (AppUtils.isConnectionAvailable(getActivity())) {
            this.mWebView.loadUrl(_strURL);
            return;
        }
        this.mStatusTv.setText(getResources().getString(R.string.failed_to_get_details_from_server));
        this.mWebView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    private void initializeToolBar(String _strPageTitle) {
        ((HomeActivity) getActivity()).getSupportActionBar();
        TextView mTitleTextView = (TextView) getActivity().findViewById(R.id.header_title_tv);
        ImageView mLogoImageView = (ImageView) getActivity().findViewById(R.id.header_logo_iv);
        // Either header view may be absent from the activity's layout, so each one is updated only
        // if found.
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(_strPageTitle);
        }
        if (mLogoImageView != null) {
            mLogoImageView.setVisibility(View.VISIBLE);
        }
        // The fragment adds no items of its own to the options menu.
        setHasOptionsMenu(false);
    }
}
