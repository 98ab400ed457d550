/*
 * Mutable holder with setters for all its fields. Only result has a getter: the id, status and
 * message are written but not exposed here.
 */
package com.belnevio.iptv.api.response.channels;

import com.belnevio.iptv.api.response.BaseResponse;

import io.realm.RealmList;

/**
 * A GetData reply as parseV3ApiRequest builds it by hand: status, message and the packages.
 */
public class ChannelResponse extends BaseResponse {

    private int channelResponseId;
    private int status;
    private String message;
    private RealmList<PackageVal> result;

    public void setChannelResponseId(int channelResponseId) {
        this.channelResponseId = channelResponseId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same RealmList object passed to setResult, not a copy, so changes through either
     * reference are shared.
     */
    public RealmList<PackageVal> getResult() {
        return result;
    }

    public void setResult(RealmList<PackageVal> result) {
        this.result = result;
    }
}
