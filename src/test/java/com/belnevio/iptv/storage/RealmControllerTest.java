/*
 * Tests RealmController's queries after flags are changed through it. setUp empties the store and
 * seeds category 0 ("News") with channels 101 and 102. The tests then set favourite or locked
 * flags, or add favourite categories, and check what the query methods return.
 */
package com.belnevio.iptv.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.favorite.FavoriteTvCategory;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    private RealmController controller;

    @Before
    public void setUp() {
        controller = RealmController.getInstance();
        controller.deleteAll();
        Realm realm = controller.getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(Arrays.asList(Device.category("0", "News")));
        realm.copyToRealmOrUpdate(Arrays.asList(Device.channel("101", "0"), Device.channel("102", "0")));
        realm.commitTransaction();
    }

    @Test
    public void favouriteFlagsChangedThroughTheControllerAreSeenByLaterQueries() {
        assertFalse(controller.checkFavoriteExist("101"));
        assertTrue(controller.getAllFavsfromDB().isEmpty());

        // A value of "1" marks the stream as a favourite. Passing "0" below clears it again.
        controller.updateFavorite("1", "101");

        assertTrue(controller.checkFavoriteExist("101"));
        List<TvChannel> favourites = controller.getAllFavsfromDB();
        assertEquals(1, favourites.size());
        assertEquals("101", favourites.get(0).getStream_id());

        controller.updateFavorite("0", "101");

        assertFalse(controller.checkFavoriteExist("101"));
        assertTrue(controller.getAllFavsfromDB().isEmpty());
    }

    @Test
    public void lockedChannelsLeaveThePagedListAndShowUnderLocked() {
        controller.updateLocked("1", "102");

        assertTrue(controller.checkLockedExist("102"));
        assertEquals(1, controller.getAllLockedChannels().size());
        // With 102 locked, the first page of up to 50 rows holds only 101.
        List<TvChannel> page = controller.getChannelByCategoryIdWithLimit("0", 0, 50);
        assertEquals(1, page.size());
        assertEquals("101", page.get(0).getStream_id());
        // A page past the last row gives null, not an empty list.
        assertNull(controller.getChannelByCategoryIdWithLimit("0", 1, 50));
        // "ALL" pages the same way, so a page past the first shown rows holds no locked channel.
        List<TvChannel> all = controller.getAllChannelsByCategoryTypeWithLimit(AppConstants.PREF_live, 0, 50);
        assertEquals(1, all.size());
        assertEquals("101", all.get(0).getStream_id());
        assertNull(controller.getAllChannelsByCategoryTypeWithLimit(AppConstants.PREF_live, 1, 50));
    }

    @Test
    public void favouriteCategoriesAreGivenForTheAskedTypeOnly() {
        Realm realm = controller.getRealm();
        realm.beginTransaction();
        // One favourite category is stored for live and one for movie, so the type filter has
        // something to exclude.
        realm.copyToRealmOrUpdate(Arrays.asList(favouriteCategory("1", AppConstants.PREF_live),
                favouriteCategory("2", AppConstants.PREF_movie)));
        realm.commitTransaction();

        List<FavoriteTvCategory> live = controller.getFavoriteCategoryByType(AppConstants.PREF_live);
        assertEquals(1, live.size());
        assertEquals("1", live.get(0).getId());
    }

    @Test
    public void aStreamWithNoFavouriteRowIsAnsweredWithoutACrash() {
        // Stream 101 has no favourite row at all, and the answer is false rather than an
        // exception.
        assertFalse(controller.getFavoriteStreamId("101"));
    }

    /**
     * Builds an unmanaged category with only its id and type set, for copyToRealmOrUpdate.
     */
    private static FavoriteTvCategory favouriteCategory(String id, String type) {
        FavoriteTvCategory category = new FavoriteTvCategory();
        category.setId(id);
        category.setCategory_type(type);
        return category;
    }
}
