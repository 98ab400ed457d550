/*
 * Opens the splash screen once the device finishes booting, but only when the stored
 * "settings_Switch_AutoStart" preference is true; the preference is read again on each broadcast,
 * so a changed setting applies at the next boot.
 */
package com.belnevio.iptv.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.activities.SplashScreen;
import com.belnevio.iptv.storage.AppPreferences;

public class LaunchApponStartup extends BroadcastReceiver {
    protected AppPreferences appPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        appPreferences= DragonApplication.getInstance().getPreferences();
        if (appPreferences.getBooleanValue("settings_Switch_AutoStart"))
            if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                Intent i = new Intent(context, SplashScreen.class);
                // The context here belongs to a broadcast receiver, not an activity, so the
                // activity has to be started in a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
    }
}
