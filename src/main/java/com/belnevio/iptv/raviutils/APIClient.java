/*
 * Builds the Retrofit instance for the geo-IP lookup. Its base URL is read once from a system
 * property, with a fixed default.
 */
package com.belnevio.iptv.raviutils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the geo-IP service that tells where the box is (for the weather on the home screen).
 */
public class APIClient {

    // The system property iptv.server (e.g. http://127.0.0.1:PORT) sends the lookup to that host.
    private static String GEO_BASE_URL = System.getProperty("iptv.server", "https://ipapi.co");

    /**
     * Each call builds a fresh Retrofit. The Gson converter lets an interface such as
     * LocationApiService return GeoResponse objects.
     */
    public static Retrofit getGeoApiService() {
        return new Retrofit.Builder()
                .baseUrl(GEO_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
