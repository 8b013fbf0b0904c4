/*
 * Shows a list of how-it-works entries fetched through ConfigManager, using the shared list
 * layout. Once the views are injected, initializeToolBar sets the activity header, shows a
 * fetching message and calls loadInstruction. loadInstruction either sends the request or reports
 * the missing connection. The onEvent methods run on the UI thread and either fill the list
 * through a HowItWorksAdapter or show a failure message.
 */
package com.lorvitix.privodor.fragments;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.HowItWorksAdapter;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.config.ConfigManager;
import com.privodor.sdk.cloud.pojo.config.GetConfigResponse;
import com.privodor.sdk.cloud.pojo.config.GetConfigValueResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.app_list_fragment)
public class HowItWorksFragment extends PrivodorFragment {

    @ViewById(R.id.list_view)
    protected ListView mListView;
    @ViewById(R.id.emptyTv)
    protected TextView mEmptyTextView;
    @Bean
    protected ConfigManager mConfigManager;
    HowItWorksAdapter mAdapter;

    public static Fragment newInstance() {
        Fragment fragment = new HowItWorksFragment_();
        return fragment;
    }

    private void loadInstruction() {
        // Offline, no request is sent. A toast and the empty-view text report it, and the list
        // stays empty.
        if(AppUtils.isConnectionAvailable(getActivity())) {
           mConfigManager.getHowItWorksRequest();
        } else {
            Resources resources = getResources();
            AppUtils.displayToastMessage(getActivity(), resources.getString(R.string.check_internet_connection));
            mEmptyTextView.setText(getResources().getString(R.string.failed_to_get_details_from_server));
        }
    }


    @AfterViews
    protected void initializeToolBar() {
        ((HomeActivity) getActivity()).getSupportActionBar();

        // The header widgets belong to the activity, not the fragment view, so they are looked up
        // through getActivity and may be absent, hence the null checks.
        TextView toolBarTitleTv = (TextView)getActivity().findViewById(R.id.header_title_tv);
        ImageView logoIv = (ImageView)getActivity().findViewById(R.id.header_logo_iv);
        if(toolBarTitleTv != null) {
            toolBarTitleTv.setVisibility(View.VISIBLE);
            toolBarTitleTv.setText(getResources().getString(R.string.drawer_how_it_works));
        }

        if(logoIv != null) {
            logoIv.setVisibility(View.VISIBLE);
        }

        setHasOptionsMenu(false);

        mEmptyTextView.setText(getResources().getString(R.string.fetch_data_server));
        loadInstruction();
    }

    @UiThread
    public void onEvent(final GetConfigResponse response) {
        // A null response or a null value list falls through to the failure text. An empty array
        // still gets an adapter and hides the empty view.
        if(response != null && response.getConfigValueResponseList() != null) {
            mEmptyTextView.setVisibility(View.GONE);
            GetConfigValueResponse[] configList = response.getConfigValueResponseList();
            // The array is copied into a new ArrayList, so the adapter gets a growable list
            // separate from the response array.
            mAdapter = new HowItWorksAdapter(mContext, new ArrayList<GetConfigValueResponse>(Arrays.asList(configList)));
            mListView.setAdapter(mAdapter);
        } else {
            mEmptyTextView.setText(getResources().getString(R.string.failed_to_get_details_from_server));
        }
    }

    @Override
    @UiThread
    public void onEvent(final GeneralError error) {
        // Any error hides the list and leaves only the failure text visible.
        mEmptyTextView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mEmptyTextView.setText(getResources().getString(R.string.failed_to_get_details_from_server));
    }

}
