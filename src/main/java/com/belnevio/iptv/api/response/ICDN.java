/*
 * Realm record with three CDN strings: id, name and speed URL. The fields are package-private
 * rather than private, and with no @PrimaryKey, repeated cdn_id values are stored as separate
 * objects.
 */
package com.belnevio.iptv.api.response;

import io.realm.RealmObject;

public class ICDN extends RealmObject {

    String cdn_id;
    String cdn_name;
    String cdn_speed_url;
    public String getCdn_id() {
        return cdn_id;
    }

    public void setCdn_id(String cdn_id) {
        this.cdn_id = cdn_id;
    }

    public String getCdn_name() {
        return cdn_name;
    }

    public void setCdn_name(String cdn_name) {
        this.cdn_name = cdn_name;
    }

    public String getCdn_speed_url() {
        return cdn_speed_url;
    }

    public void setCdn_speed_url(String cdn_speed_url) {
        this.cdn_speed_url = cdn_speed_url;
    }
}
