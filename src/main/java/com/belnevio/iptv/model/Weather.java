/*
 * Holds one conditions entry's icon code, which Gson fills from the JSON key of the same name.
 */
package com.belnevio.iptv.model;

/**
 * One entry of an OpenWeatherMap reply's "weather" list. icon is the code of the picture under
 * img/w/, for example "01d".
 */
public class Weather {

    private String icon;

    public String getIcon() {
        return icon;
    }
}
