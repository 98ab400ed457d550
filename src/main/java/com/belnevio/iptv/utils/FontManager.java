/*
 * Hands list rows FontUtil's Gotham light typeface. The font choice is made here and the loading
 * is left to FontUtil.
 */
package com.belnevio.iptv.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.belnevio.iptv.movies.FontUtil;

/**
 * The typeface of list rows, loaded once by FontUtil.
 */
public class FontManager {

    public static Typeface getTypeface(Context context) {
        return FontUtil.getGothamLightFont(context);
    }
}
