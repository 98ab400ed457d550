/*
 * Follows the app's real start from the launcher intent. open builds each screen into the shared
 * field screen, and on the activation screen it types CODE and clicks Activate. start ends the
 * splash clip by hand, then runUntilQuiet alternates looper idling with reporting. It prints new
 * toasts and dialogs and opens each in-package activity that screen starts. It stops once QUIET_MS
 * passes with no event, or after 60 seconds. The last screen's texts are then printed and its
 * decor view is drawn into a PNG.
 */
package com.belnevio.iptv.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.ActivationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start (README): `mvn test -Dtest=AppStart`. Starts the app as its users do, the launcher
 * activity under Robolectric on a landscape TV-sized screen, with the backend stand-in on a free localhost port (iptv.server).
 * Robolectric plays no video, so it ends the splash clip as a device would; on the activation
 * screen it types a code as a user would. It prints each screen reached, the toasts and dialogs
 * shown and the text of the last screen, and saves that screen as target/start-screen.png.
 * Its name does not end in Test, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class AppStart {

    /**
     * The same twelve-digit code the activation test types.
     */
    private static final String CODE = "123456789012";
    /**
     * The quiet window: runUntilQuiet stops once this much time passes with no new toast, dialog
     * or screen, and each such event restarts it.
     */
    private static final long QUIET_MS = 3000;

    /**
     * The activity most recently built by open. runUntilQuiet only asks this activity for started
     * intents.
     */
    private Activity screen;
    /**
     * The index of the first toast not yet printed. The shown-toast list only grows, so counting
     * up to its size prints each toast once.
     */
    private int toasts;
    /**
     * The dialog already reported, so that the same latest dialog is not printed again on every
     * loop pass.
     */
    private AlertDialog dialog;

    @Test
    public void start() throws Exception {
        say("backend stand-in on " + StandIn.url() + " (iptv.server)");
        Application app = RuntimeEnvironment.getApplication();
        // This yields null when the manifest declares no launcher activity, and the assertion
        // turns that into a readable failure.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        open(launch);

        // Only the first screen is searched. If it has no VideoView, or the view has no completion
        // listener yet, the clip step is skipped.
        VideoView clip = find(screen.getWindow().getDecorView(), VideoView.class);
        if (clip != null && shadowOf(clip).getOnCompletionListener() != null) {
            say("splash clip ends");
            // The listener is called directly, so no MediaPlayer exists to pass and null stands
            // for it.
            shadowOf(clip).getOnCompletionListener().onCompletion(null);
        }
        runUntilQuiet();

        say("ends on " + screen.getClass().getSimpleName() + ", which shows:");
        printTexts(screen.getWindow().getDecorView());
        File png = new File("target", "start-screen.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        View root = screen.getWindow().getDecorView();
        // The decor view was laid out by setup at the configured 960x540dp landscape size. A zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot " + png);
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. asSubclass throws if the named class is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, intent).setup().get();
        say("screen " + type.getName());
        if (screen instanceof ActivationActivity) {
            ((EditText) screen.findViewById(R.id.etActivationCode)).setText(CODE);
            say("types activation code " + CODE + " and presses Activate");
            // The click happens right after the screen opens, so the request it sends and its
            // outcome fall inside runUntilQuiet.
            screen.findViewById(R.id.btActivate).performClick();
        }
    }

    /** Runs the main looper, following screens, until nothing new happens for a while. */
    private void runUntilQuiet() throws Exception {
        // A hard cap, so that a screen that keeps raising events cannot hold the run forever.
        long deadline = System.currentTimeMillis() + 60000;
        long quietUntil = System.currentTimeMillis() + QUIET_MS;
        while (System.currentTimeMillis() < quietUntil && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean event = printNewToastsAndDialogs();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only intents for this app's own package are followed, by building the activity.
            // Anything else, such as a system settings screen, is only printed.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(screen.getPackageName())) {
                open(next);
                event = true;
            } else if (next != null) {
                say("asks the system for " + next);
            }
            if (event) {
                // For example, an event at 1000 ms moves the end of the quiet window to 4000 ms.
                quietUntil = System.currentTimeMillis() + QUIET_MS;
            }
            // Between idles, background threads such as network calls get time to post their
            // results back to the main looper.
            Thread.sleep(20);
        }
    }

    private boolean printNewToastsAndDialogs() {
        boolean event = false;
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            // The toast text is read from the shadow's private field named text.
            say("toast \"" + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text") + "\"");
            event = true;
        }
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Progress dialogs are AlertDialog subclasses and are left out. A dialog is reported only
        // while it is showing, and only once.
        if (latest != dialog && latest != null && latest.isShowing() && !(latest instanceof ProgressDialog)) {
            dialog = latest;
            say("dialog \"" + shadowOf(latest).getTitle() + "\": " + shadowOf(latest).getMessage());
            event = true;
        }
        return event;
    }

    /**
     * Walks the view tree depth first. An invisible view is skipped along with all its children,
     * because the return comes before the recursion.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Other text views are printed only when they are not empty. Edit fields are always
        // printed in brackets, so an empty field shows as [].
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0) {
            say("  " + ((TextView) view).getText());
        } else if (view instanceof EditText) {
            say("  [" + ((EditText) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Returns the first view of the given type in depth-first order, checking the view itself
     * before its children, or null when there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
