// Stand-in of HockeySDK's CrashManagerListener (net.hockeyapp.android): the contact that
// CrashManager's stand-in writes into each crash report it records.
package net.hockeyapp.android;

public abstract class CrashManagerListener {

    public String getContact() {
        return null;
    }
}
