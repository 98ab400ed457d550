/*
 * Gson reply with only a message. A missing message field leaves it null.
 */
package com.belnevio.iptv.api.response.parental;

import com.belnevio.iptv.api.response.BaseResponse;

/**
 * Reply of Parental_Settings and Update_Server. Callers tell success by message.
 */
public class ParentalResponse extends BaseResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
