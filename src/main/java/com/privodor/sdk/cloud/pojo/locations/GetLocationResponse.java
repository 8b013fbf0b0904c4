/*
 * Holds one location as returned by the locations API. Gson fills it from the JSON keys given in
 * the SerializedName annotations, including nested arrays of opening-hour entries and calendar
 * entries. Most values are kept as the raw strings from the JSON, and a few getters turn them into
 * numbers or booleans on read, so the setters always take strings. LocationManager requests it
 * either as a single object or as an array and posts the result on the event bus, where
 * subscribers read it through these getters.
 */
package com.privodor.sdk.cloud.pojo.locations;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

/**
 * <pre>
 * Response Pojo for GetLocationResponse
 *
 **/
public class GetLocationResponse extends HeaderResponse {

    /**
     * Kept as the JSON string; getLocationID converts it on each read rather than at parse time.
     */
    @SerializedName("location_id")
    private String mLocationID;

    @SerializedName("user_id")
    private String mUserID;

    @SerializedName("area_id")
    private String mAreaID;

    @SerializedName("name")
    private String mLocationName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("p_contact")
    private String mPrimaryContact;

    @SerializedName("s_contact")
    private String mSecondaryContact;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("lon")
    private String mLongitude;

    @SerializedName("lat")
    private String mLatitude;

    /**
     * Flag strings; the boolean getters below turn them into true or false, while the setters
     * store the raw string unchanged.
     */
    @SerializedName("is_a")
    private String isActivated;

    @SerializedName("is_d")
    private String isDeleted;

    /**
     * Stays null when the JSON has no "timetables" key; the getter hands back this same array
     * reference.
     */
    @SerializedName("timetables")
    private LocationTimeTable[] mLocationTimeTable;

    /**
     * Filled from the "calenders" key; null when that key is absent.
     */
    @SerializedName("calenders")
    private LocationCalendar[] mLocationCalendar;

    /**
     * Returns the outcome of parseInt on the stored string as a long; setLocationID stores the
     * string form, which is also what the JSON carries.
     */
    public long getLocationID() {
        return parseInt(mLocationID);
    }

    public void setLocationID(String locationID) {
        mLocationID = locationID;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public String getAreaID() {
        return mAreaID;
    }

    public void setAreaID(String areaID) {
        mAreaID = areaID;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String locationName) {
        mLocationName = locationName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPrimaryContact() {
        return mPrimaryContact;
    }

    public void setPrimaryContact(String primaryContact) {
        mPrimaryContact = primaryContact;
    }

    public String getSecondaryContact() {
        return mSecondaryContact;
    }

    public void setSecondaryContact(String secondaryContact) {
        mSecondaryContact = secondaryContact;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    /**
     * The flag is reduced to a boolean by isActivate; the setter keeps whatever string it is
     * given.
     */
    public boolean getIsActivated() {
        return isActivate(isActivated);
    }

    public void setIsActivated(String isActivated) {
        this.isActivated = isActivated;
    }

    public boolean getIsDeleted() {
        return isDeleted(isDeleted);
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public LocationTimeTable[] getLocationTimeTable() {
        return mLocationTimeTable;
    }

    public void setLocationTimeTable(LocationTimeTable[] locationTimeTable) {
        mLocationTimeTable = locationTimeTable;
    }

    public LocationCalendar[] getLocationCalendar() {
        return mLocationCalendar;
    }

    public void setLocationCalendar(LocationCalendar[] locationCalendar) {
        mLocationCalendar = locationCalendar;
    }

    /**
     * Gives just the location name, so printing or concatenating the object shows the name, or
     * "null" when no name was set.
     */
    @Override
    public String toString() {
        return mLocationName;
    }

    /**
     * One opening-hours entry of the location. Numeric ids are parsed on read and the is_a and
     * is_d flags become booleans, while days, times and is_closed stay as strings exactly as
     * received.
     */
    public class LocationTimeTable {
        @SerializedName("timetable_id")
        private String mTimeTableId;

        @SerializedName("location_id")
        private String mLocationId;

        @SerializedName("days")
        private String mDays;

        @SerializedName("open_time")
        private String mOpenTime;

        @SerializedName("close_time")
        private String mCloseTime;

        @SerializedName("is_closed")
        private String isClosed;

        @SerializedName("is_a")
        private String isActivate;

        @SerializedName("is_d")
        private String isDeleted;

        /**
         * Only this exact string makes the activated and deleted flags true; "0", "", "true" or
         * null all give false.
         */
        private static final String ACTIVE_DELETE = "1";

        /**
         * Returns the parsed int, or -1 when value is null (nothing logged) or not a valid integer
         * (message logged and stack trace printed). Example: "42" gives 42 and "4x" gives -1. A
         * stored "-1" cannot be told apart from a failure.
         */
        private int parseInt(String value) {
            if(value != null) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    PrivodorLog.e(e.getMessage());
                    e.printStackTrace();
                }
            }
            return -1;
        }

        /**
         * compareToIgnoreCase against "1" is true only for the string "1" itself, since a digit
         * has no case.
         */
        private boolean isActivate(String isActivate) {
            return isActivate != null && isActivate.compareToIgnoreCase(ACTIVE_DELETE) == 0;
        }

        private boolean isDeleted(String isDelete) {
            return isDelete != null && isDelete.compareToIgnoreCase(ACTIVE_DELETE) == 0;
        }

        /**
         * Parsed on every call; -1 signals a missing or malformed id.
         */
        public int getTimeTableId() {
            return parseInt(mTimeTableId);
        }

        public void setTimeTableId(String timeTableId) {
            mTimeTableId = timeTableId;
        }

        public int getLocationId() {
            return parseInt(mLocationId);
        }

        public void setLocationId(String locationId) {
            mLocationId = locationId;
        }

        public String getDays() {
            return mDays;
        }

        public void setDays(String days) {
            mDays = days;
        }

        public String getOpenTime() {
            return mOpenTime;
        }

        public void setOpenTime(String openTime) {
            mOpenTime = openTime;
        }

        public String getCloseTime() {
            return mCloseTime;
        }

        public void setCloseTime(String closeTime) {
            mCloseTime = closeTime;
        }

        /**
         * Unlike the other two flags, this one is returned as the raw string.
         */
        public String getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(String isClosed) {
            this.isClosed = isClosed;
        }

        public boolean getIsActivate() {
            return isActivate(isActivate);
        }

        public void setIsActivate(String isActivate) {
            this.isActivate = isActivate;
        }

        public boolean getIsDeleted() {
            return isDeleted(isDeleted);
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }
    }

    /**
     * One calendar entry of the location. It holds flags and ids like LocationTimeTable, but only
     * the calendar id is parsed; the location id is returned as the received string.
     */
    public class LocationCalendar {
        @SerializedName("calender_id")
        private String mCalendarID;

        @SerializedName("location_id")
        private String mLocationID;

        @SerializedName("additional")
        private String mAdditional;

        @SerializedName("holidays")
        private String mHolidays;

        @SerializedName("seasonaldays")
        private String mSeasonalDays;

        @SerializedName("month")
        private String mMonth;

        @SerializedName("year")
        private String mYear;

        @SerializedName("is_a")
        private String isActivated;

        @SerializedName("is_d")
        private String isDeleted;

        /**
         * Same rule as in LocationTimeTable: only "1" makes a flag true.
         */
        private static final String ACTIVE_DELETE = "1";

        /**
         * Same conversion as LocationTimeTable.parseInt: -1 for null or non-numeric input, with
         * logging only in the malformed case.
         */
        private int parseInt(String value) {
            if(value != null) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    PrivodorLog.e(e.getMessage());
                    e.printStackTrace();
                }
            }
            return -1;
        }

        private boolean isActivate(String isActivate) {
            return isActivate != null && isActivate.compareToIgnoreCase(ACTIVE_DELETE) == 0;
        }

        private boolean isDeleted(String isDelete) {
            return isDelete != null && isDelete.compareToIgnoreCase(ACTIVE_DELETE) == 0;
        }

        public boolean getIsDeleted() {
            return isDeleted(isDeleted);
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public boolean getIsActivated() {
            return isActivate(isActivated);
        }

        public void setIsActivated(String isActivated) {
            this.isActivated = isActivated;
        }

        public String getAdditional() {
            return mAdditional;
        }

        public void setAdditional(String additional) {
            mAdditional = additional;
        }

        public String getHolidays() {
            return mHolidays;
        }

        public void setHolidays(String holidays) {
            mHolidays = holidays;
        }

        public String getSeasonalDays() {
            return mSeasonalDays;
        }

        public void setSeasonalDays(String seasonalDays) {
            mSeasonalDays = seasonalDays;
        }

        public String getMonth() {
            return mMonth;
        }

        public void setMonth(String month) {
            mMonth = month;
        }

        public String getYear() {
            return mYear;
        }

        public void setYear(String year) {
            mYear = year;
        }

        /**
         * Returned as a string, unlike LocationTimeTable.getLocationId, which parses to int.
         */
        public String getLocationID() {
            return mLocationID;
        }

        public void setLocationID(String locationID) {
            mLocationID = locationID;
        }

        /**
         * Parsed on each read; -1 means missing or malformed. For example, "12" gives 12 and ""
         * gives -1.
         */
        public int getCalendarID() {
            return parseInt(mCalendarID);
        }

        public void setCalendarID(String calendarID) {
            mCalendarID = calendarID;
        }
    }
}
