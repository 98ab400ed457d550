/*
 * Realm record pairing an icon's name with its URL. Both stay null until set, and Realm builds it
 * through the implicit public no-argument constructor.
 */
package com.belnevio.iptv.api.response.activation;

import io.realm.RealmObject;

public class IconDetails extends RealmObject {

    private String icon_name;
    private String icon_url;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
