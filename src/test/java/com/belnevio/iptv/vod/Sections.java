/*
 * Static helpers shared by the movie, series and other section tests. The reading and pressing
 * helpers settle the main looper first, so that posted work has run and rows are laid out before
 * they are touched. Because they walk only the children currently attached, rows scrolled off
 * screen never appear in their lists. addCategories writes extra rows straight to the default
 * Realm for the focus tests to use.
 */
package com.belnevio.iptv.vod;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** View helpers for the section tests (Device downloads and stores the section as Home does). */
final class Sections {

    private Sections() {
    }

    /** Runs what the screens post (the lists' delayed scroll included) and lays them out. */
    static void settle() {
        // Advances the main looper by one second of virtual time, which runs every post delayed by
        // up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts shown by the view textId of each row of the list. */
    static List<String> texts(RecyclerView list, int textId) {
        settle();
        List<String> texts = new ArrayList<>();
        // Children are taken in attach order, which matches the adapter order for the rows shown
        // on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The stream ids the grid's tiles carry (search results show no names). */
    static List<String> tileIds(RecyclerView grid, int tileId) {
        settle();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The tag is cast to String, so a tile whose tag is not a String throws
            // ClassCastException here.
            ids.add((String) grid.getChildAt(i).findViewById(tileId).getTag());
        }
        return ids;
    }

    /** A remote's OK on a tile: the cursor is on it (focus), then it is clicked. */
    static void press(RecyclerView grid, int position) {
        settle();
        // findViewByPosition returns null for a position that is not laid out, so the position
        // must be on screen after settling.
        View tile = grid.getLayoutManager().findViewByPosition(position);
        tile.requestFocus();
        tile.performClick();
        // Settling again runs whatever the click posted, so that a started intent or a focus
        // change is visible to the caller.
        settle();
    }

    /** Stores count more categories of the section after the stand-in's; only the last has an item. */
    static void addCategories(String type, int count) {
        // Ids run from type-more-0 to type-more-(count-1). With count 0 the item points at
        // type-more--1, which the loop never stores.
        List<TvCategory> categories = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TvCategory category = Device.category(type + "-more-" + i, "More " + i);
            category.setCategory_type(type);
            categories.add(category);
        }
        TvChannel channel = Device.channel(type + "-more", type + "-more-" + (count - 1));
        channel.setStream_category_type(type);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(categories);
        // Categories and the item are written in one transaction; copyToRealmOrUpdate replaces any
        // rows with the same ids.
        realm.copyToRealmOrUpdate(Collections.singletonList(channel));
        realm.commitTransaction();
    }
}
