/*
 * Shows the user's upcoming bookings, which are orders with status 1 or 0. Each online resume
 * resets the screen to the empty-state message with the book button and asks AccountManager for
 * orders. The order-list event then filters the orders and swaps the message for a list. A
 * 204/20018 error counts as "no orders" unless a list is already shown, which is what the
 * isShowingList flag tracks. Tapping a row opens a cancel screen through the parent fragment's
 * back stack, so setParentFragment must be called before any response arrives.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.BookingListAdapter;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.booking_recent)
public class UpcomingBookingFragment extends PrivodorFragment {

    /**
     * View fields are assigned by the subclass after the view is created and set back to null when
     * the view is destroyed.
     */
    @ViewById(R.id.upcoming_bike_listview)
    ListView mUpcomingBikeListView;
    @ViewById(R.id.status_message_linear_layout)
    LinearLayout mStatusMessageLinearLayout;
    @ViewById(R.id.book_bike_button)
    Button mBookButton;
    @ViewById(R.id.status_message_tv)
    TextView mMessageText;

    BookingListAdapter mBookingListAdapter;
    @Bean
    AccountManager mAccountManager;
    /**
     * Cleared on each online resume and set once a non-empty list is shown; it stops the 204 error
     * path from replacing a list that is already visible.
     */
    private boolean isShowingList = false;
    /**
     * Passed to the list adapter and to every cancel fragment opened from a row.
     */
    private BookingParentFragment mBookingParentFragment;

    /**
     * Builds the annotated subclass rather than this class, so views, beans and click handlers are
     * bound; the arguments bundle is empty.
     */
    public static Fragment newInstance() {
        Fragment fragment = new UpcomingBookingFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setParentFragment(BookingParentFragment mBookingParentFragment) {
        this.mBookingParentFragment = mBookingParentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isConnectionAvailable(getActivity())) {
            isShowingList = false;
            displayProgressDialog(getResources().getString(R.string.getting_order));
            // Asks the server for statuses 1 and 0; the response handler filters again on the
            // client for the same two values.
            String orderStatus = "1,0";
            mAccountManager.getMeOrderRequest(orderStatus);
            // The empty state is set before any reply arrives, so it stays in place if no orders
            // come back; the response handler hides it only when orders remain.
            mStatusMessageLinearLayout.setVisibility(View.VISIBLE);
            mMessageText.setText(getResources().getString(R.string.no_upcoming_bike));
            mUpcomingBikeListView.setVisibility(View.GONE);
            mBookButton.setVisibility(View.VISIBLE);
        } else {
            mStatusMessageLinearLayout.setVisibility(View.VISIBLE);
            mMessageText.setText(getResources().getString(R.string.failed_to_get_details_from_server));
            // The book button is hidden only when offline; an online resume shows it again.
            mBookButton.setVisibility(View.GONE);
            mUpcomingBikeListView.setVisibility(View.GONE);
            AppUtils.displayToastMessage(getActivity(), getResources().getString(R.string.check_internet_connection));
        }

    }

    @UiThread
    public void onEvent(GetOrderResponse[] orderResponsesArray) {
        dismissProgressDialog();
        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws on
        // remove.
        ArrayList<GetOrderResponse> orderResponsesList = new ArrayList<GetOrderResponse>(Arrays.asList(orderResponsesArray));

        // After a removal the counter steps back, so the element that shifted into the same index
        // is checked next; for example, statuses [2,1,3,0] leave [1,0].
        for(int counter = 0 ; counter < orderResponsesList.size() ; ) {
            if(orderResponsesList.get(counter).getStatus() != 1 && orderResponsesList.get(counter).getStatus() != 0) {
				/*Keep only orders whose status is 1 or 0*/
                orderResponsesList.remove(counter);
                counter--;
            }
            counter++;
        }

        final ArrayList<GetOrderResponse> newOrderResponseList = orderResponsesList;

        // If filtering leaves nothing, the screen keeps the empty state set in onResume and
        // isShowingList stays false.
        if (newOrderResponseList != null && newOrderResponseList.size() > 0) {
            mStatusMessageLinearLayout.setVisibility(View.GONE);
            mUpcomingBikeListView.setVisibility(View.VISIBLE);
            isShowingList = true;
            mBookingListAdapter = new BookingListAdapter(mContext, newOrderResponseList, mBookingParentFragment);
            mUpcomingBikeListView.setAdapter(mBookingListAdapter);

            // The listener captures the same list the adapter shows, so a clicked position maps
            // directly to its order.
            mUpcomingBikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GetOrderResponse orderDetail = newOrderResponseList.get(position);
                    Bundle bundle = new Bundle();
                    // The cancel fragment receives the row position and the serialized order under
                    // these two keys.
                    bundle.putInt("list_position", position);
                    bundle.putSerializable("order_data_list", orderDetail);


                    BookingUpcomingCancelFragment bookingUpcomingCancelFragment = (BookingUpcomingCancelFragment) BookingUpcomingCancelFragment.newInstance();
                    bookingUpcomingCancelFragment.setParentFragment(mBookingParentFragment);
                    bookingUpcomingCancelFragment.setArguments(bundle);
                    // Pushed through the parent fragment so the cancel screen joins the parent's
                    // own back stack.
                    mBookingParentFragment.replaceFragmentStack(bookingUpcomingCancelFragment);

                }
            });

        }

    }


    @Click(R.id.book_bike_button)
    protected void onClickBookButton() {
        ((HomeActivity) getActivity()).switchFragment(HomeFragment.newInstance(),false);
    }

    @Override
    @UiThread
    public void onEvent(GeneralError generalError) {
        // With no context or no error, handling is left entirely to the base class.
        if (mContext == null || generalError == null) {
            super.onEvent(generalError);
            return;
        }
        PrivodorLog.d(generalError.toString());
        // Status 204 with code 20018 means no orders: the progress dialog closes, and the empty
        // state is shown only if no list is already visible.
        if (generalError.getHttpStatusCode() == 204 && generalError.getCode() == 20018) {
            dismissProgressDialog();
            if (!isShowingList) {
                mStatusMessageLinearLayout.setVisibility(View.VISIBLE);
                mMessageText.setText(getResources().getString(R.string.no_upcoming_bike));
                mUpcomingBikeListView.setVisibility(View.GONE);
            }
            return;
        }
        // Every other error goes to the base handler.
        super.onEvent(generalError);
    }

}
