package com.belnevio.iptv.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test support of the settings and orphans tests: a device that holds what activation would have
 * stored (the check itself is never passed), a section fetched from the stand-in and stored as
 * Home does before it opens a screen, and short view helpers.
 */
public final class Device {

    /** Home's part: an Activity that is an IChannel and stores the download as Home does. */
    public static class Home extends AppCompatActivity implements IChannel {
        boolean stored;

        @Override
        public void onChannelSuccess(boolean isLoad, int code) {
            if (isLoad) {
                new InsertingDataAsync(this, code, () -> stored = true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private Device() {
    }

    /** Points the app at the stand-in and stores an activated device's preferences; its dev_id. */
    public static String activated(String prefix) throws ReflectiveOperationException {
        StandIn.url();
        // MatrixDb keeps its helper in a static; each test has a fresh application.
        Field instance = MatrixDb.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        String devId = prefix + "-" + UUID.randomUUID();
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        preferences.setValue("token", "token-" + devId);
        preferences.setValue("dev_id", devId);
        preferences.setValue("activation_code", "123456789012");
        preferences.setValue("expire", "2030-12-31");
        preferences.setValue("parental_password", "0000");
        preferences.setValue("parental_age", "0");
        // The defaults the splash screen seeds.
        preferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_orange);
        preferences.setValueInt("PREF_HeaderColorCode", R.color.orange);
        preferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_orange);
        preferences.setValueInt("PREF_OSDTimeOut", 3000);
        preferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5000);
        preferences.setValueInt("PREF_TextSize", 20);
        return devId;
    }

    /** Fetches a section from the stand-in and stores it, as Home's tile does. */
    public static void download(int code, String categoryType, String header) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RealmController.getInstance().deleteAll();
        AppConstants.categoryType = categoryType;
        AppConstants.categoryTypeHeader = header;
        CommonApi.getChannelsApi(home, code, categoryType);
        await(() -> home.stored);
    }

    /** The labels the adapter of a list shows. */
    public static <T> List<String> items(AdapterView<?> list, Function<T, String> label) {
        List<String> labels = new ArrayList<>();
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
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    public static void clickItemOfLatestDialog(int position) {
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        idle();
    }

    public static void pressOnLatestDialog(int button) {
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    public static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static final int OK = DialogInterface.BUTTON_POSITIVE;
}
