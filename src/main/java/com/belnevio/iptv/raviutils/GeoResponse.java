/*
 * Gson fills these four fields from reply keys of the same names. When a key is absent, latitude
 * or longitude stays 0.
 */
package com.belnevio.iptv.raviutils;

/**
 * The geo-IP lookup's reply: where the box's public address is.
 */
public class GeoResponse {

    private String city;
    private String country;
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
