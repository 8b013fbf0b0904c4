/*
 * Holds one calendar parsed by Gson from the calendar endpoints, with the inherited HeaderResponse
 * fields. The delete and active flags arrive as strings and are turned into booleans by inherited
 * helpers when read. Every other value, including the location and calendar ids, stays a raw
 * string.
 */
package com.privodor.sdk.cloud.pojo.calendars;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetCalendarResponse extends HeaderResponse {

  /**
   * The stored value is a string, while getIsDeleted returns a boolean produced by the inherited
   * isDeleted helper.
   */
  @SerializedName("is_d") private String isDeleted;

  @SerializedName("is_a") private String isActivated;

  @SerializedName("additional") private String mAdditional;

  @SerializedName("holidays") private String mHolidays;

  @SerializedName("seasonaldays") private String mSeasonalDays;

  @SerializedName("month") private String mMonth;

  @SerializedName("year") private String mYear;

  @SerializedName("location_id") private String mLocationID;

  /**
   * The JSON key is calender_id, matching the spelling the server's URLs use.
   */
  @SerializedName("calender_id") private String mCalendarID;

  /**
   * The setter takes the raw string and the getter returns the converted boolean, so a set
   * followed by a get does not return the same value.
   */
  public boolean getIsDeleted() {
    return isDeleted(isDeleted);
  }

  public void setIsDeleted(String mIsDeleted) {
    this.isDeleted = mIsDeleted;
  }

  public boolean getIsActivated() {
    return isActivate(isActivated);
  }

  public void setIsActivated(String mIsActivated) {
    this.isActivated = mIsActivated;
  }

  public String getAdditional() {
    return mAdditional;
  }

  public void setAdditional(String mAdditional) {
    this.mAdditional = mAdditional;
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

  public String getLocationID() {
    return mLocationID;
  }

  public void setLocationID(String mLocationID) {
    this.mLocationID = mLocationID;
  }

  public String getCalendarID() {
    return mCalendarID;
  }

  public void setCalendarID(String mCalendarID) {
    this.mCalendarID = mCalendarID;
  }
}
