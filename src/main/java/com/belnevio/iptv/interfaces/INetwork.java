/*
 * Callback reporting whether a network connection is currently present.
 */
package com.belnevio.iptv.interfaces;

public interface INetwork {

    void isConnecting(boolean isConnected);

}
