// Stand-in for Google Play services' GoogleCloudMessaging: registration ids are made on the
// device, one per install and sender set, and kept in its SharedPreferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class GoogleCloudMessaging {

    private final SharedPreferences preferences;

    private GoogleCloudMessaging(Context context) {
        preferences = context.getSharedPreferences("gcm_registration", Context.MODE_PRIVATE);
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public synchronized String register(String... senderIds) throws IOException {
        String key = "registration_id:" + Arrays.toString(senderIds);
        String registrationId = preferences.getString(key, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
            if (!preferences.edit().putString(key, registrationId).commit()) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return registrationId;
    }
}
