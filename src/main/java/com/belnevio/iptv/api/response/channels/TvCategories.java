/*
 * Realm record wrapping one RealmList of TvCategory. The list is null until setTv_category runs,
 * since no constructor creates it.
 */
package com.belnevio.iptv.api.response.channels;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TvCategories extends RealmObject {

    private RealmList<TvCategory> tv_category;

    public RealmList<TvCategory> getTv_category() {
        return tv_category;
    }

    public void setTv_category(RealmList<TvCategory> tv_category) {
        this.tv_category = tv_category;
    }

}
