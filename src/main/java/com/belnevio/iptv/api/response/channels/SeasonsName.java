/*
 * Realm record keyed by seasonId, with package-visible fields and no accessors or setters.
 */
package com.belnevio.iptv.api.response.channels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeasonsName extends RealmObject {

    @PrimaryKey
    String seasonId;
    String season_name;
    String categoryName;

    public SeasonsName(){

    }
}
