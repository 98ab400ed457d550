/*
 * Robolectric tests walk the series screens. SeriesActivity lists parent groups and the series of
 * the chosen group. Pressing a series starts SeriesSeasonEpisodeActivity with the group and series
 * names as extras. That screen lists seasons and the chosen season's episodes, and pressing an
 * episode starts MoviePlayerActivity. Each test activates the device for "vod" and downloads the
 * series section, and every next screen is built from the intent taken off the previous activity's
 * shadow. The last test writes thirty more groups and seasons to Realm before building the
 * screens, to check that focus returns to a row far down the list.
 */
package com.belnevio.iptv.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.HomePageActivity;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.movies.MoviePlayerActivity;
import com.belnevio.iptv.series.SeriesActivity;
import com.belnevio.iptv.series.SeriesSeasonEpisodeActivity;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class SeriesTest {

    @Test
    public void listsGroupsAndSeriesThenSeasonsAndEpisodesAndAnEpisodePlays() {
        Device.activated("vod");
        Device.download(AppConstants.CodeSeries, AppConstants.PREF_series);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView groups = series.findViewById(R.id.rv_movies_cat);
        RecyclerView seriesGrid = series.findViewById(R.id.rv_grid_movies);
        assertEquals(Arrays.asList("Drama Series", "Kids Series"), Sections.texts(groups, R.id.tvCategoryName));
        assertEquals(Arrays.asList("Old Quarter", "Border Town"), Sections.texts(seriesGrid, R.id.tvMovieName));
        // Group 1 ("Kids Series") shows only "Paper Planes". Clicking group 0 restores "Drama
        // Series" before the first series is pressed.
        groups.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("Paper Planes"), Sections.texts(seriesGrid, R.id.tvMovieName));
        groups.getChildAt(0).performClick();

        Sections.press(seriesGrid, 0);
        Intent intent = shadowOf(series).getNextStartedActivity();
        // The season screen learns its series only from these two name extras. The second test
        // builds the same intent by hand.
        assertEquals("Drama Series", intent.getStringExtra(SeriesSeasonEpisodeActivity.PARENT_CATEGORY_NAME_KEY));
        assertEquals("Old Quarter", intent.getStringExtra(SeriesSeasonEpisodeActivity.SERIES_NAME_KEY));
        SeriesSeasonEpisodeActivity episodes =
                Robolectric.buildActivity(SeriesSeasonEpisodeActivity.class, intent).setup().get();
        RecyclerView seasons = episodes.findViewById(R.id.rv_movies_cat);
        RecyclerView episodeGrid = episodes.findViewById(R.id.rv_grid_movies);
        assertEquals(Arrays.asList("Season 1", "Season 2"), Sections.texts(seasons, R.id.tvCategoryName));
        assertEquals(Arrays.asList("Episode 1", "Episode 2", "Episode 3"), Sections.texts(episodeGrid, R.id.tvMovieName));

        // Season 2 holds two episodes, so the grid shrinks from three tiles to two.
        seasons.getChildAt(1).performClick();
        assertEquals(Arrays.asList("Episode 1", "Episode 2"), Sections.texts(episodeGrid, R.id.tvMovieName));

        Sections.press(episodeGrid, 1);
        intent = shadowOf(episodes).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), intent.getComponent().getClassName());
        // CATEGORY_ID carries the season name, not a numeric id, and CHANNEL_ID carries the
        // pressed position 1. The player resolves this to stream 9005.
        assertEquals("Season 2", intent.getStringExtra("CATEGORY_ID"));
        assertEquals(1, intent.getIntExtra("CHANNEL_ID", -1));
        MoviePlayerActivity player = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();
        assertEquals(StandIn.url() + "/media/series/9005.wav",
                shadowOf((VideoView) player.findViewById(R.id.vvMoviePlayer)).getVideoURIString());

        ((EditText) episodes.findViewById(R.id.etSearch)).setText("2");
        // Within Season 2 only "Episode 2" contains "2", so its tile 9005 is the single result.
        assertEquals(Collections.singletonList("9005"), Sections.tileIds(episodeGrid, R.id.rlMoviesItem));

        // The exit icon starts the home screen and finishes the episode screen.
        episodes.findViewById(R.id.ivNavExit).performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(episodes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(episodes.isFinishing());
    }

    @Test
    public void anEpisodeOpenedBeforeAnySeasonClickPlaysWithTheFirstSeasonAndBackFromTheSeriesReturnsToTheGroups() {
        Device.activated("vod");
        Device.download(AppConstants.CodeSeries, AppConstants.PREF_series);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView groups = series.findViewById(R.id.rv_movies_cat);
        Sections.settle();
        // Clicking a group moves the label to "Categories". Back must then return focus to the
        // group list rather than finish the screen.
        groups.getChildAt(1).performClick();
        Sections.settle();
        assertEquals("Categories", Device.text(series, R.id.tvNavBack));
        Device.key(series, KeyEvent.KEYCODE_BACK);
        Sections.settle();
        assertFalse(series.isFinishing());
        assertTrue(groups.hasFocus());

        // No season is clicked on this screen, so the first episode's intent must fall back to
        // "Season 1".
        Intent intent = new Intent().putExtra(SeriesSeasonEpisodeActivity.PARENT_CATEGORY_NAME_KEY, "Drama Series")
                .putExtra(SeriesSeasonEpisodeActivity.SERIES_NAME_KEY, "Old Quarter");
        SeriesSeasonEpisodeActivity episodes =
                Robolectric.buildActivity(SeriesSeasonEpisodeActivity.class, intent).setup().get();
        Sections.press(episodes.findViewById(R.id.rv_grid_movies), 0);
        assertEquals("Season 1", shadowOf(episodes).getNextStartedActivity().getStringExtra("CATEGORY_ID"));
    }

    @Test
    public void theSelectedGroupAndSeasonTakeFocusBackWhenScrolledFarDown() {
        Device.activated("vod");
        Device.download(AppConstants.CodeSeries, AppConstants.PREF_series);
        List<RealmObject> rows = new ArrayList<>();
        // Thirty iterations add groups 3 to 32 to the existing two, giving 32 group rows with the
        // last at position 31. They also add seasons "Season 3" to "Season 32" to "Old Quarter",
        // so the season list has 32 rows as well, each new season with one episode.
        for (int i = 3; i <= 32; i++) {
            TvParentCategory group = new TvParentCategory();
            group.setId("group-" + i);
            group.setCategory_name("Group " + i);
            rows.add(group);
            TvChannel episode = new TvChannel();
            episode.setParentCategoryName("Drama Series");
            episode.setCategoryName("Old Quarter");
            episode.setSeasonNo("Season " + i);
            episode.setSeries_no(i);
            episode.setStream_name("Episode 1");
            episode.setEpisodeNumber(1);
            rows.add(episode);
        }
        // Group 32 gets one series, so the group grid has a tile at position 0 to focus after that
        // group is clicked.
        TvCategory lastGroupSeries = Device.category("group-series", "Group Series");
        lastGroupSeries.setParent_category_name("Group 32");
        rows.add(lastGroupSeries);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Groups, episodes and the series are stored in one transaction before either screen is
        // built.
        realm.copyToRealmOrUpdate(rows);
        realm.commitTransaction();

        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // Position 31 is "Group 32" here; on the episode screen it is "Season 32", each with
        // exactly one grid tile.
        focusFarRowThenAnother(series.findViewById(R.id.rv_movies_cat), series.findViewById(R.id.rv_grid_movies), 31);
        Intent intent = new Intent().putExtra(SeriesSeasonEpisodeActivity.PARENT_CATEGORY_NAME_KEY, "Drama Series")
                .putExtra(SeriesSeasonEpisodeActivity.SERIES_NAME_KEY, "Old Quarter");
        SeriesSeasonEpisodeActivity episodes =
                Robolectric.buildActivity(SeriesSeasonEpisodeActivity.class, intent).setup().get();
        focusFarRowThenAnother(episodes.findViewById(R.id.rv_movies_cat), episodes.findViewById(R.id.rv_grid_movies), 31);
    }

    /** Clicks the list's row at position, focuses the grid's first tile, then the row above: focus goes back to the row. */
    private static void focusFarRowThenAnother(RecyclerView list, RecyclerView grid, int position) {
        Sections.settle();
        // Scrolling first makes the far row laid out, since findViewByPosition returns null for
        // rows that are off screen.
        list.scrollToPosition(position);
        Sections.settle();
        list.getLayoutManager().findViewByPosition(position).performClick();
        Sections.settle();
        grid.getLayoutManager().findViewByPosition(0).requestFocus();
        // Focus is requested on the row above the clicked one. The assertion then requires that it
        // ended on the clicked row.
        list.getLayoutManager().findViewByPosition(position - 1).requestFocus();
        assertTrue(list.getLayoutManager().findViewByPosition(position).hasFocus());
    }
}
