/*
 * Gson request body with key, the device id and str_id, filled through setters only.
 */
package com.belnevio.iptv.api.request.body.favoriteChannel;

import com.belnevio.iptv.api.request.body.BaseApiBody;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the favourite, hidden and deleted channel toggles. str_id is one stream id or a
 * comma-joined list of them.
 */
public class AddFavoriteChannel extends BaseApiBody {

    private String key;

    /**
     * Gson writes this field as dev_id, not as deviceId.
     */
    @SerializedName(value = "dev_id")
    private String deviceId;

    /**
     * For several channels the ids are joined by commas into this one string.
     */
    private String str_id;

    public void setKey(String key) {
        this.key = key;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStr_id(String str_id) {
        this.str_id = str_id;
    }
}
