/*
 * Common JSON request body that fills device and client identity fields when constructed, using
 * short wire names set through Gson's @SerializedName. Subclasses such as CDNSetting inherit these
 * fields and add their own, and Gson writes the inherited ones too. Values are read once in the
 * constructor, so a body keeps what MacUtils, CommonUtil and AppConstants gave at that moment
 * unless a setter overrides them.
 */
package com.belnevio.iptv.api.request.body;

import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.utils.CommonUtil;
import com.belnevio.iptv.utils.MacUtils;
import com.google.gson.annotations.SerializedName;

public class BaseApiBody {

    /**
     * The only field the constructor leaves unset, so it stays null unless setUniqueDeviceId is
     * called. Being private, subclasses reach it only through the accessors.
     */
    @SerializedName(value = "udid")
    private String uniqueDeviceId;

    protected String mac;

    @SerializedName(value = "sn")
    protected String deviceSerialNo;

    @SerializedName(value = "prtl")
    protected String protocol;

    @SerializedName(value = "devpx")
    protected String devicePrefix;

    @SerializedName(value = "swv")
    protected String softwareVersion;

    @SerializedName(value = "hwv")
    protected String hardwareVersion;

    @SerializedName(value = "usr")
    protected String userName;

    @SerializedName(value = "pwd")
    protected String password;


    /**
     * Calls MacUtils and CommonUtil on every construction, so each new body reads the MAC and
     * serial number afresh.
     */
    public BaseApiBody() {
        mac = MacUtils.getMac();
        deviceSerialNo = CommonUtil.getSerialNo();
        protocol = AppConstants.serverProtocolName;
        devicePrefix = AppConstants.devicePrefix;
        softwareVersion = AppConstants.softwareVersion;
        hardwareVersion = AppConstants.hardwareVersion;
        userName = AppConstants.usr;
        password = AppConstants.pwd;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    public void setUniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getDevicePrefix() {
        return devicePrefix;
    }

    public void setDevicePrefix(String devicePrefix) {
        this.devicePrefix = devicePrefix;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
