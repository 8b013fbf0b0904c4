package com.privodor.sdk.cloud.pojo.vehiceltncs;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * One term or rule of a vehicle.
 */
public class GetVehicleTncsResponse extends HeaderResponse {

    @SerializedName("title")
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }
}
