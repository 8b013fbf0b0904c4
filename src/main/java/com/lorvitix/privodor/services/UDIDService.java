/*
 * Registers this device with the backend or removes it, on the IntentService worker thread,
 * depending on the action of each intent it receives. Registration runs only for a signed-in user,
 * meaning an auth token is stored, and only while the device id or its record id is still missing:
 * it gets a GCM registration id and sends it with the model and device type through DeviceManager.
 * Unregistration deletes the stored device record when it can and always clears both stored device
 * values.
 */
package com.lorvitix.privodor.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.lorvitix.privodor.R;
import com.lorvitix.privodor.PrivodorApplication;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.privodor.sdk.cloud.pojo.devices.DeviceIdRequest;
import com.privodor.sdk.cloud.pojo.devices.DeviceManager;
import com.privodor.sdk.cloud.pojo.devices.PostCreateUpdateDeviceRequest;
import com.privodor.sdk.cloud.util.PrivodorLog;

import java.io.IOException;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

@EService
public class UDIDService extends IntentService {

    public static final String REGISTER_DEVICE = "register_device";
    public static final String UNREGISTER_DEVICE = "unregister_device";
    @Bean
    PrivodorSecureConfig mSecureConfig;
    @App
    PrivodorApplication mPrivodorApplication;
    @Bean
    DeviceManager mDeviceManager;
    private static final String DEVICE_TYPE = "Android";
    /**
     * Kept across intents, so the GCM instance is fetched once and then reused.
     */
    private GoogleCloudMessaging mGCM;
    private String mRegistrationID;

    public UDIDService() {
        super(UDIDService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {

            final String action = intent.getAction();

            if (action != null) {

                if (REGISTER_DEVICE.equals(action)) {
                    try {
                        // Only IOException, as thrown by GCM registration, is caught; any other
                        // exception propagates out of onHandleIntent.
                        if (mSecureConfig.getString("user_auth_token", null) != null) {

                            // A missing value of either kind triggers a new registration, so a
                            // device with both values stored makes no network calls.
                            if (mSecureConfig.getString("device_udid", null) == null
                                    || mSecureConfig.getString("device_udid_id", null) == null) {

                                if (mGCM == null) {
                                    mGCM = GoogleCloudMessaging.getInstance(mPrivodorApplication);
                                }
                                mRegistrationID = mGCM.register(mPrivodorApplication.getResources().getString(R.string.gcm_registration_key));
                                PrivodorLog.d("GCM Registration ID :- " + mRegistrationID);
                                PostCreateUpdateDeviceRequest postCreateUpdateDeviceRequest = new PostCreateUpdateDeviceRequest(mRegistrationID,
                                        Build.MODEL, DEVICE_TYPE, "3.1.0");
                                mDeviceManager.postCreateUpdateDeviceRequest(postCreateUpdateDeviceRequest);
                            }
                        }
                    } catch (IOException ex) {
                        PrivodorLog.e(ex.getMessage());
                    }
                } else if (UNREGISTER_DEVICE.equals(action)) {
                    String userDeviceID = mSecureConfig.getString("device_udid_id", null);
                    if (userDeviceID != null && mSecureConfig.getString("user_auth_token",null)!=null){
                        // The stored record id must be a decimal integer string; otherwise
                        // Integer.parseInt throws NumberFormatException.
                        DeviceIdRequest deviceIdRequest = new DeviceIdRequest(Integer.parseInt(userDeviceID));
                        mDeviceManager.deleteDeviceRequest(deviceIdRequest);
                    }
                    // Both values are cleared even when no delete request was sent, so the next
                    // register action registers the device again.
                    mSecureConfig.putString("device_udid_id", null);
                    mSecureConfig.putString("device_udid", null);

                }
            } else {
                PrivodorLog.d("intent action is null so return");
            }

        } else {
            PrivodorLog.d("intent action is null so return");
        }
    }
}
