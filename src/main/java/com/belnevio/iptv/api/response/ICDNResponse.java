/*
 * Gson-read wrapper. result is null when the reply has no result field.
 */
package com.belnevio.iptv.api.response;

import java.util.List;

/**
 * Reply of GetServersList: the list of CDN servers to choose from.
 */
public class ICDNResponse extends BaseResponse {

    private List<ICDN> result;

    public List<ICDN> getResult() {
        return result;
    }
}
