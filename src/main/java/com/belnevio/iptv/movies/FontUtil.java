/*
 * Caches typefaces loaded from assets in static fields and applies a typeface to every TextView
 * inside a view tree. Each getter creates its typeface on the first call and returns the same
 * object afterwards, so each font asset is read once per process.
 */
package com.belnevio.iptv.movies;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtil {

    private static Typeface gothamMediumFont, gothamLightFont,
            oswaldRegularFont, oswaldLightFont, oswaldMediumFont, oswaldDemiBoldFont, oswaldExtraLightFont, oswaldBoldFont,
            robotoSlabRegularFont, robotoSlabThinFont, robotoSlabLightFont, robotoSlabBoldFont,
            oswaldDemiBoldItalicFont, oswaldBoldItalicFont, gothamBoldFont;

    public static Typeface getGothamMediumFont(Context context) {
        if (gothamMediumFont == null) {
            gothamMediumFont = Typeface.createFromAsset(context.getAssets(), "font/GOTHAM_MEDIUM.TTF");
        }
        return gothamMediumFont;
    }

    public static Typeface getGothamLightFont(Context context) {
        if (gothamLightFont == null) {
            gothamLightFont = Typeface.createFromAsset(context.getAssets(), "font/GOTHAM_LIGHT.TTF");
        }
        return gothamLightFont;
    }


    /**
     * Recurses depth-first through ViewGroups and sets the font on each TextView found. Passing
     * one TextView changes only that view, as MovieDescriptionActivity does. Any exception
     * silently ends the walk at the point it happened.
     */
    public static void overrideFonts(final Typeface CUSTOM_FONT, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(CUSTOM_FONT, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(CUSTOM_FONT);
            }
        } catch (Exception e) {
        }
    }

}
