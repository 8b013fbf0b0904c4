/*
 * Lists contacts fetched from the server. Once views are injected, the fragment sets the activity
 * header title, shows a loading message in the empty-state text and sends one contact request
 * through ContactManager. The result arrives later through the onEvent overloads on the UI thread.
 * A contact array replaces the list adapter and hides the empty text. A null array or a
 * GeneralError shows a failure message instead. With no connection, no request is sent: a toast is
 * shown and the failure text is set.
 */
package com.lorvitix.privodor.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.ContactAdapter;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.contacts.ContactIdRequest;
import com.privodor.sdk.cloud.pojo.contacts.ContactManager;
import com.privodor.sdk.cloud.pojo.contacts.GetContactResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 *
 * Contact fragment
 */
@EFragment(R.layout.app_list_fragment)
public class ContactFragment extends PrivodorFragment {

    @ViewById(R.id.list_view)
    protected ListView mContactListView;

    /**
     * Rebuilt on each contact response; it is null until the first response arrives.
     */
    private ContactAdapter mContactAdapter;

    @ViewById(R.id.emptyTv)
    protected TextView mEmptyTextView;

    @Bean
    ContactManager mContactManager;

    /**
     * Method to create a new instance of the ContactFragment
     **/
    public static Fragment newInstance() {
        // Returns the generated subclass so that annotation-driven injection happens.
        Fragment fragment = new ContactFragment_();
        return fragment;
    }


    @AfterViews
    protected void initializeToolBar() {

        ((HomeActivity) getActivity()).getSupportActionBar();
        // The header views come from the host activity's layout and may be missing, hence the null
        // checks below.
        TextView headerTitleTv = (TextView) getActivity().findViewById(R.id.header_title_tv);
        ImageView headerLogoIv = (ImageView) getActivity().findViewById(R.id.header_logo_iv);
        if (headerTitleTv != null) {
            headerTitleTv.setVisibility(View.VISIBLE);
            headerTitleTv.setText(getResources().getString(R.string.drawer_contacts));
        }
        if (headerLogoIv != null) {
            headerLogoIv.setVisibility(View.VISIBLE);
        }

        setHasOptionsMenu(false);
        // Shows a loading message until a response or error replaces it.
        mEmptyTextView.setText(getResources().getString(R.string.fetch_data_server));
        loadInstruction();
    }

    private void loadInstruction() {
        // Offline, no request is sent; the failure text replaces the loading text so the screen
        // does not stay in a loading state.
        if (AppUtils.isConnectionAvailable(getActivity())) {
            ContactIdRequest contactIdRequest = new ContactIdRequest();
            // The request object is sent with no fields set. No result comes back from this call;
            // the list is filled by the onEvent handlers below.
            mContactManager.getContactRequest(contactIdRequest);
        } else {
            AppUtils.displayToastMessage(getActivity(), getResources().
                    getString(R.string.check_internet_connection));
            mEmptyTextView.setText(getResources().
                    getString(R.string.failed_to_get_details_from_server));
        }
    }

    /**
     * Runs on the main thread because it touches views. An empty array hides the empty text and
     * shows an empty list. Only a null array shows the failure message.
     */
    @UiThread
    public void onEvent(GetContactResponse[] getContactResponseArray) {

        if (getContactResponseArray != null) {
            mEmptyTextView.setVisibility(View.GONE);
            // Arrays.asList is fixed-size, so it is wrapped in an ArrayList to give the adapter a
            // list of its own that can be resized.
            mContactAdapter = new ContactAdapter(mContext,
                    new ArrayList<GetContactResponse>(Arrays.asList(getContactResponseArray)),
                    mSecureConfig);
            mContactListView.setAdapter(mContactAdapter);
        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(getResources().
                    getString(R.string.failed_to_get_details_from_server));
        }
    }


    /**
     * Every error, whatever its code, shows the same failure text. The base handler is not called.
     */
    @Override
    @UiThread
    public void onEvent(GeneralError generalError) {
        mEmptyTextView.setVisibility(View.VISIBLE);
        mEmptyTextView.setText(getResources().
                getString(R.string.failed_to_get_details_from_server));

    }
}
