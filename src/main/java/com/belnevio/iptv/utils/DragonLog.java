/*
 * Wraps Log.e behind a static switch. Both overloads print only while isDev is true, and otherwise
 * do nothing.
 */
package com.belnevio.iptv.utils;

import android.util.Log;

/**
 * Logging that speaks only in development builds.
 */
public class DragonLog {

    /**
     * False by default, so release runs log nothing. It is a plain public static that any code can
     * flip at run time.
     */
    public static boolean isDev = false;

    public static void e(String tag, String msg) {
        if (isDev) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (isDev) {
            Log.e(tag, msg, t);
        }
    }
}
