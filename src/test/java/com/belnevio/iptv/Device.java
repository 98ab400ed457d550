/*
 * Helpers for Robolectric tests. They run the app's real channel fetch and storing code without
 * going through activation. activated must come first: it points the app at StandIn and writes the
 * preferences of an activated device. download then builds a Home activity, clears the Realm store
 * and calls CommonApi. It waits for Home to record success, then runs InsertingDataAsync through
 * store. Because StandIn answers on other threads, every wait pumps the main looper through await
 * until a condition holds, with a limit. The view and dialog helpers also idle the looper after
 * they act, so the UI is settled when they return.
 */
package com.belnevio.iptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.iptv.api.response.channels.ChannelResponse;
import com.belnevio.iptv.api.response.channels.PackageVal;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test support beside StandIn: a device that holds what activation would have stored (the check
 * itself is never passed), a section fetched from the stand-in and stored as Home does before it
 * opens a screen, the main-looper waits, and short view helpers.
 */
public final class Device {

    /**
     * The positive button's id, for use with pressOnLatestDialog.
     */
    public static final int OK = DialogInterface.BUTTON_POSITIVE;

    /** Home's part: an Activity that is an IChannel, as CommonApi's callers are. */
    public static class Home extends AppCompatActivity implements IChannel {
        /**
         * Each successful channel callback adds its position, which download polls for its section
         * code.
         */
        public final List<Integer> successes = new ArrayList<>();

        @Override
        public void onChannelSuccess(boolean isLoad, int position) {
            successes.add(position);
        }
    }

    private Device() {
    }

    /** Points the app at the stand-in and stores an activated device's preferences; its dev_id. */
    public static String activated(String prefix) {
        // Called before anything reads the preferences, so every request of this test goes to
        // StandIn.
        StandIn.url();
        resetMatrixDb();
        // The random UUID gives each test its own device id, so state that StandIn keeps per
        // device never leaks between tests.
        String devId = prefix + "-" + UUID.randomUUID();
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        preferences.setValue("token", "token-" + devId);
        preferences.setValue("dev_id", devId);
        // Fixed values stand for a finished activation. A parental password of 0000 and an age of
        // 0 match what enterInLatestDialog is given in tests.
        preferences.setValue("activation_code", "123456789012");
        preferences.setValue("expire", "2030-12-31");
        preferences.setValue("parental_password", "0000");
        preferences.setValue("parental_age", "0");
        // The display defaults the splash screen seeds.
        preferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_orange);
        preferences.setValueInt("PREF_HeaderColorCode", R.color.orange);
        preferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_orange);
        preferences.setValueInt("PREF_OSDTimeOut", 3000);
        preferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5000);
        preferences.setValueInt("PREF_TextSize", 20);
        return devId;
    }

    /** MatrixDb keeps its helper in a static; each test has a fresh application and database. */
    public static void resetMatrixDb() {
        // Through reflection the static is cleared, so the next MatrixDb access builds a helper on
        // this test's application, not a previous one.
        ReflectionHelpers.setStaticField(MatrixDb.class, "sInstance", null);
    }

    /** As Home's tile for a section whose screen shows no header: the header stays as it is. */
    public static void download(int code, String categoryType) {
        // Passes the current static header back in, so store leaves
        // AppConstants.categoryTypeHeader unchanged.
        download(code, categoryType, AppConstants.categoryTypeHeader);
    }

    /** As Home's tile: the store cleared, the section fetched from the stand-in, then stored. */
    public static void download(int code, String categoryType, String header) {
        // setup drives the activity through create, start and resume, so it is a live Activity
        // when CommonApi uses it.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Cleared before fetching, so the store holds only this section, as when Home's tile is
        // pressed.
        RealmController.getInstance().deleteAll();
        CommonApi.getChannelsApi(home, code, categoryType);
        // Returns only after the callback for this code. A timeout fails the test through await's
        // assertion.
        await(() -> home.successes.contains(code));
        store(code, categoryType, header);
    }

    /** As Home's onChannelSuccess: stores what the fetch left in MatrixSingleton, for the screen of type and header. */
    public static void store(int code, String categoryType, String header) {
        // These statics are set before the task runs, because InsertingDataAsync is started with
        // only the code and a callback.
        AppConstants.categoryType = categoryType;
        AppConstants.categoryTypeHeader = header;
        // A one-element array, because the lambda can only change a captured value through an
        // effectively final reference.
        boolean[] stored = {false};
        // The thread pool executor runs the task off the main thread, while await keeps pumping
        // the main looper for its completion.
        new InsertingDataAsync(DragonApplication.getInstance(), code, () -> stored[0] = true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        await(() -> stored[0]);
    }

    /** Leaves in MatrixSingleton what the fetch of a section of these categories and channels would. */
    public static void fetched(RealmList<TvCategory> categories, RealmList<TvChannel> channels) {
        PackageVal packageVal = new PackageVal();
        packageVal.setTv_category(categories);
        packageVal.setTv_channel(channels);
        RealmList<PackageVal> result = new RealmList<>();
        // A single PackageVal holds both lists, the same shape as a fetched ChannelResponse.
        result.add(packageVal);
        ChannelResponse response = new ChannelResponse();
        response.setResult(result);
        // Replaces whatever response the singleton held, so a later store works on these lists.
        MatrixSingleton.getInstance().setChannelResponse(response);
    }

    public static TvCategory category(String id, String name) {
        TvCategory category = new TvCategory();
        category.setId(id);
        category.setCategory_name(name);
        // Every category made here is a live one.
        category.setCategory_type(AppConstants.PREF_live);
        return category;
    }

    /** A live channel as a fetch stores it: not favourite, locked or deleted. */
    public static TvChannel channel(String id, String categoryId) {
        TvChannel channel = new TvChannel();
        channel.setStream_id(id);
        channel.setStream_name("Channel " + id);
        channel.setStream_category_id(categoryId);
        channel.setStream_category_type(AppConstants.PREF_live);
        // The flags are the string "0", not booleans, matching what a fetch stores.
        channel.setFavorite("0");
        channel.setLocked("0");
        channel.setDeleted("0");
        return channel;
    }

    /** The stream ids the stand-in holds as the device's favourites. */
    public static List<String> favorites(String devId) {
        List<String> ids = new ArrayList<>();
        // Reads the favourites array from StandIn's per-device JSON state. The ids come back in
        // the array's order.
        StandIn.server().deviceState(devId).getAsJsonArray("favorites").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    public static void idle() {
        // Runs every task already queued on the paused main looper, then returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the stand-in answers on its own threads. */
    public static void await(BooleanSupplier condition) {
        await(condition, Device::idle);
    }

    /** The same with another step between two looks at the condition; it is looked at once a step. */
    public static void await(BooleanSupplier condition, Runnable step) {
        // The condition is checked before each step, so one that already holds costs nothing. The
        // thousandth failed check ends the test, after about 10 s of sleeping plus the time of the
        // steps.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            step.run();
            try {
                // The sleep gives StandIn's threads time to answer between two turns of the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The labels the adapter of a list shows. */
    public static <T> List<String> items(AdapterView<?> list, Function<T, String> label) {
        List<String> labels = new ArrayList<>();
        // A list with no adapter gives an empty list, not an exception.
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                @SuppressWarnings("unchecked")
                T item = (T) list.getAdapter().getItem(i);
                labels.add(label.apply(item));
            }
        }
        return labels;
    }

    /** A click on a row, with the row view the adapter binds. */
    public static void click(AdapterView<?> list, int position) {
        // getView with no view to reuse builds a fresh row. The position is also passed as the row
        // id, which is what an adapter that uses positions as ids gives.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** A remote's key, down and up. */
    public static void key(Activity screen, int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Listeners that act on the key up, as well as those that act on the key down, see the
        // press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void clickItemOfLatestDialog(int position) {
        // The idle before the lookup lets a dialog that was only posted appear first. The idle
        // after it lets the click's effects run.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        idle();
    }

    public static void pressOnLatestDialog(int button) {
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getButton gives null for a button the dialog does not have, and the click then throws.
        dialog.getButton(button).performClick();
        idle();
    }

    /** Types into the latest dialog's field (the parental password) and presses its OK. */
    public static void enterInLatestDialog(String text) {
        idle();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        pressOnLatestDialog(OK);
    }
}
