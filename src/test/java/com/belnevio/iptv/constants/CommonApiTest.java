package com.belnevio.iptv.constants;

import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.favorites;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonApiTest {

    private String base;
    private String devId;
    private Device.Home host;
    private RealmController realm;

    @Before
    public void setUp() {
        devId = Device.activated("base");
        base = StandIn.url();
        realm = RealmController.getInstance();
        host = Robolectric.buildActivity(Device.Home.class).setup().get();
    }

    @Test
    public void aGenericSectionIsStoredWithItsCategoriesAndChannels() {
        Device.download(AppConstants.CodeEntertainment, AppConstants.PREF_entertainment);

        List<TvCategory> categories = realm.getCategoryByType("entertainment");
        assertEquals(2, categories.size());
        assertEquals("Comedy", categories.get(0).getCategory_name());
        List<TvChannel> comedy = realm.getChannelByCategoryId(categories.get(0).getId());
        assertEquals(3, comedy.size());
        TvChannel first = comedy.get(0);
        assertEquals("301", first.getStream_id());
        assertEquals("Stand-up Night", first.getStream_name());
        assertEquals(base + "/media/entertainment/301.wav", first.getStreaming_url());
        assertEquals(base + "/img/ch/301.png", first.getStream_icon());
        assertEquals("Shows", categories.get(1).getCategory_name());
        // The channel's language id must resolve to a stored language, so a download stores
        // languages alongside categories and channels.
        assertNotNull(realm.getOneLanguageByStreamLanguageId(first.getStream_language_id()));
    }

    @Test
    public void moviesAreStoredWithTheirProperties() {
        Device.download(AppConstants.CodeMovies, AppConstants.PREF_movie);

        List<TvCategory> categories = realm.getCategoryByType("movie");
        assertEquals(3, categories.size());
        TvChannel movie = realm.getChannelByCategoryId(categories.get(0).getId()).get(0);
        assertEquals("5001", movie.getStream_id());
        assertEquals(base + "/img/poster/5001.png", movie.getStream_icon());
        assertNotNull(movie.getMovie_property().getGenre());
        assertNotNull(movie.getMovie_property().getYoutube_trailer());
    }

    @Test
    public void seriesAreStoredWithSeasonsAndEpisodes() {
        Device.download(AppConstants.CodeSeries, AppConstants.PREF_series);

        List<TvParentCategory> parents = realm.getSeriesParentCategories();
        assertEquals("Drama Series", parents.get(0).getCategory_name());
        List<TvCategory> series = realm.getSeriesCategoryByType("Drama Series");
        assertEquals("Old Quarter", series.get(0).getCategory_name());
        List<TvChannel> seasons = realm.getSeasons("Drama Series", "Old Quarter");
        assertEquals(2, seasons.size());
        // Seasons come back ordered with Season 1 before Season 2, and episodes follow episode
        // number from 1 to 3.
        assertEquals("Season 1", seasons.get(0).getSeasonNo());
        assertEquals("Season 2", seasons.get(1).getSeasonNo());
        List<TvChannel> episodes = realm.getEpisodes("Drama Series", "Old Quarter", "Season 1");
        assertEquals(3, episodes.size());
        assertEquals(1, episodes.get(0).getEpisodeNumber());
        assertEquals(3, episodes.get(2).getEpisodeNumber());
        assertTrue(episodes.get(0).getStreaming_url().startsWith(base + "/media/series/"));
    }

    @Test
    public void aFavouriteAddedAndRemovedChangesTheServerAndTheLocalFlags() {
        Device.download(AppConstants.CodeLive, AppConstants.PREF_live);
        assertFalse(realm.checkFavoriteExist("102"));

        CommonApi.addFavoriteChannelsApi(host, AppConstants.CodeAddFavorite, "102");
        // The add request reports its success under CodeFavorite rather than CodeAddFavorite, so
        // this is the code waited for. Removal below reports under its own request code.
        await(() -> host.successes.contains(AppConstants.CodeFavorite));

        assertTrue(favorites(devId).contains("102"));
        assertTrue(realm.getHashSetFavoriteStreamId().contains("102"));
        Device.download(AppConstants.CodeLive, AppConstants.PREF_live);
        assertTrue(realm.checkFavoriteExist("102"));

        CommonApi.removeFavoriteChannelsApi(host, AppConstants.CodeRemoveFavorite, "102");
        await(() -> host.successes.contains(AppConstants.CodeRemoveFavorite));

        assertFalse(favorites(devId).contains("102"));
        assertFalse(realm.getHashSetFavoriteStreamId().contains("102"));
        Device.download(AppConstants.CodeLive, AppConstants.PREF_live);
        assertFalse(realm.checkFavoriteExist("102"));
    }

    @Test
    public void theRestoreCallIsRefusedAndTheCallerIsTold() {
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();

        // The restore is refused. The caller sees the invalid-activation-code toast, and no
        // success code is recorded.
        CommonApi.restoreCodeApi(host, "02:00:00:00:00:00", "serial", "udid", preferences);
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(host.getString(R.string.invalid_activation_code), ShadowToast.getTextOfLatestToast());
        // The stored token is still the one tied to this device id, so the refused restore
        // overwrote nothing.
        assertEquals("token-" + devId, preferences.getStringValue("token"));
        assertTrue(host.successes.isEmpty());
    }

    @Test
    public void aRefusedFavouriteClosesTheLoadingDialogAndShowsTheServersMessage() {
        CommonApi.addFavoriteChannelsApi(host, AppConstants.CodeAddFavorite, "999");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid stream id", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.successes.isEmpty());
    }
}
