/*
 * Walks the settings panel in the live screen through its rows and child rows. Each choice is
 * checked twice: in AppPreferences, and in what the screen or the StandIn device state shows
 * afterwards. setUp activates the device, keeps its id for reading that state, downloads the live
 * section and builds MainActivity; every test then opens the panel through the options menu. Small
 * helpers click rows by position or by name and read adapter rows as strings. Requests to the
 * StandIn answer later, so tests poll with await, and awaitStarted waits for the restart the
 * screen performs after some answers.
 */
package com.belnevio.iptv.settings;

import static com.belnevio.iptv.Device.OK;
import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.click;
import static com.belnevio.iptv.Device.clickItemOfLatestDialog;
import static com.belnevio.iptv.Device.enterInLatestDialog;
import static com.belnevio.iptv.Device.idle;
import static com.belnevio.iptv.Device.items;
import static com.belnevio.iptv.Device.key;
import static com.belnevio.iptv.Device.pressOnLatestDialog;
import static com.belnevio.iptv.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings panel (NewSettingsFragment) in the live screen, opened from the options menu as a
 * user does: each setting is stored and the screen or the stand-in then uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {

    private String devId;
    private AppPreferences preferences;
    private MainActivity screen;

    @Before
    public void setUp() throws Exception {
        // The returned device id is the key under which deviceState reports this device's
        // favourites and parental values.
        devId = Device.activated("settings");
        preferences = DragonApplication.getInstance().getPreferences();
        Device.download(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void thePanelOpensFromTheOptionsMenuWithAccountAutoStartAndVersionAndBackClosesIt() {
        openPanel();
        assertEquals("Settings", text(screen, R.id.tvSettingsTitle));
        // openRow positions follow this order: 0 account, 1 channels, 2 parental, 3 display, 4
        // media player, 5 CDN, 6 auto start, 7 version.
        assertEquals(Arrays.asList("Account Informations", "Channels Manager", "Parental Settings", "Display Settings",
                "MediaPlayer Settings", "CDN Settings", "Auto start", "Version number : 1.0"), rows(R.id.settingsLV));

        openRow(0);
        assertEquals("Account Informations", text(screen, R.id.tvSettingsTitle));
        List<String> account = rows(R.id.childSettingsLV);
        // The first argument is printed if the check fails. Row 0 ends with the activation code
        // and row 1 with the expiry date.
        assertTrue(account.get(0), account.get(0).startsWith("Activation code:") && account.get(0).endsWith("123456789012"));
        assertTrue(account.get(1), account.get(1).endsWith("2030-12-31"));

        // Back returns from a child list to the top list. Row 7, the version, opens no child list.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, list(R.id.settingsLV).getVisibility());
        assertEquals(View.GONE, list(R.id.childSettingsLV).getVisibility());
        openRow(7);
        assertEquals(View.GONE, list(R.id.childSettingsLV).getVisibility());
        // Each click on row 6 flips the auto start preference: true after the first, false after
        // the second.
        openRow(6);
        assertTrue(preferences.getBooleanValue("settings_Switch_AutoStart"));
        openRow(6);
        assertFalse(preferences.getBooleanValue("settings_Switch_AutoStart"));
        // A second back, from the top list, hides the whole panel.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.settingsHolder).getVisibility());
    }

    @Test
    public void displaySettingsStoreThemeTextSizeAndOsdTimeoutThatTheListsAndInfoBarUse() {
        openPanel();
        openRow(3);
        assertEquals(Arrays.asList("Theme Color", "Text Size", "OSD Timeout"), rows(R.id.childSettingsLV));

        openChild(0);
        // Item 5 of the theme dialog stores a selector drawable and a dialog style, and recolours
        // the channel list header at once.
        clickItemOfLatestDialog(5);
        assertEquals(R.drawable.list_item_red, preferences.getIntValue("PREF_LiveTvSelectorColor"));
        assertEquals(R.style.alert_red, preferences.getIntValue("PREF_AlertDialogTheme"));
        View header = screen.findViewById(R.id.channelsHolder).findViewById(R.id.llHeader);
        assertEquals(screen.getColor(R.color.red), ((ColorDrawable) header.getBackground()).getColor());

        openChild(1);
        clickItemOfLatestDialog(2);
        assertEquals(AppConstants.textSizeLarge, preferences.getIntValue("PREF_TextSize"));
        ListView rows = list(R.id.childSettingsLV);
        TextView row = rows.getAdapter().getView(0, null, rows).findViewById(R.id.categoryTitleTV);
        // getTextSize returns pixels, so the stored sp size is multiplied by scaledDensity; the
        // 0.01 tolerance absorbs float rounding.
        assertEquals(AppConstants.textSizeLarge * screen.getResources().getDisplayMetrics().scaledDensity, row.getTextSize(), 0.01);

        openChild(2);
        // Item 1 stores the six-second OSD timeout.
        clickItemOfLatestDialog(1);
        assertEquals(AppConstants.infoBarTimeOutSix, preferences.getIntValue("PREF_OSDTimeOut"));
        // Two backs close the panel. playFromCategory then shows the lists if they are hidden and
        // plays World Report, which brings up the info bar.
        screen.onBackPressed();
        screen.onBackPressed();
        playFromCategory("News", "World Report");
        // Still shown past the 3 s it would have lasted before, gone after 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(screen.getVideoFragment().getBottomLayoutVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(screen.getVideoFragment().getBottomLayoutVisibility());
    }

    @Test
    public void channelManagerSortsHidesALanguageUpdatesAndErasesFavourites() {
        openPanel();
        openRow(1);
        assertEquals(Arrays.asList("Update Channels List", "Show/Hide Channels by Language", "Sort Channels Alphabetically",
                "Smart Channels List Sorting", "Erase All Favorite Channels", "Clear Startup Channel",
                "Erase All Deleted Channels"), rows(R.id.childSettingsLV));

        openChild(2);
        // Each of these child rows flips a boolean preference without a dialog.
        assertTrue(preferences.getBooleanValue("SortLanguagesAlphabatically"));
        openChild(3);
        assertTrue(preferences.getBooleanValue("PREF_SmartSorting"));
        // The languages: French (World Report's) unticked.
        openChild(1);
        // The click at position 2 toggles French, and OK saves the choice.
        clickItemOfLatestDialog(2);
        pressOnLatestDialog(OK);
        closePanel();
        clickCategory("News");
        // With both sorting switches on, News comes back alphabetical and without the French
        // channel.
        assertEquals(Arrays.asList("Business Today", "Metro News 24"), channels());
        // Metro News 24 is played twice, yet RECENT CHANNELS holds each channel once, newest
        // first.
        clickChannel("Business Today");
        clickChannel("Metro News 24");
        clickChannel("Metro News 24");
        clickCategory("RECENT CHANNELS");
        assertEquals(Arrays.asList("Metro News 24", "Business Today"), channels());

        // The stand-in's device starts with 101 and 104 as favourites.
        openPanel();
        openRow(1);
        openChild(4);
        // Erasing is checked first in the StandIn device state and then in Realm; both are polled
        // because the request answers later.
        await(() -> StandIn.server().deviceState(devId).getAsJsonArray("favorites").size() == 0);
        await(() -> RealmController.getInstance().getAllFavsfromDB().isEmpty());

        // Update Channels List fetches the section again, shows the toast and restarts
        // MainActivity, finishing this instance. The full live section then holds 9 channels.
        openChild(0);
        await(() -> " Channels Updated Successfully ".equals(ShadowToast.getTextOfLatestToast()));
        awaitStarted(MainActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(9, RealmController.getInstance().getAllChannelsByCategoryType(AppConstants.PREF_live).size());
    }

    @Test
    public void parentalSettingsNeedThePasswordAndSendTheAgeLimitAndANewPasswordToTheStandIn() {
        openPanel();
        openRow(2);
        // A wrong entry gives the toast and opens no child list. 0000 is the starting password.
        enterInLatestDialog("1234");
        assertEquals(" Password is Wrong!!! ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list(R.id.childSettingsLV).getVisibility());
        openRow(2);
        enterInLatestDialog("0000");
        assertEquals(Arrays.asList("Parental Control", "Passcode Settings"), rows(R.id.childSettingsLV));

        openChild(1);
        // A two-digit entry leaves the stored password at 0000, while the four-digit 4321 is
        // accepted.
        enterInLatestDialog("12");
        assertEquals("0000", preferences.getStringValue("parental_password"));
        openChild(1);
        enterInLatestDialog("4321");
        assertEquals("4321", preferences.getStringValue("parental_password"));
        // The stand-in's answer makes the screen reload the section and start again.
        awaitStarted(MainActivity.class);
        assertEquals("4321", StandIn.server().deviceState(devId).get("parental_password").getAsString());

        // The restart replaced the activity, so a new instance is built. The old password 0000 now
        // fails.
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        openPanel();
        openRow(2);
        enterInLatestDialog("0000");
        assertEquals(" Password is Wrong!!! ", ShadowToast.getTextOfLatestToast());
        openRow(2);
        enterInLatestDialog("4321");
        // An age limit of 7: the stand-in leaves out what is above it from the reloaded section.
        openChild(0);
        // Item 1 of the age dialog stores 7. After the reload, channel 107 is gone and 7 live
        // channels remain, against the 9 of the full section.
        clickItemOfLatestDialog(1);
        assertEquals("7", preferences.getStringValue("parental_age"));
        awaitStarted(MainActivity.class);
        assertEquals("7", StandIn.server().deviceState(devId).get("parental_age").getAsString());
        assertNull(RealmController.getInstance().getChannelsByChannelId("107"));
        assertEquals(7, RealmController.getInstance().getAllChannelsByCategoryType(AppConstants.PREF_live).size());
    }

    @Test
    public void theMediaPlayerSettingPicksThePlayerTheNextChannelPlaysIn() {
        openPanel();
        openRow(4);
        assertEquals(Arrays.asList("Default Media Player", "Enable Player SW Encoding"), rows(R.id.childSettingsLV));
        openChild(0);
        // The chosen player is stored twice: as a player value and as its dialog position 2.
        clickItemOfLatestDialog(2);
        pressOnLatestDialog(OK);
        assertEquals(5095, preferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER));
        assertEquals(2, preferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion));
        openChild(1);
        assertTrue(preferences.getBooleanValue("PREF_Media_Player_SW_Encoding"));

        closePanel();
        playFromCategory("Sports", "Sports Two");
        // The next channel plays in cone_player_view with stream 105 under the base URL, while the
        // native view is hidden.
        VideoView cone = screen.findViewById(R.id.cone_player_view);
        assertEquals(StandIn.server().baseUrl() + "/media/live/105.wav", shadowOf(cone).getVideoURIString());
        assertEquals(View.GONE, screen.findViewById(R.id.Native_VideoView).getVisibility());
    }

    @Test
    public void theCdnRowRepeatsTheRestoreCallAndShowsTheStandInsRefusal() {
        openPanel();
        openRow(5);
        // The latest toast stays null until the answer arrives, so it is null-checked before its
        // text is read.
        await(() -> ShadowToast.getLatestToast() != null
                && "Activation code is not valid or has expired".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the screen open, starts nothing, and leaves the token as token-
        // followed by the device id.
        assertFalse(screen.isFinishing());
        assertNull(nextStartedActivity());
        assertEquals("token-" + devId, preferences.getStringValue("token"));
    }

    // ------------------------------------------------------------------------------------------

    /** With the lists hidden (back), MENU opens the options menu; its third item is Settings. */
    private void openPanel() {
        screen.onBackPressed();
        key(screen, KeyEvent.KEYCODE_MENU);
        clickItemOfLatestDialog(2);
        // The assertion fails a test at once if the menu did not show the panel.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settingsHolder).getVisibility());
    }

    private void closePanel() {
        // DPAD_RIGHT leaves the panel, then ENTER brings the lists back for the category and
        // channel clicks that follow.
        key(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(View.GONE, screen.findViewById(R.id.settingsHolder).getVisibility());
        key(screen, KeyEvent.KEYCODE_ENTER);
    }

    private void openRow(int position) {
        click(list(R.id.settingsLV), position);
    }

    private void openChild(int position) {
        click(list(R.id.childSettingsLV), position);
    }

    private void playFromCategory(String category, String channel) {
        // ENTER is pressed only when the lists are hidden.
        if (screen.findViewById(R.id.channelsHolder).getVisibility() != View.VISIBLE) {
            key(screen, KeyEvent.KEYCODE_ENTER);
        }
        clickCategory(category);
        clickChannel(channel);
    }

    private void clickCategory(String name) {
        ListView categories = list(R.id.categoryLV);
        click(categories, Device.<TvCategory>items(categories, TvCategory::getCategory_name).indexOf(name));
    }

    private void clickChannel(String name) {
        // The position is looked up in the current rows, so it follows whatever sort order is
        // active.
        click(list(R.id.channelsLV), channels().indexOf(name));
    }

    private List<String> channels() {
        return Device.<TvChannel>items(list(R.id.channelsLV), TvChannel::getStream_name);
    }

    private List<String> rows(int id) {
        return Device.<String>items(list(id), String::valueOf);
    }

    private ListView list(int id) {
        return screen.findViewById(id);
    }

    private void awaitStarted(Class<?> activity) {
        String[] started = {null};
        // The array keeps the result across polls. Robolectric's getNextStartedActivity removes
        // each intent it returns, so once one is found it is not asked for again.
        await(() -> started[0] != null || (started[0] = nextStartedActivity()) != null);
        assertEquals(activity.getName(), started[0]);
    }

    private String nextStartedActivity() {
        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        // Null when no activity was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theParentalPasswordIsTypedIntoAMaskedNumberField() {
        openPanel();
        openRow(2);
        // The dialog's view is the password field itself.
        EditText field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Masking with TYPE_MASK_CLASS keeps only the input class, so variation flags do not
        // affect the comparison.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
