/*
 * Realm record holding two category id strings, both null until set.
 */
package com.belnevio.iptv.api.response.channels;

import io.realm.RealmObject;

public class CategoryId extends RealmObject {
    private String tv_category_id;
    private String tv_category_id_Sec;

    /**
     * Realm needs this public no-argument constructor to build instances.
     */
    public CategoryId() {

    }

    /**
     * Sets only the first id; tv_category_id_Sec stays null until its setter runs.
     */
    public CategoryId(String tv_category_id) {
        this.tv_category_id = tv_category_id;
    }

    public String getTv_category_id() {
        return tv_category_id;
    }

    public void setTv_category_id(String tv_category_id) {
        this.tv_category_id = tv_category_id;
    }

    public String getTv_category_id_Sec() {
        return tv_category_id_Sec;
    }

    public void setTv_category_id_Sec(String tv_category_id_Sec) {
        this.tv_category_id_Sec = tv_category_id_Sec;
    }
}
