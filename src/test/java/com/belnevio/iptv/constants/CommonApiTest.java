package com.belnevio.iptv.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonApiTest {

    /** A screen as CommonApi's callers are: an Activity that is an IChannel. */
    public static class Host extends AppCompatActivity implements IChannel {
        final List<Integer> successes = new ArrayList<>();

        @Override
        public void onChannelSuccess(boolean isLoad, int position) {
            successes.add(position);
        }
    }

    private String base;
    private String devId;
    private Host host;
    private RealmController realm;

    @Before
    public void setUp() {
        base = StandIn.url();
        // What an activated device holds; the activation itself is never passed.
        devId = "base-" + UUID.randomUUID();
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        preferences.setValue("token", "token-" + devId);
        preferences.setValue("dev_id", devId);
        realm = RealmController.getInstance();
        realm.deleteAll();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void aGenericSectionIsStoredWithItsCategoriesAndChannels() {
        load(AppConstants.CodeEntertainment, AppConstants.PREF_entertainment);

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
        assertNotNull(realm.getOneLanguageByStreamLanguageId(first.getStream_language_id()));
    }

    @Test
    public void moviesAreStoredWithTheirProperties() {
        load(AppConstants.CodeMovies, AppConstants.PREF_movie);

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
        load(AppConstants.CodeSeries, AppConstants.PREF_series);

        List<TvParentCategory> parents = realm.getSeriesParentCategories();
        assertEquals("Drama Series", parents.get(0).getCategory_name());
        List<TvCategory> series = realm.getSeriesCategoryByType("Drama Series");
        assertEquals("Old Quarter", series.get(0).getCategory_name());
        List<TvChannel> seasons = realm.getSeasons("Drama Series", "Old Quarter");
        assertEquals(2, seasons.size());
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
        load(AppConstants.CodeLive, AppConstants.PREF_live);
        assertFalse(realm.checkFavoriteExist("102"));

        CommonApi.addFavoriteChannelsApi(host, AppConstants.CodeAddFavorite, "102");
        await(() -> host.successes.contains(AppConstants.CodeFavorite));

        assertTrue(serverFavorites().contains("102"));
        assertTrue(realm.getHashSetFavoriteStreamId().contains("102"));
        reloadLive();
        assertTrue(realm.checkFavoriteExist("102"));

        CommonApi.removeFavoriteChannelsApi(host, AppConstants.CodeRemoveFavorite, "102");
        await(() -> host.successes.contains(AppConstants.CodeRemoveFavorite));

        assertFalse(serverFavorites().contains("102"));
        assertFalse(realm.getHashSetFavoriteStreamId().contains("102"));
        reloadLive();
        assertFalse(realm.checkFavoriteExist("102"));
    }

    @Test
    public void theRestoreCallIsRefusedAndTheCallerIsTold() {
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();

        CommonApi.restoreCodeApi(host, "02:00:00:00:00:00", "serial", "udid", preferences);
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(host.getString(R.string.invalid_activation_code), ShadowToast.getTextOfLatestToast());
        assertEquals("token-" + devId, preferences.getStringValue("token"));
        assertTrue(host.successes.isEmpty());
    }

    private List<String> serverFavorites() {
        List<String> ids = new ArrayList<>();
        JsonArray favorites = StandIn.server().deviceState(devId).getAsJsonArray("favorites");
        for (int i = 0; i < favorites.size(); i++) {
            ids.add(favorites.get(i).getAsString());
        }
        return ids;
    }

    private void reloadLive() {
        realm.deleteAll();
        host.successes.clear();
        load(AppConstants.CodeLive, AppConstants.PREF_live);
    }

    /** As the screens do: fetch and parse, then store with InsertingDataAsync. */
    private void load(int isFrom, String categoryType) {
        CommonApi.getChannelsApi(host, isFrom, categoryType);
        await(() -> host.successes.contains(isFrom));
        final boolean[] stored = {false};
        new InsertingDataAsync(host, isFrom, () -> stored[0] = true).execute();
        await(() -> stored[0]);
    }

    private static void await(BooleanSupplier condition) {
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
}
