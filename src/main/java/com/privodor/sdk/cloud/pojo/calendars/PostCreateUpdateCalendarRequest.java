/*
 * Builds the JSON body for creating or updating a calendar, with the calendar id from the parent
 * class deciding which of the two CalendarManager does. Passing -1 as the id means create.
 */
package com.privodor.sdk.cloud.pojo.calendars;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateCalendarRequest extends CalendarIdRequest {

  @SerializedName("holidays") private String mHolidays;

  @SerializedName("seasonaldays") private String mSeasonalDays;

  @SerializedName("month") private String mMonth;

  @SerializedName("year") private String mYear;

  @SerializedName("location_id") private String mLocationID;

  @SerializedName("additional") private String mAdditional;

  /**
   * The int id is widened to the parent's long. Seasonal days and additional are not set here, so
   * they stay null until their setters are called, and Gson omits null fields by default.
   */
  public PostCreateUpdateCalendarRequest(int calendarid, String locationid, String year, String month,
      String holidays) {
    super(calendarid);
    this.mLocationID = locationid;
    this.mYear = year;
    this.mMonth = month;
    this.mHolidays = holidays;
  }

  public String getLocationID() {
    return mLocationID;
  }

  public void setLocationID(String mLocationID) {
    this.mLocationID = mLocationID;
  }

  public String getMonth() {
    return mMonth;
  }

  public void setMonth(String mMonth) {
    this.mMonth = mMonth;
  }

  public String getYear() {
    return mYear;
  }

  public void setYear(String mYear) {
    this.mYear = mYear;
  }

  public String getHolidays() {
    return mHolidays;
  }

  public void setHolidays(String mHolidays) {
    this.mHolidays = mHolidays;
  }

  public String getSeasonalDays() {
    return mSeasonalDays;
  }

  public void setSeasonalDays(String mSeasonalDays) {
    this.mSeasonalDays = mSeasonalDays;
  }

  public String getAdditional() {
    return mAdditional;
  }

  public void setAdditional(String mAdditional) {
    this.mAdditional = mAdditional;
  }
}
