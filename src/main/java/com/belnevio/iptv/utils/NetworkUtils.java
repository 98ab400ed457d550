/*
 * Answers whether the device has a connected active network, and shows a dialog that leads to the
 * wireless settings. An instance can also hold one broadcast receiver. That receiver reports each
 * connectivity change as onConnected or onDisconnected, and must be unregistered with the same
 * Context.
 */
package com.belnevio.iptv.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.belnevio.iptv.R;

/**
 * Connectivity checks, the no-connection dialog and a listener for connectivity changes.
 */
public class NetworkUtils {

    /**
     * Only the latest registration is kept. Each register call should be paired with
     * unregisterNetworkStateListener before the next one.
     */
    private BroadcastReceiver networkStateReceiver;

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which counts as not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isConnectingToInternet(Context context) {
        // Gives exactly what isConnected gives. It tests only the active network's state, not
        // whether the internet is reachable.
        return isConnected(context);
    }

    /**
     * Offers the wireless settings; the dialog is built on the activity.
     */
    public static void showNoConnectionDialog(Context context, final Activity activity) {
        // The dialog is built on the activity, which supplies the window. The context is used only
        // to read the strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(context.getString(R.string.dialog_no_internet_title));
        builder.setMessage(context.getString(R.string.dialog_no_internet_message));
        builder.setNegativeButton(context.getString(R.string.dialog_button_text_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(context.getString(R.string.dialog_button_text_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button closes the dialog on its own after this handler runs, and the
                // settings screen opens on top of the activity.
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        builder.create().show();
    }

    public void registerNetworkStateListener(Context context, final NetworkListener listener) {
        networkStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast re-checks the state with the broadcast's own context, so the
                // listener gets the state as it is now, not the intent's details.
                if (isConnected(context)) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            }
        };
        context.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkStateListener(Context context) {
        // The null check makes a repeat call, or a call before any registration, do nothing
        // instead of throwing.
        if (networkStateReceiver != null) {
            context.unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    public interface NetworkListener {
        void onConnected();

        void onDisconnected();
    }
}
