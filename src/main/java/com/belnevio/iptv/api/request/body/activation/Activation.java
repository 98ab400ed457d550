/*
 * Describes the device activation record, which Realm stores keyed by MAC address and Gson writes
 * under the short JSON keys in each @SerializedName. The no-argument constructor fills the
 * protocol, prefix, versions, credentials, firstlaunch, key and Android API fields from
 * AppConstants. The mac, serial number and unique device id fields start null and are set only
 * through their setters.
 */
package com.belnevio.iptv.api.request.body.activation;

import com.belnevio.iptv.constants.AppConstants;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Activation extends RealmObject {

    /**
     * Gson reads and writes these fields only under the short keys, so the JSON carries prtl
     * rather than protocol; the protected fields here have no getters or setters.
     */
    @SerializedName("prtl")
    protected String protocol;
    @SerializedName("devpx")
    protected String devicePrefix;
    @SerializedName("swv")
    protected String softwareVersion;
    @SerializedName("hwv")
    protected String hardwareVersion;
    @SerializedName("usr")
    protected String userName;
    @SerializedName("pwd")
    protected String password;

    @PrimaryKey
    private String mac;
    @SerializedName("firstlaunch")
    private String firstlaunch;
    @SerializedName("android_api")
    private String android_api;
    @SerializedName("key")
    private String key;
    @SerializedName("sn")
    private String deviceSerialNo;
    @SerializedName("udid")
    private String uniqueDeviceId;

    /**
     * Copies whatever the AppConstants statics hold at construction time; reassigning one of them
     * later does not change instances already built.
     */
    public Activation() {
        this.protocol = AppConstants.serverProtocolName;
        this.devicePrefix = AppConstants.devicePrefix;
        this.softwareVersion = AppConstants.softwareVersion;
        this.hardwareVersion = AppConstants.hardwareVersion;
        this.userName = AppConstants.usr;
        this.password = AppConstants.pwd;
        this.firstlaunch = AppConstants.firstlaunch;
        this.key = AppConstants.key;
        this.android_api=AppConstants.android;
    }

    public String getAndroid_api() {
        return android_api;
    }

    public void setAndroid_api(String android_api) {
        this.android_api = android_api;
    }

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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    public void setUniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
    }
}
