/*
 * Static helpers for the device's serial, Android ID and version code, and for full-screen windows
 * and hiding the keyboard. The weather path takes two steps: apiRequest builds the request URL
 * from a latitude and longitude, then an instance's getHTTPData fetches it on the calling thread.
 * getHTTPData turns every failure into the NOT_FOUND text, never an exception. Callers therefore
 * check the reply's content instead of catching errors.
 */
package com.belnevio.iptv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Device identity, window helpers and the current-weather request.
 */
public class CommonUtil {

    /**
     * Current-weather endpoint; the system property iptv.server points it at a local stand-in.
     */
    public static String WEATHER_URL = System.getProperty("iptv.server", "http://api.openweathermap.org") + "/data/2.5/weather";
    /**
     * Sent as the appid query parameter of every weather request.
     */
    public static String WEATHER_API_KEY = "YOUR_WEATHER_API_KEY";

    /**
     * What getHTTPData gives when no weather came back; the caller skips a reply that contains it.
     */
    private static final String NOT_FOUND = "Error: not found city";

    public static String getSerialNo() {
        // Read straight from Build, with no Context needed.
        return Build.SERIAL;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static void setFullScreen(Activity activity) {
        // The window flag hides the status bar. The decor view flags also hide navigation, and the
        // sticky immersive mode lets those bars reappear only briefly on a swipe.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void hideSoftKeyboard(Context context) {
        // The Context must be an Activity, or this cast throws.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still carries the window's token, which is
            // all hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Current weather at lat/lon; temperatures come in Kelvin.
     */
    public static String apiRequest(String lat, String lon) {
        // The values are joined in as given, with no encoding. For example, lat "51.5" and lon
        // "-0.12" give WEATHER_URL?lat=51.5&lon=-0.12&appid= followed by the key.
        return WEATHER_URL + "?lat=" + lat + "&lon=" + lon + "&appid=" + WEATHER_API_KEY;
    }

    /**
     * Blocking GET; returns the body, or NOT_FOUND when the call fails or is not answered with 200.
     */
    public String getHTTPData(String urlString) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            // Reading the response code sends the request. Any status other than 200, a redirect
            // included, gives NOT_FOUND.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return NOT_FOUND;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line endings, so every line, the last one too, ends with a
                // single newline here.
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } catch (Exception e) {
            DragonLog.e("CommonUtil", "getHTTPData", e);
            return NOT_FOUND;
        } finally {
            // Runs after the success path, the non-200 path and the exception path alike, so the
            // connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
