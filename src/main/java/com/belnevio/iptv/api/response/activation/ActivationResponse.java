/*
 * Carries an activation reply as plain fields, each read and written through its own getter and
 * setter, on top of what BaseResponse holds. String fields stay null and status stays 0 until set.
 * device_details nests a DeviceDetails object beside the top-level device fields. Nothing here
 * validates or converts values, so numbers such as android_api and parental_age are kept as text.
 */
package com.belnevio.iptv.api.response.activation;

import com.belnevio.iptv.api.response.BaseResponse;

import io.realm.annotations.PrimaryKey;

public class ActivationResponse extends BaseResponse
{

    /**
     * Realm primary key, so stored records need distinct values here; it reads 0 until
     * setActivationId runs.
     */
    @PrimaryKey
    private int activationId;
    /**
     * An int, unlike result, which holds text; it reads 0 when the reply never set it.
     */
    private int status;
    private String message;
    /**
     * Top-level device id, separate from the one inside device_details; nothing here keeps the two
     * in step.
     */
    private String device_id;
    /**
     * Reached through getExpire and setExpire, whose names differ from this field's.
     */
    private String expiry;
    private String useragent;
    private String token;
    private String package_name;
    private String parental_code;
    private String android_api;
    private String parental_age;
    private String parental_password;
    private String result;
    /**
     * Null until set, so code reading getDevice_details must handle a missing nested record.
     */
    private DeviceDetails device_details;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUseragent() {
        return useragent;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParental_code() {
        return parental_code;
    }

    public void setParental_code(String parental_code) {
        this.parental_code = parental_code;
    }

    public String getAndroid_api() {
        return android_api;
    }

    public void setAndroid_api(String android_api) {
        this.android_api = android_api;
    }

    public String getParental_age() {
        return parental_age;
    }

    public void setParental_age(String parental_age) {
        this.parental_age = parental_age;
    }

    public String getParental_password() {
        return parental_password;
    }

    public void setParental_password(String parental_password) {
        this.parental_password = parental_password;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getActivationId() {
        return activationId;
    }

    // The id is taken from this object's hash code; the argument is ignored.
    public void setActivationId(int activation_id) {
        this.activationId = hashCode();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExpire() {
        return expiry;
    }

    public void setExpire(String expire) {
        this.expiry = expire;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public DeviceDetails getDevice_details() {
        return device_details;
    }

    public void setDevice_details(DeviceDetails device_details) {
        this.device_details = device_details;
    }
}
