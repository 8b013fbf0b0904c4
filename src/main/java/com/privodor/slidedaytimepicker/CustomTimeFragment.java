/*
 * Shows two number pickers whose displayed labels, not their numeric values, hold the hour and
 * minute, limited to 9 to 18 and to quarter hours. conditionCheck fills both pickers for the day
 * in the dialog's shared calendar and then uses setValue to select a starting time, so it must run
 * after onCreateView has created the pickers. Each selection change is parsed from the labels and
 * sent to the target fragment's TimeChangedListener, which onCreate obtains. When the shown day is
 * today, todayFlag makes each hour change call getAvailableMinutes, which narrows the minute
 * labels to times still ahead.
 */
package com.privodor.slidedaytimepicker;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CustomTimeFragment extends Fragment implements
        NumberPicker.OnValueChangeListener {

    NumberPicker bike_hour_picker, bike_minute_picker;

    private TimeChangedListener mCallback;
    /**
     * Quarter-hour labels with "00" at index 0; every minute list shown is either this array or
     * its tail after the current minute.
     */
    String[] minuterange = {"00", "15", "30", "45"};
    /**
     * Full hour labels used for days after today; conditionCheck also walks this array to find the
     * current hour.
     */
    String[] hourValues = {"09","10","11","12","13","14","15","16","17","18"};
    /**
     * True only while today is shown; conditionCheck sets it and onValueChange reads it on each
     * hour change.
     */
    public Boolean todayFlag = false;
    View holder = null;
    Date selectedDate;
    int checkFlag=0;
    /**
     * Picker values are indices into the displayed label arrays, so the hour and minute are parsed
     * from the labels at those indices; for example, labels {"30","45"} with value 1 report minute
     * 45. Any exception, such as a missing callback or a label that is not a number, is printed
     * and the change is not reported.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        try{
        String[] displayvalues = bike_minute_picker.getDisplayedValues();
        String[] displayhours = bike_hour_picker.getDisplayedValues();

        if (picker.getId() == R.id.bike_hour_picker) {
            mCallback.onTimeChanged(Integer.parseInt(displayhours[bike_hour_picker.getValue()]), Integer.parseInt(displayvalues[bike_minute_picker.getValue()]));

            // On today's date a new hour can reopen or narrow the minute list, so
            // getAvailableMinutes rebuilds it and may report the time again.
            if (todayFlag) {
                getAvailableMinutes(Integer.parseInt(displayhours[bike_hour_picker.getValue()]));
            }

        } else if (picker.getId() == R.id.bike_minute_picker) {
            mCallback.onTimeChanged(Integer.parseInt(displayhours[bike_hour_picker.getValue()]), Integer.parseInt(displayvalues[bike_minute_picker.getValue()]));
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the target fragment, which receives the hour and minute parsed from the
     * picker labels after each change.
     */
    public interface TimeChangedListener {
        void onTimeChanged(int hour, int minute);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The listener is the target fragment, so the creator has to set it. A target that
            // does not implement the interface is rethrown as a ClassCastException with an
            // explanatory message.
            mCallback = (TimeChangedListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement TimeFragment.TimeChangedListener interface");
        }
    }


    /**
     * Puts theme, hour and minute in the arguments bundle, which survives fragment re-creation;
     * the starting selection itself is applied later by conditionCheck.
     */
    public static final CustomTimeFragment newInstance(int theme, int hour, int minute) {

        CustomTimeFragment f = new CustomTimeFragment();

        Bundle b = new Bundle();
        b.putInt("theme", theme);
        b.putInt("hour", hour);
        b.putInt("minute", minute);

        f.setArguments(b);

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        int mTheme = getArguments().getInt("theme");
        int mHour = getArguments().getInt("hour");
        int mMinute = getArguments().getInt("minute");
        boolean mIsClientSpecified24HourTime = getArguments().getBoolean("isClientSpecified24HourTime");
        boolean mIs24HourTime = getArguments().getBoolean("is24HourTime");


        View v = inflater.inflate(R.layout.fragment_bike_time, container, false);
        holder = v;

        bike_hour_picker = (NumberPicker) holder.findViewById(R.id.bike_hour_picker);
        bike_minute_picker = (NumberPicker) holder.findViewById(R.id.bike_minute_picker);

        setDividerColor(bike_hour_picker, Color.parseColor("#ef5350"));
        setDividerColor(bike_minute_picker, Color.parseColor("#ef5350"));

        // The formatter is used only while no labels are set; once conditionCheck installs
        // displayed values, the pickers show those strings instead.
        bike_hour_picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });

        bike_minute_picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });

        // This fragment handles both pickers and tells them apart by view id in onValueChange.
        bike_hour_picker.setOnValueChangedListener(this);
        bike_minute_picker.setOnValueChangedListener(this);

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // Replaces the picker's private selection divider drawable via reflection
    private void setDividerColor(NumberPicker picker, int color) {

        // The field is found by name among NumberPicker's declared fields; if no field has that
        // name, the loop ends and the picker keeps its default divider.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first matching field, whether or not the assignment succeeded.
                break;
            }
        }

    }


    /**
     * Rebuilds the minute labels for a chosen hour on today's date by comparing it with the clock.
     * A later hour gets all four quarters with 00 selected and reports (hour, 0). The current hour
     * gets only the quarters after the current minute: at 14:20, hour 14 yields {30,45}; at 14:50
     * none is later, so 45 is added alone and reported. An earlier hour leaves the minutes
     * unchanged.
     */
    public void getAvailableMinutes(int hour) {
        Calendar currentdate = Calendar.getInstance();
        int currentHour = currentdate.get(Calendar.HOUR_OF_DAY);
        int minute = currentdate.get(currentdate.MINUTE);

        if (hour > currentHour) {

            try {

                // Labels are cleared before the range changes, so the picker never pairs new
                // bounds with an old label array of a different size.
                bike_minute_picker.setDisplayedValues(null);
                bike_minute_picker.setMinValue(0);
                bike_minute_picker.setMaxValue(minuterange.length-1);
                bike_minute_picker.setDisplayedValues(minuterange);
                bike_minute_picker.setValue(0);
                mCallback.onTimeChanged(hour, 0);
            } catch (Exception e) {

            }


        } else if (hour == currentHour) {
            ArrayList<String> minutelist = new ArrayList<String>();

            for (int k = 0; k < minuterange.length; k++) {

                if (Integer.parseInt(minuterange[k]) > minute) {
                    // When 45 is the first quarter still ahead, which happens for current minutes
                    // 30 to 44, it is reported at once.
                    if (minutelist.size() == 0) {
                        if(Integer.parseInt(minuterange[k])==45){
                            mCallback.onTimeChanged(hour, 45);
                        }
                    }

                    minutelist.add(minuterange[k]);
                }

            }

            if (minute > 45) {
                minutelist.add("45");
                mCallback.onTimeChanged(hour, 45);
            }
            String[] range = minutelist.toArray(new String[minutelist.size()]);
            bike_minute_picker.setDisplayedValues(null);
            bike_minute_picker.setMinValue(0);
            bike_minute_picker.setMaxValue(minutelist.size() - 1);
            bike_minute_picker.setDisplayedValues(range);
            // The current index, clamped by setMaxValue if the list shrank, decides which minute
            // label is reported.
            mCallback.onTimeChanged(hour, Integer.parseInt(range[bike_minute_picker.getValue()]));
        }


    }

    /**
     * Rebuilds both pickers for the dialog's selected day. For today the hours start at the
     * current hour, or at the next one once minute is 45 or later; from 18:45 on, only 18 is
     * offered with 45 as the sole minute. For example, at 14:50 the hours
     * are 15 to 18 with all minutes. Before 9 the hours run from 9 with all minutes. A past day
     * leaves the pickers unchanged.
     */
    public void conditionCheck(Date initDate) {
        todayFlag = false;


        // The day to show comes from the dialog's static calendar; initDate is used only in
        // setValue.
        Calendar selecteddate = SlideDateTimeDialogFragment.mCalendar;
        Calendar currentdate= Calendar.getInstance();

        // Both times are cut to midnight, so compareTo compares whole days.
        Date pcurrentdate = requiredDateformate(currentdate);
        Date pselecteddate = requiredDateformate(selecteddate);

        if (pcurrentdate.compareTo(pselecteddate)==0){

            todayFlag = true;

            int hourmaxvalue = 0 ;
            int hourminvalue = 0 ;
            ArrayList<String> minutelist = new ArrayList<String>();

            int hour = currentdate.get(Calendar.HOUR_OF_DAY);
            int minute = currentdate.get(currentdate.MINUTE);
            hourmaxvalue = 18;
            hourminvalue = 9;
            // Before 9 the lists keep their defaults: hours from 9 and every quarter.
            if(hour<hourminvalue){
                minutelist.clear();
                minutelist.addAll(Arrays.asList(minuterange));
            }
            else {
                loop:
                for (int i = 0; i < hourValues.length; i++) {

                    // If the current hour is after 18, nothing matches, the minute list stays
                    // empty and the fallback below applies.
                    if (Integer.parseInt(hourValues[i]) == hour) {
                        hourminvalue = hour;
                        for (int k = 0; k < minuterange.length; k++) {

                            // Only quarters strictly after the current minute remain, so at 14:00
                            // the list is {15,30,45}.
                            if (Integer.parseInt(minuterange[k]) > minute) {
                                minutelist.add(minuterange[k]);
                            }
                            // From minute 45 the current hour has nothing left, so the next hour
                            // becomes the first one, with all quarters. This fires on the first
                            // inner pass, before anything is added. At hour 18 there is no next
                            // entry, so the index error ends the loop with an empty list and the
                            // fallback takes over.
                            if (minute >= 45) {
                                try {
                                    hourminvalue = Integer.parseInt(hourValues[i + 1]);
                                    minutelist.clear();
                                    minutelist.addAll(Arrays.asList(minuterange));
                                    break loop;
                                } catch (Exception e) {
                                    break loop;

                                }


                            }
                        }

                    }

                }
            }

            // From 18:45 on no later quarter hour is left today, so the last one is offered.
            if (minutelist.isEmpty()) {
                hourminvalue = hourmaxvalue;
                minutelist.add(minuterange[minuterange.length - 1]);
            }

            ArrayList<String> allhours= new ArrayList<String>();
            for(int k=hourminvalue; k<=hourmaxvalue; k++){
                // Hour labels are built without padding, for example "9" to "18"; parseInt still
                // reads them.
                allhours.add(k+"");
            }


                bike_hour_picker.setDisplayedValues(null);
                bike_hour_picker.setMinValue(0);
                bike_hour_picker.setMaxValue(allhours.size()-1);
                String[] range1 = allhours.toArray(new String[allhours.size()]);
                bike_hour_picker.setDisplayedValues(range1);
                String[] range = minutelist.toArray(new String[minutelist.size()]);
                bike_minute_picker.setDisplayedValues(null);
                bike_minute_picker.setMinValue(0);
                bike_minute_picker.setMaxValue(range.length - 1);
                bike_minute_picker.setDisplayedValues(range);
            // selectedDate is set to today before the initial time is applied.
            selectedDate = pselecteddate;
            // Selected positions are indices into range1 and range, so setValue receives the same
            // arrays the pickers display.
            setValue(initDate, range1,range);
        }

        else if (pselecteddate.compareTo(pcurrentdate) >= 0) {
            // Equal days were handled above, so only a later day reaches this point; it gets the
            // full hour and quarter lists.
            if (pselecteddate.compareTo(pcurrentdate) > 0) {

                try {

                    bike_hour_picker.setDisplayedValues(null);
                    bike_hour_picker.setMinValue(0);
                    bike_hour_picker.setMaxValue(hourValues.length-1);
                    bike_hour_picker.setDisplayedValues(hourValues);

                    bike_minute_picker.setDisplayedValues(null);
                    bike_minute_picker.setMinValue(0);
                    bike_minute_picker.setMaxValue(minuterange.length-1);
                    bike_minute_picker.setDisplayedValues(minuterange);
                    Log.e("in greater cond...","");
                    selectedDate = pselecteddate;
                    setValue(initDate,hourValues,minuterange);

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

        }
    }




    /**
     * Selects the time of initDate in the pickers and reports it. An hour before 8, or a day that
     * differs from selectedDate, selects the first hour and minute labels. Otherwise the matching
     * hour label is found, then the matching minute label. Example: today at 14:20, with hours 14
     * to 18 and minutes {30,45}, initDate 15:00 passes "14", matches "15" at index 1, switches to
     * all quarters and reports (15, 0). If either value is missing from the labels, nothing is
     * reported.
     */
    private void setValue(Date initDate, String[] range1, String[] range){
        int mainHourValue = 0;
        int mainMinValue =0;
        checkFlag=0;
        SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat mFormatter = new SimpleDateFormat("HH:mm");
        // HH:mm yields a 24-hour hour, which matches the 9 to 18 labels.
        String[] str = mFormatter.format(initDate).split(":");
        int initHourValue = Integer.parseInt(str[0]);
        int initMinValue = Integer.parseInt(str[1]);
        String initDateFormat = mDateFormatter.format(initDate);
        String selDateFormat="";

        if(selectedDate!=null) {
            selDateFormat = mDateFormatter.format(selectedDate);
        }

        if(initHourValue<8){
            bike_hour_picker.setValue(0);
            bike_minute_picker.setValue(0);

            mCallback.onTimeChanged(Integer.parseInt(range1[bike_hour_picker.getValue()]), Integer.parseInt(range[bike_minute_picker.getValue()]));
        }
        else if(selectedDate!=null&&!initDateFormat.equals(selDateFormat)){
            bike_hour_picker.setValue(0);
            bike_minute_picker.setValue(0);

            mCallback.onTimeChanged(Integer.parseInt(range1[bike_hour_picker.getValue()]), Integer.parseInt(range[bike_minute_picker.getValue()]));
        }
        else {

            for (int i = 0; i < range1.length; i++) {
                if (Integer.parseInt(range1[i]) == initHourValue) {
                    mainHourValue = initHourValue;
                    bike_hour_picker.setValue(i);
                    // checkFlag becomes 1 once an earlier hour entry has been passed. The matched
                    // hour is then not the first listed, so the full quarter-hour list replaces
                    // the today-restricted one. The flag is reset to 0 at the start of each call.
                    if(checkFlag!=0&&checkFlag==1){
                        bike_minute_picker.setDisplayedValues(null);
                        bike_minute_picker.setMinValue(0);
                        bike_minute_picker.setMaxValue(minuterange.length-1);
                        bike_minute_picker.setDisplayedValues(minuterange);
                        range = minuterange;
                    }
                    for (int j = 0; j < range.length; j++) {
                        if (Integer.parseInt(range[j]) == initMinValue) {
                            mainMinValue = initMinValue;
                            bike_minute_picker.setValue(j);
                            mCallback.onTimeChanged(mainHourValue, mainMinValue);
                            return;
                        }

                    }
                }
                else{
                    checkFlag=1;
                }

            }
        }
    }

    /**
     * Formats the calendar's time as yyyy-MM-dd and parses it back, giving midnight of the same
     * day so dates compare by day alone; a parse failure returns null.
     */
    public Date requiredDateformate(Calendar cMCalnedar){
        Date date = cMCalnedar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date currdate = null;
        try {
            currdate = formatter.parse(formatter.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currdate;
    }


}
