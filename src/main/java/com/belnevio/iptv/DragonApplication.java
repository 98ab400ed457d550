package com.belnevio.iptv;

import android.app.Application;
import android.content.Context;

import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.AppPreferences;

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

    public static String getAuthToken() {
        return Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
    }
}
