/*
 * Exercises SettingsListActivity and SettingsFragment outside the screens that would host them.
 * The language test alternates between the language list and the live screen. newsChannels
 * downloads the section afresh and rebuilds the screen each time, so every News check reflects
 * what the last OK stored. Ticks are read by inflating a row through the adapter, which shows the
 * adapter's state rather than any row on screen. The CDN test attaches the fragment to a nested
 * subclass of MainActivity.
 */
package com.belnevio.iptv.orphans;

import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.click;
import static com.belnevio.iptv.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.activities.MainActivity;
import com.belnevio.iptv.activities.SettingsListActivity;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.fragments.SettingsFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * SettingsListActivity, which nothing in the app starts: opened by its Intent after the live
 * screen has stored the section's languages; a tick and its OK button hide or show a language's
 * channels in the live lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsListActivityTest {

    @Test
    public void itListsTheLanguagesAndATickHidesOrShowsTheirChannelsInTheLiveLists() throws Exception {
        Device.activated("languages");
        // This first call is what puts the languages into storage, so it must come before
        // openLanguages.
        assertTrue(newsChannels().contains("World Report"));

        SettingsListActivity languages = openLanguages();
        ListView list = languages.findViewById(R.id.listview);
        assertEquals(Arrays.asList("English", "Arabic", "French"), Device.<TvLanguage>items(list, TvLanguage::getLanguage));
        // Row 2 is French. It starts ticked, and a click on the row turns it off.
        assertTrue(ticked(list, 2));
        click(list, 2);
        assertFalse(ticked(list, 2));
        // The lookup view acts as the OK button: it finishes the activity, World Report then drops
        // out of News, and the untick is still there on reopening.
        languages.findViewById(R.id.lookup).performClick();
        assertTrue(languages.isFinishing());
        assertEquals(Arrays.asList("Metro News 24", "Business Today"), newsChannels());

        languages = openLanguages();
        list = languages.findViewById(R.id.listview);
        assertFalse(ticked(list, 2));
        // This time the click goes to linearRoot inside an inflated row, whose own handler ticks
        // the language again, so both ways of toggling are covered.
        list.getAdapter().getView(2, null, list).findViewById(R.id.linearRoot).performClick();
        assertTrue(ticked(list, 2));
        languages.findViewById(R.id.lookup).performClick();
        assertEquals(Arrays.asList("Metro News 24", "World Report", "Business Today"), newsChannels());
    }

    private static SettingsListActivity openLanguages() {
        return Robolectric.buildActivity(SettingsListActivity.class,
                new Intent(DragonApplication.getAppContext(), SettingsListActivity.class)).setup().get();
    }

    private static boolean ticked(ListView list, int position) {
        // A fresh row is inflated with no view to recycle, so isChecked reflects what the adapter
        // binds for that position.
        return ((Switch) list.getAdapter().getView(position, null, list).findViewById(R.id.rowCheckBox)).isChecked();
    }

    /** The channels under News when the live screen is opened from Home (section fetched anew). */
    private static List<String> newsChannels() {
        // Downloads before building MainActivity so the live screen reads the section just
        // fetched, with the current language choices applied.
        Device.download(AppConstants.CodeLive, AppConstants.PREF_live, AppConstants.categoryTypeHeaderLiveTv);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView categories = screen.findViewById(R.id.categoryLV);
        click(categories, Device.<TvCategory>items(categories, TvCategory::getCategory_name).indexOf("News"));
        return Device.<TvChannel>items(screen.findViewById(R.id.channelsLV), TvChannel::getStream_name);
    }

    /** SettingsFragment's host: the live screen with the fragment's own listener, which no screen of the app is. */
    public static class SettingsHost extends MainActivity implements SettingsFragment.OnSettingsFragmentInteractionListener {
    }

    @Test
    public void theCdnZoneItemAsksForTheZonesAndItsLoadingEndsWithTheAnswer() {
        Device.activated("cdn");
        MainActivity host = Robolectric.buildActivity(SettingsHost.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        // commitNow attaches the fragment at once, so its view exists for the click on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.settingsHolder, settings).commitNow();

        settings.getView().findViewById(R.id.tvCDNZone).performClick();
        // The click opens a dialog that closes when the answer arrives. The test polls until it is
        // hidden, then expects the invalid activation toast.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(host.getString(R.string.invalid_activation_code), ShadowToast.getTextOfLatestToast());
    }
}
