/*
 * Callback receiving an IP address string and a flag named isShow.
 */
package com.belnevio.iptv.interfaces;

public interface IIpAddress {

    void onIpSuccess(String ip, boolean isShow);
}
