package com.lorvitix.privodor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.google.gson.Gson;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.contacts.GetContactResponse;

import java.util.ArrayList;

/**
 * This adapter class is used to show the contact list<br>
 * 
 * 
 */
public class ContactAdapter extends BaseAdapter {

	/** Activity context */
	private final Context mContext;

	/** Contact list */
	private ArrayList<GetContactResponse> mContactResponseList = null;

	/** To convert into json */
	protected final Gson mGSON = new Gson();
	
	/**Local cache get city response*/
	private PrivodorSecureConfig mSecureConfig;

	/** Getting City Response*/
	private GetCityResponse[] mGetCityResponse;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            - Activity Context
	 * @param contactDetailsResponse
	 *            - Contact list
	 * @param privodorSecureConfig
	 *            - Local cache
	 */
	public ContactAdapter(Context context, ArrayList<GetContactResponse> contactDetailsResponse,
			PrivodorSecureConfig privodorSecureConfig) {
		// The contact list is kept by reference and must not be null, as getCount() reads its
		// size.
		mContext = context;
		mContactResponseList = contactDetailsResponse;
		mSecureConfig = privodorSecureConfig;
		
		/* Getting the cities from local cache */
		if (mSecureConfig.getString("city_list_pref", null) != null) {
			mGetCityResponse = mGSON.fromJson(mSecureConfig.getString("city_list_pref", null),
					GetCityResponse[].class);

		}
	}

	@Override
	public int getCount() {
		return mContactResponseList.size();
	}

	@Override
	public Object getItem(int position) {
		return mContactResponseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		final ViewHolder holder;

		if (v == null) {
			holder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.contacts_list_row, null, true);

			holder.contactNameTv = (TextView) v.findViewById(R.id.contactName);
			holder.contactPhoneTv = (TextView) v.findViewById(R.id.contactNumber);
			holder.contactEmailTv = (TextView) v.findViewById(R.id.email);
			holder.contactIv = (ImageView) v.findViewById(R.id.contactImage);
			holder.emailIv = (ImageView) v.findViewById(R.id.emailImage);
			holder.cityNameTv = (TextView) v.findViewById(R.id.city_name_tv);
			/*
			 * setting the value to holder
			 */
			
			v.setTag(holder);

		} else {

			holder = (ViewHolder) v.getTag();
		}

		final GetContactResponse contactResponse = mContactResponseList.get(position);

		String cityName = null;

		/* If cities are not null, then find the city name */

		if (mGetCityResponse != null) {
			// Linear search by id; the first matching city wins.
			for (int counter = 0; counter < mGetCityResponse.length; counter++) {
				if (mGetCityResponse[counter].getCityID() == contactResponse.getCityId()) {
					cityName = mGetCityResponse[counter].getCityName();
					break;
				}

			}
		}

		if (cityName != null) {
			holder.cityNameTv.setText(cityName);
		} else {
			holder.cityNameTv.setText("");
		}

		holder.contactNameTv.setText(contactResponse.getName());
		holder.contactPhoneTv.setText(contactResponse.getPhoneNumber());
		holder.contactEmailTv.setText(contactResponse.getEmail());

		// Listeners are set on every bind so they capture this position's contact, replacing any
		// left from the row's previous use.
		holder.contactIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Place a call to the contact's phone number
				
				if(checkWriteExternalPermission()){
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + contactResponse.getPhoneNumber()));
				mContext.startActivity(intent);
				} else {
					ActivityCompat.requestPermissions((Activity) mContext, new String[] { "android.permission.CALL_PHONE" }, 0);
				}
				
			}
		});

		holder.emailIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Email intent with email address
				String email = contactResponse.getEmail();
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// EXTRA_EMAIL takes an array of addresses; subject and body start empty.
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				// The chooser lets the user pick the mail app instead of a fixed one.
				mContext.startActivity(Intent.createChooser(emailIntent,mContext.getResources().getString(R.string.send_email)));	
			}
		});

		return v;

	}

	/*
	 * To check whether the phone call permission is granted
	 */
	
	public boolean checkWriteExternalPermission() {
	    String permission = "android.permission.CALL_PHONE";
	    // Checks CALL_PHONE for this app or the calling process; true only when granted.
	    int res = mContext.checkCallingOrSelfPermission(permission);
	    return res == PackageManager.PERMISSION_GRANTED;
	}
	
	/** Inner class for view holder */
	static class ViewHolder {

		/** Contact name TextView */
		TextView contactNameTv;

		/** Contact Phone TextView */
		TextView contactPhoneTv;

		/** Contact Email TextView */
		TextView contactEmailTv;

		/** Contact Image ImageView */
		ImageView contactIv;

		/** Email Image ImageView */
		ImageView emailIv;
		
		/**City Name TextView*/
		TextView cityNameTv;

	}
}
