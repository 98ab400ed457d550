package com.belnevio.iptv.live;

import static com.belnevio.iptv.Device.OK;
import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.click;
import static com.belnevio.iptv.Device.clickItemOfLatestDialog;
import static com.belnevio.iptv.Device.enterInLatestDialog;
import static com.belnevio.iptv.Device.favorites;
import static com.belnevio.iptv.Device.idle;
import static com.belnevio.iptv.Device.key;
import static com.belnevio.iptv.Device.pressOnLatestDialog;
import static com.belnevio.iptv.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.MainActivity;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.RealmController;

import io.realm.RealmList;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The live/radio screen (MainActivity) opened as Home opens it: the section fetched from the
 * stand-in and stored, then MainActivity started.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {

    private String base;
    private String devId;
    /**
     * Rebuilt by start(). Tests that start twice act on the newest instance.
     */
    private MainActivity screen;

    @Before
    public void setUp() {
        devId = Device.activated("live");
        base = StandIn.url();
        // AppConstants derives its URLs from the base when first loaded, so a load before url()
        // would leave them on another host. This check makes that case fail with a clear message.
        assertTrue("AppConstants was loaded before StandIn.url()", AppConstants.All_Icon.startsWith(base));
    }

    @Test
    public void categoriesComeUnderTheFourHeadersAndACategoryListsItsChannels() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);

        assertEquals("LiveTV", text(screen, R.id.text_headline));
        // Four fixed headers always come before the section's own categories.
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "News", "Sports", "Movies"),
                categories());
        clickCategory("Sports");
        assertEquals("Sports", text(screen, R.id.textViewHeadChannelList));
        assertEquals(Arrays.asList("Sports One", "Sports Two", "Motor Channel"), channels());
        // The stand-in's device starts with 101 and 104 as favourites and 108 hidden (locked).
        clickCategory("FAVORITES");
        assertEquals(Arrays.asList("Metro News 24", "Sports One"), channels());
        clickCategory("ALL");
        // ALL shows eight channels; the locked Late Night Films is held back.
        assertEquals(8, channels().size());
        assertFalse(channels().contains("Late Night Films"));
    }

    @Test
    public void aClickPlaysAndShowsTheInfoBarUpDownZapAndRecentListsWhatWasPlayed() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");

        clickChannel("World Report");
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        // A click plays the channel in the native player and shows the info bar, which hides again
        // after 3 seconds of simulated time.
        assertEquals(base + "/media/live/102.wav", shadowOf(video).getVideoURIString());
        assertEquals("World Report", text(screen, R.id.tvChannelInfoName));
        assertTrue(screen.getVideoFragment().getBottomLayoutVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(screen.getVideoFragment().getBottomLayoutVisibility());

        // A second click on the playing channel goes full screen; there up/down zap.
        clickChannel("World Report");
        assertEquals(View.GONE, screen.findViewById(R.id.channelsHolder).getVisibility());
        // UP steps to the next channel in the list, 102 to 103. The two DOWN presses then go 103
        // to 102 to 101.
        key(screen, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(base + "/media/live/103.wav", shadowOf(video).getVideoURIString());
        assertEquals("Business Today", text(screen, R.id.tvChannelInfoName));
        assertTrue(screen.getVideoFragment().getBottomLayoutVisibility());
        key(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        key(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(base + "/media/live/101.wav", shadowOf(video).getVideoURIString());

        key(screen, KeyEvent.KEYCODE_ENTER);
        // ENTER in full screen brings the lists back.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.channelsHolder).getVisibility());
        clickCategory("RECENT CHANNELS");
        List<String> recent = channels();
        // Recent holds each played channel once; the order is not asserted.
        assertEquals(3, recent.size());
        assertTrue(recent.containsAll(Arrays.asList("Metro News 24", "World Report", "Business Today")));
    }

    @Test
    public void aChannelNumberTypedOnTheRemotePlaysThatChannelAndAnUnknownOneIsRefused() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        // Typing 1, 0, 3 selects the channel served as 103.
        typeNumber(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_3);
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        assertEquals(base + "/media/live/103.wav", shadowOf(video).getVideoURIString());
        assertEquals("Business Today", text(screen, R.id.tvChannelInfoName));

        // 99 matches nothing: a toast reports it and 103 keeps playing.
        typeNumber(KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9);
        assertEquals("No Channel Found", ShadowToast.getTextOfLatestToast());
        assertEquals(base + "/media/live/103.wav", shadowOf(video).getVideoURIString());
    }

    @Test
    public void aFavouriteSetFromTheInfoBarAndRemovedFromTheChannelMenuGoesThroughTheStandIn() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");
        clickChannel("World Report");

        screen.findViewById(R.id.btFavorite).performClick();
        pressOnLatestDialog(OK);
        await(() -> RealmController.getInstance().checkFavoriteExist("102"));
        assertTrue(favorites(devId).contains("102"));
        clickCategory("FAVORITES");
        // The new favourite appears between the two initial ones.
        assertEquals(Arrays.asList("Metro News 24", "World Report", "Sports One"), channels());

        // On a channel that is already a favourite, menu item 0 removes it.
        fromChannelMenu("World Report", 0);
        await(() -> !channels().contains("World Report"));
        assertFalse(favorites(devId).contains("102"));
        assertEquals(Arrays.asList("Metro News 24", "Sports One"), channels());

        // MENU on FAVORITES empties it; the channels stay in their categories.
        key(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        key(screen, KeyEvent.KEYCODE_MENU);
        pressOnLatestDialog(OK);
        await(() -> channels().isEmpty());
        assertTrue(favorites(devId).isEmpty());
        clickCategory("Sports");
        assertEquals(Arrays.asList("Sports One", "Sports Two", "Motor Channel"), channels());
    }

    @Test
    public void aLockedChannelShowsOnlyAfterTheParentalPassword() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");
        fromChannelMenu("Metro News 24", 1);
        await(() -> !channels().contains("Metro News 24"));
        assertTrue(state().getAsJsonArray("hidden").toString().contains("\"101\""));

        key(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        clickCategory("LOCKED CHANNELS");
        // LOCKED CHANNELS stays empty until MENU and the parental password are given. A wrong
        // password keeps it empty; 0000 shows the newly locked 101 and the already hidden Late
        // Night Films.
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
        fromChannelMenu("Sports Two", 2);
        await(() -> !channels().contains("Sports Two"));
        assertTrue(state().getAsJsonArray("deleted").toString().contains("\"105\""));

        clickCategory("ALL");
        assertFalse(channels().contains("Sports Two"));
        clickCategory("Sports");
        assertEquals(Arrays.asList("Sports One", "Motor Channel"), channels());
    }

    @Test
    public void radioOpensTheSameScreenWithTheRadioSectionAndPlaysInTheChosenPlayer() {
        // With this player preference stored before opening, playback goes to cone_player_view and
        // the native view is hidden.
        DragonApplication.getInstance().getPreferences().setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5095);
        open(AppConstants.CodeRadio, AppConstants.PREF_radio, AppConstants.categoryTypeHeaderRadio);

        assertEquals("Radio", text(screen, R.id.text_headline));
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "Talk", "Music Radio"),
                categories());
        clickCategory("Music Radio");
        assertEquals(Arrays.asList("Jazz FM", "Oud Radio", "Classic Hits"), channels());
        clickChannel("Oud Radio");
        VideoView cone = screen.findViewById(R.id.cone_player_view);
        assertEquals(base + "/media/radio/204.wav", shadowOf(cone).getVideoURIString());
        assertEquals(View.VISIBLE, cone.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.Native_VideoView).getVisibility());

        // MENU on ALL updates the list: the radio section is fetched again and the screen restarts.
        clickCategory("ALL");
        key(screen, KeyEvent.KEYCODE_MENU);
        pressOnLatestDialog(OK);
        await(() -> shadowOf(screen).getNextStartedActivity() != null);
        // The screen finishes and starts its successor. The refetched radio section leaves five
        // channels in the store.
        assertTrue(screen.isFinishing());
        assertEquals(5, RealmController.getInstance().getAllChannelsByCategoryType(AppConstants.PREF_radio).size());
    }

    @Test
    public void aLongCategoryPagesFiftyChannelsAtATimeAsItIsScrolled() {
        // More channels than the stand-in's sections hold, stored as a fetched section is.
        RealmList<TvCategory> categories = new RealmList<>();
        categories.add(Device.category("0", "Many"));
        RealmList<TvChannel> channels = new RealmList<>();
        for (int i = 1; i <= 60; i++) {
            TvChannel channel = Device.channel(String.valueOf(1000 + i), "0");
            channel.setStream_name("Channel " + i);
            channel.setStream_language_id("1");
            channels.add(channel);
        }
        Device.fetched(categories, channels);
        // The store is emptied first, so only the hand-built section exists when the screen opens.
        RealmController.getInstance().deleteAll();
        Device.store(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        start();

        clickCategory("Many");
        // The list first holds fifty rows. Selecting row 49, the last one loaded, pages in the
        // remaining ten.
        assertEquals(50, channels().size());
        list(R.id.channelsLV).setSelection(49);
        idle();
        assertEquals(60, channels().size());
        assertEquals("Channel 60", channels().get(59));
    }

    // ------------------------------------------------------------------------------------------

    /** As Home does for its Live TV and Radio tiles, then MainActivity as Home starts it. */
    private void open(int code, String categoryType, String header) {
        Device.download(code, categoryType, header);
        start();
    }

    private void start() {
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private List<String> categories() {
        return Device.<TvCategory>items(list(R.id.categoryLV), TvCategory::getCategory_name);
    }

    private List<String> channels() {
        return Device.<TvChannel>items(list(R.id.channelsLV), TvChannel::getStream_name);
    }

    private void clickCategory(String name) {
        click(list(R.id.categoryLV), categories().indexOf(name));
    }

    private void clickChannel(String name) {
        click(list(R.id.channelsLV), channels().indexOf(name));
    }

    /** D-pad right into the channel list, then the D-pad selection onto the channel. */
    private void focusChannel(String name) {
        key(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        list(R.id.channelsLV).setSelection(channels().indexOf(name));
        idle();
    }

    /** MENU on the channel, then the menu's item (0 favourite, 1 lock, 2 delete) and Yes. */
    private void fromChannelMenu(String name, int item) {
        focusChannel(name);
        key(screen, KeyEvent.KEYCODE_MENU);
        clickItemOfLatestDialog(item);
        pressOnLatestDialog(OK);
    }

    private void enterParentalPassword(String password) {
        key(screen, KeyEvent.KEYCODE_MENU);
        enterInLatestDialog(password);
    }

    /** The digits as the remote sends them, then the two 2 s waits before the number is looked up. */
    private void typeNumber(int... keyCodes) {
        for (int keyCode : keyCodes) {
            key(screen, keyCode);
        }
        // 4100 ms covers both 2 s waits with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
    }

    private ListView list(int id) {
        return screen.findViewById(id);
    }

    private com.google.gson.JsonObject state() {
        return StandIn.server().deviceState(devId);
    }

    @Test
    public void theScreenOpensAgainOverTheHeadersStoredTheFirstTime() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        // A second start reads the stored headers again. The list must not gain a second set of
        // the four headers.
        start();
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "News", "Sports", "Movies"),
                categories());
    }

    @Test
    public void aRowMadeForADeletedCategoryCanBeReusedForAnother() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        ListView list = list(R.id.categoryLV);
        // Position 6 is Movies: the four headers, then News, Sports, Movies.
        String movies = ((TvCategory) list.getAdapter().getItem(6)).getId();
        RealmController.getInstance().getRealm().executeTransaction(
                realm -> realm.where(TvCategory.class).equalTo("id", movies).findAll().deleteAllFromRealm());
        // A row is built while position 6's category no longer exists in Realm, then recycled for
        // position 0, which must show its own title ALL.
        View row = list.getAdapter().getView(6, null, list);
        row = list.getAdapter().getView(0, row, list);
        assertEquals("ALL", ((TextView) row.findViewById(R.id.categoryTitleTV)).getText().toString());
    }

    @Test
    public void zappingAfterBrowsingAnotherCategoryStaysInTheListPlaybackCameFrom() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("News");
        fromChannelMenu("Metro News 24", 1);
        await(() -> !channels().contains("Metro News 24"));
        key(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        // FAVORITES now lists Sports One alone: the locked Metro News 24 is left out.
        clickCategory("FAVORITES");
        clickChannel("Sports One");
        clickCategory("Sports");
        screen.onBackPressed();
        // 104 still playing shows that the zap used FAVORITES, where Sports One is the only entry,
        // rather than the Sports list browsed last.
        key(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        assertEquals(base + "/media/live/104.wav", shadowOf(video).getVideoURIString());
    }

    @Test
    public void zappingPastTheLastFavouriteLeavesTheFavouritesAsTheyAre() {
        open(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        clickCategory("FAVORITES");
        clickChannel("Sports One");
        screen.onBackPressed();
        // UP past the last favourite stops with a toast and must leave the favourites list
        // unchanged.
        key(screen, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("You have reached end of the Channels list.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Metro News 24", "Sports One"), channels());
    }

    @Test
    public void steppingPastTheEndOfALongCategoryAfterPagingAnotherLoadsItsNextRows() {
        RealmList<TvCategory> categories = new RealmList<>();
        categories.add(Device.category("0", "Many"));
        categories.add(Device.category("1", "More"));
        RealmList<TvChannel> channels = new RealmList<>();
        // Two categories of sixty. Ids 1001 to 1060 go to category 0 as Many 1 to 60, and ids 1061
        // to 1120 to category 1 as More 1 to 60. (i - 1) % 60 + 1 restarts the numbering, e.g. i =
        // 61 gives More 1.
        for (int i = 1; i <= 120; i++) {
            TvChannel channel = Device.channel(String.valueOf(1000 + i), i <= 60 ? "0" : "1");
            channel.setStream_name((i <= 60 ? "Many " : "More ") + ((i - 1) % 60 + 1));
            channel.setStreaming_url(base + "/media/live/" + (1000 + i) + ".wav");
            channel.setStream_language_id("1");
            channels.add(channel);
        }
        Device.fetched(categories, channels);
        RealmController.getInstance().deleteAll();
        Device.store(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        start();

        clickCategory("Many");
        // Many is paged to sixty before More is opened showing only its first fifty.
        list(R.id.channelsLV).setSelection(49);
        idle();
        assertEquals(60, channels().size());
        clickCategory("More");
        clickChannel("More 50");
        screen.onBackPressed();
        // More 50 is the last loaded row of More. UP from it must load More's next rows, leaving
        // sixty rows with More 60 last.
        key(screen, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(60, channels().size());
        assertEquals("More 60", channels().get(59));
    }
}
