/*
 * Wraps HowItWorksFragment so that it inflates app_list_fragment, gets a ConfigManager_ for the
 * host activity and binds its list and empty-text views. onCreate makes this fragment's notifier
 * current just long enough for init_ to register on it and set the manager. onViewCreated then
 * fires the notifier, which runs onViewChanged to bind the views and initialise the toolbar.
 * Config results and errors are re-delivered to the superclass on the UI thread.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.config.ConfigManager_;
import com.privodor.sdk.cloud.pojo.config.GetConfigResponse;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout, injected manager, view binding and UI-thread event delivery on top of
 * HowItWorksFragment.
 */
public final class HowItWorksFragment_
    extends HowItWorksFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by onCreateView and cleared by onDestroyView; while it is null, findViewById returns
     * null for every id.
     */
    private View contentView_;
    /**
     * Holds the listener registration made in init_ and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ runs, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The superclass onCreate runs only after mConfigManager has been assigned by init_.
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so that registrations elsewhere are not
        // routed to this fragment.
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
            // Used only when the superclass creates no view of its own. Passing the container
            // without attaching supplies its layout params.
            contentView_ = inflater.inflate(R.layout.app_list_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, findViewById returns null and mListView and mEmptyTextView no longer hold
        // the destroyed views.
        contentView_ = null;
        mListView = null;
        mEmptyTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Depends on getActivity(), which is available because onCreate runs after the fragment is
        // attached.
        mConfigManager = ConfigManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the binding in onViewChanged happens once the root
        // view is stored.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HowItWorksFragment_.FragmentBuilder_ builder() {
        return new HowItWorksFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through this class's findViewById, which searches within contentView_.
        mListView = ((ListView) hasViews.findViewById(R.id.list_view));
        mEmptyTextView = ((TextView) hasViews.findViewById(R.id.emptyTv));
        // Runs last, once the views are bound and the listeners set.
        initializeToolBar();
    }

    @Override
    public void onEvent(final GetConfigResponse response) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calls the superclass implementation explicitly, because a plain onEvent call
                // would re-enter this override and post again.
                HowItWorksFragment_.super.onEvent(response);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GeneralError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HowItWorksFragment_.super.onEvent(error);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HowItWorksFragment_.FragmentBuilder_, HowItWorksFragment>
    {


        @Override
        public HowItWorksFragment build() {
            HowItWorksFragment_ fragment_ = new HowItWorksFragment_();
            // Arguments from the builder are attached before the instance is handed to the caller.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
