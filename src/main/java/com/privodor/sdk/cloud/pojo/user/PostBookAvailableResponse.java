/*
 * Reads a booking-availability reply: a boolean "is_available", a "code" string turned into an int
 * on read, and arrays of orders and penalties. The two array getters return the array they hold,
 * or null when the reply left it out.
 */
package com.privodor.sdk.cloud.pojo.user;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderPenaltiesResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.util.PrivodorLog;

public class PostBookAvailableResponse extends HeaderResponse {

    @SerializedName("is_available")
    private boolean isAvailable;

    @SerializedName("code")
    private String mCode;

    @SerializedName("orders")
    private GetOrderResponse[] mOrderResponseList;

    @SerializedName("penalty")
    private GetOrderPenaltiesResponse[] mPenalty;

    /**
     * Has no SerializedName, and each array getter overwrites it with the length of the array it
     * last read, while nothing in this class reads it back.
     */
    private int mTempLength;

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * The int comes from the inherited parseInt applied to the raw "code" string.
     */
    public int getCode() {
        return parseInt(mCode);
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public GetOrderResponse[] getOrderResponseList() {
        try {
            if(mOrderResponseList!=null)
                //reads the array length first; any failure here yields null
                mTempLength = mOrderResponseList.length;
        }catch (Exception ex){
            // Logs the message and prints the trace before returning null, whereas the penalty
            // getter returns null without logging.
            PrivodorLog.e(ex.getMessage());
            ex.printStackTrace();
            return null;
        }

        return mOrderResponseList;
    }

    public void setOrderResponseList(GetOrderResponse[] mOrderResponseList) {
        this.mOrderResponseList = mOrderResponseList;
    }

    public GetOrderPenaltiesResponse[] getPenaltyList() {
        try {
            if(mPenalty!=null)
                //reads the array length first; any failure here yields null
                mTempLength = mPenalty.length;
        }catch (Exception ex){
            return null;
        }

        return mPenalty;
    }

    public void setPenaltyList(GetOrderPenaltiesResponse[] mPenalty) {
        this.mPenalty = mPenalty;
    }
}
