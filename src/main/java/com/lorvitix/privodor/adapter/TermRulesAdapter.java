/*
 * Shows the title of each vehicle terms entry in a one-TextView row. The same list goes to
 * ArrayAdapter, which supplies the count and items, while getView reads entries through its own
 * field.
 */
package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.vehiceltncs.GetVehicleTncsResponse;

import java.util.ArrayList;

public class TermRulesAdapter extends ArrayAdapter<GetVehicleTncsResponse> {
    private final Context mContext;
    private final ArrayList<GetVehicleTncsResponse> mDetailsList;

    public TermRulesAdapter(Context context, ArrayList<GetVehicleTncsResponse> values) {
        super(context, R.layout.how_it_works_item, values);
        this.mContext = context;
        this.mDetailsList = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder will buffer the access to the individual fields of the row
        // layout

        ViewHolder holder;
        // Inflate the rowview from xml
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row its layout params from the list
            // without adding it, since the list adds the view itself.
            convertView = inflator.inflate(R.layout.how_it_works_item, parent, false);
            holder.workTx = (TextView) convertView.findViewById(R.id.workTx);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Each entry must be non-null here, because getTitle is called on it directly.
        holder.workTx.setText(mDetailsList.get(position).getTitle());

        return convertView;
    }

    static class ViewHolder {
        TextView workTx;

    }
}
