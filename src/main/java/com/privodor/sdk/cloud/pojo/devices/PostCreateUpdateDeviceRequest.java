/*
 * Carries a device's registration id, name, type and version for
 * DeviceManager.postCreateUpdateDeviceRequest, which serializes them with Gson under the keys
 * device, name, type and version. The constructor taking an id stores it in DeviceIdRequest, so
 * the manager posts to /api/v1/devices/{id} as an update. The constructor without one leaves the
 * id at -1, which makes the manager post to /api/v1/devices as a create.
 */
package com.privodor.sdk.cloud.pojo.devices;

import com.google.gson.annotations.SerializedName;

public class PostCreateUpdateDeviceRequest extends DeviceIdRequest {

    @SerializedName("device")
    private String mDeviceRegId;

    @SerializedName("name")
    private String mDeviceName;

    @SerializedName("type")
    private String mType;

    @SerializedName("version")
    private String mVersion;

    /**
     * The int id widens to the parent's long field.
     */
    public PostCreateUpdateDeviceRequest(int deviceId,
                                         String deviceRegId, String name, String type,
                                         String version) {
        super(deviceId);
        this.mDeviceRegId = deviceRegId;
        this.mDeviceName = name;
        this.mType = type;
        this.mVersion = version;
    }

    public PostCreateUpdateDeviceRequest(String deviceRegId, String name, String type,
                                         String version) {
        this.mDeviceRegId = deviceRegId;
        this.mDeviceName = name;
        this.mType = type;
        this.mVersion = version;
    }

    public String getDeviceRegId() {
        return mDeviceRegId;
    }

    public void setDeviceRegId(String deviceRegID) {
        this.mDeviceRegId = deviceRegID;
    }


    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }


    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
