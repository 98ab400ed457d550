/*
 * Gson fills these fields from a current-weather JSON reply, and the class only reads them back.
 * The home screen's name, temperature and icon all come from this one object.
 */
package com.belnevio.iptv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The parts of an OpenWeatherMap "current weather" reply the home screen shows: the place name,
 * the temperature (main.temp, in Kelvin) and the conditions, whose first entry names the icon.
 */
public class OpenWeatherMap {

    private String name;
    private Main main;
    /**
     * The JSON key is weather, while the field has a plural name, so Gson needs this mapping to
     * fill the list.
     */
    @SerializedName("weather")
    private List<Weather> weathers;

    public String getName() {
        return name;
    }

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeathers() {
        return weathers;
    }
}
