/*
 * Shows a booking screen with three fixed tabs over a ViewPager whose pages come from
 * BookingViewPagerAdapter on the child fragment manager. Every onStart rebuilds the adapter, the
 * tabs and the listeners. Two listeners keep tabs and pager in step in both directions: one moves
 * the tab indicator when the user swipes, and the other moves the pager when a tab is tapped.
 * onStart also sets the activity's shared header to the bookings title. A private zoom-out page
 * transformer is also defined; it scales and fades pages by their offset from the centre.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.adapter.BookingViewPagerAdapter;
import com.privodor.sdk.cloud.pojo.GeneralError;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.booking_viewpager)
public class BookingViewPagerFragment extends PrivodorFragment {

    /**
     * Replaced with a new adapter on every onStart, so pages are rebuilt each time the fragment
     * becomes visible.
     */
    private BookingViewPagerAdapter mBookingPageAdapter;

    /**
     * Kept so the next onStart can remove this exact listener before adding a new one; without it,
     * swipe listeners would pile up across repeated starts.
     */
    private ViewPager.OnPageChangeListener mTabPageChangeListener;

    @ViewById(R.id.viewPager)
    protected ViewPager mBookingPageViewer;

    @ViewById(R.id.tab_layout)
    protected TabLayout mTabLayout;

    public static Fragment newInstance() {
        Fragment fragment = new BookingViewPagerFragment_();
        return fragment;
    }

    @AfterViews
    protected void initializeView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The child fragment manager is used because the pages are nested inside this fragment.
        mBookingPageAdapter = new BookingViewPagerAdapter(getChildFragmentManager());
        mBookingPageViewer.setAdapter(mBookingPageAdapter);

        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        mBookingPageViewer.setOffscreenPageLimit(0);

        // Clearing first stops each restart from adding another set of three tabs; tab positions
        // 0, 1 and 2 must match the adapter's page indexes.
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.
                current_tab)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.
                upcoming_tab)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.
                history_tab)));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mBookingPageViewer.setCurrentItem(0);
        // On the first onStart this field is still null; on later starts it removes the listener
        // that the previous start added.
        mBookingPageViewer.removeOnPageChangeListener(mTabPageChangeListener);
        // Selects the tab at the pager's current page, so swiping updates the tab strip.
        mTabPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        mBookingPageViewer.addOnPageChangeListener(mTabPageChangeListener);
        // This single-listener setter replaces whatever listener the previous start set, so it
        // does not need removing first.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager. The page listener then selects the same tab,
                // which is already selected, so no loop starts.
                mBookingPageViewer.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Updates the activity-level header each time this screen starts.
        initializeToolBar(getResources().getString(R.string.drawer_bookings));

    }

    /**
     * Initialize the toolbar
     */
    private void initializeToolBar(final String screenTitle) {
        ((HomeActivity) getActivity()).getSupportActionBar();
        // These header views belong to the activity layout, not this fragment, so they may be
        // absent; the null checks let the title and logo update be skipped.
        TextView headerTitleTv = (TextView) getActivity().findViewById(R.id.header_title_tv);
        ImageView headerLogoIv = (ImageView) getActivity().findViewById(R.id.header_logo_iv);
        if ( headerTitleTv != null ) {
            headerTitleTv.setVisibility(View.VISIBLE);
            headerTitleTv.setText(screenTitle);
        }
        if ( headerLogoIv != null ) {
            headerLogoIv.setVisibility(View.VISIBLE);
        }
        // This screen contributes no items to the options menu.
        setHasOptionsMenu(false);

    }
    /**
     * Errors are ignored on this screen.
     */
    @Override
    @UiThread
    public void onEvent(GeneralError generalError) {
    }

    /**
     * This class is used to animate the viewpager
     */
    private class ZoomOutPagerTransformer implements ViewPager.PageTransformer {

        /**
         * Pages never shrink below 85% of full size, and never fade below half opacity.
         */
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        /**
         * position is the page's offset from centre in page widths: 0 is centred, -1 is one page
         * to the left and 1 is one page to the right.
         */
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Pages more than one width to the left are fully hidden.
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Example: position -0.1 gives scaleFactor max(0.85, 0.9) = 0.9, while any
                // |position| of 0.15 or more stays at 0.85.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: with scaleFactor 0.9, a 1000x1600 page gets vertMargin 80 and
                // horzMargin 50.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // A left-side page is shifted right and a right-side page is shifted left, pulling
                // shrunken pages toward the centre. In the example above, translationX = 50 - 80/2
                // = 10.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }
                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // Alpha maps scaleFactor 0.85 to 0.5 and 1 to 1; scaleFactor 0.9 gives 0.5 +
                // 0.05/0.15*0.5 ≈ 0.67.
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
