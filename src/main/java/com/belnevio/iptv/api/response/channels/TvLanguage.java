/*
 * Holds one language record stored by Realm: id, name, icon, plus a visibility flag that defaults
 * to shown.
 */
package com.belnevio.iptv.api.response.channels;

import io.realm.RealmObject;

public class TvLanguage extends RealmObject {

    private String language_icon;
    private String language_id;
    private String language;
    /**
     * The constructor sets this to true, so every new instance starts visible until
     * setVisible(false) is called; being public, it can also be changed directly without the
     * setter.
     */
    public boolean isVisible;

    public TvLanguage() {
        isVisible = true;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getLanguage_icon() {
        return language_icon;
    }

    public void setLanguage_icon(String language_icon) {
        this.language_icon = language_icon;
    }

    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
