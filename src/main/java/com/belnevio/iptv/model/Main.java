/*
 * Gson fills temp by its field name, since no setter exists.
 */
package com.belnevio.iptv.model;

/**
 * The "main" block of an OpenWeatherMap reply. temp is in Kelvin.
 */
public class Main {

    private double temp;

    public double getTemp() {
        return temp;
    }
}
