/*
 * Lists the user's push notifications, fetched with a POST to the API server each time the
 * fragment starts. onCreateView inflates the shared list layout and shows a fetching message.
 * onStart sets the activity header and calls loadInstruction. WebService passes the reply text
 * back through getWebServiceResponse, and parseNotificationResponse decodes it with Gson and shows
 * either the list, a no-data message or a failure message.
 */
package com.lorvitix.privodor.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.NotificationAdapter;
import com.lorvitix.privodor.cloud1.response.PushNotificationResponse;
import com.lorvitix.privodor.controller.WebService;
import com.lorvitix.privodor.interfaces.WebServiceInterface;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import java.util.ArrayList;
import java.util.Arrays;

public class NotificationFragment extends Fragment implements WebServiceInterface {

    protected ListView mNotificationListView;
    private NotificationAdapter mNotificationAdapter;
    private TextView mEmptyTextView;
    /**
     * Holds the last decoded reply and is overwritten by each new one.
     */
    private PushNotificationResponse mPushNotificationResponse;
    private Gson mGSON = new Gson();

    public static Fragment newInstance() {
        Fragment fragment = new NotificationFragment();
        return fragment;
    }

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     */
    public NotificationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent.
        View view = inflater.inflate(R.layout.app_list_fragment, parent, false);
        mEmptyTextView = (TextView) view.findViewById(R.id.emptyTv);
        mNotificationListView = (ListView) view.findViewById(R.id.list_view);
        mEmptyTextView.setText(getResources().getString(R.string.fetch_data_server));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initializeToolBar(getResources().getString(R.string.drawer_notification));
        // Loading in onStart rather than onCreateView means the list is requested again every time
        // the fragment returns to the started state.
        loadInstruction();
    }

    private void initializeToolBar(String title) {
        ((HomeActivity) getActivity()).getSupportActionBar();
        TextView toolBarTitleTv = (TextView) getActivity().findViewById(R.id.header_title_tv);
        ImageView logoIv = (ImageView) getActivity().findViewById(R.id.header_logo_iv);

        if (toolBarTitleTv != null) {
            toolBarTitleTv.setVisibility(View.VISIBLE);
            toolBarTitleTv.setText(title);
        }

        if (logoIv != null) {
            logoIv.setVisibility(View.VISIBLE);
        }

        setHasOptionsMenu(false);

    }

    private void loadInstruction() {
        if (AppUtils.isConnectionAvailable(getActivity())) {
            // WebService gets this fragment as its callback, so the reply arrives in
            // getWebServiceResponse.
            WebService serviceController = new WebService(getActivity(), this);
            RequestParams params = new RequestParams();

            //put authentication token
            String token = PrivodorSecureConfig_.getInstance_(getActivity()).getString("user_auth_token", null);
            // The token comes from the secure preferences under user_auth_token and is null when
            // none is stored. It is sent as the user_mobileaccesskey form field.
            params.put("user_mobileaccesskey", token);
            // The endpoint is the configured API server URL with the push-notifications view path
            // appended.
            serviceController.sendPostRequest(CloudConfiguration_.getInstance_(getActivity()).getApiServerUrl() + "/mobile/push-notifications/view", params);
        } else {
            Resources resources = getResources();
            AppUtils.displayToastMessage(getActivity(), resources.getString(R.string.check_internet_connection));
            mEmptyTextView.setText(getResources().getString(R.string.failed_to_get_details_from_server));
        }
    }

    private void parseNotificationResponse(String responseStr) {

        try {
            // If parsing throws, the field is cleared so the checks below report the failure.
            mPushNotificationResponse = mGSON.fromJson(responseStr, PushNotificationResponse.class);
        } catch (Exception e) {
            mPushNotificationResponse = null;
            Log.e("Privodor", "Failed to parse location response " + e.getMessage());
        }

        // Gson returns null for a null reply string, so that case also reaches the failure branch
        // below.
        if (mPushNotificationResponse != null) {
            PushNotificationResponse.NotificationDetail[] notifyDetails =
                    mPushNotificationResponse.getNotificationDetails();
            // A missing or empty notification list clears the list and says no data was found.
            if(notifyDetails != null && notifyDetails.length > 0) {
                // The details array is copied into a new ArrayList for the adapter.
                mNotificationAdapter = new NotificationAdapter(getActivity(),
                        new ArrayList<>(Arrays.asList(notifyDetails)));
                mEmptyTextView.setVisibility(View.GONE);
                mNotificationListView.setAdapter(mNotificationAdapter);
            } else {
                // Removing the adapter clears entries from an earlier load, so a reply without
                // notifications leaves no old ones on screen.
                mNotificationListView.setAdapter(null);
                mEmptyTextView.setText(getResources().getString(R.string.no_data_found));
            }
        } else {
            // Made visible again because a successful earlier load hid it.
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(getResources().getString(R.string.failed_to_get_details_from_server));
        }
    }

    @Override
    public void getWebServiceResponse(String responseStr) {
        // Every reply string handed over by WebService goes straight to the parser.
        parseNotificationResponse(responseStr);
    }
}
