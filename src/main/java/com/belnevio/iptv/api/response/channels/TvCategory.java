/*
 * Holds one category as stored by Realm and read from JSON, keyed on id so that saving through
 * Realm's update-by-key calls replaces the stored row with the same id. Fields other than
 * no_of_episodes take their JSON keys from their own names. The selection flag sits alongside the
 * server data and, lacking an ignore marker, is persisted too. Parent links are plain strings
 * (parent_id, parent_category_name), not object references.
 */
package com.belnevio.iptv.api.response.channels;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TvCategory extends RealmObject {
    private String category_name;
    /**
     * Realm primary key: must be unique among stored categories and set before the object is
     * copied into Realm; the one- and four-argument constructors set it, the no-argument one
     * leaves it null.
     */
    @PrimaryKey
    private String id;
    /**
     * The JSON key differs from the field name only in case, so Gson needs this mapping; the count
     * stays as text and is never parsed here.
     */
    @SerializedName("No_of_episodes")
    private String no_of_episodes;
    private String category_icon;
    private String cat_description;
    private String parent_id;


    private String parent_category_name;
    private String category_type;

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    /**
     * No-argument constructor, as Realm requires; an object built this way starts unselected and
     * with every field null.
     */
    public TvCategory() {
        isSelected = false;
    }

    public TvCategory(String id) {
        isSelected = false;
        this.id = id;
    }

    public TvCategory(String id, String category_name, String category_type, String icon) {
        isSelected = false;
        this.id = id;
        this.category_name = category_name;
        this.category_type = category_type;
        this.category_icon = icon;
        isSelected = false;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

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

    public String getNo_of_episodes() {
        return no_of_episodes;
    }

    public void setNo_of_episodes(String no_of_episodes) {
        this.no_of_episodes = no_of_episodes;
    }
}
