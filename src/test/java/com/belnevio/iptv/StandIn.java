package com.belnevio.iptv;

import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.standin.StandInServer;
import com.belnevio.iptv.utils.CommonUtil;

import java.lang.reflect.Field;

/**
 * Test support: starts the backend stand-in (stubs/server) once and points the app at it through
 * the system property iptv.server. Call url() before anything loads ApiFactory, e.g. in @Before.
 * The server lives as long as the class loader (one Robolectric sandbox, in practice the JVM).
 */
public final class StandIn {

    private StandIn() {
    }

    /** The stand-in's base URL, e.g. http://127.0.0.1:41234. */
    public static synchronized String url() {
        String url = server().baseUrl();
        System.setProperty("iptv.server", url);
        try {
            // Loads ApiFactory now if nothing has yet; refuses one already loaded for other hosts.
            Field base = ApiFactory.class.getDeclaredField("API_BASE_URL");
            base.setAccessible(true);
            if (!url.equals(base.get(null)) || !CommonUtil.WEATHER_URL.startsWith(url)) {
                throw new IllegalStateException("ApiFactory was loaded before StandIn.url(): " + base.get(null));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return url;
    }

    /** The running stand-in, for its test hooks (deviceState, failNext, reset). */
    public static synchronized StandInServer server() {
        try {
            // Both public methods synchronize on the class, so concurrent callers reach start()
            // one at a time. An IOException from starting is rethrown unchecked, so setup methods
            // need no throws clause.
            return StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
