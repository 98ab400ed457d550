package com.belnevio.iptv.vod;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What Home does before it opens a VOD section (download, then store), and view helpers for the
 * section tests.
 */
final class Sections {

    private Sections() {
    }

    /** Home's part in opening a section: an IChannel screen that stores the download as Home does. */
    public static class Home extends AppCompatActivity implements IChannel {
        boolean stored;

        @Override
        public void onChannelSuccess(boolean isSucess, int pos) {
            if (isSucess) {
                new InsertingDataAsync(this, pos, () -> stored = true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Downloads a section from the stand-in into storage as HomePageActivity.moveTheSelection and
     * onChannelSuccess do, on a device holding what activation would have stored. Returns the
     * stand-in's base URL.
     */
    static String download(int code, String categoryType) {
        String base = StandIn.url();
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        String devId = "vod-" + UUID.randomUUID();
        preferences.setValue("token", "token-" + devId);
        preferences.setValue("dev_id", devId);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RealmController.getInstance().deleteAll();
        AppConstants.categoryType = categoryType;
        CommonApi.getChannelsApi(home, code, categoryType);
        await(() -> home.stored);
        return base;
    }

    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs what the screens post (the lists' delayed scroll included) and lays them out. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts shown by the view textId of each row of the list. */
    static List<String> texts(RecyclerView list, int textId) {
        settle();
        List<String> texts = new ArrayList<>();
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
            ids.add((String) grid.getChildAt(i).findViewById(tileId).getTag());
        }
        return ids;
    }

    /** A remote's OK on a tile: the cursor is on it (focus), then it is clicked. */
    static void press(RecyclerView grid, int position) {
        settle();
        View tile = grid.getLayoutManager().findViewByPosition(position);
        tile.requestFocus();
        tile.performClick();
        settle();
    }
}
