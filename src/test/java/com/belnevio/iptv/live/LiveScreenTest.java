package com.belnevio.iptv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.MainActivity;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live/radio screen (MainActivity) opened as Home opens it: the section fetched from the
 * stand-in and stored, then MainActivity started.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {

    /** Home's part: an Activity that is an IChannel, as CommonApi's callers are. */
    public static class Home extends AppCompatActivity implements IChannel {
        final List<Integer> successes = new ArrayList<>();

        @Override
        public void onChannelSuccess(boolean isLoad, int position) {
            successes.add(position);
        }
    }

    private String base;
    private String devId;
    private MainActivity screen;

    @Before
    public void setUp() throws Exception {
        base = StandIn.url();
        assertTrue("AppConstants was loaded before StandIn.url()", AppConstants.All_Icon.startsWith(base));
        Field instance = MatrixDb.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // What an activated device holds (the activation itself is never passed), and the
        // display defaults the splash screen seeds.
        devId = "live-" + UUID.randomUUID();
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        preferences.setValue("token", "token-" + devId);
        preferences.setValue("dev_id", devId);
        preferences.setValue("parental_password", "0000");
        preferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_orange);
        preferences.setValueInt("PREF_HeaderColorCode", R.color.orange);
        preferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_orange);
        preferences.setValueInt("PREF_OSDTimeOut", 3000);
        preferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5000);
        preferences.setValueInt("PREF_TextSize", 20);
    }

    @Test
    public void categoriesComeUnderTheFourHeadersAndACategoryListsItsChannels() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);

        assertEquals("LiveTV", text(R.id.text_headline));
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "News", "Sports", "Movies"),
                categories());
        clickCategory("Sports");
        assertEquals("Sports", text(R.id.textViewHeadChannelList));
        assertEquals(Arrays.asList("Sports One", "Sports Two", "Motor Channel"), channels());
        // The stand-in's device starts with 101 and 104 as favourites and 108 hidden (locked).
        clickCategory("FAVORITES");
        assertEquals(Arrays.asList("Metro News 24", "Sports One"), channels());
        clickCategory("ALL");
        assertEquals(8, channels().size());
        assertFalse(channels().contains("Late Night Films"));
    }

    @Test
    public void aClickPlaysAndShowsTheInfoBarUpDownZapAndRecentListsWhatWasPlayed() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");

        clickChannel("World Report");
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        assertEquals(base + "/media/live/102.wav", shadowOf(video).getVideoURIString());
        assertEquals("World Report", text(R.id.tvChannelInfoName));
        assertTrue(screen.getVideoFragment().getBottomLayoutVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(screen.getVideoFragment().getBottomLayoutVisibility());

        // A second click on the playing channel goes full screen; there up/down zap.
        clickChannel("World Report");
        assertEquals(View.GONE, screen.findViewById(R.id.channelsHolder).getVisibility());
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(base + "/media/live/103.wav", shadowOf(video).getVideoURIString());
        assertEquals("Business Today", text(R.id.tvChannelInfoName));
        assertTrue(screen.getVideoFragment().getBottomLayoutVisibility());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(base + "/media/live/101.wav", shadowOf(video).getVideoURIString());

        key(KeyEvent.KEYCODE_ENTER);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.channelsHolder).getVisibility());
        clickCategory("RECENT CHANNELS");
        List<String> recent = channels();
        assertEquals(3, recent.size());
        assertTrue(recent.containsAll(Arrays.asList("Metro News 24", "World Report", "Business Today")));
    }

    @Test
    public void aFavouriteSetFromTheInfoBarAndRemovedFromTheChannelMenuGoesThroughTheStandIn() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");
        clickChannel("World Report");

        screen.findViewById(R.id.btFavorite).performClick();
        confirm();
        await(() -> RealmController.getInstance().checkFavoriteExist("102"));
        assertTrue(serverFavorites().contains("102"));
        clickCategory("FAVORITES");
        assertEquals(Arrays.asList("Metro News 24", "World Report", "Sports One"), channels());

        focusChannel("World Report");
        key(KeyEvent.KEYCODE_MENU);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        confirm();
        await(() -> !channels().contains("World Report"));
        assertFalse(serverFavorites().contains("102"));
        assertEquals(Arrays.asList("Metro News 24", "Sports One"), channels());
    }

    @Test
    public void aLockedChannelShowsOnlyAfterTheParentalPassword() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");
        focusChannel("Metro News 24");
        key(KeyEvent.KEYCODE_MENU);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        await(() -> !channels().contains("Metro News 24"));
        assertTrue(state().getAsJsonArray("hidden").toString().contains("\"101\""));

        key(KeyEvent.KEYCODE_DPAD_LEFT);
        clickCategory("LOCKED CHANNELS");
        assertEquals("Please Press Menu button to show Locked Channels", ShadowToast.getTextOfLatestToast());
        assertTrue(channels().isEmpty());
        enterParentalPassword("1234");
        assertEquals(" Password is Wrong!!! ", ShadowToast.getTextOfLatestToast());
        assertTrue(channels().isEmpty());
        enterParentalPassword("0000");
        assertEquals(Arrays.asList("Metro News 24", "Late Night Films"), channels());
    }

    @Test
    public void aDeletedChannelLeavesItsCategoryAndAll() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("Sports");
        focusChannel("Sports Two");
        key(KeyEvent.KEYCODE_MENU);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        confirm();
        await(() -> !channels().contains("Sports Two"));
        assertTrue(state().getAsJsonArray("deleted").toString().contains("\"105\""));

        clickCategory("ALL");
        assertFalse(channels().contains("Sports Two"));
        clickCategory("Sports");
        assertEquals(Arrays.asList("Sports One", "Motor Channel"), channels());
    }

    @Test
    public void radioOpensTheSameScreenWithTheRadioSectionAndPlaysInTheChosenPlayer() {
        DragonApplication.getInstance().getPreferences().setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5095);
        open(AppConstants.CodeRadio, AppConstants.PREF_radio, AppConstants.categoryTypeHeaderRadio);

        assertEquals("Radio", text(R.id.text_headline));
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "Talk", "Music Radio"),
                categories());
        clickCategory("Music Radio");
        assertEquals(Arrays.asList("Jazz FM", "Oud Radio", "Classic Hits"), channels());
        clickChannel("Oud Radio");
        VideoView cone = screen.findViewById(R.id.cone_player_view);
        assertEquals(base + "/media/radio/204.wav", shadowOf(cone).getVideoURIString());
        assertEquals(View.VISIBLE, cone.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.Native_VideoView).getVisibility());
    }

    @Test
    public void aLongCategoryPagesFiftyChannelsAtATimeAsItIsScrolled() {
        // More channels than the stand-in's sections hold, stored as a fetched section is.
        RealmList<TvCategory> categories = new RealmList<>();
        TvCategory category = new TvCategory();
        category.setId("0");
        category.setCategory_name("Many");
        category.setCategory_type(AppConstants.PREF_live);
        categories.add(category);
        RealmList<TvChannel> channels = new RealmList<>();
        for (int i = 1; i <= 60; i++) {
            TvChannel channel = new TvChannel();
            channel.setStream_id(String.valueOf(1000 + i));
            channel.setStream_name("Channel " + i);
            channel.setStream_category_id("0");
            channel.setStream_language_id("1");
            channel.setFavorite("0");
            channel.setLocked("0");
            channel.setDeleted("0");
            channels.add(channel);
        }
        PackageVal packageVal = new PackageVal();
        packageVal.setTv_category(categories);
        packageVal.setTv_channel(channels);
        RealmList<PackageVal> result = new RealmList<>();
        result.add(packageVal);
        ChannelResponse response = new ChannelResponse();
        response.setResult(result);
        MatrixSingleton.getInstance().setChannelResponse(response);
        RealmController.getInstance().deleteAll();
        store(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);

        clickCategory("Many");
        assertEquals(50, channels().size());
        ListView list = screen.findViewById(R.id.channelsLV);
        list.setSelection(49);
        idle();
        assertEquals(60, channels().size());
        assertEquals("Channel 60", channels().get(59));
    }

    // ------------------------------------------------------------------------------------------

    /** As Home does for its Live TV and Radio tiles, then MainActivity as Home starts it. */
    private void open(int code, String categoryType, String header) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RealmController.getInstance().deleteAll();
        CommonApi.getChannelsApi(home, code, categoryType);
        await(() -> home.successes.contains(code));
        store(code, categoryType, header);
    }

    /** Stores the fetched section and starts MainActivity. */
    private void store(int code, String categoryType, String header) {
        AppConstants.categoryType = categoryType;
        AppConstants.categoryTypeHeader = header;
        final boolean[] stored = {false};
        new InsertingDataAsync(DragonApplication.getInstance(), code, () -> stored[0] = true).execute();
        await(() -> stored[0]);
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private List<String> categories() {
        ListView list = screen.findViewById(R.id.categoryLV);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TvCategory) list.getAdapter().getItem(i)).getCategory_name());
        }
        return names;
    }

    private List<String> channels() {
        ListView list = screen.findViewById(R.id.channelsLV);
        List<String> names = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                names.add(((TvChannel) list.getAdapter().getItem(i)).getStream_name());
            }
        }
        return names;
    }

    private void clickCategory(String name) {
        ListView list = screen.findViewById(R.id.categoryLV);
        int position = categories().indexOf(name);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private void clickChannel(String name) {
        ListView list = screen.findViewById(R.id.channelsLV);
        int position = channels().indexOf(name);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** D-pad right into the channel list, then the D-pad selection onto the channel. */
    private void focusChannel(String name) {
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        ListView list = screen.findViewById(R.id.channelsLV);
        list.setSelection(channels().indexOf(name));
        idle();
    }

    private void enterParentalPassword(String password) {
        key(KeyEvent.KEYCODE_MENU);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void confirm() {
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void key(int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private com.google.gson.JsonObject state() {
        return StandIn.server().deviceState(devId);
    }

    private List<String> serverFavorites() {
        List<String> ids = new ArrayList<>();
        state().getAsJsonArray("favorites").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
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
}
