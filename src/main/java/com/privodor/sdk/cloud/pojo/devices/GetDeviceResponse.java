package com.privodor.sdk.cloud.pojo.devices;

import com.google.gson.annotations.SerializedName;
import com.privodor.sdk.cloud.pojo.HeaderResponse;

/**
 * A registered device: the server's id for it and the push registration id it was sent with.
 */
public class GetDeviceResponse extends HeaderResponse {

    @SerializedName("device_id")
    private String mDeviceId;

    @SerializedName("device")
    private String mDeviceRegId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceRegId() {
        return mDeviceRegId;
    }
}
