/*
 * Drives MoviesActivityNew under Robolectric the way a user would. Each test marks the device
 * activated for a named scenario, has Device store the movie section, builds the activity from a
 * plain Intent and lets the main looper run before checking views. The open and screen helpers
 * keep that order because the activity reads the stored section while it is set up, so the data
 * must be in place before buildActivity. Assertions read adapter rows through Device.items and
 * read played URIs through the VideoView shadow. One test edits Realm records between download and
 * start-up, and another replaces the fetched data entirely.
 */
package com.belnevio.iptv.orphans;

import static com.belnevio.iptv.Device.click;
import static com.belnevio.iptv.Device.idle;
import static com.belnevio.iptv.Device.key;
import static com.belnevio.iptv.Device.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.movies.MoviesActivityNew;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;

import io.realm.Realm;
import io.realm.RealmList;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * MoviesActivityNew, which nothing in the app starts: opened by its Intent on the movie section
 * fetched from the stand-in, as Home stores a section before it opens a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesActivityNewTest {

    @Test
    public void itListsTheMovieSectionFromTheStandInAndPlaysAMovie() throws Exception {
        // Every test here activates the device before any section is downloaded.
        Device.activated("movies-new");
        Device.download(AppConstants.CodeMovies, AppConstants.PREF_movie, AppConstants.categoryTypeHeaderMovies);
        MoviesActivityNew screen = Robolectric.buildActivity(MoviesActivityNew.class,
                new Intent(DragonApplication.getAppContext(), MoviesActivityNew.class)).setup().get();
        // Runs the looper work queued during set-up before the views are inspected.
        idle();

        assertEquals("Movies", text(screen, R.id.text_headline));
        ListView categories = screen.findViewById(R.id.categoryLV);
        // The first four rows are fixed categories ahead of the section's own. Only the first six
        // rows are compared, so later categories do not break the check.
        List<String> names = Device.<TvCategory>items(categories, TvCategory::getCategory_name);
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "Action", "Drama"),
                names.subList(0, 6));
        // The position comes from the adapter rather than a fixed number, so the click follows
        // Drama wherever it is listed.
        click(categories, names.indexOf("Drama"));
        assertEquals("Drama", text(screen, R.id.textViewHeadChannelList));
        GridView movies = screen.findViewById(R.id.channelsLV);
        List<String> titles = Device.<TvChannel>items(movies, TvChannel::getStream_name);
        assertEquals(Arrays.asList("Quiet Streets", "Letters Home"), titles);

        // Position 1 is Letters Home, as the list just checked shows. Playing it must set the
        // movie path with stream id 5005 under the StandIn base URL and record that channel in
        // MatrixSingleton.
        click(movies, 1);
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        assertEquals(StandIn.server().baseUrl() + "/media/movie/5005.wav", shadowOf(video).getVideoURIString());
        assertEquals("Letters Home", text(screen, R.id.tvChannelInfoName));
        assertEquals("5005", MatrixSingleton.getInstance().getTvChannel().getStream_id());
    }

    @Test
    public void tenTypedDigitsFindNoChannel() {
        MoviesActivityNew screen = open();
        // The digits 9 down to 0 make the number 9876543210, which no stored movie has. Adding
        // each digit to KEYCODE_0 works because the digit key codes are consecutive.
        for (int digit : new int[] {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}) {
            key(screen, KeyEvent.KEYCODE_0 + digit);
        }
        // Advances the main looper's clock by five seconds, so work the screen scheduled after the
        // last key press runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("No Channel Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteLockedInOneCategoryAndDeletedInAnotherIsLeftOut() {
        Device.activated("movies-new");
        Device.download(AppConstants.CodeMovies, AppConstants.PREF_movie, AppConstants.categoryTypeHeaderMovies);
        // "Quiet Streets" (Drama) also listed under Action, there deleted; "Letters Home" plain.
        RealmController store = RealmController.getInstance();
        Realm realm = store.getRealm();
        // All edits sit in one Realm transaction, because managed objects can only be changed
        // inside one. The commit makes them visible to the screen built afterwards.
        realm.beginTransaction();
        TvChannel quiet = store.getChannelsByChannelId("5004");
        quiet.setFavorite("1");
        quiet.setLocked("1");
        store.getChannelsByChannelId("5005").setFavorite("1");
        // The new record shares stream id 5004 but takes the category id of channel 5001. It is
        // marked deleted before copyToRealmOrUpdate writes it.
        TvChannel deleted = Device.channel("5004", store.getChannelsByChannelId("5001").getStream_category_id());
        deleted.setDeleted("1");
        realm.copyToRealmOrUpdate(Arrays.asList(deleted));
        realm.commitTransaction();
        MoviesActivityNew screen = screen();

        ListView categories = screen.findViewById(R.id.categoryLV);
        // FAVORITES ends up showing only Letters Home. Quiet Streets is a favourite too, but it is
        // left out.
        click(categories, Device.<TvCategory>items(categories, TvCategory::getCategory_name).indexOf("FAVORITES"));
        assertEquals(Arrays.asList("Letters Home"),
                Device.<TvChannel>items(screen.findViewById(R.id.channelsLV), TvChannel::getStream_name));
    }

    @Test
    public void upPastTheLastRecentMovieAddsNoRows() {
        MoviesActivityNew screen = open();
        ListView categories = screen.findViewById(R.id.categoryLV);
        List<String> names = Device.<TvCategory>items(categories, TvCategory::getCategory_name);
        GridView movies = screen.findViewById(R.id.channelsLV);
        // Playing two Drama movies puts both into RECENT CHANNELS, so that list's adapter counts
        // 2.
        click(categories, names.indexOf("Drama"));
        click(movies, 0);
        click(movies, 1);
        click(categories, names.indexOf("RECENT CHANNELS"));
        assertEquals(2, movies.getAdapter().getCount());

        // The last row played again goes full screen, where Up steps to the next row.
        click(movies, 1);
        // Clicking the playing row a second time hides channelsHolder; in this full-screen state
        // DPAD_UP moves between rows.
        click(movies, 1);
        assertEquals(View.GONE, screen.findViewById(R.id.channelsHolder).getVisibility());
        key(screen, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("You have reached end of the Channels list.", ShadowToast.getTextOfLatestToast());
        // The count is still 2 after the toast, so stepping past the end neither wraps nor appends
        // rows.
        assertEquals(2, movies.getAdapter().getCount());
    }

    @Test
    public void aCategoryWithABlockedLanguagePagesOnWithoutRepeats() {
        Device.activated("movies-new");
        // More movies than the stand-in holds, the first five in a language the user hid.
        RealmList<TvCategory> categories = new RealmList<>();
        TvCategory many = Device.category("0", "Many");
        many.setCategory_type(AppConstants.PREF_movie);
        categories.add(many);
        RealmList<TvChannel> channels = new RealmList<>();
        // Sixty movies, 6001 to 6060, all in category Many. The test i <= 5 gives language id 2 to
        // Movie 1 through Movie 5 and id 1 to the rest.
        for (int i = 1; i <= 60; i++) {
            TvChannel channel = Device.channel(String.valueOf(6000 + i), "0");
            channel.setStream_category_type(AppConstants.PREF_movie);
            channel.setStream_name("Movie " + i);
            channel.setStream_language_id(i <= 5 ? "2" : "1");
            channels.add(channel);
        }
        Device.fetched(categories, channels);
        // Realm is emptied so that Device.store leaves only the 60 records just fetched.
        RealmController.getInstance().deleteAll();
        Device.store(AppConstants.CodeMovies, AppConstants.PREF_movie, AppConstants.categoryTypeHeaderMovies);
        // Registers language id 2 under the name Arabic with both flags false, which makes it the
        // language left out of the lists here.
        MatrixDb.getInstance().insertChannelLanguages("Arabic", false, "", false, "2");
        MoviesActivityNew screen = screen();

        ListView list = screen.findViewById(R.id.categoryLV);
        click(list, Device.<TvCategory>items(list, TvCategory::getCategory_name).indexOf("Many"));
        GridView movies = screen.findViewById(R.id.channelsLV);
        // The first load holds 45 rows, all with language id 1.
        assertEquals(45, movies.getAdapter().getCount());
        // Selecting the last loaded row, position 44, and idling brings in more rows. The 55
        // titles are the 60 movies minus the five hidden ones, ending with Movie 60. A set of the
        // same size proves that no title repeats.
        movies.setSelection(44);
        idle();
        List<String> titles = Device.<TvChannel>items(movies, TvChannel::getStream_name);
        assertEquals(55, titles.size());
        assertEquals("Movie 60", titles.get(54));
        assertEquals(55, new HashSet<>(titles).size());
    }

    /** As the first case: the movie section fetched from the stand-in and the screen opened. */
    private static MoviesActivityNew open() {
        Device.activated("movies-new");
        Device.download(AppConstants.CodeMovies, AppConstants.PREF_movie, AppConstants.categoryTypeHeaderMovies);
        return screen();
    }

    /**
     * Builds the activity from an explicit Intent and idles so its lists are filled. Callers must
     * store the section before calling it.
     */
    private static MoviesActivityNew screen() {
        MoviesActivityNew screen = Robolectric.buildActivity(MoviesActivityNew.class,
                new Intent(DragonApplication.getAppContext(), MoviesActivityNew.class)).setup().get();
        idle();
        return screen;
    }
}
