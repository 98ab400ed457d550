/*
 * Realm model for one favorite channel, keyed by stream_id. Every persisted value is a String,
 * including the stream number and parental-control value. Two int fields are marked @Ignore, so
 * they hold only in-memory state for the current Java object. Realm never saves them, and they
 * start at 0 on each new instance.
 */
package com.belnevio.iptv.api.response.favorite;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class FavoriteTvChannel extends RealmObject {

    /**
     * The primary key must be unique. A second channel with the same stream_id collides with the
     * stored row instead of adding one.
     */
    @PrimaryKey
    private String stream_id; 
    /**
     * This number is kept as text, so sorting it as a String would put "10" before "9".
     */
    private String stream_number;
    private String stream_name;
    private String stream_icon;
    private String streaming_url;
    private String stream_category_id;
    private String stream_language_id;
    private String streaming_url2;
    private String parental_control;

    /**
     * Realm does not persist this flag. After an object is read back from Realm, it holds the
     * default 0 again until set.
     */
    @Ignore
    private int isFavorite=0;

    /**
     * This field is also skipped by Realm and starts at 0 by Java's int default.
     */
    @Ignore
    private int selected;

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_number() {
        return stream_number;
    }

    public void setStream_number(String stream_number) {
        this.stream_number = stream_number;
    }

    public String getStream_name() {
        return stream_name;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }

    public String getStream_language_id() {
        return stream_language_id;
    }

    public void setStream_language_id(String stream_language_id) {
        this.stream_language_id = stream_language_id;
    }

    public String getStream_category_id() {
        return stream_category_id;
    }

    public void setStream_category_id(String stream_category_id) {
        this.stream_category_id = stream_category_id;
    }

    /**
     * The getter and setter drop the "is" prefix from the field name.
     */
    public int getFavorite() {
        return isFavorite;
    }

    public void setFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getStreaming_url() {
        return streaming_url;
    }

    public void setStreaming_url(String streaming_url) {
        this.streaming_url = streaming_url;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getStreaming_url2() {
        return streaming_url2;
    }

    public void setStreaming_url2(String streaming_url2) {
        this.streaming_url2 = streaming_url2;
    }

    public String getParental_control() {
        return parental_control;
    }

    public void setParental_control(String parental_control) {
        this.parental_control = parental_control;
    }
}
