/*
 * Callback with no arguments, invoked when some task has finished.
 */
package com.belnevio.iptv.interfaces;

public interface AsyncResponse {
    void onTaskCompleted();
}
