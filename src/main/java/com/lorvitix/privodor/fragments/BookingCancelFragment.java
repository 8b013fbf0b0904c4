/*
 * Shows the account's orders with status 4, 5 or 6 in a list, or a status message with a booking
 * button when there are none or the device is offline. Each resume sends the order request and
 * sets the empty state first. The list response or an error arrives later through the two onEvent
 * handlers, which replace that state. The booking button asks HomeActivity to switch to the home
 * screen.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.BookingCancelAdapter;
import com.lorvitix.privodor.cloud1.response.RecentBikeResponse;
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
public class BookingCancelFragment extends PrivodorFragment {

    @ViewById(R.id.upcoming_bike_listview)
    ListView mCancelBikeListView;
    @ViewById(R.id.status_message_tv)
    TextView mMessageText;
    @ViewById(R.id.status_message_linear_layout)
    LinearLayout mStatusMessageLinearLayout;
    BookingCancelAdapter mCancelBikeListAdapter;
    private RecentBikeResponse mRecentBikeResponse;
    @ViewById(R.id.book_bike_button)
    Button mBookButton;
    @Bean
    AccountManager mAccountManager;

    /**
     * Builds the underscore subclass rather than this class, because that subclass binds the
     * views, the AccountManager bean and the main-thread hops. The arguments bundle is empty.
     */
    public static Fragment newInstance() {
        Fragment fragment = new BookingCancelFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a connection the request goes out and the screen is set to the empty state at once.
        // A later response with matching orders swaps the list in, so when none match, the
        // no-booking message simply stays.
        if (AppUtils.isConnectionAvailable(mContext)) {
            displayProgressDialog(getResources().getString(R.string.getting_order));
            // These statuses are sent as one comma-separated string, and onEvent filters the reply
            // against the same three values, so both places must change together.
            String orderStatus = "6,5,4";
            mAccountManager.getMeOrderRequest(orderStatus);
            mCancelBikeListView.setVisibility(View.GONE);
            mMessageText.setText(getResources().getString(R.string.no_booking_data));
            mStatusMessageLinearLayout.setVisibility(View.VISIBLE);
            mBookButton.setVisibility(View.VISIBLE);
        } else {
            mStatusMessageLinearLayout.setVisibility(View.VISIBLE);
            mMessageText.setText(getResources().getString(R.string.failed_to_get_details_from_server));
            mBookButton.setVisibility(View.GONE);
            mCancelBikeListView.setVisibility(View.GONE);
            AppUtils.displayToastMessage(getActivity(), getResources().getString(R.string.check_internet_connection));
        }
    }

    @UiThread
    public void onEvent(GetOrderResponse[] orderResponsesArray) {
        dismissProgressDialog();

        ArrayList<GetOrderResponse> orderResponsesList = new ArrayList<GetOrderResponse>(Arrays.asList(orderResponsesArray));

        // Removes elements in place while walking forward, and the decrement keeps the element
        // that slides into the freed slot from being skipped. Example: with statuses [4, 2, 5],
        // the 2 at index 1 is removed, counter drops to 0 and then rises to 1, where 5 is now read
        // and kept.
        for (int counter = 0; counter < orderResponsesList.size(); counter++) {
            if (orderResponsesList.get(counter).getStatus() == 6 ||
                    orderResponsesList.get(counter).getStatus() == 5 ||
                    orderResponsesList.get(counter).getStatus() == 4) {

            } else {
                orderResponsesList.remove(counter);
                counter--;
            }
        }

        // Only a non-empty filtered list replaces the empty state. Otherwise the screen stays as
        // onResume left it.
        if (orderResponsesList != null && orderResponsesList.size() > 0) {
            mCancelBikeListView.setVisibility(View.VISIBLE);
            mStatusMessageLinearLayout.setVisibility(View.GONE);
            mCancelBikeListAdapter = new BookingCancelAdapter(mContext, orderResponsesList);
            mCancelBikeListView.setAdapter(mCancelBikeListAdapter);
        }
    }

    @Click(R.id.book_bike_button)
    protected void onClickBookBikeButton() {
        ((HomeActivity) getActivity()).switchFragment(
                HomeFragment.newInstance(), false);
    }

    @UiThread
    @Override
    public void onEvent(GeneralError error) {
        // Errors are handled here only while a context exists. A no-booking reply dismisses the
        // dialog and shows the empty message without hiding the booking button. Code 4219 only
        // shows a toast. Every other case, including a null error, goes to the parent handler.
        if (mContext != null && error != null) {
            PrivodorLog.d(error.toString());
            //Means no booking on the account
            if (error.getHttpStatusCode() == 204 && error.getCode() == 20018) {
                dismissProgressDialog();
                mCancelBikeListView.setVisibility(View.GONE);
                mMessageText.setText(getResources().getString(R.string.no_booking_data));
                mStatusMessageLinearLayout.setVisibility(View.VISIBLE);
            } else if (error.getCode() == 4219) {
                AppUtils.displayToastMessage(mContext, getResources().getString(R.string.failed_booking_cancel));
            } else {
                super.onEvent(error);
            }
        } else {
            super.onEvent(error);
        }
    }
}
