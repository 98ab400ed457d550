/*
 * Forwards each connectivity broadcast it receives to one listener held in a static field, as a
 * connected or not-connected flag. The flag comes from NetworkUtils.isConnected.
 */
package com.belnevio.iptv.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells connectivityReceiverListener whether the device is connected whenever connectivity
 * changes (register it for ConnectivityManager.CONNECTIVITY_ACTION).
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * There is one listener for the whole process, and each assignment replaces the last. While it
     * is null, broadcasts are received and dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(NetworkUtils.isConnected(context));
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
