package com.lorvitix.privodor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the current connection as the ConnectivityManager type of the active network
 * (TYPE_WIFI, TYPE_MOBILE, ...), or TYPE_NOT_CONNECTED when there is none.
 */
public class NetworkState {

    public static final int TYPE_NOT_CONNECTED = -1;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return netInfo.getType();
        }
        return TYPE_NOT_CONNECTED;
    }
}
