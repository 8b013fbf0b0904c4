/*
 * Wires BookingCancelFragment at run time. It fetches the AccountManager instance, binds the
 * layout's views to the parent's fields, attaches the booking button's click handler and moves
 * both onEvent calls onto the main thread. In onCreate it registers itself with its own notifier,
 * and onViewCreated fires that notifier, which calls onViewChanged to do the binding. After
 * onDestroyView the view fields are null until the next onViewCreated.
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

public final class BookingCancelFragment_
        extends BookingCancelFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for a moment so that the listener registration in
        // init_ lands on it. The previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find nothing.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates booking_recent itself when the parent creates no view. attachToRoot is false
        // because the fragment manager adds the view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.booking_recent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view hierarchy so that it is not kept alive while the
        // fragment instance persists.
        contentView_ = null;
        mCancelBikeListView = null;
        mStatusMessageLinearLayout = null;
        mBookButton = null;
        mMessageText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before the parent's onCreate and therefore before onResume, which uses this manager
        // for its request.
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BookingCancelFragment_.FragmentBuilder_ builder() {
        return new BookingCancelFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if its id is missing from the layout, and the click listener is
        // attached only when the button was found.
        mCancelBikeListView = (ListView) hasViews.findViewById(R.id.upcoming_bike_listview);
        mStatusMessageLinearLayout = (LinearLayout) hasViews.findViewById(R.id.status_message_linear_layout);
        mBookButton = (Button) hasViews.findViewById(R.id.book_bike_button);
        mMessageText = (TextView) hasViews.findViewById(R.id.status_message_tv);
        if (mBookButton != null) {
            mBookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookingCancelFragment_.this.onClickBookBikeButton();
                }
            });
        }
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Goes through UiThreadExecutor twice with zero delay before it reaches the parent's error
        // handler.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        BookingCancelFragment_.super.onEvent(error);
                    }
                }, 0L);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final GetOrderResponse[] orderResponsesArray) {
        // Hands the parent's list handler to the main thread, since that handler touches views and
        // sets the adapter.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BookingCancelFragment_.super.onEvent(orderResponsesArray);
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<BookingCancelFragment_.FragmentBuilder_, BookingCancelFragment> {

        @Override
        public BookingCancelFragment build() {
            // Unlike newInstance, this carries whatever arguments were put into the builder.
            BookingCancelFragment_ fragment_ = new BookingCancelFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
