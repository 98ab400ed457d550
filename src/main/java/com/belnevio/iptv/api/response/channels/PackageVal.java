/*
 * Realm record for one package: its name, expiry date text and six lists of categories, languages,
 * channels, parent categories, icons and channel URLs. The constructor creates none of the lists,
 * so each getter returns null until the matching setter has run. Callers read and replace whole
 * lists through the getters and setters. Nothing here adds items or checks expiry.
 */
package com.belnevio.iptv.api.response.channels;

import com.belnevio.iptv.api.response.ChannelUrl;
import com.belnevio.iptv.api.response.Icon;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PackageVal extends RealmObject {
    private String package_name;
    /**
     * Expiry kept as text and never parsed here.
     */
    private String expiry_date;
    /**
     * Every list field is a RealmList, so its element types must themselves be Realm models or
     * values Realm supports.
     */
    private RealmList<TvCategory> tv_category;
    /**
     * Reached through getTv_language and setTv_language, whose names differ from this field's.
     */
    private RealmList<TvLanguage> languages;
    private RealmList<TvChannel> tv_channel;
    private RealmList<TvParentCategory> tvParentCategoryRealmList;
    private RealmList<Icon> iconRealmList;
    private RealmList<ChannelUrl> channelUrlRealmList;

    /**
     * Public no-argument constructor, as Realm requires for its model classes.
     */
    public PackageVal() {
    }

    public RealmList<TvParentCategory> getTvParentCategoryRealmList() {
        return tvParentCategoryRealmList;
    }

    public void setTvParentCategoryRealmList(RealmList<TvParentCategory> tvParentCategoryRealmList) {
        this.tvParentCategoryRealmList = tvParentCategoryRealmList;
    }

    public RealmList<Icon> getIconRealmList() {
        return iconRealmList;
    }

    public void setIconRealmList(RealmList<Icon> iconRealmList) {
        this.iconRealmList = iconRealmList;
    }

    public RealmList<ChannelUrl> getChannelUrlRealmList() {
        return channelUrlRealmList;
    }

    public void setChannelUrlRealmList(RealmList<ChannelUrl> channelUrlRealmList) {
        this.channelUrlRealmList = channelUrlRealmList;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public RealmList<TvCategory> getTv_category() {
        return tv_category;
    }

    public void setTv_category(RealmList<TvCategory> tv_category) {
        this.tv_category = tv_category;
    }

    public RealmList<TvLanguage> getTv_language() {
        return languages;
    }

    public void setTv_language(RealmList<TvLanguage> tv_language) {
        this.languages = tv_language;
    }

    public RealmList<TvChannel> getTv_channel() {
        return tv_channel;
    }

    public void setTv_channel(RealmList<TvChannel> tv_channel) {
        this.tv_channel = tv_channel;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

}
