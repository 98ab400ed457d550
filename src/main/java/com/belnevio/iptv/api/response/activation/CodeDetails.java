/*
 * Read-only holder filled by Gson. Field names match the JSON names exactly since none carries
 * SerializedName, and any field missing from the reply stays null.
 */
package com.belnevio.iptv.api.response.activation;

/**
 * One activation code of a RestoreCodeResponse, with the device and parental settings it holds.
 */
public class CodeDetails {

    private String code;
    private String expiry;
    private String device_id;
    private String parental_code;
    private String parental_age;

    public String getCode() {
        return code;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getParental_code() {
        return parental_code;
    }

    public String getParental_age() {
        return parental_age;
    }
}
