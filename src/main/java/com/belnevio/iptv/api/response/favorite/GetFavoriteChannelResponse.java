/*
 * Gson-read favourites reply. Status, message and the FavoritePackage list have only getters,
 * while favoriteResponseId has only a setter, for code to set after parsing.
 */
package com.belnevio.iptv.api.response.favorite;

import com.belnevio.iptv.api.response.BaseResponse;

import java.util.List;

/**
 * Reply of Get_Fav_Channel: the favourite packages of this device.
 */
public class GetFavoriteChannelResponse extends BaseResponse {

    private int favoriteResponseId;
    private int status;
    private String message;
    /**
     * Null when the reply has no result field.
     */
    private List<FavoritePackage> result;

    public void setFavoriteResponseId(int favoriteResponseId) {
        this.favoriteResponseId = favoriteResponseId;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FavoritePackage> getResult() {
        return result;
    }
}
