/*
 * Gson reply holding only a message. getMessage returns null when the reply has no message field.
 */
package com.belnevio.iptv.api.response.favorite;

import com.belnevio.iptv.api.response.BaseResponse;

/**
 * Reply of the favourite, hidden and deleted channel toggles. Callers tell success by message.
 */
public class AddFavoriteChannelResponse extends BaseResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
