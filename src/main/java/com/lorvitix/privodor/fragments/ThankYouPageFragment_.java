/*
 * Wraps ThankYouPageFragment with the thankyou_page layout and click handling. It has no injected
 * manager, so init_ only registers this fragment on the notifier that onCreate makes current. When
 * onViewCreated fires that notifier, onViewChanged finds the edit-profile and complete-later
 * buttons and routes their clicks to clickEditProfileButton and clickLaterButton. Errors posted as
 * GeneralError reach the superclass handler on the UI thread.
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
 * Adds the layout, click wiring and UI-thread error delivery on top of ThankYouPageFragment.
 */
public final class ThankYouPageFragment_
    extends ThankYouPageFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The stored root view; both button lookups in onViewChanged search within it through
     * findViewById.
     */
    private View contentView_;
    /**
     * init_ registers this fragment here, and onViewCreated notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ runs, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Between replaceNotifier calls, so any registration made during super.onCreate also lands
        // on this fragment's notifier.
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
            // The layout is inflated only when the superclass returns null from onCreateView.
            contentView_ = inflater.inflate(R.layout.thankyou_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root is cleared. The click listeners belong to the discarded views, and
        // onViewChanged sets new ones on the next view.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the superclass step, each time a new view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ThankYouPageFragment_.FragmentBuilder_ builder() {
        return new ThankYouPageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_edit_profile_button = hasViews.findViewById(R.id.edit_profile_button);
        View view_completeLater_button = hasViews.findViewById(R.id.completeLater_button);
        // A layout without one of the buttons leaves that action unwired instead of failing.
        if (view_edit_profile_button!= null) {
            view_edit_profile_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // ThankYouPageFragment_.this names the fragment, not the anonymous listener,
                    // for the click call.
                    ThankYouPageFragment_.this.clickEditProfileButton();
                }

            });
        }
        if (view_completeLater_button!= null) {
            view_completeLater_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ThankYouPageFragment_.this.clickLaterButton();
                }

            });
        }
    }

    @Override
    public void onEvent(final GeneralError error) {
        // The event may arrive on any thread, so the handler is posted to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Outer super call, so the superclass handler runs instead of this override
                // posting again.
                ThankYouPageFragment_.super.onEvent(error);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ThankYouPageFragment_.FragmentBuilder_, ThankYouPageFragment>
    {


        @Override
        public ThankYouPageFragment build() {
            ThankYouPageFragment_ fragment_ = new ThankYouPageFragment_();
            // Arguments set on the builder travel in args and are attached here.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
