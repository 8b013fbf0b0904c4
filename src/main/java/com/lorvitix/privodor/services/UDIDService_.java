package com.lorvitix.privodor.services;

import com.lorvitix.privodor.PrivodorApplication_;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.devices.DeviceManager_;

/**
 * Adds the injected application, config and device manager on top of UDIDService. Callers start
 * it with an explicit Intent whose action is "register_device" or "unregister_device";
 * UDIDService.onHandleIntent handles both.
 */
public final class UDIDService_
    extends UDIDService
{

    @Override
    public void onCreate() {
        // The fields are set before any intent is handled, which happens after onCreate.
        init_();
        super.onCreate();
    }

    private void init_() {
        mPrivodorApplication = PrivodorApplication_.getInstance();
        mSecureConfig = PrivodorSecureConfig_.getInstance_(this);
        mDeviceManager = DeviceManager_.getInstance_(this);
    }

}
