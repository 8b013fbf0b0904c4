/*
 * Supplies the four pages of a vehicle detail pager. Position 0 is info, 1 is tariff, 2 is map and
 * 3 is the list. Each page is a fresh fragment from its newInstance factory, and the state adapter
 * may destroy and recreate it as the user swipes.
 */
package com.lorvitix.privodor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorvitix.privodor.fragments.BikeInfoFragment;
import com.lorvitix.privodor.fragments.BikeListFragment;
import com.lorvitix.privodor.fragments.BikeMapFragment;
import com.lorvitix.privodor.fragments.BikeTariffFragment;

public class BikeViewPagerAdapter extends FragmentStatePagerAdapter {


    public BikeViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public Fragment getItem(int position) {

        Fragment returnFragment = null;
        // Positions outside 0 to 3 would return null, but getCount keeps the pager within that
        // range.
        switch (position) {
            case 0:
                returnFragment = BikeInfoFragment.newInstance();
                break;
            case 1:
                returnFragment = BikeTariffFragment.newInstance();
                break;
            case 2:
                returnFragment = BikeMapFragment.newInstance();
                break;
            case 3:
                returnFragment = BikeListFragment.newInstance();
                break;
        }

        return returnFragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem, or the pager would ask for a page that
        // returns null.
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // forces pages to be recreated on notifyDataSetChanged
        return POSITION_NONE;
    }
}
