/*
 * Wraps one calendar id, and CalendarManager treats the value -1 as meaning no specific calendar.
 */
package com.privodor.sdk.cloud.pojo.calendars;

public class CalendarIdRequest {

  private long mCalendarID = -1;

  public CalendarIdRequest(long id) {
    mCalendarID = id;
  }

  public long getCalendarID() {
    return mCalendarID;
  }

  public void setCalendarID(long mCalendarID) {
    this.mCalendarID = mCalendarID;
  }
}
