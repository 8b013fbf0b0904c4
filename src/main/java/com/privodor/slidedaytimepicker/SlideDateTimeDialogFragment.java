/*
 * Dialog that picks a day and then a time. The choice lives in the static mCalendar, which
 * CustomTimeFragment also reads. The bounds come from the arguments bundle, and the calendar comes
 * from saved state when the dialog is rebuilt. Changing the day runs checkTime, which lets the
 * time page fit the new day and then reports its time through onTimeChanged; onTimeChanged in turn
 * refreshes the tab texts. OK hands the calendar's time to the listener, and cancelling calls
 * onDateTimeCancel.
 */
package com.privodor.slidedaytimepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The picker's dialog: a day page (a DatePicker held between the minimum and maximum dates) and
 * a time page (CustomTimeFragment), switched by two tabs that show the day and time chosen.
 */
public class SlideDateTimeDialogFragment extends DialogFragment implements CustomTimeFragment.TimeChangedListener {

    /**
     * SlideDateTimePicker shows the dialog under this tag.
     */
    static final String TAG = "slideDateTimeDialogFragment";

    /** The day and time being picked. CustomTimeFragment reads the day from here. */
    public static Calendar mCalendar;
    /**
     * Static rather than stored in the arguments, so every instance shares it and the latest
     * newInstance call sets it.
     */
    private static SlideDateTimeListener mListener;

    /**
     * Tab texts in the default locale; for example, "Tue, 7 Jul" for the date and "14:05" for the
     * time, in 24-hour form.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Date mMinDate;
    private Date mMaxDate;
    private int mIndicatorColor;
    private DatePicker mDatePicker;
    private View mTimePage;
    private TextView mDateTab;
    private TextView mTimeTab;
    private CustomTimeFragment mTimeFragment;

    /**
     * The dates and colour go into the arguments, so onCreate can read them again when the system
     * recreates the fragment.
     */
    public static SlideDateTimeDialogFragment newInstance(SlideDateTimeListener listener, Date initialDate,
                                                          Date minDate, Date maxDate, int indicatorColor) {
        mListener = listener;
        SlideDateTimeDialogFragment fragment = new SlideDateTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("initialDate", initialDate);
        bundle.putSerializable("minDate", minDate);
        bundle.putSerializable("maxDate", maxDate);
        bundle.putInt("indicatorColor", indicatorColor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0);
        Bundle bundle = getArguments();
        mMinDate = (Date) bundle.getSerializable("minDate");
        mMaxDate = (Date) bundle.getSerializable("maxDate");
        mIndicatorColor = bundle.getInt("indicatorColor");
        // Only a fresh start reads initialDate; a recreated dialog keeps what the user had picked.
        if (savedInstanceState == null) {
            mCalendar = Calendar.getInstance();
            mCalendar.setTime((Date) bundle.getSerializable("initialDate"));
            // An initial date outside the range starts at the nearest end of it.
            if (mCalendar.getTime().before(mMinDate)) {
                // The clamp copies the whole minimum instant, hour and minute included.
                mCalendar.setTime(mMinDate);
            } else if (mCalendar.getTime().after(mMaxDate)) {
                mCalendar.setTime(mMaxDate);
            }
        } else {
            mCalendar = (Calendar) savedInstanceState.getSerializable("calendar");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving mCalendar keeps the picked day and time across recreation, for example on
        // rotation.
        outState.putSerializable("calendar", mCalendar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabs = new LinearLayout(context);
        // The date tab is added first; each tab's click calls showPage for its own page.
        mDateTab = addTab(tabs, true);
        mTimeTab = addTab(tabs, false);
        root.addView(tabs);

        FrameLayout pages = new FrameLayout(context);
        mDatePicker = new DatePicker(context);
        // The bounds are in epoch milliseconds, so the picker cannot move outside the range
        // clamped in onCreate.
        mDatePicker.setMinDate(mMinDate.getTime());
        mDatePicker.setMaxDate(mMaxDate.getTime());
        // Calendar.MONTH counts from 0, as DatePicker's month argument does, so the two are passed
        // through unchanged.
        mDatePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Setting only year, month and day keeps the hour and minute; checkTime
                        // may then move the time into what the new day allows, and the view
                        // switches to the time page.
                        mCalendar.set(year, monthOfYear, dayOfMonth);
                        checkTime();
                        showPage(false);
                    }
                });
        pages.addView(mDatePicker);
        // The time page is run from here, not added to a FragmentManager: its target must be this
        // dialog, and a FragmentManager only takes a target that it holds itself.
        mTimeFragment = CustomTimeFragment.newInstance(0, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
        mTimeFragment.setTargetFragment(this, 0);
        // The fragment is not attached anywhere, so this dialog drives it by hand; onCreate and
        // onCreateView are the only lifecycle calls made on it here.
        mTimeFragment.onCreate(null);
        mTimePage = mTimeFragment.onCreateView(inflater, pages, null);
        pages.addView(mTimePage);
        root.addView(pages);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // buttonBarButtonStyle gives the usual borderless dialog buttons.
        Button cancelButton = new Button(context, null, android.R.attr.buttonBarButtonStyle);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onCancel, as a back press does.
                getDialog().cancel();
            }
        });
        Button okButton = new Button(context, null, android.R.attr.buttonBarButtonStyle);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCreateView has already run checkTime and so onTimeChanged, which means the
                // reported time always has zero seconds and milliseconds.
                mListener.onDateTimeSet(mCalendar.getTime());
                // dismiss does not go through onCancel, so OK reports only onDateTimeSet.
                dismiss();
            }
        });
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        root.addView(buttons);

        // The tabs have no text until onTimeChanged runs, and checkTime fits the first day's time,
        // so this call comes before the dialog is shown on the date page.
        checkTime();
        showPage(true);
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Both the back press and the Cancel button reach the listener here.
        mListener.onDateTimeCancel();
    }

    /**
     * Called by checkTime and by the time page through its TimeChangedListener; for example,
     * picking 14:05 sets 14:05:00.000 on the chosen day.
     */
    @Override
    public void onTimeChanged(int hour, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        updateTabs();
    }

    /**
     * Lets the time page offer the hours and minutes of the chosen day, then takes the time it
     * shows, which conditionCheck does not always report.
     */
    private void checkTime() {
        // getValue() is used directly as an index into the displayed values, so the pickers must
        // count from 0; for example, displayed hours {"09","10","11"} with value 2 give "11",
        // parsed to 11.
        mTimeFragment.conditionCheck(mCalendar.getTime());
        String[] hours = mTimeFragment.bike_hour_picker.getDisplayedValues();
        String[] minutes = mTimeFragment.bike_minute_picker.getDisplayedValues();
        onTimeChanged(Integer.parseInt(hours[mTimeFragment.bike_hour_picker.getValue()]),
                Integer.parseInt(minutes[mTimeFragment.bike_minute_picker.getValue()]));
    }

    /**
     * Width 0 with weight 1 makes the two tabs split the row equally; the 12 dp padding becomes 24
     * px at density 2.0.
     */
    private TextView addTab(LinearLayout tabs, final boolean datePage) {
        TextView tab = new TextView(tabs.getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) (12 * tabs.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(datePage);
            }
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    private void showPage(boolean datePage) {
        // The hidden page stays laid out, so the dialog keeps its size.
        mDatePicker.setVisibility(datePage ? View.VISIBLE : View.INVISIBLE);
        mTimePage.setVisibility(datePage ? View.INVISIBLE : View.VISIBLE);
        // The shown page's tab takes the indicator colour and the other tab turns grey.
        mDateTab.setTextColor(datePage ? mIndicatorColor : Color.GRAY);
        mTimeTab.setTextColor(datePage ? Color.GRAY : mIndicatorColor);
    }

    private void updateTabs() {
        // Both tabs are read from mCalendar, so they show any adjustment made by checkTime.
        mDateTab.setText(mDateFormat.format(mCalendar.getTime()));
        mTimeTab.setText(mTimeFormat.format(mCalendar.getTime()));
    }
}
