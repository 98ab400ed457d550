package com.belnevio.iptv.interfaces;

public interface IChannel {
    /**
     * Callback carrying a load flag and the request code of the call that succeeded.
     */
    void onChannelSuccess(boolean isLoad, int requestCode);
}
