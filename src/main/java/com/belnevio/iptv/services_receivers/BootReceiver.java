/*
 * Launches the splash screen on a received broadcast only when the "boot" preference is true; an
 * unset key reads as false, so nothing launches by default.
 */
package com.belnevio.iptv.services_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.activities.SplashScreen;
import com.belnevio.iptv.storage.AppPreferences;

public class BootReceiver extends BroadcastReceiver {


    protected AppPreferences appPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        appPreferences = DragonApplication.getInstance().getPreferences();
        if(appPreferences.getBooleanValue("boot")){
            Intent i = new Intent(context, SplashScreen.class);
            // A receiver's context is not an activity, so the launch needs its own task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

}
