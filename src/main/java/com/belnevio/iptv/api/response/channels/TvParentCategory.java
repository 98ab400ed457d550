/*
 * Stores a top-level category in Realm as just an id and a name.
 */
package com.belnevio.iptv.api.response.channels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TvParentCategory extends RealmObject {

    /**
     * Primary key: unique per stored parent category, so saving by key with an existing id updates
     * that row.
     */
    @PrimaryKey
    private String id;
    private String category_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
