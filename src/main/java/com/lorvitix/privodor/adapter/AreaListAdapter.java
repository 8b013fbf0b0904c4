/*
 * Adapts a list of area results to spinner rows, each showing the area's name in the title text
 * view of spinner_row_business. A row view passed back for reuse is filled again instead of being
 * inflated anew.
 */
package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.areas.GetAreaResponse;

import java.util.ArrayList;

public class AreaListAdapter extends ArrayAdapter<GetAreaResponse> {

    private Context mContext;


    public AreaListAdapter(Context context, ArrayList<GetAreaResponse> areaList) {
        // The same row layout goes to the superclass, so ArrayAdapter's own view paths use this
        // layout too.
        super(context, R.layout.spinner_row_business, areaList);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row already holds the inflated layout, so inflation runs only for the first
        // views the spinner asks for.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.spinner_row_business, null);
        }

        // Reads the adapter's current rows, which typing narrows to the matching areas. A null
        // entry leaves a recycled row showing its previous text.
        GetAreaResponse areaDetails = getItem(position);
        if (areaDetails != null) {
            TextView areaNameTv = (TextView) v.findViewById(R.id.spinner_title_tv);
            areaNameTv.setText(areaDetails.getName());
        }
        return v;
    }
}
