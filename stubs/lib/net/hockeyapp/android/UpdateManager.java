// Stand-in of HockeySDK's UpdateManager (net.hockeyapp.android): the real one asks HockeyApp's
// service for newer builds, which can't be reached, so there is nothing to check or to stop.
package net.hockeyapp.android;

import android.app.Activity;

public class UpdateManager {

    public static void register(Activity activity) {
    }

    public static void unregister() {
    }
}
