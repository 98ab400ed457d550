/*
 * Follows the start-up channel through several openings of the live screen that share the screen
 * field. openLive downloads the live section and rebuilds MainActivity, and playing reads the URI
 * set on its native VideoView, which is null when nothing started. The test sets the channel from
 * the MENU dialog on a selected row and checks that it plays on the next opening. It then checks
 * that the radio section ignores it, clears it from the settings panel, and checks that playback
 * stays off.
 */
package com.belnevio.iptv.orphans;

import static com.belnevio.iptv.Device.click;
import static com.belnevio.iptv.Device.clickItemOfLatestDialog;
import static com.belnevio.iptv.Device.idle;
import static com.belnevio.iptv.Device.key;
import static com.belnevio.iptv.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.VideoView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.MainActivity;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start-up channel: set from the channel menu, it plays when the live screen opens; cleared
 * from the settings panel, nothing plays.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupChannelTest {

    private MainActivity screen;

    @Test
    public void theChannelSetAsStartupChannelPlaysWhenTheLiveScreenOpensUntilItIsCleared() throws Exception {
        Device.activated("startup");
        openLive();
        // Nothing has been set yet, so the first opening plays nothing.
        assertNull(playing());
        ListView categories = screen.findViewById(R.id.categoryLV);
        click(categories, Device.<TvCategory>items(categories, TvCategory::getCategory_name).indexOf("News"));
        // Focus moves to the channel list before the row is selected and MENU is pressed.
        key(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        ListView channels = screen.findViewById(R.id.channelsLV);
        channels.setSelection(Device.<TvChannel>items(channels, TvChannel::getStream_name).indexOf("World Report"));
        idle();
        key(screen, KeyEvent.KEYCODE_MENU);
        // Item 3 of the menu makes the selected row, World Report, the start-up channel.
        clickItemOfLatestDialog(3);

        openLive();
        // Stream id 102 forms the media path under the StandIn base URL, and the info bar names
        // the channel.
        assertEquals(StandIn.server().baseUrl() + "/media/live/102.wav", playing());
        assertEquals("World Report", text(screen, R.id.tvChannelInfoName));

        // A live channel is not in the radio section: radio opens without playing it.
        Device.download(AppConstants.CodeRadio, AppConstants.PREF_radio, AppConstants.categoryTypeHeaderRadio);
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(playing());

        openLive();
        // Back hides the lists so MENU opens the options menu. Item 2 opens the settings panel,
        // row 1 opens the channel manager, and child row 5 is Clear Startup Channel.
        screen.onBackPressed();
        key(screen, KeyEvent.KEYCODE_MENU);
        clickItemOfLatestDialog(2);
        click(screen.findViewById(R.id.settingsLV), 1);
        click(screen.findViewById(R.id.childSettingsLV), 5);
        assertEquals("Startup Channel has been cleared!", ShadowToast.getTextOfLatestToast());
        openLive();
        assertNull(playing());
    }

    /** As Home's Live TV tile: the section fetched and stored, then the live screen started. */
    private void openLive() {
        Device.download(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private String playing() {
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        return shadowOf(video).getVideoURIString();
    }
}
