package com.privodor.sdk.cloud.util;

import android.util.Log;

/**
 * Log helper of the SDK and the app. A null message is logged as "null"; only the varargs form
 * formats, so a plain message may hold a raw '%'.
 */
public class PrivodorLog {

    private static final String TAG = "Privodor";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
