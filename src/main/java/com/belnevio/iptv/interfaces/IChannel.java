package com.belnevio.iptv.interfaces;

public interface IChannel {
    /**
     * Callback carrying a load flag and a list position on success.
     */
    void onChannelSuccess(boolean isLoad, int position);
}
