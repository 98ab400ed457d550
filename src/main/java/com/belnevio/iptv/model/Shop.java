/*
 * Supplies a fixed catalogue of ten shop items and keeps a per-item rated flag in a private
 * preferences file named by STORAGE. Each get() call builds a new instance, and each getData()
 * call rebuilds the list with names resolved from the application's string resources. Rated flags
 * are keyed by the item id as text.
 */
package com.belnevio.iptv.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;

import java.util.Arrays;
import java.util.List;

public class Shop {

    /**
     * Resolved on every construction, so the application instance must exist before get() is first
     * called; STORAGE is a static constant, which lets this initializer use it ahead of its
     * declaration.
     */
    private SharedPreferences storage = DragonApplication.getInstance()
            .getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    private static final String STORAGE = "shop";

    public static Shop get() {
        return new Shop();
    }

    private Shop() {
    }

    public List<Item> getData() {

        // Arrays.asList gives a fixed-size list, so callers may replace elements but adding or
        // removing throws UnsupportedOperationException.
        return Arrays.asList(

                new Item(7, DragonApplication.getInstance().getString(R.string.livetv), "$145.00 USD", R.drawable.livetv_white,R.drawable.livetv),
                new Item(4, DragonApplication.getInstance().getString(R.string.movies), "$18.00 USD",R.drawable.movies_white,R.drawable.movies),
                new Item(1, DragonApplication.getInstance().getString(R.string.series), "$12.00 USD", R.drawable.series_white,R.drawable.series),
                new Item(6, DragonApplication.getInstance().getString(R.string.entertainment), "$145.00 USD", R.drawable.entertainment_white,R.drawable.bg_entertainment),
                new Item(10, DragonApplication.getInstance().getString(R.string.home_page_Documentary), "$145.00 USD", R.drawable.quran_white,R.drawable.bg_entertainment),
                new Item(2, DragonApplication.getInstance().getString(R.string.music), "$50.00 USD", R.drawable.music_white,R.drawable.music),
                new Item(3, DragonApplication.getInstance().getString(R.string.quran), "$265.00 USD", R.drawable.quran_white,R.drawable.quran),
                new Item(5, DragonApplication.getInstance().getString(R.string.kids), "$36.00 USD",R.drawable.kids_white,R.drawable.kids),
                new Item(8, DragonApplication.getInstance().getString(R.string.radio), "$145.00 USD", R.drawable.radio_first_white,R.drawable.radio),
                new Item(9, DragonApplication.getInstance().getString(R.string.home_page_education), "$145.00 USD", R.drawable.quran_white,R.drawable.bg_entertainment)
        );
    }

    public boolean isRated(int id) {
        // An id that was never set reads as false, e.g. isRated(7) before any setRated(7, true).
        return storage.getBoolean(String.valueOf(id), false);
    }

    public void setRated(int id, boolean rated) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate isRated call already sees the new value.
        storage.edit().putBoolean(String.valueOf(id), rated).apply();
    }
}
