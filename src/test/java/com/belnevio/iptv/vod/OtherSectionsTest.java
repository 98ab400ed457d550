/*
 * Parameterized Robolectric tests run the same checks on six section screens that share the movies
 * layout ids. Each parameter row gives Home's code, the section type, the screen class path under
 * com.belnevio.iptv, the expected category names, the first category's item names and the first
 * item's stream id. The runner passes each row to the constructor and names the run after the
 * type. open downloads the section and builds the screen by reflection from its class name.
 * openWithMoreCategories first stores extra empty categories through Sections.addCategories. Tests
 * then read lists through Sections, follow the player intent from the activity's shadow and send
 * back keys.
 */
package com.belnevio.iptv.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.movies.MoviePlayerActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Entertainment, Documentary, Music, Quran, Kids and Education: one screen shape, one test. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class OtherSectionsTest {

    /** Home's code and type of each section (AppConstants.Code*, PREF_*), its screen and stand-in data. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> sections() {
        // Columns follow the constructor's order. The second item's stream id is the last column
        // plus one, so for entertainment 301 + 1 = 302. Every row needs at least two
        // first-category items, because the tests press and search item 1. Music has exactly two.
        return Arrays.asList(new Object[][]{
                {1003, "entertainment", "entertainments.EntertainmentsActivity",
                        Arrays.asList("Comedy", "Shows"), Arrays.asList("Stand-up Night", "Sketch Hour", "Funny Clips"), 301},
                {1020, "documentary", "documentary.DocumentaryActivity",
                        Arrays.asList("Nature", "History"), Arrays.asList("Desert Life", "Ocean Deep", "Birds of the Valley"), 401},
                {1016, "music", "music.MusicActivity",
                        Arrays.asList("Pop", "Classical"), Arrays.asList("Top Ten", "Summer Hits"), 501},
                {1018, "quran", "quran.QuranActivity",
                        Arrays.asList("Recitations", "Tafsir"), Arrays.asList("Al-Fatiha", "Al-Baqarah", "Ya-Sin"), 601},
                {1017, "kids", "kids.KidsActivity",
                        Arrays.asList("Cartoons", "Learning"), Arrays.asList("Little Robots", "Space Cats", "Jungle Friends"), 701},
                {1019, "education", "education.EducationActivity",
                        Arrays.asList("Science", "Languages"), Arrays.asList("Physics Basics", "Chemistry Lab", "Biology Walk"), 801},
        });
    }

    private final int code;
    private final String type;
    private final String screen;
    private final List<String> categories;
    private final List<String> firstCategoryItems;
    /**
     * Used to derive the second item's id, which appears both in the media path and in the search
     * result's tile tag.
     */
    private final int firstStreamId;

    public OtherSectionsTest(int code, String type, String screen, List<String> categories,
                             List<String> firstCategoryItems, int firstStreamId) {
        this.code = code;
        this.type = type;
        this.screen = screen;
        this.categories = categories;
        this.firstCategoryItems = firstCategoryItems;
        this.firstStreamId = firstStreamId;
    }

    @Before
    public void activate() {
        // Only activation is shared here; each test downloads its own section through open, using
        // the row's code and type.
        Device.activated("vod");
    }

    @Test
    public void showsItsCategoriesAndItemsPlaysAnItemAndSearchesByName() throws Exception {
        Activity section = open();
        RecyclerView grid = section.findViewById(R.id.rv_grid_movies);
        assertEquals(categories, Sections.texts(section.findViewById(R.id.rv_movies_cat), R.id.tvCategoryName));
        assertEquals(firstCategoryItems, Sections.texts(grid, R.id.tvMovieName));

        // Pressing tile 1 both focuses and clicks it. On these screens the click starts the player
        // directly, with no details screen in between.
        Sections.press(grid, 1);
        assertTrue("the focused item's details scroll", section.findViewById(R.id.tvMovieContent).getScrollY() > 0);
        Intent intent = shadowOf(section).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives the category id "0" and the pressed position as CHANNEL_ID, not the
        // stream id.
        assertEquals("0", intent.getStringExtra("CATEGORY_ID"));
        assertEquals(1, intent.getIntExtra("CHANNEL_ID", -1));
        MoviePlayerActivity player = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();
        // For entertainment this is base + "/media/entertainment/302.wav": the type names the
        // folder and the second item's id names the file.
        assertEquals(StandIn.url() + "/media/" + type + "/" + (firstStreamId + 1) + ".wav",
                shadowOf((VideoView) player.findViewById(R.id.vvMoviePlayer)).getVideoURIString());

        EditText search = section.findViewById(R.id.etSearch);
        // The uppercased name, for example "SKETCH HOUR", still gives the single tile 302, so the
        // search ignores case.
        search.setText(firstCategoryItems.get(1).toUpperCase());
        assertEquals(Collections.singletonList("" + (firstStreamId + 1)), Sections.tileIds(grid, R.id.rlMoviesItem));
        search.setText("Nowhere");
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void backLeavesTheGridForTheCategoriesThenTheScreen() throws Exception {
        Activity section = open();
        TextView label = section.findViewById(R.id.tvNavBack);
        // Settling lays out the category rows before child 1 is clicked. The click moves the label
        // to "Categories".
        Sections.settle();
        ((RecyclerView) section.findViewById(R.id.rv_movies_cat)).getChildAt(1).performClick();
        assertEquals("Categories", label.getText().toString());

        // The first back press only returns to the categories. The second one, made with the label
        // on "Home", finishes the screen.
        back(section);
        assertEquals("Home", label.getText().toString());
        assertFalse(section.isFinishing());
        back(section);
        assertTrue(section.isFinishing());
    }

    /** As Home's tile: the section downloaded and stored, then its screen started. */
    private Activity open() throws ClassNotFoundException {
        Device.download(code, type);
        // asSubclass throws ClassCastException if the named class is not an Activity, and forName
        // throws if the path under the package is wrong.
        return Robolectric.buildActivity(Class.forName("com.belnevio.iptv." + screen).asSubclass(Activity.class)).setup().get();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Sections.settle();
    }

    @Test
    public void anEditorActionOtherThanSearchLeavesTheGrid() throws Exception {
        Activity section = open();
        ((EditText) section.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(firstCategoryItems, Sections.texts(section.findViewById(R.id.rv_grid_movies), R.id.tvMovieName));
    }

    @Test
    public void afterACategorySwitchTheFocusedItemIsShownAndACategoryWithoutItemsEmptiesTheGrid() throws Exception {
        // Two extra categories give rows 0 and 1 from the section's own data, then row 2 (More 0,
        // empty) and row 3 (More 1, with one item).
        Activity section = openWithMoreCategories(2);
        RecyclerView categoryList = section.findViewById(R.id.rv_movies_cat);
        RecyclerView grid = section.findViewById(R.id.rv_grid_movies);
        Sections.settle();
        // Focus goes to a grid tile and then to category row 1 before that row is clicked, so the
        // switch happens while a grid item was last focused.
        grid.getLayoutManager().findViewByPosition(1).requestFocus();
        categoryList.getChildAt(1).requestFocus();
        categoryList.getChildAt(1).performClick();
        Sections.settle();
        View tile = grid.getLayoutManager().findViewByPosition(1);
        tile.requestFocus();
        // Focusing tile 1 of the new grid must update the heading to that tile's name.
        assertEquals(((TextView) tile.findViewById(R.id.tvMovieName)).getText().toString(),
                ((TextView) section.findViewById(R.id.tvMovieHeading)).getText().toString());

        categoryList.getChildAt(2).performClick();
        Sections.settle();
        assertTrue(Sections.texts(grid, R.id.tvMovieName).isEmpty());
    }

    @Test
    public void theSelectedCategoryTakesFocusBackWhenScrolledFarDown() throws Exception {
        // Thirty extra categories give 32 rows. Row 31 (More 29) is the last and the only added
        // row with an item, and row 30 sits just above it.
        Activity section = openWithMoreCategories(30);
        RecyclerView categoryList = section.findViewById(R.id.rv_movies_cat);
        RecyclerView grid = section.findViewById(R.id.rv_grid_movies);
        Sections.settle();
        categoryList.scrollToPosition(31);
        Sections.settle();
        categoryList.getLayoutManager().findViewByPosition(31).performClick();
        Sections.settle();
        grid.getLayoutManager().findViewByPosition(0).requestFocus();
        categoryList.getLayoutManager().findViewByPosition(30).requestFocus();
        // Asking row 30 for focus must land it on row 31, the selected category.
        assertTrue(categoryList.getLayoutManager().findViewByPosition(31).hasFocus());
    }

    /** As open(), with count more categories stored after the stand-in's (see Sections.addCategories). */
    private Activity openWithMoreCategories(int count) throws ClassNotFoundException {
        Device.download(code, type);
        Sections.addCategories(type, count);
        return Robolectric.buildActivity(Class.forName("com.belnevio.iptv." + screen).asSubclass(Activity.class)).setup().get();
    }
}
