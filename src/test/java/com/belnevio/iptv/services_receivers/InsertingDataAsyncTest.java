/*
 * Runs InsertingDataAsync on a fetched response of two categories and three channels, then checks
 * what RealmController lists. Realm is emptied first so the counts cover only these records. The
 * task's callback sets a flag that Device.await polls, so the test waits for the callback rather
 * than for execute. Afterwards the shared channel response in MatrixSingleton is null, and the
 * stored data is queried by category type, by category id and by section.
 */
package com.belnevio.iptv.services_receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.RealmController;

import io.realm.RealmList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsertingDataAsyncTest {

    @Test
    public void storesTheParsedChannelsThatRealmControllerListsByCategory() {
        RealmController.getInstance().deleteAll();
        RealmList<TvCategory> categories = new RealmList<>();
        RealmList<TvChannel> channels = new RealmList<>();
        categories.add(Device.category("0", "News"));
        categories.add(Device.category("1", "Sport"));
        channels.add(Device.channel("101", "0"));
        channels.add(Device.channel("102", "0"));
        channels.add(Device.channel("201", "1"));
        Device.fetched(categories, channels);

        // A one-element array lets the lambda set the flag, because a lambda can only capture
        // effectively final locals.
        final boolean[] done = {false};
        new InsertingDataAsync(RuntimeEnvironment.getApplication(), AppConstants.CodeLive,
                () -> done[0] = true).execute();
        Device.await(() -> done[0]);

        assertNull(MatrixSingleton.getInstance().getChannelResponse());
        RealmController realm = RealmController.getInstance();
        assertEquals(2, realm.getCategoryByType("live").size());
        List<TvChannel> news = realm.getChannelByCategoryId("0");
        assertEquals(2, news.size());
        // Channel 101 comes first, the same order in which the channels were fetched.
        assertEquals("101", news.get(0).getStream_id());
        assertEquals("201", realm.getChannelByCategoryId("1").get(0).getStream_id());
        // All three channels count under live, across both categories.
        assertEquals(3, realm.getAllChannelsByCategoryType("live").size());
    }
}
