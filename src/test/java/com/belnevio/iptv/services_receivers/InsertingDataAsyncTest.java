package com.belnevio.iptv.services_receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.api.response.channels.ChannelResponse;
import com.belnevio.iptv.api.response.channels.PackageVal;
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
    public void storesTheParsedChannelsThatRealmControllerListsByCategory() throws Exception {
        RealmController.getInstance().deleteAll();
        RealmList<TvCategory> categories = new RealmList<>();
        RealmList<TvChannel> channels = new RealmList<>();
        categories.add(category("0", "News"));
        categories.add(category("1", "Sport"));
        channels.add(channel("101", "0"));
        channels.add(channel("102", "0"));
        channels.add(channel("201", "1"));
        PackageVal packageVal = new PackageVal();
        packageVal.setTv_category(categories);
        packageVal.setTv_channel(channels);
        RealmList<PackageVal> result = new RealmList<>();
        result.add(packageVal);
        ChannelResponse response = new ChannelResponse();
        response.setResult(result);
        MatrixSingleton.getInstance().setChannelResponse(response);

        final boolean[] done = {false};
        new InsertingDataAsync(RuntimeEnvironment.getApplication(), AppConstants.CodeLive,
                () -> done[0] = true).execute();
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(done[0]);
        assertNull(MatrixSingleton.getInstance().getChannelResponse());
        RealmController realm = RealmController.getInstance();
        assertEquals(2, realm.getCategoryByType("live").size());
        List<TvChannel> news = realm.getChannelByCategoryId("0");
        assertEquals(2, news.size());
        assertEquals("101", news.get(0).getStream_id());
        assertEquals("201", realm.getChannelByCategoryId("1").get(0).getStream_id());
        assertEquals(3, realm.getAllChannelsByCategoryType("live").size());
    }

    private static TvCategory category(String id, String name) {
        TvCategory category = new TvCategory();
        category.setId(id);
        category.setCategory_name(name);
        category.setCategory_type("live");
        return category;
    }

    private static TvChannel channel(String id, String categoryId) {
        TvChannel channel = new TvChannel();
        channel.setStream_id(id);
        channel.setStream_name("Channel " + id);
        channel.setStream_category_id(categoryId);
        channel.setStream_category_type("live");
        channel.setFavorite("0");
        channel.setLocked("0");
        channel.setDeleted("0");
        return channel;
    }
}
