/*
 * Realm record pairing a device id with a device name. Both stay null until set, and the name
 * field is declared below its accessors, which Java permits.
 */
package com.belnevio.iptv.api.response.activation;

import io.realm.RealmObject;

public class DeviceDetails extends RealmObject {
    private String device_id;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    private String device_name;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
