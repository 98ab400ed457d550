package com.belnevio.iptv.home;

import static com.belnevio.iptv.Device.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.HomePageActivity;
import com.belnevio.iptv.activities.MainActivity;
import com.belnevio.iptv.documentary.DocumentaryActivity;
import com.belnevio.iptv.education.EducationActivity;
import com.belnevio.iptv.entertainments.EntertainmentsActivity;
import com.belnevio.iptv.kids.KidsActivity;
import com.belnevio.iptv.movies.MoviesActivity;
import com.belnevio.iptv.music.MusicActivity;
import com.belnevio.iptv.quran.QuranActivity;
import com.belnevio.iptv.series.SeriesActivity;
import com.belnevio.iptv.storage.RealmController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    /**
     * Set by start(); every helper and assertion reads this instance.
     */
    private HomePageActivity home;

    @Before
    public void setUp() {
        Device.activated("home");
    }

    private void start() {
        // SplashScreen starts the home screen with a plain intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class);
        home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        idle();
    }

    @Test
    public void showsTheFirstModuleTheClockAndTheWeatherOfTheBoxsLocation() {
        start();
        assertSelected("LIVE TV");
        assertTrue(home.tv_time.getText().toString().matches("\\d\\d:\\d\\d"));
        // The date line uses the same pattern and default locale as this check: weekday name,
        // two-digit day and full month name.
        assertEquals(new SimpleDateFormat("EEEE, dd MMMM").format(new Date()), home.tv_date.getText().toString());

        // The location and temperature arrive after network replies, so the wait idles the looper
        // between polls.
        await(() -> home.tv_condDescr.getText().length() > 0, HomePageActivityTest::idle);
        assertEquals(" Amman, Jordan", home.tv_desc.getText().toString());
        // 24.5 °C in the stand-in's Kelvin reply, shown truncated.
        assertEquals("24 °C", home.tv_condDescr.getText().toString());
    }

    @Test
    public void dpadRightAndLeftMoveTheSelectionRoundTheModules() {
        start();
        // Right from LIVE TV lands on MOVIES. Two presses left from there wrap past the start to
        // EDUCATION, the last module.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertSelected("MOVIES");
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertSelected("EDUCATION");
    }

    @Test
    public void aWeatherServiceErrorLeavesTheTemperatureBlank() {
        // Only the next weather request fails; the location lookup still succeeds. So the location
        // should show while the temperature stays empty.
        StandIn.server().failNext("/data/2.5/weather", 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
        start();
        await(() -> home.tv_desc.getText().length() > 0, HomePageActivityTest::idle);
        // The weather task runs on AsyncTask's serial executor: a task queued after it ends after it.
        final boolean[] weatherDone = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                weatherDone[0] = true;
            }
        }.execute();
        // Once the marker task's onPostExecute has run, the failed weather task has finished too.
        // An empty temperature is therefore its final state, not a pending one.
        await(() -> weatherDone[0], HomePageActivityTest::idle);
        assertEquals(" Amman, Jordan", home.tv_desc.getText().toString());
        assertEquals("", home.tv_condDescr.getText().toString());
    }

    @Test
    public void enterOnEachModuleDownloadsItsSectionAndOpensItsScreen() {
        start();
        // The ten carousel modules in order from LIVE TV. Both the first and the ninth module
        // start MainActivity.
        Class<?>[] screens = {MainActivity.class, MoviesActivity.class, SeriesActivity.class,
                EntertainmentsActivity.class, DocumentaryActivity.class, MusicActivity.class,
                QuranActivity.class, KidsActivity.class, MainActivity.class, EducationActivity.class};
        for (int module = 0; module < screens.length; module++) {
            press(KeyEvent.KEYCODE_ENTER);
            Intent[] started = {null};
            // The launch follows the section download, so the started intent is polled while the
            // looper idles. getNextStartedActivity consumes the intent, so each iteration sees
            // only its own launch.
            await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null, HomePageActivityTest::idle);
            assertEquals("module " + module, screens[module].getName(), started[0].getComponent().getClassName());
            // Only the first module's download is checked in the store: live categories must exist
            // by the time its screen opens.
            if (module == 0) {
                assertFalse(RealmController.getInstance().getCategoryByType("live").isEmpty());
            }
            // Moving right after each launch brings the next module to the centre for the next
            // iteration.
            press(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
    }

    private void press(int keyCode) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    /** The title of the item in the middle of the carousel is the one lit. */
    private void assertSelected(String title) {
        View centred = null;
        float middle = home.itemPicker.getWidth() / 2f;
        for (int i = 0; i < home.itemPicker.getChildCount(); i++) {
            View child = home.itemPicker.getChildAt(i);
            if (centred == null || Math.abs((child.getLeft() + child.getRight()) / 2f - middle)
                    < Math.abs((centred.getLeft() + centred.getRight()) / 2f - middle)) {
                centred = child;
            }
        }
        assertNotNull(centred);
        TextView text = centred.findViewById(R.id.tv_title);
        assertEquals(title, text.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.white), text.getCurrentTextColor());
        for (int i = 0; i < home.itemPicker.getChildCount(); i++) {
            TextView other = home.itemPicker.getChildAt(i).findViewById(R.id.tv_title);
            if (other != text) {
                assertEquals(ContextCompat.getColor(home, R.color.grayIconTint), other.getCurrentTextColor());
            }
        }
    }

    /** Home's clock, weather and carousel run on posted and delayed work: the clock moves on too. */
    private static void idle() {
        // 100 ms serves both as the step of simulated time and as enough for a key press's posted
        // work to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void holdingLeftPastTheSelectionCountersStartStillMovesOneModuleAtATime() {
        start();
        // Ninety-four steps left of LIVE TV, round the ten modules, is QURAN.
        for (int i = 0; i < 94; i++) {
            press(KeyEvent.KEYCODE_DPAD_LEFT);
        }
        assertSelected("QURAN");
    }

    @Test
    public void aGeoLookupErrorLeavesTheLocationBlank() {
        // The location lookup fails. After the looper has run, both the location and the
        // temperature lines stay empty.
        StandIn.server().failNext("/json", 429, "{\"error\":true,\"reason\":\"RateLimited\"}");
        start();
        idle();
        assertEquals("", home.tv_desc.getText().toString());
        assertEquals("", home.tv_condDescr.getText().toString());
    }

    @Test
    public void theClockStopsWhenTheHomeScreenIsDestroyed() throws InterruptedException {
        // Threads alive before the screen starts, so the new clock thread can be told apart from
        // threads the runner already had.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class);
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        idle();
        List<Thread> clocks = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A clock thread is recognised as a thread created by this launch whose class is
            // nested in HomePageActivity. Exactly one must exist.
            if (!before.contains(thread) && thread.getClass().getName().startsWith(HomePageActivity.class.getName() + "$")) {
                clocks.add(thread);
            }
        }
        assertEquals(1, clocks.size());

        controller.pause().stop().destroy();
        // Destroying the screen must end the thread within two seconds; join returns early once
        // the thread exits.
        clocks.get(0).join(2000);
        assertFalse(clocks.get(0).isAlive());
    }
}
