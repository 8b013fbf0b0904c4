package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.config.GetConfigValueResponse;

import java.util.ArrayList;

/** This adapter is used for showing The How it works list<br>
 * 
 *
 */
public class HowItWorksAdapter extends ArrayAdapter<GetConfigValueResponse> {

	/**Activity Context*/
	private final Context mContext;

	/**List of description to show in the List View*/
	private final ArrayList<GetConfigValueResponse> mDetailsList;

	/**Constructor
	 * @param context - Activity Context
	 * @param configList - List of works
	 * 
	 */
	public HowItWorksAdapter(Context context, ArrayList<GetConfigValueResponse> configList) {
		// The same list backs ArrayAdapter, which supplies the count, so mDetailsList and the
		// count always agree.
		super(context, R.layout.how_it_works_item, configList);
		mContext = context;
		mDetailsList = configList;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		final ViewHolder holder;

		if (v == null) {
			holder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false applies layout params from the parent without
			// adding the row; the list adds it itself.
			v = vi.inflate(R.layout.how_it_works_item, parent, false);
			holder.workTx = (TextView) v.findViewById(R.id.workTx);
			v.setTag(holder);
		} else {

			holder = (ViewHolder) v.getTag();
		}

		// Only the title of each entry is shown.
		holder.workTx.setText(mDetailsList.get(position).getTitle());
		return v;
	}

	/**Inner class for view holder pattern*/
	static class ViewHolder {
		
		/**Work item for the position*/
		TextView workTx;
	}

}
