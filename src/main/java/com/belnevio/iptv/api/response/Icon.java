/*
 * Realm record holding an icon's URL, its ext string and a category; there is no @PrimaryKey, so
 * records with the same url or category are stored separately.
 */
package com.belnevio.iptv.api.response;

import io.realm.RealmObject;

public class Icon extends RealmObject {

    private String url;
    private String ext;
    private String category;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
