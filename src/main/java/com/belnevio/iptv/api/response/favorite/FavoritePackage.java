/*
 * Realm model for one package, with its name and expiry date stored as plain text. It links lists
 * of favorite categories, languages and favorite channels. Setters keep whatever list reference
 * they are given, and no field is a primary key, so two packages may share a name.
 */
package com.belnevio.iptv.api.response.favorite;

import com.belnevio.iptv.api.response.channels.TvLanguage;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FavoritePackage  extends RealmObject {

    private String package_name;
    /**
     * The date stays a String here. Nothing in this class parses or checks its format.
     */
    private String expiry_date;
    /**
     * On an unmanaged instance, these three lists stay null until their setters run.
     */
    private RealmList<FavoriteTvCategory> tv_category;
    private RealmList<TvLanguage> tv_language;
    private RealmList<FavoriteTvChannel> tv_channel;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public RealmList<FavoriteTvCategory> getTv_category() {
        return tv_category;
    }

    public void setTv_category(RealmList<FavoriteTvCategory> tv_category) {
        this.tv_category = tv_category;
    }

    public RealmList<TvLanguage> getTv_language() {
        return tv_language;
    }

    public void setTv_language(RealmList<TvLanguage> tv_language) {
        this.tv_language = tv_language;
    }

    public RealmList<FavoriteTvChannel> getTv_channel() {
        return tv_channel;
    }

    public void setTv_channel(RealmList<FavoriteTvChannel> tv_channel) {
        this.tv_channel = tv_channel;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
