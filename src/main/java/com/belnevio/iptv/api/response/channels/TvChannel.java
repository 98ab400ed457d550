/*
 * Describes one stream entry stored by Realm: its id, number and name, two URLs, category and
 * language ids, series, season and episode numbers, a movie-properties object and several
 * user-state flags. There is no primary key, so Realm does not merge entries that share a
 * stream_id. Most id-like values and flags are kept as strings, while selected, isFavorite,
 * series_no, episodeNumber and watchCount are ints.
 */
package com.belnevio.iptv.api.response.channels;

import io.realm.RealmObject;

public class TvChannel extends RealmObject {

    private String stream_icon;
    private String stream_id;
    private String stream_number;
    private String stream_name;
    private String stream_category_id;
    private String stream_language_id;
    /**
     * String favourite value, written only by setFavorite(String); no accessor in this class
     * returns it.
     */
    private String favorite;
    private int selected;
    private String deletable;
    private String deleted;
    private int series_no;
    private String categoryName;
    /**
     * The field name starts with a capital, so Realm queries and any name-based mapping must use
     * ParentCategoryName, unlike the snake_case names around it.
     */
    private String ParentCategoryName;
    private String seasonNo;
    private int episodeNumber;
    private String extension;
    /**
     * Starts at zero on a new object; setWatchCount replaces the value outright, so a caller
     * wanting to count views must read, add one and write back.
     */
    private int watchCount = 0;
    /**
     * Int favourite flag behind getFavorite and setFavorite(int), kept apart from the String
     * favorite field.
     */
    private int isFavorite;

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getStream_category_type() {
        return stream_category_type;
    }

    public void setStream_category_type(String stream_category_type) {
        this.stream_category_type = stream_category_type;
    }

    /**
     * Stored as text like stream_category_id; nothing here ties it to a category's category_type.
     */
    private String stream_category_type;

    private String streaming_url;
    /**
     * Second URL kept next to streaming_url; this class never picks between the two, so callers
     * decide which one to play.
     */
    private String streaming_url2;

    private String parental_control;
    /**
     * Single nested object with movie details; stays null until setMovie_property is called.
     */
    private MoviesProperties movie_property;

    private String locked;

    public int getSeries_no() {
        return series_no;
    }

    public void setSeries_no(int series_no) {
        this.series_no = series_no;
    }

    public String getSeasonNo() {
        return seasonNo;
    }

    public void setSeasonNo(String seasonNo) {
        this.seasonNo = seasonNo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getParentCategoryName() {
        return ParentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        ParentCategoryName = parentCategoryName;
    }

    /**
     * Writes the String favorite field, not isFavorite, so a later getFavorite() does not reflect
     * this call.
     */
    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDeletable() {
        return deletable;
    }

    public void setDeletable(String deletable) {
        this.deletable = deletable;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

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
     * Returns isFavorite, which only setFavorite(int) changes.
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

    /**
     * An int selection state, unlike the boolean flag that TvCategory uses.
     */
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

    public MoviesProperties getMovie_property() {
        return movie_property;
    }

    public void setMovie_property(MoviesProperties movie_property) {
        this.movie_property = movie_property;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
}
