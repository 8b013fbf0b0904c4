/*
 * Feeds a ListView with push notification entries, drawing each as one row with title, creation
 * time and message. The list given to the constructor is kept by reference and read on every
 * count, item and view call, so it must be non-null. Rows are recycled through a ViewHolder kept
 * in the row's tag, so each inflated row looks up its three TextViews only once.
 */
package com.lorvitix.privodor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.cloud1.response.PushNotificationResponse;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter{

    private final Activity mContext;
    private ArrayList<PushNotificationResponse.NotificationDetail> mNotificationDetail = null;

    public NotificationAdapter(Activity context, ArrayList<PushNotificationResponse.NotificationDetail> details){
        this.mContext = context;
        this.mNotificationDetail = details;
    }

    @Override
    public int getCount() {
       // No copy of the list is taken, so items the caller adds or removes show up once the
       // adapter is told its data changed.
       return mNotificationDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return mNotificationDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.notification_list_row, null, true);
            viewHolder.notificationTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.notificationDate = (TextView) convertView.findViewById(R.id.notifDate);
            viewHolder.notificationDesc = (TextView) convertView.findViewById(R.id.description);
            // Storing the holder as the tag lets the else branch reuse the looked-up views when
            // the list hands back a recycled row.
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        PushNotificationResponse.NotificationDetail notificationDetail = mNotificationDetail.get(position);

        // Only non-null entries write text into the row.
        if(notificationDetail!=null){
            viewHolder.notificationTitle.setText(notificationDetail.getTitle());
            viewHolder.notificationDate.setText(notificationDetail.getCreatedTime());
            viewHolder.notificationDesc.setText(notificationDetail.getMessage());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView notificationTitle;
        TextView notificationDate;
        TextView notificationDesc;

    }
}
