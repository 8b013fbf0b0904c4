/*
 * Carries the body of a timetable create or update call, which TimeTableManager turns into JSON
 * with Gson before posting. The timetable id inherited from TimeTableIdRequest picks the
 * operation. The first constructor leaves it at -1, so the manager posts to the collection URL to
 * create. The second constructor sets it, so the post goes to that timetable's own URL to update
 * it.
 */
package com.privodor.sdk.cloud.pojo.timetable;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateTimeTableRequest extends TimeTableIdRequest {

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

    /**
     * Leaves the timetable id at the parent's -1 default, so passing this to the manager creates a
     * new timetable.
     */
    public PostCreateUpdateTimeTableRequest(String mLocationId, String mDays, String mOpenTime, String mCloseTime, String isClosed) {
        this.mLocationId = mLocationId;
        this.mDays = mDays;
        this.mOpenTime = mOpenTime;
        this.mCloseTime = mCloseTime;
        this.isClosed = isClosed;
    }

    /**
     * The int id widens to the long the parent stores; passing -1 here still makes the manager
     * treat the call as a create.
     */
    public PostCreateUpdateTimeTableRequest(int timeTableId, String mLocationId, String mDays, String mOpenTime, String mCloseTime, String isClosed) {
        super(timeTableId);
        this.mLocationId = mLocationId;
        this.mDays = mDays;
        this.mOpenTime = mOpenTime;
        this.mCloseTime = mCloseTime;
        this.isClosed = isClosed;
    }
    public String getOpenTime() {
        return mOpenTime;
    }

    public void setOpenTime(String mOpenTime) {
        this.mOpenTime = mOpenTime;
    }

    public String getDays() {
        return mDays;
    }

    public void setDays(String mDays) {
        this.mDays = mDays;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public void setLocationId(String mLocationId) {
        this.mLocationId = mLocationId;
    }

    public String getCloseTime() {
        return mCloseTime;
    }

    public void setCloseTime(String mCloseTime) {
        this.mCloseTime = mCloseTime;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }
}
