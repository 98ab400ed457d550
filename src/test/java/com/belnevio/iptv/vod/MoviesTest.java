/*
 * Robolectric tests drive the movies screen from its category list and grid to
 * MovieDescriptionActivity and then to MoviePlayerActivity. Before each test the device is marked
 * activated for "vod", the movie section is downloaded and stored, and a fresh MoviesActivity is
 * built with its grid kept in fields. Each next screen is built from the intent taken off the
 * previous activity's shadow, so the extras it carries reach it unchanged. Lists are read through
 * Sections, whose helpers settle the main looper first. moreCategories writes extra categories to
 * Realm and replaces both movies and grid with a new screen built after the commit.
 */
package com.belnevio.iptv.vod;

import static com.belnevio.iptv.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.movies.MovieDescriptionActivity;
import com.belnevio.iptv.movies.MoviePlayerActivity;
import com.belnevio.iptv.movies.MoviesActivity;
import com.belnevio.iptv.storage.RealmController;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The qualifiers fix the screen size in dp, so the number of rows and tiles attached after layout
 * is the same on every run. The position-based lookups below rely on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class MoviesTest {

    /**
     * Holds StandIn.url(), read in setup, so that media URIs can be compared as base plus a path.
     */
    private String base;
    private MoviesActivity movies;
    /**
     * Always the grid of the current movies activity; moreCategories reassigns both fields
     * together so they never point at different screens.
     */
    private RecyclerView grid;

    @Before
    public void openMovies() {
        // Activation and download run before the activity is built, so the screen finds the movie
        // categories and channels already stored when it first lays out.
        Device.activated("vod");
        Device.download(AppConstants.CodeMovies, AppConstants.PREF_movie);
        base = StandIn.url();
        movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        grid = movies.findViewById(R.id.rv_grid_movies);
    }

    @Test
    public void showsTheCategoriesAndTheFirstCategorysMoviesAndSearchesThemByName() {
        // Three categories and the first category's three titles show that the screen opens on the
        // first category.
        assertEquals(Arrays.asList("Action", "Drama", "Comedy"),
                Sections.texts(movies.findViewById(R.id.rv_movies_cat), R.id.tvCategoryName));
        assertEquals(Arrays.asList("The Last Harbor", "Night Runner", "Steel Horizon"),
                Sections.texts(grid, R.id.tvMovieName));

        EditText search = movies.findViewById(R.id.etSearch);
        // The lowercase query with a trailing space still yields the single tile 5002 ("Night
        // Runner"). Results are compared by tile tag id, not by name.
        search.setText("night ");
        assertEquals(Collections.singletonList("5002"), Sections.tileIds(grid, R.id.rlMoviesItem));
        search.setText("Nowhere");
        assertEquals(0, grid.getAdapter().getItemCount());
        // Clearing the query brings back all three tiles in their original order, 5001 to 5003.
        search.setText("");
        assertEquals(Arrays.asList("5001", "5002", "5003"), Sections.tileIds(grid, R.id.rlMoviesItem));
    }

    @Test
    public void aMovieOpensItsDetailsAndWatchPlaysItWithSeekAndPause() {
        MovieDescriptionActivity details = openDetails(0);
        assertEquals("The Last Harbor", text(details, R.id.tvMovieName));
        // A rating is a float, so it is compared within 0.01 of 3.7.
        assertEquals(3.7f, ((RatingBar) details.findViewById(R.id.tvMovieRating)).getRating(), 0.01f);
        assertEquals("12 | Action", text(details, R.id.tvMovieGenere));
        assertEquals("1h 52m", text(details, R.id.tvMovieDuration));
        assertEquals("English", text(details, R.id.tvLanguage));
        assertTrue(text(details, R.id.tvMovieContent).startsWith("Plot: A retired captain returns"));

        click(details, R.id.btWatchNow);
        MoviePlayerActivity player = startPlayer(details);
        VideoView videoView = player.findViewById(R.id.vvMoviePlayer);
        ShadowVideoView video = shadowOf(videoView);
        // The media URI is built from base, the "/media/movie/" path and stream id 5001 of the
        // first tile.
        assertEquals(base + "/media/movie/5001.wav", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        Button pause = player.findViewById(R.id.pause_button);
        // Seek trace: +10 s, +10 s, then -10 s leaves 10000 ms. From there two -10 s steps reach 0
        // and then stay at 0 instead of going negative.
        player.findViewById(R.id.next10_button).performClick();
        player.findViewById(R.id.next10_button).performClick();
        player.findViewById(R.id.prev10_button).performClick();
        assertEquals(10000, videoView.getCurrentPosition());
        player.findViewById(R.id.prev10_button).performClick();
        player.findViewById(R.id.prev10_button).performClick();
        assertEquals(0, videoView.getCurrentPosition());
        // Pause works as a toggle: the first click pauses the video and relabels the button with
        // the play string, and the second click restores both.
        pause.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(player.getString(R.string.vod_player_play), pause.getText().toString());
        pause.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(player.getString(R.string.vod_player_pause), pause.getText().toString());
    }

    @Test
    public void aSearchResultOpensTheDetailsOfThatMovie() {
        ((EditText) movies.findViewById(R.id.etSearch)).setText("steel");
        // After searching "steel", the first press on the single result starts no activity. Only
        // the second press, inside openDetails, starts the details screen for "Steel Horizon".
        Sections.press(grid, 0);
        assertNull(shadowOf(movies).getNextStartedActivity());
        MovieDescriptionActivity details = openDetails(0);
        assertEquals("Steel Horizon", text(details, R.id.tvMovieName));
    }

    @Test
    public void trailerPlaysTheTrailerOrSaysThereIsNone() {
        MovieDescriptionActivity details = openDetails(0);
        click(details, R.id.btWatchTrailer);
        MoviePlayerActivity player = startPlayer(details);
        // For movie 5001 the trailer opens the same media URI that Watch now opens.
        assertEquals(StandIn.url() + "/media/movie/5001.wav",
                shadowOf((VideoView) player.findViewById(R.id.vvMoviePlayer)).getVideoURIString());

        // "Letters Home", second of the Drama category, has an empty trailer.
        RecyclerView categories = movies.findViewById(R.id.rv_movies_cat);
        // Settling lays out the category rows, so that child 1 (Drama) exists before it is
        // clicked.
        Sections.settle();
        categories.getChildAt(1).performClick();
        // Position 1 of the Drama grid is "Letters Home", whose trailer is empty, so the button
        // shows a toast and starts nothing.
        details = openDetails(1);
        assertEquals("Letters Home", text(details, R.id.tvMovieName));
        click(details, R.id.btWatchTrailer);
        assertEquals("Sorry! This movie doesn't have trailer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /**
     * Presses the grid tile at position and checks that the next started intent targets the
     * details screen. It then builds that screen from the same intent. getNextStartedActivity
     * removes the intent from the shadow's queue, so a later call sees only newer starts.
     */
    private MovieDescriptionActivity openDetails(int position) {
        Sections.press(grid, position);
        Intent intent = shadowOf(movies).getNextStartedActivity();
        assertEquals(MovieDescriptionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MovieDescriptionActivity.class, intent).setup().get();
    }

    /**
     * Works from any activity's shadow, since the player is started both from the Watch now button
     * and from the trailer button on the details screen.
     */
    private static MoviePlayerActivity startPlayer(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();
    }

    /** ButterKnife's click handlers take one click until the main thread runs again. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Sections.settle();
    }

    @Test
    public void backFromTheGridReturnsToTheCategories() {
        Sections.settle();
        // Settling first lays out the grid, so findViewByPosition(1) is not null. Focusing a grid
        // tile turns the navigation label to "Categories".
        grid.getLayoutManager().findViewByPosition(1).requestFocus();
        assertEquals("Categories", text(movies, R.id.tvNavBack));

        // A full back press sends both key down and key up. With focus in the grid, back moves
        // focus to the category list and the label to "Home" instead of finishing the screen.
        movies.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        movies.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Sections.settle();
        assertFalse(movies.isFinishing());
        assertEquals("Home", text(movies, R.id.tvNavBack));
        assertTrue(((RecyclerView) movies.findViewById(R.id.rv_movies_cat)).hasFocus());
    }

    @Test
    public void aCategoryWithNoMoviesEmptiesTheGrid() {
        // With two extra categories the list reads Action, Drama, Comedy, More 0, More 1. Child 3
        // is More 0, which holds no movie.
        RecyclerView categories = moreCategories(2);
        categories.getChildAt(3).performClick();
        assertEquals(Collections.emptyList(), Sections.texts(grid, R.id.tvMovieName));
    }

    @Test
    public void aRowFurtherUpGivesFocusBackToTheChosenCategoryBelowTheFirstRows() {
        // Twenty extra categories give rows 0 to 22, and row 22 is More 19, the only added
        // category holding a movie. It is scrolled into view first, since findViewByPosition
        // returns null for rows that are not laid out.
        RecyclerView categories = moreCategories(20);
        categories.scrollToPosition(22);
        Sections.settle();
        categories.getLayoutManager().findViewByPosition(22).performClick();
        Sections.settle();
        grid.getLayoutManager().findViewByPosition(0).requestFocus();

        // Focusing row 21 after a grid tile must hand focus to row 22, the chosen category, rather
        // than to the row that was asked for.
        categories.getLayoutManager().findViewByPosition(21).requestFocus();
        Sections.settle();
        assertTrue(categories.getLayoutManager().findViewByPosition(22).hasFocus());
    }

    /**
     * The screen opened again with count more movie categories after the stand-in's three, all
     * empty but the last, which holds a copy of the first movie.
     */
    private RecyclerView moreCategories(int count) {
        // The first channel of the first movie category lends its movie_property to the copy, so
        // the copy shows like a real movie.
        RealmController store = RealmController.getInstance();
        TvChannel first = store.getChannelByCategoryId(store.getCategoryByType(AppConstants.PREF_movie).get(0).getId()).get(0);
        Realm realm = store.getRealm();
        realm.beginTransaction();
        // Category ids run from more0 to more(count-1), all typed as movie categories.
        // copyToRealmOrUpdate replaces rows that have the same id. count must be at least 1,
        // because the copy is placed in more(count-1).
        for (int i = 0; i < count; i++) {
            TvCategory category = Device.category("more" + i, "More " + i);
            category.setCategory_type(AppConstants.PREF_movie);
            realm.copyToRealmOrUpdate(Collections.singletonList(category));
        }
        // Channel id 5999 goes into the last added category, so it is the only non-empty one among
        // them.
        TvChannel copy = Device.channel("5999", "more" + (count - 1));
        copy.setStream_category_type(AppConstants.PREF_movie);
        copy.setMovie_property(first.getMovie_property());
        realm.copyToRealmOrUpdate(Collections.singletonList(copy));
        // All rows are written in one transaction before the new screen is built, so the screen
        // reads them on its first load.
        realm.commitTransaction();
        // The screen built in openMovies is replaced by one built after the commit. Later lookups
        // go through the reassigned fields.
        movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        grid = movies.findViewById(R.id.rv_grid_movies);
        Sections.settle();
        return movies.findViewById(R.id.rv_movies_cat);
    }
}
