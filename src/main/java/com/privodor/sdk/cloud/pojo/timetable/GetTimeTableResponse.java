/*
 * Holds one timetable record as Gson reads it from the server's JSON, mapping snake_case keys such
 * as timetable_id and open_time onto private string fields through @SerializedName. Every value is
 * stored as a string, but the active and deleted flags are read back as booleans through inherited
 * helpers.
 */
package com.privodor.sdk.cloud.pojo.timetable;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

public class GetTimeTableResponse extends HeaderResponse {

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

    /**
     * Unlike the two flags below, the closed flag is handed back to callers as the raw string the
     * server sent, with no conversion.
     */
    @SerializedName("is_closed")
    private String isClosed;

    @SerializedName("is_a")
    private String isActivate;

    @SerializedName("is_d")
    private String isDeleted;

    public String getTimeTableId() {
        return mTimeTableId;
    }

    public void setTimeTableId(String mTimeTableId) {
        this.mTimeTableId = mTimeTableId;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public void setLocationId(String mLocationId) {
        this.mLocationId = mLocationId;
    }

    public String getDays() {
        return mDays;
    }

    public void setDays(String mDays) {
        this.mDays = mDays;
    }

    public String getOpenTime() {
        return mOpenTime;
    }

    public void setOpenTime(String mOpenTime) {
        this.mOpenTime = mOpenTime;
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

    /**
     * Returns a boolean rather than the stored string by passing the raw is_a value to the
     * inherited isActivate helper, while the setter still takes a string; getIsDeleted below works
     * the same way with is_d.
     */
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
