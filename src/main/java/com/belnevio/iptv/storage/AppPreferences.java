package com.belnevio.iptv.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belnevio.iptv.utils.ObjectSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * @class AppPreferences
 * @pkg com.belnevio.iptv.storage
 */
public class AppPreferences {


    public static final String IS_TABLET = "is_tablet";

    /**
     * App env variables K/V
     */
    public static final String APP_ENV = "APP_ENV";
    public static final String APP_ENV_DEV = "development";
    public static final String APP_ENV_PROD = "production";

    public static AppPreferences mPreferences = new AppPreferences();
    /**
     * This is static and shared by every instance. Whichever of the Context constructor or
     * createOrOpenPreferences ran last decides which file all getters and setters use. Until one
     * of them runs, the instance methods fail on null. getInstance() returns an instance built
     * without a Context.
     */
    public static SharedPreferences mSharedPreferences;
    public static final String AUTH_USERNAME = "username";
    public static final String AUTH_PASSWORD = "password";
    private String defaultString = null;

    public AppPreferences(Context mcontext) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
    }

    public AppPreferences() {

    }

    public static AppPreferences getInstance() {
        return mPreferences;
    }

    public static void createOrOpenPreferences(Context context, String preferencesName) {
        mSharedPreferences = context.getSharedPreferences(preferencesName, 0);
    }

    /**
     * The env helpers always use the default preferences file, whatever mSharedPreferences points
     * to, and commit synchronously.
     */
    public static void setAppEnv(String env, Context mcontext) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mcontext);
        sharedPref.edit().putString(APP_ENV, env).commit();
    }

    public static boolean isDev(Context mcontext) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mcontext);
        // When APP_ENV was never set, both isDev and isProd return false.
        return APP_ENV_DEV.equals(sharedPref.getString(APP_ENV, ""));
    }

    public static boolean isProd(Context mcontext) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mcontext);
        return APP_ENV_PROD.equals(sharedPref.getString(APP_ENV, ""));
    }

    /**
     * Set auth username and password in shared preference
     *
     * @param userName
     * @param password
     */
    public void setAuthToken(String userName, String password) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(AUTH_USERNAME, userName);
        editor.putString(AUTH_PASSWORD, password);
        // apply() writes asynchronously, unlike the other setters, which use blocking commit().
        editor.apply();
    }

    /**
     * Get auth username from the shared preference
     *
     * @return auth username
     */
    public String getAuthUserName() {
        // Returns null when no username was stored.
        return mSharedPreferences.getString(AUTH_USERNAME, defaultString);
    }

    /**
     * Get auth password from the shared preference
     *
     * @return auth password
     */
    public String getAuthPassword() {
        return mSharedPreferences.getString(AUTH_PASSWORD, defaultString);
    }

    /**
     * Set key values in shared preference with provided value and key
     *
     * @param key
     * @param val
     */

    public void setValue(String key, String val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * Get string values from shared preferences
     *
     * @param key
     * @return
     */
    public String getStringValue(String key) {
        // A missing key returns an empty string, not null as the auth getters do.
        String defValue = "";
        return mSharedPreferences.getString(key, defValue);
    }

    /**
     * Set integer values into shared preferences
     *
     * @param key
     * @param val
     */
    public void setValueInt(String key, int val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * Get integer values from shared preferences
     *
     * @param key
     * @return
     */
    public int getIntValue(String key) {
        int defValue = 0;
        return mSharedPreferences.getInt(key, defValue);
    }

    /**
     * Get integer values from shared preferences
     *
     * @param key
     * @return
     */
    public int getIntValueLang(String key) {
        // A default of -1 tells a never-set key apart from a stored 0, which getIntValue cannot
        // do.
        int defValue = -1;
        return mSharedPreferences.getInt(key, defValue);
    }

    /**
     * Get Boolean value from shared preferences
     *
     * @param key
     * @return
     */

    public boolean getBooleanValue(String key) {
        Boolean defValue = false;
        return mSharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Set boolean values into shared preferences
     *
     * @param key
     * @param val
     */
    public void setBooleanValue(String key, boolean val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * Set hashset values into shared preferences
     *
     * @param key
     * @param val
     */
    public void setHashSet(String key, LinkedHashSet<String> val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putStringSet(key, val);
        editor.commit();
    }

    /**
     * Get HashSet value from shared preferences
     *
     * @param key
     * @return
     */

    public Set getHashSet(String key) {
        // Returns null when the key is absent. SharedPreferences does not promise to keep the
        // insertion order of the LinkedHashSet that was stored.
        return mSharedPreferences.getStringSet(key, null);
    }

    /**
     * Set Arraylist values into shared preferences
     *
     * @param key
     * @param list
     */
    public void setArrayList(String key, ArrayList<String> list) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        try {
            editor.putString(key, ObjectSerializer.serialize(list));
            editor.commit();
        } catch (IOException e) {
            // Serialization failure only prints the error, and nothing is written for the key.
            e.printStackTrace();
        }

    }

    /**
     * Get Arraylist value from shared preferences
     *
     * @param key
     * @return
     */
    public ArrayList<String> getArrayList(String key) {
        ArrayList<String> list = null;
        try {
            // A missing key falls back to a serialized empty list, so the result is an empty list,
            // not null. Null is returned only when serialization throws.
            String serialized = mSharedPreferences.getString(key, ObjectSerializer.serialize(new ArrayList<String>()));
            list = (ArrayList<String>) ObjectSerializer.deserialize(serialized);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Get all values stored in shared preferences.
     */
    public Map getAll() {
        return mSharedPreferences.getAll();
    }
}
