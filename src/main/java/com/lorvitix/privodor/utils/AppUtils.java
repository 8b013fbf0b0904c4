package com.lorvitix.privodor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <h>AppUtils</h> Utility class for common functionality of application.
 */
public class AppUtils {

    /**
     * Integer value used to identify invalid value.
     */
    public static final int INVALID_VALUE = -1;

    public static final int BUSINESS_HOUR_BOOKING_VALUE = 0;

    /**
     * TAG for debugging
     */
    public static final String TAG = "Privodor";

    /**
     * Today + 1, value for booking limit.
     */
    public static final int SINGLE_DAY = 1;

    /**
     * Date format to match the API specification
     */
    public static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Date format to match the API specification 24 hr format
     */
    public static final SimpleDateFormat TIME_SEC_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Date format to match the API specification
     */
    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private static final int MOBILE_LENGTH = 10;

    private static final String TIME_AM = "AM";

    private static final String TIME_PM = "PM";

    private static final int MID_HOUR = 12;

    private static final String TIME_SEPARATOR = ":";

    public static final String LICENSE_EXPIRY_SEPARATOR = "/";

    public static final String[] ARRAY_DAYS =
            {"01", "02", "03", "04", "05", "06", "07"};

    private static final String[] ARRAY_MONTH =
            {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * This array has eight entries, so indices 0 to 7 match LOWER_BOOKING_DAY_LIMIT to
     * UPPER_BOOKING_DAY_LIMIT.
     */
    public static final String[] BOOKING_DAY_DISPLAY =
            {"up to 6pm", "1", "2", "3", "4", "5", "6", "7"};

    /**
     * To displayToastMessage message as toast.
     *
     * @param context Context of the message.
     * @param message Message to be displayed.
     */
    @SuppressWarnings("deprecation")
    public static void displayToastMessage(Context context, String message) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, so attributes set on the root layout are not
        // applied.
        View layout = inflater.inflate(R.layout.toast_custom, null);
        TextView txtLabel = (TextView) layout.findViewById(R.id.text_message_tv);
        txtLabel.setText(message);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.toast_vertical_margin);
        // The y offset lifts the toast this many pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, padding);
        toast.setView(layout);
        toast.show();
    }

    /**
     * To validate email address
     *
     * @param email to be validated
     * @return boolean value depending on the validation
     */
    public static boolean validate(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        // A null email makes Pattern.matcher throw NullPointerException.
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * This method checks the Network/Internet Connectivity in the mobile
     *
     * @param context To get System Service instance
     * @return If true then Internet/Network is Connected, otherwise false.
     */
    public static boolean isConnectionAvailable(Context context) {
        boolean isConnected;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // All four checks must hold. A network that is only connecting is rejected by
            // isConnected().
            if (netInfo != null
                    && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting()
                    && netInfo.isAvailable()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        } else {
            isConnected = false;
        }
        return isConnected;
    }


    /**
     * To check for valid mobile number
     *
     * @param mobileNumber  Numeric Mobile Number Text
     * @return true if the number is not null and has the expected length
     */
    public static boolean validateMobile(String mobileNumber) {
        // Only the length is checked, so any 10 characters pass, digits or not.
        return ((mobileNumber != null) && (mobileNumber.length() == MOBILE_LENGTH));
    }

    /**
     * @param message Text to check.
     * @return true if the message is not null and not blank
     */
    public static boolean isNotEmpty(String message) {
        return ((message != null) && message.trim().length() > 0);
    }

    /**
     * Hide key board
     */
    public static void hideKeyboard(Context context,View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, a keyboard the user opened explicitly stays open.
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }



    public static String TimeFormatAMPM(String HR, String MIN) {
        String selectedTime = null;
        // HR must parse as an integer or NumberFormatException is thrown. "13" and "05" give
        // "1:05PM", and "00" gives "12:05AM".
        if (Integer.valueOf(HR) > 12) {
            selectedTime = String.valueOf(Integer.valueOf(HR) - 12) + ":" + MIN + "PM";
        }
        if (Integer.valueOf(HR) == 12) {
            selectedTime = "12:" + MIN + "PM";
        }
        if (Integer.valueOf(HR) < 12) {
            if (Integer.valueOf(HR) != 00) {
                // HR is used as given here, so "09" keeps its leading zero and gives "09:30AM".
                selectedTime = HR + ":" + MIN + "AM";
            } else {
                selectedTime = "12:" + MIN + "AM";
            }
        }

        return selectedTime;
    }

    /**
     * DateTime format
     *
     * @param datetime Date time in "yyyy-MM-dd HH:mm:ss" form
     * @return Date time as "dd Mon,HH:mm"
     */
    public static String getDateFormat(String datetime) {
        String[] split = datetime.split(" ");

        String DD[]=split[0].split("-");
        // The month field must be 1 to 12, otherwise the array lookup throws. A value of "03"
        // gives "Mar". Input without a space-separated time part throws when split[1] is read.
        String MM=ARRAY_MONTH[Integer.parseInt(DD[1])-1];

        String time[] = split[1].split(":");
        // Seconds are dropped. "14:30:00" becomes "14:30".
        String myDate=DD[2] + " " +MM+ "," +time[0] + ":" + time[1];
        return myDate;
    }



    /**
     * DateTime format
     *
     * @param datetime Date in "yyyy-MM-dd" form
     * @return Date as "Mon dd yyyy"
     */
    public static String getBirthDateFormat(String datetime) {


        String DD[]=datetime.split("-");
        // The same 1 to 12 month range applies. The output reorders the fields as month name, day,
        // then year.
        String MM=ARRAY_MONTH[Integer.parseInt(DD[1])-1];

        String myDate = MM+" "+DD[2] +  " " + DD[0];
        return myDate;
    }

    public static String splitBy4Characters(String mobileNumber) {
        String mobileNumberInGroups = "";

        if (mobileNumber == null) {
            return mobileNumberInGroups;
        }

        int mGroupCount = 4;
        int startIndex = 0, endIndex = mGroupCount;
        List<String> mListGroups = new ArrayList<String>();
        if (mobileNumber.length() < endIndex) {
            mListGroups.add(mobileNumber);
        } else {
            while (endIndex <= mobileNumber.length()) {
                String endStr = mobileNumber.substring(startIndex, endIndex);
                startIndex = endIndex;
                endIndex += mGroupCount;
                mListGroups.add(endStr);
            }
            // Any characters left after the last full group form a shorter last group. "12345678"
            // becomes " 1234 5678" with no empty last group.
            if (startIndex < mobileNumber.length()) {
                mListGroups.add(mobileNumber.substring(startIndex, mobileNumber.length()));
            }
        }

        Iterator<String> mIter = mListGroups.iterator();
        while (mIter.hasNext()) {
            // Every group, including the first, is prefixed by a space. "9876543210" becomes "
            // 9876 5432 10", and an empty input becomes " ".
            mobileNumberInGroups = mobileNumberInGroups + " " + mIter.next();
        }

        return mobileNumberInGroups;
    }



    /**
     * Find the difference between given start and end date.
     *
     * @param start Start date of the time.
     * @param end   End date of the time.
     * @return long value of the different.
     */
    public static long getDifferenceDays(Date start, Date end) {
        // Two minutes are added before converting, and TimeUnit truncates toward zero. So an end
        // 23h59m after start counts as 1 day, while 23h57m counts as 0. A negative span gives zero
        // or a negative count.
        long diff = end.getTime() + 2 * 60 * 1000 - start.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * To check whether given license date is expire or not.
     * @param expire Expiry date of the license.
     * @return Boolean value depend on the license date.
     */
    public static boolean isLicenseExpire(String expire) {
        if (expire != null) {
            try {
                String[] licenseArray = expire.split(LICENSE_EXPIRY_SEPARATOR);
                // Any input that does not split into exactly two parts falls through to the final
                // return and counts as expired.
                if ((licenseArray != null) && (licenseArray.length == 2)) {
                    int[] licenseDetail =
                            {Integer.parseInt(licenseArray[0]), Integer.parseInt(licenseArray[1])};

                    Calendar currentDate = Calendar.getInstance();
                    int currentMonth = currentDate.get(Calendar.MONTH);
                    int currentYear = currentDate.get(Calendar.YEAR);

                    if (licenseDetail[1] > currentYear) {
                        return false;
                    } else if (licenseDetail[1] < currentYear) {
                        return true;
                    } else if (licenseDetail[0] <= currentMonth) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }



    public static final String SERVER_API_URL = "https://agent.rideapp.example/mobile/";
    public static final String SERVER_PAYMENT_URL = "https://agent.rideapp.example/";
    public static final String SERVER_IMAGE_URL = "https://agent.rideapp.example/";


    public static final int UPPER_TIME_LIMIT = 18;

    public static final int LOWER_MONTH_LIMIT = 1;

    public static final int UPPER_MONTH_LIMIT = 12;

    public static final int UPPER_YEAR_LIMIT = 2099;

    public static final int LOWER_BOOKING_DAY_LIMIT = 0;

    public static final int UPPER_BOOKING_DAY_LIMIT = 7;
    public static final int UPPER_BOOKING_MONTH_LIMIT = 6;
    public static final int UPPER_BUSINESS_HOUR_BOOKING = 18;


    public static final int UPPER_MINUTE_LIMIT = 45;



    /**
     * Content authority to be used in the FileProvider.
     */
    public static final String FILE_PROVIDER_AUTHORITY =
            "com.lorvitix.privodor.fileprovider";
}
