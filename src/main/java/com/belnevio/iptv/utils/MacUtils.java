/*
 * Reads the box's hardware address from a fixed list of interfaces and formats it as
 * colon-separated uppercase hex. It falls back to Android's placeholder value when none is
 * readable.
 */
package com.belnevio.iptv.utils;

import java.net.NetworkInterface;

/**
 * MAC address of the box, which identifies it to the backend.
 */
public class MacUtils {

    /**
     * Android's answer when the hardware address can't be read.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * The MAC of eth0, else of wlan0, as AA:BB:CC:DD:EE:FF.
     */
    public static String getMac() {
        // The order sets priority: wired eth0 wins over wlan0 when both have an address.
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                // getByName gives null when there is no such interface, and that case is skipped
                // like an empty address.
                byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    // %02X on a byte formats it unsigned, so (byte) 0xFF gives FF, not a negative
                    // number. The bytes {0x0A, 0x1B} give 0A:1B.
                    mac.append(String.format("%02X", b));
                }
                return mac.toString();
            } catch (Exception e) {
                DragonLog.e("MacUtils", "getMac " + name, e);
            }
        }
        return DEFAULT_MAC;
    }
}
