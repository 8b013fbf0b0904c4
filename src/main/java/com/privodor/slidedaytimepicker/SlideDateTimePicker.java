/*
 * The Builder collects a fragment manager, a listener, an initial date, minimum and maximum dates
 * and a tab colour, and build copies them into a picker that cannot be changed. Each show call
 * makes a new SlideDateTimeDialogFragment from those values and shows it on the fragment manager.
 * The dialog reads both bounds and calls the listener, so the minimum date, maximum date and
 * listener must be set before show.
 */
package com.privodor.slidedaytimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Shows a dialog that picks a day and then a time of day, and reports the result to a
 * SlideDateTimeListener. Made with {@link Builder}.
 */
public class SlideDateTimePicker {

    private final FragmentManager mFragmentManager;
    private final SlideDateTimeListener mListener;
    private final Date mInitialDate;
    private final Date mMinDate;
    private final Date mMaxDate;
    private final int mIndicatorColor;

    /**
     * Later setter calls on the Builder do not change a picker that has already been built.
     */
    private SlideDateTimePicker(Builder builder) {
        mFragmentManager = builder.fragmentManager;
        mListener = builder.listener;
        mInitialDate = builder.initialDate;
        mMinDate = builder.minDate;
        mMaxDate = builder.maxDate;
        mIndicatorColor = builder.indicatorColor;
    }

    public void show() {
        // No initial date means now.
        Date initialDate = mInitialDate != null ? mInitialDate : new Date();
        // An initial date outside the bounds is clamped by the dialog, not here.
        SlideDateTimeDialogFragment.newInstance(mListener, initialDate, mMinDate, mMaxDate, mIndicatorColor)
                .show(mFragmentManager, SlideDateTimeDialogFragment.TAG);
    }

    /**
     * Only the fragment manager is required up front; every setter returns this, so calls can be
     * chained before build.
     */
    public static class Builder {

        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        /**
         * Stays 0 unless setIndicatorColor is called; the dialog uses it as the text colour of the
         * selected tab.
         */
        private int indicatorColor;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }
}
