/*
 * Static helper that formats the current time. A new SimpleDateFormat is made on every call
 * because that class must not be shared across threads.
 */
package com.belnevio.iptv.constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constant_Methods {

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss.SSS", so that ordering by the string is ordering
     * by time.
     */
    public static String getDateTime() {
        // Locale.US keeps the digits ASCII, so the strings sort the same whatever the device
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return dateFormat.format(new Date());
    }
}
