/*
 * Wraps WebPageFragment so that it inflates web_page_layout and binds three views: a progress bar,
 * a status text and a WebView. onCreate registers the fragment on its own notifier, and
 * onViewCreated fires that notifier so onViewChanged can bind those views and then call
 * initializeView. It injects no manager and handles no events.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitix.privodor.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout and view binding on top of WebPageFragment.
 */
public final class WebPageFragment_
    extends WebPageFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Notified from onViewCreated; its listener, this fragment, was added in init_ during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ runs, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs while this fragment's notifier is current, after init_ has registered on it.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null before the view is created and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The superclass view takes precedence; this layout is inflated only when it returns
            // null.
            contentView_ = inflater.inflate(R.layout.web_page_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping these references, including the WebView, releases the destroyed hierarchy while
        // the fragment object remains.
        mProgressBar = null;
        mStatusTv = null;
        mWebView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which binds the views and then runs initializeView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebPageFragment_.FragmentBuilder_ builder() {
        return new WebPageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mProgressBar = ((ProgressBar) hasViews.findViewById(R.id.status_progress_bar));
        mStatusTv = ((TextView) hasViews.findViewById(R.id.status_textview));
        // The three lookups come first because initializeView, called next, works with these
        // fields.
        mWebView = ((WebView) hasViews.findViewById(R.id.web_view));
        // Runs last, once the views are bound and the listeners set.
        initializeView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebPageFragment_.FragmentBuilder_, WebPageFragment>
    {


        @Override
        public WebPageFragment build() {
            WebPageFragment_ fragment_ = new WebPageFragment_();
            // The builder's argument Bundle is set on the new instance before it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
