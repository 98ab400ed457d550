/*
 * Realm model for one favorite category, keyed by id. The other fields, including the episode
 * count, stay as plain strings. Gson fills them by matching JSON keys to field names, except where
 * an annotation overrides that.
 */
package com.belnevio.iptv.api.response.favorite;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FavoriteTvCategory extends RealmObject {

    /**
     * As the Realm primary key, id must be unique: storing a second category with an id already
     * present collides with that row instead of adding a new one.
     */
    @PrimaryKey
    private String id;
    private String category_name;
    private String category_icon;
    private String cat_description;
    private String parent_id;
    private String category_type;
    /**
     * Gson reads this field from the capitalised key "No_of_episodes". The other fields use their
     * own names as keys.
     */
    @SerializedName("No_of_episodes")
    private String no_of_episodes;
    private String parent_category_name;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public String getCat_description() {
        return cat_description;
    }

    public void setCat_description(String cat_description) {
        this.cat_description = cat_description;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getNo_of_episodes() {
        return no_of_episodes;
    }

    public void setNo_of_episodes(String no_of_episodes) {
        this.no_of_episodes = no_of_episodes;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }
}
