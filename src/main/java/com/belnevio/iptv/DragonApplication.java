/*
 * Holds process-wide singletons: the application instance, its context and one AppPreferences. All
 * three are set in onCreate so that later code can reach them through the static getters. It also
 * registers a connectivity receiver that lives as long as the process.
 */
package com.belnevio.iptv;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.utils.ConnectivityReceiver;

import okhttp3.Credentials;

public class DragonApplication extends Application {

    private static DragonApplication instance;
    private static Context appContext;
    private AppPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything loads AppConstants: its static initialiser reads a resource through
        // the app context.
        instance = this;
        appContext = getApplicationContext();
        preferences = new AppPreferences(this);
        // Tells ConnectivityReceiver.connectivityReceiverListener (the screen showing) of changes.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static DragonApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    /**
     * Builds the Basic credential anew on every call from the AppConstants values.
     * ActivationActivity and PlayerActivity pass it as the auth header argument of their API
     * calls.
     */
    public static String getAuthToken() {
        return Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
    }
}
