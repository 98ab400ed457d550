/*
 * Checks boot handling and the token call without any screen. The first test asks the package
 * manager which receivers are registered for BOOT_COMPLETED, then broadcasts it and reads started
 * activities from the application shadow, first with auto start off and then on. The token test
 * activates a device and polls preferences until the refreshed token appears. The last test
 * confirms that a boot broadcast leaves the stored auth credentials unchanged.
 */
package com.belnevio.iptv.orphans;

import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.activities.SplashScreen;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.receivers.LaunchApponStartup;
import com.belnevio.iptv.services_receivers.BootReceiver;
import com.belnevio.iptv.storage.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The boot receivers as the system reaches them (the manifest's BOOT_COMPLETED), and the token
 * refresh, which no screen calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversAndCallsTest {

    @Test
    public void onBootCompletedTheSplashStartsOnlyWhenAutoStartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        List<String> receivers = new ArrayList<>();
        // queryBroadcastReceivers resolves against the manifest Robolectric loads, so this proves
        // both receivers are declared for the action, not only that the classes exist.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.contains(LaunchApponStartup.class.getName()));
        assertTrue(receivers.contains(BootReceiver.class.getName()));

        // With settings_Switch_AutoStart not set, a boot broadcast must start nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        preferences.setBooleanValue("settings_Switch_AutoStart", true);
        // Called directly with SCREEN_ON, the receiver starts no activity even with auto start on,
        // because the action is not boot.
        new LaunchApponStartup().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an activity, such as a receiver's.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // BootReceiver waits for a "boot" preference that nothing in the app writes.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateTokenKeyStoresTheTokenTheStandInHandsOut() throws Exception {
        Device.activated("token");
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();

        CommonApi.updateTokenKey(RuntimeEnvironment.getApplication());
        // The call answers later, so the test polls until the stored token carries the standin-
        // prefix.
        await(() -> preferences.getStringValue("token").startsWith("standin-"));
    }

    @Test
    public void aBootBroadcastLeavesTheStoredAuthTokenAsItWas() {
        AppPreferences preferences = DragonApplication.getInstance().getPreferences();
        // The user name and password stored here are what the two getters must still return after
        // the broadcast.
        preferences.setAuthToken("stored-user", "stored-password");

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals("stored-user", preferences.getAuthUserName());
        assertEquals("stored-password", preferences.getAuthPassword());
    }
}
