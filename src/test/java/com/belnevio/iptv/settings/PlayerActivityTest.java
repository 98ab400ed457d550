/*
 * Tests PlayerActivity as a CDN server picker. setUp activates a device and calls the CDN API
 * synchronously for the server list, using the stored token, the device id and basic auth. It
 * copies each server's name, speed URL and id into three arrays at the same index and passes them
 * as Intent extras. In the first test, clicking a row makes the picker finish with RESULT_OK and a
 * success toast. The second test replaces the ids so the chosen one is refused, and the picker
 * stays open.
 */
package com.belnevio.iptv.settings;

import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.activities.PlayerActivity;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.response.ICDN;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.AppPreferences;

import java.util.Arrays;
import java.util.List;

import okhttp3.Credentials;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The CDN picker, which the settings panel's CDN row opens only behind the licence check: started
 * here with the extras NewSettingsFragment builds from the stand-in's server list.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private Intent intent;

    @Before
    public void setUp() throws Exception {
        Device.activated("cdn");
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        // NewSettingsFragment.cdnAPICall: GetServersList, then three parallel arrays.
        List<ICDN> servers = ApiFactory.getCdnApi().getCDNZone(preferences.getStringValue("token"),
                preferences.getStringValue("dev_id"), Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD))
                .execute().body().getResult();
        // The three arrays are parallel: index i in each describes the same server, so clicking
        // position 1 below picks the second entry of all three.
        String[] nameArray = new String[servers.size()];
        String[] urlArray = new String[servers.size()];
        String[] cdnIdArray = new String[servers.size()];
        for (int i = 0; i < servers.size(); i++) {
            nameArray[i] = servers.get(i).getCdn_name();
            urlArray[i] = servers.get(i).getCdn_speed_url();
            cdnIdArray[i] = servers.get(i).getCdn_id();
        }
        intent = new Intent(DragonApplication.getAppContext(), PlayerActivity.class);
        intent.putExtra("nameArray", nameArray);
        intent.putExtra("urlArray", urlArray);
        intent.putExtra("cdn_Id_array", cdnIdArray);
    }

    @Test
    public void aChosenServerIsSentWithUpdateServerAndThePickerReturnsOk() {
        PlayerActivity picker = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ListView servers = picker.findViewById(R.id.cdnListView);
        // The rows show only the names, as plain strings.
        assertEquals(Arrays.asList("Local stand-in", "Local stand-in (backup)"), Device.<String>items(servers, String::valueOf));

        click(servers, 1);
        await(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Your settings has been updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerTheStandInRefusesKeepsThePickerOpen() {
        // Replacing the ids after setUp keeps the names and URLs but makes row 1 carry id 99.
        intent.putExtra("cdn_Id_array", new String[]{"1", "99"});
        PlayerActivity picker = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();

        click(picker.findViewById(R.id.cdnListView), 1);
        // The picker's request answers later, so the test waits for the toast before checking
        // state.
        await(() -> "Invalid server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(picker.isFinishing());
        // The result code is anything but RESULT_OK, so a caller would see no success.
        assertTrue(shadowOf(picker).getResultCode() != Activity.RESULT_OK);
    }
}
