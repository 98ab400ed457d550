// Stand-in of HockeySDK's CrashManager (net.hockeyapp.android): the real one rejects the app's
// placeholder app id and sends crash reports to HockeyApp's service, which can't be reached. This
// one sends nothing: it records each uncaught crash locally, as a text file holding the listener's
// contact and the stack trace in the app's files folder "hockeyapp", then lets the crash go on.
package net.hockeyapp.android;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashManager {

    /**
     * appIdentifier is never read here, while HockeySDK's register checks it and builds its upload
     * address from it.
     */
    public static void register(Context context, String appIdentifier, CrashManagerListener listener) {
        File folder = new File(context.getFilesDir(), "hockeyapp");
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof CrashRecorder) {
            ((CrashRecorder) current).listener = listener;
        } else {
            Thread.setDefaultUncaughtExceptionHandler(new CrashRecorder(folder, listener, current));
        }
    }

    static class CrashRecorder implements Thread.UncaughtExceptionHandler {
        private final File folder;
        private final Thread.UncaughtExceptionHandler next;
        CrashManagerListener listener;

        CrashRecorder(File folder, CrashManagerListener listener, Thread.UncaughtExceptionHandler next) {
            this.folder = folder;
            this.listener = listener;
            this.next = next;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            folder.mkdirs();
            File report = new File(folder, System.currentTimeMillis() + ".stacktrace");
            try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
                out.println("Contact: " + (listener == null ? null : listener.getContact()));
                out.println("Thread: " + thread.getName());
                throwable.printStackTrace(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (next != null) {
                next.uncaughtException(thread, throwable);
            }
        }
    }
}
