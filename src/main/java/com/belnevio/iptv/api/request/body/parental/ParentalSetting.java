/*
 * Carries a parental-control request body on top of BaseApiBody: device id, parental age, parental
 * password, firstlaunch and key, all as plain strings.
 */
package com.belnevio.iptv.api.request.body.parental;

import com.belnevio.iptv.api.request.body.BaseApiBody;

public class ParentalSetting extends BaseApiBody {

    /**
     * Nothing is filled by default: unlike Activation, firstlaunch and key are not copied from
     * AppConstants here, so every value stays null until its setter is called.
     */
    private String dev_id;
    private String parental_age;

    public String getParental_password() {
        return parental_password;
    }

    public void setParental_password(String parental_password) {
        this.parental_password = parental_password;
    }

    private String parental_password;

    private String firstlaunch;
    private String  key;

    public String getFirstlaunch() {
        return firstlaunch;
    }

    public void setFirstlaunch(String firstlaunch) {
        this.firstlaunch = firstlaunch;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getParental_age() {
        return parental_age;
    }

    public void setParental_age(String parental_age) {
        this.parental_age = parental_age;
    }
}
