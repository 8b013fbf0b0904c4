package com.lorvitix.privodor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorvitix.privodor.fragments.BookingCancelFragment;
import com.lorvitix.privodor.fragments.BookingParentFragment;
import com.lorvitix.privodor.fragments.CurrentBookingFragment;

/** This adapter is used to fill fragments in view Pager
 * 
 *
 */
public class BookingViewPagerAdapter extends FragmentPagerAdapter {
	

	/**Number of Items in the Adapter*/
	private static final int NUM_ITEMS = 3;
	
	/**Constructor**/
	public BookingViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		
		// Positions outside 0 to 2 return null.
		Fragment returnFragment = null;
		switch (position) {
		case 0: // Fragment # 0 - Current Booking Fragment
			// FragmentPagerAdapter calls getItem only when no fragment is stored for the position,
			// so each call builds a new one.
			returnFragment = CurrentBookingFragment.newInstance();
			break;
		case 1: // Fragment # 1 - Past and Future Booking Fragments
			returnFragment = BookingParentFragment.newInstance();
			break;
		case 2: // Fragment # 2 - Cancelled Booking Fragment
			returnFragment = BookingCancelFragment.newInstance();
			break;
		default:
			break;
		}
		
		return returnFragment;
	}
	
	@Override
	public int getCount() {
		// Must equal the number of cases in getItem, or the pager receives a null fragment.
		return NUM_ITEMS;
	}
}
