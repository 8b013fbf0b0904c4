/*
 * Concrete subclass that the factory methods instantiate. During onCreate it resolves the
 * AccountManager bean. After onViewCreated it binds the four view fields and the book-button
 * click, and onDestroyView clears them again. Both onEvent overloads are posted onto the UI thread
 * before the parent handlers run. Its findViewById reads from the stored content view, so view
 * lookups only succeed between onCreateView and onDestroyView.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpcomingBookingFragment_
        extends UpcomingBookingFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; init_ registers the fragment on it, and onViewCreated fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that the registration inside init_ targets this
        // instance's notifier, then the previous one is restored so other components being created
        // are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        // Returns null before the view exists and after it is destroyed.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the superclass supplies no view, the layout named in the annotation is inflated
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.booking_recent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment itself lives on.
        contentView_ = null;
        mUpcomingBikeListView = null;
        mStatusMessageLinearLayout = null;
        mBookButton = null;
        mMessageText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Safe to call getActivity here because onCreate follows attachment in the fragment
        // lifecycle.
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after super.onViewCreated returns, so code in the superclass's
        // onViewCreated still sees the view fields as null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UpcomingBookingFragment_.FragmentBuilder_ builder() {
        return new UpcomingBookingFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        mUpcomingBikeListView = ((ListView) hasViews.findViewById(R.id.upcoming_bike_listview));
        mStatusMessageLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.status_message_linear_layout));
        mBookButton = ((Button) hasViews.findViewById(R.id.book_bike_button));
        mMessageText = ((TextView) hasViews.findViewById(R.id.status_message_tv));
        {
            View view = hasViews.findViewById(R.id.book_bike_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        UpcomingBookingFragment_.this.onClickBookButton();
                    }

                });
            }
        }
    }

    public void onEvent(final GeneralError generalError) {
        // Two nested zero-delay runTask posts lead to the parent handler, so the error is
        // processed on the UI thread after the current work finishes.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                UiThreadExecutor.runTask("", new Runnable() {


                    public void run() {
                        UpcomingBookingFragment_.super.onEvent(generalError);
                    }

                }, 0L);
            }

        }, 0L);
    }

    public void onEvent(final GetOrderResponse[] orderResponsesArray) {
        // The order array is handed to the parent handler on the UI thread, where touching views
        // is allowed.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                UpcomingBookingFragment_.super.onEvent(orderResponsesArray);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<UpcomingBookingFragment_.FragmentBuilder_, UpcomingBookingFragment>
    {


        @Override
        public UpcomingBookingFragment build() {
            UpcomingBookingFragment_ fragment_ = new UpcomingBookingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
