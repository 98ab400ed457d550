/*
 * Realm record that pairs an id and a category with a URL, all strings; with no @PrimaryKey, Realm
 * stores records with repeated ids as separate objects.
 */
package com.belnevio.iptv.api.response;

import io.realm.RealmObject;

public class ChannelUrl extends RealmObject {

    private String id;
    private String category;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
