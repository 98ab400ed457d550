/*
 * Gson request body carrying key and the device id under the JSON name dev_id. It has setters
 * only.
 */
package com.belnevio.iptv.api.request.body.favoriteChannel;

import com.belnevio.iptv.api.request.body.BaseApiBody;
import com.google.gson.annotations.SerializedName;

/**
 * Device identity for reading the favourites.
 */
public class GetFavoriteChannel extends BaseApiBody {

    private String key;

    @SerializedName(value = "dev_id")
    private String deviceId;

    public void setKey(String key) {
        this.key = key;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
