/*
 * Backs a spinner of ID proof file types, showing each entry's proof name. getView draws the
 * closed spinner's selected item and getDropDownView draws each row of the open list; both inflate
 * the same layout and fill it the same way. Count and items come from the list field, which is the
 * same list handed to ArrayAdapter.
 */
package com.lorvitix.privodor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.model.IDProofImageFile;

import java.util.ArrayList;

public class UserFileTypeAdapter extends ArrayAdapter<IDProofImageFile> {

    private Activity mContext;
    private ArrayList<IDProofImageFile> mIdProofImageFileList = null;


    /**
     * The resource id reaches only the superclass; both view methods here inflate
     * user_file_type_adapter_spinner instead.
     */
    public UserFileTypeAdapter(Activity context,int resource, ArrayList<IDProofImageFile> fileList) {
        super(context,resource, fileList);
        this.mContext = context;
        this.mIdProofImageFileList = fileList;
    }

    @Override
    public int getCount() {
        return mIdProofImageFileList.size();
    }

    @Override
    public IDProofImageFile getItem(int position) {
        return mIdProofImageFileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_file_type_adapter_spinner, null);
            viewHolder.userFileTypeTv = (TextView)convertView.findViewById(R.id.file_type_tv);
            // Keeping the holder in the tag lets a recycled row skip findViewById on later calls.
            convertView.setTag(viewHolder);
        }else
              viewHolder = (ViewHolder) convertView.getTag();

        IDProofImageFile idProofImageFile = mIdProofImageFileList.get(position);
        // Only a non-null entry writes its proof name into the row.
        if(idProofImageFile!=null){
            viewHolder.userFileTypeTv.setText(idProofImageFile.getProofName());
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_file_type_adapter_spinner, null);
            viewHolder.userFileTypeTv = (TextView)convertView.findViewById(R.id.file_type_tv);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();


        IDProofImageFile idProofImageFile = mIdProofImageFileList.get(position);
        if(idProofImageFile!=null){
            viewHolder.userFileTypeTv.setText(idProofImageFile.getProofName());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView userFileTypeTv;

    }
}
