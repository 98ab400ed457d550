/*
 * Tests MatrixDb's recent-channel list. Channels are first written to Realm, then recorded as
 * watched with insertRecentChannels under a category type and read back with getAllRecentChannels.
 * setUp clears both the MatrixDb store and Realm, so each test starts from no rows.
 */
package com.belnevio.iptv.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.api.response.channels.TvChannel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixDbTest {

    @Before
    public void setUp() {
        Device.resetMatrixDb();
        RealmController.getInstance().deleteAll();
    }

    @Test
    public void recentChannelsCountWatchesKeepFiftyAndSplitByCategoryType() throws Exception {
        List<TvChannel> channels = new ArrayList<>();
        // This gives 56 channels with stream ids 100 to 155.
        for (int i = 0; i < 56; i++) {
            TvChannel channel = Device.channel(String.valueOf(100 + i), "0");
            channel.setStreaming_url("http://streams/" + channel.getStream_id() + ".ts");
            channels.add(channel);
        }
        Realm realm = RealmController.getInstance().getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(channels);
        realm.commitTransaction();
        MatrixDb db = MatrixDb.getInstance();

        for (int i = 0; i < 55; i++) {
            db.insertRecentChannels(channels.get(i), "live");
        }
        db.insertRecentChannels(channels.get(55), "radio");
        // The pause makes the rewatch of 120 later than every insert before it.
        Thread.sleep(5);
        db.insertRecentChannels(channels.get(20), "live");

        List<TvChannel> live = db.getAllRecentChannels("live");
        List<String> ids = new ArrayList<>();
        for (TvChannel channel : live) {
            ids.add(channel.getStream_id());
        }
        // 56 rows went in: the six oldest were dropped, the radio one stays apart.
        assertEquals(49, live.size());
        assertFalse(ids.contains("105"));
        assertTrue(ids.contains("106"));
        // Channel 120 was watched twice, so it comes first with a count of 2. The next row was
        // watched once.
        assertEquals("120", ids.get(0));
        assertEquals(2, live.get(0).getWatchCount());
        assertEquals(1, live.get(1).getWatchCount());
        // The radio row keeps the channel's streaming URL, 155.ts, as it was given.
        assertEquals("http://streams/155.ts", db.getAllRecentChannels("radio").get(0).getStreaming_url());
    }

    @Test
    public void aRewatchedChannelOutlivesTheLeastRecentlyWatchedOne() throws Exception {
        List<TvChannel> channels = new ArrayList<>();
        for (int i = 0; i < 51; i++) {
            channels.add(Device.channel(String.valueOf(100 + i), "0"));
        }
        Realm realm = RealmController.getInstance().getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(channels);
        realm.commitTransaction();
        MatrixDb db = MatrixDb.getInstance();
        // Fifty live rows fill the list exactly.
        for (int i = 0; i < 50; i++) {
            db.insertRecentChannels(channels.get(i), "live");
        }
        Thread.sleep(5);
        // After the pause, channel 100 is watched again and becomes the most recently watched.
        db.insertRecentChannels(channels.get(0), "live");

        // The 51st channel forces one row out. The row dropped is 101, the least recently watched,
        // not 100, which was inserted first.
        db.insertRecentChannels(channels.get(50), "live");

        List<String> ids = new ArrayList<>();
        for (TvChannel channel : db.getAllRecentChannels("live")) {
            ids.add(channel.getStream_id());
        }
        assertEquals(50, ids.size());
        assertTrue(ids.contains("100"));
        assertFalse(ids.contains("101"));
    }
}
