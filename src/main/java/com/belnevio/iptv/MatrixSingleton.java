/*
 * Lazily created singleton that screens write to and read from instead of passing data in intents.
 * It holds the parsed channel and favourite responses, the favourite channel list with an id set
 * derived from it, and the chosen channel, category, parent category and season. Only the creation
 * in getInstance is synchronised; the getters and setters are not.
 */
package com.belnevio.iptv;

import com.belnevio.iptv.api.response.channels.ChannelResponse;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.api.response.favorite.GetFavoriteChannelResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide hand-off between screens: the last parsed responses and the current selection.
 */
public class MatrixSingleton {

    private static MatrixSingleton instance;

    /**
     * Stream ids of tvFavChannelList, rebuilt by updateFavoriteList.
     */
    public HashSet<String> favChannelIds = new HashSet<>();

    private ChannelResponse channelResponse;
    private GetFavoriteChannelResponse getFavoriteChannelResponse;
    private List<TvChannel> tvFavChannelList = new ArrayList<>();
    private TvChannel tvChannel;
    private TvCategory tvCategory;
    private TvParentCategory tvParentCategory;
    private TvChannel tvSeason;

    /**
     * Synchronised so that two threads calling first cannot each create an instance. The one
     * instance then lives as long as the process.
     */
    public static synchronized MatrixSingleton getInstance() {
        if (instance == null) {
            instance = new MatrixSingleton();
        }
        return instance;
    }

    public ChannelResponse getChannelResponse() {
        return channelResponse;
    }

    public void setChannelResponse(ChannelResponse channelResponse) {
        this.channelResponse = channelResponse;
    }

    public void setChannelResponseClear() {
        this.channelResponse = null;
    }

    public GetFavoriteChannelResponse getGetFavoriteChannelResponse() {
        return getFavoriteChannelResponse;
    }

    public void setGetFavoriteChannelResponse(GetFavoriteChannelResponse getFavoriteChannelResponse) {
        this.getFavoriteChannelResponse = getFavoriteChannelResponse;
    }

    public void setGetFavoriteChannelResponseClear() {
        this.getFavoriteChannelResponse = null;
    }

    /**
     * Returns the list itself, not a copy, so callers fill it in place. favChannelIds does not
     * follow such edits until updateFavoriteList runs.
     */
    public List<TvChannel> getTvFavChannelList() {
        return tvFavChannelList;
    }

    /**
     * Clears first so that removed favourites drop out of the set. Duplicate stream ids collapse:
     * channels with ids a, b and a give the set {a, b}.
     */
    public void updateFavoriteList() {
        favChannelIds.clear();
        for (TvChannel channel : tvFavChannelList) {
            favChannelIds.add(channel.getStream_id());
        }
    }

    public TvChannel getTvChannel() {
        return tvChannel;
    }

    public void setTvChannel(TvChannel tvChannel) {
        this.tvChannel = tvChannel;
    }

    public void setTvCategory(TvCategory tvCategory) {
        this.tvCategory = tvCategory;
    }

    public TvParentCategory getTvParentCategory() {
        return tvParentCategory;
    }

    public void setTvParentCategory(TvParentCategory tvParentCategory) {
        this.tvParentCategory = tvParentCategory;
    }

    public void setTvSeason(TvChannel tvSeason) {
        this.tvSeason = tvSeason;
    }
}
