/*
 * Lists the locations of a single vehicle, one row per LocationInfo, with the location name, a
 * price and a book button. The button is enabled only when the location has assets above zero. On
 * Lollipop and later its background switches between a disabled drawable and the original one,
 * which is cached per row. Clicking book requires a stored auth token, otherwise it opens login.
 * With a token it hands the location id to the hosting BikeViewPagerActivity, so the Activity
 * passed in must be of that type.
 */
package com.lorvitix.privodor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.BikeViewPagerActivity;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;

public class BikeSimpleListAdapter extends BaseAdapter {

    private final Activity mContext;
    private LocationInfo[] mLocationInfoList = null;
    private PrivodorSecureConfig mPrivodorSecureConfig = null;
    private SearchResponse mSearchResponse;

    public BikeSimpleListAdapter(Activity context, SearchResponse searchResponse, PrivodorSecureConfig privodorSecureConfig) {
        super();
        mContext = context;
        mSearchResponse = searchResponse;
        // A null response leaves the array null, so getCount returns 0 and no row is ever
        // requested.
        if (mSearchResponse != null) {
            mLocationInfoList = mSearchResponse.getLocationInfo();
        }
        mPrivodorSecureConfig = privodorSecureConfig;
    }

    @Override
    public int getCount() {
        return mLocationInfoList != null ? mLocationInfoList.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return mLocationInfoList != null ? mLocationInfoList[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewholder;
        if (view == null) {
            viewholder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.bike_list_row, null, true);
            viewholder.bikeBookButton = (Button) view.findViewById(R.id.bookBtn);
            // The original background is saved once per inflated row, so a recycled row that was
            // disabled can get it back when it is enabled again.
            viewholder.bikeBookButtonBackground = viewholder.bikeBookButton.getBackground();
            viewholder.bikeLocationTv = (TextView) view.findViewById(R.id.bikeLocation);
            viewholder.bikePriceTv = (TextView) view.findViewById(R.id.bikePrice);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }

        // Safe to index because positions come from getCount, which is bounded by this array's
        // length.
        final LocationInfo locationInfo = mLocationInfoList[position];

        viewholder.bikeLocationTv.setText(locationInfo.getLocationName());
        // The hourly total is preferred. The day total is shown only when the hourly value is
        // null.
        if (locationInfo.getTotalPriceHour() != null) {
            viewholder.bikePriceTv.setText(String.format(mContext.getResources().getString(R.string.rs_price), locationInfo.getTotalPriceHour()));
        } else {
            viewholder.bikePriceTv.setText(String.format(mContext.getResources().getString(R.string.rs_price), locationInfo.getTotalPriceDay()));
        }
        // disable booking if asset not available
        if (locationInfo.getAssetAvailable() <= 0) {
            viewholder.bikeBookButton.setEnabled(false);

            // Context.getDrawable and setBackground need API 21 here. On older versions only the
            // enabled state changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewholder.bikeBookButton.setBackground(mContext.getDrawable(R.drawable.button_disable));
            }
        } else {
            viewholder.bikeBookButton.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewholder.bikeBookButton.setBackground(viewholder.bikeBookButtonBackground);
            }
        }

        // Rebound on each getView so the click sends this row's location id, even when the view
        // was recycled from another row.
        viewholder.bikeBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPrivodorSecureConfig.getString("user_auth_token", null) == null) {
                    Intent intent = new Intent(mContext, LoginRegistrationActivity_.class);
                    intent.putExtra("start_home_activity", false);
                    mContext.startActivity(intent);

                } else {
                    ((BikeViewPagerActivity)mContext).populateBikeLocationList(locationInfo.getLocationId());
                }
            }
        });
        return view;
    }


    static class ViewHolder {
        Button bikeBookButton;
        Drawable bikeBookButtonBackground;
        TextView bikeLocationTv;
        TextView bikePriceTv;
    }
}
