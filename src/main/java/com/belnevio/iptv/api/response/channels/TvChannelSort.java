package com.belnevio.iptv.api.response.channels;

import java.util.Comparator;

/**
 * List.sort and Collections.sort are stable, so input order survives.
 */
public class TvChannelSort implements Comparator<TvChannel> {

    // Treats all channels as equal, so sorting keeps the existing order
    @Override
    public int compare(TvChannel o1, TvChannel o2) {
        return 0;
    }
}
