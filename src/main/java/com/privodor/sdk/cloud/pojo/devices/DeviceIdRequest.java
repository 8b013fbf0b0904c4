/*
 * Wraps the id of one device for the DeviceManager calls.
 */
package com.privodor.sdk.cloud.pojo.devices;

public class DeviceIdRequest {

    /**
     * -1 means no id; DeviceManager reads it as "all devices" when fetching and as "create" when
     * posting.
     */
    private long mDeviceId = -1;

    public DeviceIdRequest() {
    }

    public DeviceIdRequest(long deviceId) {
        this.mDeviceId = deviceId;
    }

    public long getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(long deviceId) {
        this.mDeviceId = deviceId;
    }
}
