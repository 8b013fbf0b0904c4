/*
 * Wraps an optional timetable id for manager calls, with -1 meaning no id, which the manager reads
 * as list all or create new.
 */
package com.privodor.sdk.cloud.pojo.timetable;

public class TimeTableIdRequest {
    private long mTimeTableID = -1;

    public TimeTableIdRequest() {

    }

    public TimeTableIdRequest(long timeTableID) {
        this.mTimeTableID = timeTableID;
    }

    public long getTimeTableID() {
        return mTimeTableID;
    }

    public void setTimeTableId(long timeTableID) {
        this.mTimeTableID = timeTableID;
    }
}
