/*
 * Extends BikeInfoFragment. onCreate registers it on its own notifier, and onCreateView inflates
 * bike_info_layout unless the base returns a view. onViewCreated fires the notifier, so
 * onViewChanged binds the button, four text views and the image, wires the book button to
 * onClickBookButton and calls initializeView. onDestroyView drops the root and every bound view.
 * FragmentBuilder_ creates instances with an arguments bundle.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout, view binding, click wiring and UI-thread error delivery on top of BikeInfoFragment.
 */
public final class BikeInfoFragment_
    extends BikeInfoFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Per-instance notifier: onCreate registers this fragment on it and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ runs, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs while this notifier is still current, before any view exists.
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
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.bike_info_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and each bound view lets the old view hierarchy be freed while the
        // fragment itself lives on, for instance on the back stack. Binding repeats in the next
        // onViewCreated.
        contentView_ = null;
        mBookButton = null;
        mBikeNameTv = null;
        mBikeSpeedTv = null;
        mBikeLocalStorageTv = null;
        mBikeCapacityTv = null;
        mBikeImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the base onViewCreated returns, so that method cannot yet use the
        // view fields set in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BikeInfoFragment_.FragmentBuilder_ builder() {
        return new BikeInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBookButton = ((Button) hasViews.findViewById(R.id.bookBtn));
        mBikeNameTv = ((TextView) hasViews.findViewById(R.id.bikeName));
        mBikeSpeedTv = ((TextView) hasViews.findViewById(R.id.bikeSpeed));
        mBikeLocalStorageTv = ((TextView) hasViews.findViewById(R.id.bikeLocalStorage));
        mBikeCapacityTv = ((TextView) hasViews.findViewById(R.id.bikeCapacity));
        mBikeImage = ((ImageView) hasViews.findViewById(R.id.bikeImageView));
        // Only the button is null-checked, because a listener has to be set on it. The other
        // fields simply stay null if their ids are missing.
        if (mBookButton!= null) {
            mBookButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BikeInfoFragment_.this.onClickBookButton();
                }

            });
        }
        // Runs last, once the views are bound and the listeners set.
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError error) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BikeInfoFragment_.super.onEvent(error);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BikeInfoFragment_.FragmentBuilder_, BikeInfoFragment>
    {


        @Override
        public BikeInfoFragment build() {
            BikeInfoFragment_ fragment_ = new BikeInfoFragment_();
            // args is the builder's bundle, and it becomes the fragment's arguments before the
            // fragment is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
