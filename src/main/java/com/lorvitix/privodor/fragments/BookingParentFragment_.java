/*
 * Wraps BookingParentFragment with view lookup, a layout fallback, a builder and UI-thread
 * delivery of error events. onCreate registers the fragment as a listener on its own notifier, and
 * onViewCreated fires that notifier, which leads to initializeView. findViewById works only
 * between onCreateView and onDestroyView, while contentView_ is set.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout and UI-thread error delivery on top of BookingParentFragment.
 */
public final class BookingParentFragment_
    extends BookingParentFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ runs, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the listener is in place before the parent sets
        // itself up.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Outside the view's lifetime this returns null instead of throwing.
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's own view wins; R.layout.main is inflated only when the parent returns null,
        // and attachToRoot is false because the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the parent's teardown can still look up views.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The static call adds this fragment to whichever notifier is current, and onCreate has
        // just made that onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after super, so the parent's view setup is done before initializeView runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BookingParentFragment_.FragmentBuilder_ builder() {
        return new BookingParentFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs last, once the views are bound and the listeners set.
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError error) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent's handler; a plain onEvent call
                // would re-enter this override and post again without end.
                BookingParentFragment_.super.onEvent(error);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BookingParentFragment_.FragmentBuilder_, BookingParentFragment>
    {


        @Override
        public BookingParentFragment build() {
            BookingParentFragment_ fragment_ = new BookingParentFragment_();
            // Arguments gathered by the builder become the fragment's arguments, and the subclass
            // is built so that this wiring applies.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
