/*
 * Server-choice body made of the inherited device fields plus server_id, sent under its Java name.
 */
package com.belnevio.iptv.api.request.body;

public class CDNSetting extends BaseApiBody{

    private String server_id;

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }
}
