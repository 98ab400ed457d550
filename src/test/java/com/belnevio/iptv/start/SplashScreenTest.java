package com.belnevio.iptv.start;

import static com.belnevio.iptv.Device.await;
import static com.belnevio.iptv.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.VideoView;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.ActivationActivity;
import com.belnevio.iptv.activities.SplashScreen;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.RealmController;

import java.net.ServerSocket;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

/** The start gate: splash clip, update check, restore of the activation. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private SplashScreen splash;
    /**
     * The await lambdas assign this field, so the intent they saw can be asserted afterwards.
     */
    private Intent next;

    @Before
    public void setUp() {
        StandIn.url();
    }

    @After
    public void tearDown() {
        StandIn.server().reset();
    }

    @Test
    public void aRefusedRestoreLeadsToTheActivationScreen() {
        startAndEndTheClip();

        await(() -> (next = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(splash.getString(R.string.invalid_activation_code), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionAsksToUpdateAndCancelGoesOnToTheActivationCheck() {
        // This makes the update check answer with a version the splash treats as newer, so it asks
        // to update.
        StandIn.server().setOfferedVersion(2);
        startAndEndTheClip();

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.update_app), shadowOf(dialog).getTitle().toString());
        // The negative button is the cancel choice, after which the start goes on to the
        // activation check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        await(() -> (next = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerShowsTheNoConnectionPath() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves that port with no
        // listener, so connections to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The update check is the first call of the start: send it to a port nothing listens on.
        Retrofit xml = ReflectionHelpers.getStaticField(ApiFactory.class, "sRetrofitXml");
        // The private static Retrofit is replaced through reflection. newBuilder keeps its other
        // settings and changes only the base URL.
        ReflectionHelpers.setStaticField(ApiFactory.class, "sRetrofitXml",
                xml.newBuilder().baseUrl("http://127.0.0.1:" + closedPort).build());
        try {
            startAndEndTheClip();

            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(splash.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
            // The failure ends with the no-internet toast alone, and no other screen is started.
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(ApiFactory.class, "sRetrofitXml", xml);
        }
    }

    @Test
    public void aDroppedConnectionWhileTheSplashShowsOffersTheSettings() {
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting no active network makes the device look offline. The broadcast, delivered by
        // idle, tells the splash while its clip is still showing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.dialog_no_internet_title), shadowOf(dialog).getTitle().toString());
    }

    /** Robolectric plays no video: the clip ends as it would on a device. */
    private void startAndEndTheClip() {
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        VideoView clip = splash.findViewById(R.id.imageViewSplash);
        // Fails with a clear message if the splash has not registered a completion listener, which
        // the next line needs.
        assertNotNull(shadowOf(clip).getOnCompletionListener());
        shadowOf(clip).getOnCompletionListener().onCompletion(null);
    }

    @Test
    public void anUpdateCheckErrorGoesOnToTheActivationCheck() {
        // The update check gets a 503 once. The start must treat that like no update and still
        // reach the activation screen.
        StandIn.server().failNext("/update/apk/empire/update.xml", 503, "{\"status\":0}");
        startAndEndTheClip();

        await(() -> (next = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredSerialWithoutAStoredMacIsStillAFirstLaunchWhoseActivationIsKept() {
        // Only a serial number is stored beforehand, with no MAC. The stored Activation must still
        // be marked as a first launch and keep that serial.
        DragonApplication.getInstance().getPreferences().setValue(AppConstants.PREF_mSerialNo, "serial-1");
        startAndEndTheClip();

        await(() -> (next = shadowOf(splash).getNextStartedActivity()) != null);
        Activation stored = RealmController.getInstance().getRealm().where(Activation.class).findFirst();
        assertNotNull(stored);
        assertEquals("1", stored.getFirstlaunch());
        assertEquals("serial-1", stored.getDeviceSerialNo());
    }

    @Test
    public void anUpdateDownloadThatEndsStopsPollingTheDownload() throws InterruptedException {
        StandIn.server().setOfferedVersion(2);
        // A snapshot of the running threads, so the download's new timer thread can be told apart
        // from the others.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        startAndEndTheClip();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button accepts the update, which queues one download with DownloadManager.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        await(() -> shadowOf(downloads).getRequestCount() == 1);
        // The splash's download timer polls on a thread of its own.
        Thread poll = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Timer threads are named "Timer-" plus a number by default. If several new ones
            // exist, the last one found is kept.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                poll = thread;
            }
        }
        assertNotNull(poll);

        // The shadow numbers requests from either 0 or 1, so the id the request is actually stored
        // under is used.
        long id = shadowOf(downloads).getRequest(0) != null ? 0 : 1;
        splash.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        // Waits up to two seconds for the polling thread to end after the completion broadcast.
        poll.join(2000);
        assertFalse(poll.isAlive());
    }
}
