/*
 * Puts value in place of a string resource's format argument through Context.getString. For
 * example, "Expires %s" with value "soon" gives "Expires soon".
 */
package com.belnevio.iptv.utils;

import android.content.Context;

public class StringUtil {

    /**
     * The string resource with value in place of its %s.
     */
    public static String formatValue(String value, int stringResId, Context context) {
        return context.getString(stringResId, value);
    }
}
