/*
 * Search form where the user picks a city from a spinner, an area from an autocomplete field, a
 * pickup date and time from a slide picker and a day count from a popup number picker. The city
 * list, each city holding its areas, comes from the JSON cached under "city_list_pref" in
 * mSecureConfig, or else from a network request whose result arrives in onEvent and is then
 * cached. Choices live in fields where -1 or null mean unset, and onClickShowBikeButton checks
 * them before opening SearchBikeListActivity_ with area id, date millis and day count. A day count
 * of 0 first goes through a confirmation dialog. The menu opens the profile or, without an auth
 * token, the login screen.
 */
package com.lorvitix.privodor.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.activity.SearchBikeListActivity_;
import com.lorvitix.privodor.adapter.AreaListAdapter;
import com.lorvitix.privodor.adapter.CityListAdapter;
import com.lorvitix.privodor.utils.AppUtils;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.areas.GetAreaResponse;
import com.privodor.sdk.cloud.pojo.cities.CityManager;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.slidedaytimepicker.SlideDateTimeListener;
import com.privodor.slidedaytimepicker.SlideDateTimePicker;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.show_bike_layout)
public class HomeFragment extends PrivodorFragment {

    @ViewById(R.id.city_spinner)
    protected Spinner mCitySpinner;

    @ViewById(R.id.area_spinner)
    protected AutoCompleteTextView mAreaAutoCompleteTextView;

    @ViewById(R.id.date_spinner)
    protected TextView mDateTextView;

    @ViewById(R.id.show_bike_button)
    protected Button mShowBikeButton;

    @ViewById(R.id.days_spinner)
    protected Button mDaySpinnerButton;

    @ViewById(R.id.date_time_linear_layout)
    protected LinearLayout mDateTimeLinearLayout;

    @Bean
    CityManager mCityManager;

    @Bean
    AccountManager mAccountManager;

    /**
     * Adapters are rebuilt each time the city or area arrays change; they wrap copies of the
     * arrays made with new ArrayList.
     */
    private CityListAdapter mCityListAdapter;
    private AreaListAdapter mAreaListAdapter;

    /**
     * Areas of the chosen city; mSelectedAreaPosition indexes into this array, so choosing a city
     * resets that index.
     */
    private GetAreaResponse[] mGetAreaResponse;
    private GetCityResponse[] mGetCityResponse;

    /**
     * -1 marks nothing chosen; onClickShowBikeButton tests these markers before reading the
     * arrays.
     */
    private int mSelectedCityPosition = -1;
    private int mSelectedAreaPosition = -1;
    /**
     * Set only together by mDateListener; date as yyyy-MM-dd and time as HH:mm:00.
     */
    private  String mSelectedDate = null;
    private  String mSelectedTime = null;

    /**
     * The chosen moment itself, passed as millis to the search and used as the picker's starting
     * value.
     */
    private Date mSelectedDateTime;

    private PopupWindow mPopupWindow = null;

    /**
     * -1 means unset and 0 is a real choice that leads to the confirmation dialog; any other value
     * goes straight to the search.
     */
    private int mSelectedNoOfDays = -1;



    public HomeFragment() {

    }

    /**
     * Returns the AndroidAnnotations subclass HomeFragment_, not this class, with an empty
     * argument bundle.
     */
    public static Fragment newInstance() {
        Fragment fragment = new HomeFragment_();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view is built here; the layout from @EFragment is the one the @ViewById fields come
        // from.
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_fragment_menu, menu);
        // The menu's items are added before the parent's own handling runs.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        if (menuItem.getItemId() == R.id.profile_menu) {
            // A stored auth token is the only sign of being logged in; without one the login
            // activity is started instead of the profile.
            String authToken = mSecureConfig.getString("user_auth_token", null);
            if (authToken != null) {
                ((HomeActivity) mContext).switchFragment(ProfileFragment.newInstance(), false);
            } else {
                /**
                 * User not logged in
                 */
                Intent intent = new Intent(mContext, LoginRegistrationActivity_.class);
                startActivity(intent);
            }
        } else {
            // Only the profile item is handled here; every other item is left to the parent.
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    private void initializeToolBar() {
        ((HomeActivity) getActivity()).getSupportActionBar();
        // The header views belong to the activity's toolbar, so they are looked up in the
        // activity, and each is changed only if found.
        TextView headerTitleTv = (TextView) getActivity().findViewById(R.id.header_title_tv);
        ImageView headerLogoIv = (ImageView) getActivity().findViewById(R.id.header_logo_iv);

        if(headerTitleTv!=null){
            headerTitleTv.setVisibility(View.GONE);
        }
        if(headerLogoIv!=null){
            headerLogoIv.setVisibility(View.VISIBLE);
        }
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Click(R.id.days_spinner)
    protected void onClickSpinnerButton(){
        // Each click inflates and shows a new popup, which replaces the previous one in
        // mPopupWindow.
        populateDayList(mContext);
    }

    @Click(R.id.date_time_linear_layout)
    protected void onClickDateTimeLinearLayout(){
        displayDatePicker();
    }

    @ItemSelect(R.id.city_spinner)
    protected void onItemClickCitySpinner(boolean selected, int position) {
        // Calls with selected false are ignored, so the previous city stays in effect.
        if (selected) {
            mSelectedCityPosition = position;
            // The old area index points into the previous city's array and would pick a wrong
            // area, so it is cleared.
            mSelectedAreaPosition = -1;
            // The spinner position maps straight onto mGetCityResponse because the adapter wraps a
            // list built from that same array in the same order.
            mGetAreaResponse = mGetCityResponse[mSelectedCityPosition].getAreaList();
            mAreaListAdapter = new AreaListAdapter(mContext, new ArrayList<GetAreaResponse>(Arrays.asList(mGetAreaResponse)));
            mAreaAutoCompleteTextView.setAdapter(mAreaListAdapter);
            mAreaAutoCompleteTextView.setFocusable(true);
            mAreaAutoCompleteTextView.setFocusableInTouchMode(true);
            mAreaAutoCompleteTextView.setTextColor(getResources().getColor(R.color.transparent));
            // With threshold 1, suggestions appear after a single typed character.
            mAreaAutoCompleteTextView.setThreshold(1);
        }
    }

    @Click(R.id.show_bike_button)
    protected void onClickShowBikeButton() {
       // The checks run in order and only the first missing field is reported.
       if(mSelectedCityPosition == -1){
           AppUtils.displayToastMessage(getActivity(),getResources().getString(R.string.pls_select_city));
        }else if(mSelectedAreaPosition==-1){
           AppUtils.displayToastMessage(getActivity(),getResources().getString(R.string.pls_select_area));
        }else if(mSelectedDate==null){
           AppUtils.displayToastMessage(getActivity(),getResources().getString(R.string.pls_select_date_time));
        }else if(mSelectedTime==null){
           AppUtils.displayToastMessage(getActivity(),getResources().getString(R.string.pls_select_time));
        }else if(mSelectedNoOfDays == -1){
           AppUtils.displayToastMessage(getActivity(),getResources().getString(R.string.pls_select_day));
       }else if((mSelectedNoOfDays == 0)){
           // A count of 0 starts nothing yet; the dialog starts the same search with the same
           // three values only if the user accepts.
           showAlertDialog(true,mGetAreaResponse[mSelectedAreaPosition].getAreaID(),mSelectedDateTime.getTime(),mSelectedNoOfDays);
       }else{
            // The extras keys search_area_id, search_date and search_no_days are what the started
            // activity gets.
            Intent intent = new Intent(getActivity(),SearchBikeListActivity_.class);
            Bundle bundle = new Bundle();
            bundle.putLong("search_area_id",mGetAreaResponse[mSelectedAreaPosition].getAreaID());
            bundle.putLong("search_date",mSelectedDateTime.getTime());
            bundle.putInt("search_no_days",mSelectedNoOfDays);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Touch(R.id.area_spinner)
    protected boolean onTouchAutoCompleteTv(){
        // Touching the field opens the full list without typing; returning false lets the touch go
        // on to normal handling such as focus.
        mAreaAutoCompleteTextView.showDropDown();
        return false;
    }

    @AfterViews
    protected void initializeView() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The activity must be an AppCompatActivity, and also a HomeActivity for the next cast,
        // with an action bar.
        activity.getSupportActionBar().show();
        ((HomeActivity)getActivity()).showTitle();
        initializeToolBar();

        mDateTextView.setText(getResources().getString(R.string.pickup_date_time));

        // The area field stays unfocusable until an area list is attached; both load paths below
        // enable it again.
        mAreaAutoCompleteTextView.setFocusable(false);
        mAreaAutoCompleteTextView.setFocusableInTouchMode(false);
        // Position 0 matches the spinner's first entry, whose areas are loaded below, so only
        // area, date and days remain to choose.
        mSelectedCityPosition = 0;
        mSelectedAreaPosition = -1;
        if (mSecureConfig.getString("city_list_pref", null) != null) {
            mCitySpinner.setPrompt(getResources().getString(R.string.select_city));
            // Parses the same JSON that onEvent writes, so a cached list needs no network request.
            mGetCityResponse = mGSON.fromJson(mSecureConfig.getString("city_list_pref", null), GetCityResponse[].class);
            mCityListAdapter = new CityListAdapter(getActivity(), new ArrayList<GetCityResponse>(Arrays.asList(mGetCityResponse)));
            mCitySpinner.setAdapter(mCityListAdapter);
            // The first city's areas are shown because the spinner starts on position 0.
            mGetAreaResponse = mGetCityResponse[0].getAreaList();
            mAreaListAdapter = new AreaListAdapter(getActivity(), new ArrayList<GetAreaResponse>(Arrays.asList(mGetAreaResponse)));
            mAreaAutoCompleteTextView.setAdapter(mAreaListAdapter);
            mAreaAutoCompleteTextView.setFocusable(true);
            mAreaAutoCompleteTextView.setFocusableInTouchMode(true);
            mAreaAutoCompleteTextView.setTextColor(getResources().getColor(R.color.transparent));
            mAreaAutoCompleteTextView.setThreshold(1);
        } else {
            // Offline with no cached list, only a toast is shown and both pickers stay empty.
            if (AppUtils.isConnectionAvailable(mContext)) {
                displayProgressDialog(mContext.getString(R.string.fetch_city_request));
                // The result comes later through onEvent, where the progress dialog is closed on
                // success or error.
                mCityManager.getCityRequest(null, false);
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
            }
        }
        getInitializeDetails();
        // The listener maps the chosen suggestion back to the full area array.
        mAreaAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The dropdown may be filtered, so its position can differ from the array index;
                // the item is found in mGetAreaResponse by equals, giving -1 if absent.
                mSelectedAreaPosition = Arrays.asList(mGetAreaResponse).indexOf(parent.getItemAtPosition(position));
            }
        });

    }

    private void getInitializeDetails(){
        // The file type list is requested only while nothing is cached under that key.
        if (mSecureConfig.getString("user_file_type_list", null) == null) {
            mAccountManager.getUserFileTypeRequest();
        }
    }

    @UiThread
    public void onEvent(GetCityResponse[] getCityResponse) {
        // The dialog is closed first, whether or not data came back.
        dismissProgressDialog();
        if (getCityResponse != null) {
            // Cached under the key initializeView reads, so later visits skip the request.
            mSecureConfig.putString("city_list_pref", mGSON.toJson(getCityResponse, GetCityResponse[].class));
            mGetCityResponse = getCityResponse;
            mCityListAdapter = new CityListAdapter(mContext, new ArrayList<GetCityResponse>(Arrays.asList(mGetCityResponse)));
            // Widgets are touched only if the view is present when the response arrives; the data
            // and cache are kept either way.
            if (mCitySpinner != null) {
                mCitySpinner.setAdapter(mCityListAdapter);
                // As in initializeView, the first city's areas are loaded to match the spinner's
                // first entry.
                mGetAreaResponse = mGetCityResponse[0].getAreaList();
                mAreaListAdapter = new AreaListAdapter(mContext, new ArrayList<GetAreaResponse>(Arrays.asList(mGetAreaResponse)));
                mAreaAutoCompleteTextView.setAdapter(mAreaListAdapter);
                mAreaAutoCompleteTextView.setFocusable(true);
                mAreaAutoCompleteTextView.setFocusableInTouchMode(true);
                mAreaAutoCompleteTextView.setTextColor(getResources().getColor(R.color.transparent));
                mAreaAutoCompleteTextView.setThreshold(1);
            }
        } else {
            /**
             * No city found
             */
            AppUtils.displayToastMessage(mContext, getResources().getString(R.string.no_data_found));
        }
    }

    @Override
    @UiThread
    public void onEvent(GeneralError errorResponse) {
        // An error only closes the progress dialog; no message is shown here.
        dismissProgressDialog();
    }

    // Replaces the picker's private divider drawable through reflection
    private void setDividerColor(NumberPicker picker, int color) {
        // Only a declared field named mSelectionDivider is changed; if none exists the loop ends
        // without change, and a failure to set it is printed and ignored.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public void populateDayList(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.day_popup_layout, null);
        // The popup covers the whole window and sits centered.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        Button selectBtn = (Button) popupView.findViewById(R.id.selectBtn);
        Button closeBtn = (Button) popupView.findViewById(R.id.closeBtn);
        final TextView resTx = (TextView) popupView.findViewById(R.id.resTx);
        final NumberPicker numberPicker = (NumberPicker) popupView.findViewById(R.id.numberPicker);
        // Range and labels come from AppUtils; NumberPicker needs the labels array to hold one
        // entry per value from minimum to maximum.
        numberPicker.setMinValue(AppUtils.LOWER_BOOKING_DAY_LIMIT);
        numberPicker.setMaxValue(AppUtils.UPPER_BOOKING_DAY_LIMIT);
        numberPicker.setDisplayedValues(AppUtils.BOOKING_DAY_DISPLAY);
        // A previous choice is shown again; otherwise the count becomes 0 at once, so the
        // show-bike check for an unset count no longer fires even if the popup is just closed.
        if (mSelectedNoOfDays != -1) {
            numberPicker.setValue((int) mSelectedNoOfDays);
        } else {
            mSelectedNoOfDays = 0;
        }
        numberPicker.setWrapSelectorWheel(true);
        // Label rule, also used below: 0 shows drawer_book_single_day, 1 formats single_day,
        // anything else formats multiple_day, e.g. 3 gives multiple_day with 3.
        if (numberPicker.getValue() == 1) {
            resTx.setText(String.format(getResources().getString(R.string.single_day), numberPicker.getValue()));
        } else if (numberPicker.getValue() == 0) {
            resTx.setText(getResources().getString(R.string.drawer_book_single_day));
        } else {
            resTx.setText(String.format(getResources().getString(R.string.multiple_day), numberPicker.getValue()));
        }
        // The divider color is set by reflection after the range and value are set.
        setDividerColor(numberPicker, Color.parseColor("#ef5350"));
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker is read directly; its value equals newVal here.
                int selectedNoOfDays = numberPicker.getValue();
                if (selectedNoOfDays == 1) {
                    resTx.setText(String.format(getResources().getString(R.string.single_day), selectedNoOfDays));
                } else if (selectedNoOfDays == 0) {
                    resTx.setText(getResources().getString(R.string.drawer_book_single_day));
                } else {
                    resTx.setText(String.format(getResources().getString(R.string.multiple_day), selectedNoOfDays));
                }
            }
        });
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored only on select; close dismisses without changing it.
                mSelectedNoOfDays = numberPicker.getValue();
                if (mSelectedNoOfDays > -1) {
                    if (mSelectedNoOfDays == 1) {
                        mDaySpinnerButton.setText(String.format(getResources().getString(R.string.single_day), (int) mSelectedNoOfDays));
                    } else if (mSelectedNoOfDays == 0) {
                        mDaySpinnerButton.setText(getResources().getString(R.string.drawer_book_single_day));
                    } else {
                        mDaySpinnerButton.setText(String.format(getResources().getString(R.string.multiple_day), (int) mSelectedNoOfDays));
                    }
                }
                mPopupWindow.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes a still-open popup when the fragment stops, so it does not stay on screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void displayDatePicker() {
        DateFormat.getTimeFormat(mContext).format(Calendar.getInstance().getTimeInMillis());
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, the scale the time limits are compared against.
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinutes = c.get(Calendar.MINUTE);

        Date mMinDate = c.getTime();
        // After 18:45 the earliest pickup moves to the next day
        if(currentHour>AppUtils.UPPER_TIME_LIMIT || (currentHour==AppUtils.UPPER_TIME_LIMIT && currentMinutes>AppUtils.UPPER_MINUTE_LIMIT)){
            // Adding one day keeps the clock time, so the minimum becomes the same time tomorrow,
            // not midnight.
            c.add(Calendar.DATE,1);
            mMinDate = c.getTime();
        }
        c.getTime();
        // c may already be a day ahead, so the maximum is the minimum date plus
        // UPPER_BOOKING_MONTH_LIMIT months.
        c.add(Calendar.MONTH,AppUtils.UPPER_BOOKING_MONTH_LIMIT);
        Date mMaxDate = c.getTime();
        // This local Date shadows the String field of the same name and does not change it; it
        // stays null when nothing was chosen before.
        Date mSelectedDate = null;
        if(mSelectedDateTime!=null){
            mSelectedDate = mSelectedDateTime;
        }
        new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
                .setListener(mDateListener).setInitialDate(mSelectedDate)
                .setMinDate(mMinDate)
                .setMaxDate(mMaxDate).setIndicatorColor(getResources().getColor(R.color.colorPrimary))
                .build().show();
    }

    private SlideDateTimeListener mDateListener = new SlideDateTimeListener() {

        // Locale.US keeps digits and separators fixed whatever the device locale; seconds are
        // always written as :00.
        SimpleDateFormat mFormatter = new SimpleDateFormat("HH:mm", Locale.US);
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        @Override
        public void onDateTimeSet(Date date) {
            // The Date goes to the search; the two strings drive the display and the show-bike
            // checks.
            mSelectedDateTime = date;
            mSelectedDate = dateFormatter.format(date);
            mSelectedTime = mFormatter.format(date)+":00";
            // Shown as yyyy-MM-dd HH:mm:00, e.g. 09:05 becomes 09:05:00.
            String selectedDate = mSelectedDate + " " + mSelectedTime;
            mDateTextView.setText(selectedDate);

        }

        @Override
        public void onDateTimeCancel() {

        }
    };

    /**
     * The only caller passes startActivity true, so accepting always opens the search with the
     * given area, date millis and day count.
     */
    private void showAlertDialog(final boolean startActivity,final long areadID,final long dateTime,final int noOfDays){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getResources().getString(R.string.business_hour_booking_details_title));
        alertDialogBuilder.setMessage(getResources().getString(R.string.business_hour_booking_details_detail));

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if(startActivity){
                    Intent intent = new Intent(mContext,SearchBikeListActivity_.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("search_area_id",areadID);
                    bundle.putLong("search_date",dateTime);
                    bundle.putInt("search_no_days",noOfDays);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Cancel only closes the dialog; the search is not started.
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
