/*
 * Supplies spinner rows, each showing one city's name from the given list.
 */
package com.lorvitix.privodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;

import java.util.ArrayList;

/**This is adapter class for city List<br>
 * 
 *
 */
public class CityListAdapter extends ArrayAdapter<GetCityResponse>{

	/**City List*/
	private ArrayList<GetCityResponse> mCityList = null;
	
	/**Activity Context*/
	private Context mContext = null;
	
	/**Constructor
	 * @param context
	 * @param cityList
	 */
	public CityListAdapter(Context context,
			ArrayList<GetCityResponse> cityList) {
		// The same list goes to the superclass, so counting and item lookup come from ArrayAdapter
		// over the same entries that getView reads.
		super(context, R.layout.spinner_row_business, cityList);
		mCityList = cityList;
		mContext = context;
	}
	
	@Override
	public View getView(int position, View cv, ViewGroup parent) {
		
		View row = cv;

		// Inflates a row only when none is recycled; because no holder is kept, the title view is
		// looked up on every bind.
		if (cv == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.spinner_row_business, null);
		}

		GetCityResponse getCityDetails = mCityList.get(position);

		// A null entry leaves the row's text as it was.
		if (getCityDetails != null) {

			TextView locationTv = (TextView) row.findViewById(R.id.spinner_title_tv);

			locationTv.setText(getCityDetails.getCityName());
		}
		return row;
	}
}
