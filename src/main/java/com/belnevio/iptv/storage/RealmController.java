/*
 * Gives the app one shared Realm-backed store for channel, category, language, favorite and
 * activation data, plus read and update helpers over it. Callers reach the controller through
 * getInstance() or one of the with() methods, which all fill and return the same static instance.
 * Most queries go through the realm the controller opened when it was created, while insertData
 * opens its own realm for the bulk write. Several listing methods choose their ordering from the
 * "SortLanguagesAlphabatically" preference, and two paged variants slice the result by start and
 * end index.
 */
package com.belnevio.iptv.storage;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.response.channels.ChannelResponse;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.api.response.favorite.FavoriteTvCategory;
import com.belnevio.iptv.api.response.favorite.FavoriteTvChannel;
import com.belnevio.iptv.constants.AppConstants;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RealmController {

    /**
     * Shared by getInstance() and every with() overload, so whichever is called first creates the
     * controller and later calls return it.
     */
    private static RealmController instance;
    /**
     * Opened once in the constructor and reused by nearly every query. Realm ties an instance to
     * the thread that opened it, so this one works only on the thread that first built the
     * controller.
     */
    private final Realm realm;

    /**
     * The only accessor that is synchronized; the with() overloads check and set the same field
     * without a lock.
     */
    public static synchronized RealmController getInstance() {

        if (instance == null) {
            instance = new RealmController();
        }
        return instance;
    }

    private RealmController() {
        realm = Realm.getDefaultInstance();
    }



    public RealmController(Application application) {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Fragment fragment) {

        if (instance == null) {
            instance = new RealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealmController with(Activity activity) {

        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    public static RealmController with(Application application) {

        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    /**
     * Turning auto-refresh on lets this realm pick up commits made through other Realm instances
     * on a looper thread without a manual refresh.
     */
    public void refresh() {

        realm.setAutoRefresh(true);
    }

    /**
     * Clears every stored model class in one transaction, including the stored activation, so
     * getActivationKeyFromDb has nothing to read afterwards.
     */
    public void deleteAll() {
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    public void insertData(ChannelResponse channelResponse) {

        // The response id is fixed at 1 before the write; only the result list from getResult() is
        // copied.
        channelResponse.setChannelResponseId(1);
        // A realm of its own, so closing it leaves the controller's shared realm open.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate overwrites rows whose primary key already exists instead of adding
        // duplicates, so loading the same channel data again replaces it.
        realm.copyToRealmOrUpdate(channelResponse.getResult());
        realm.commitTransaction();
        realm.close();

    }

    public List<TvCategory> getAllLiveCategory() {

        return getRealm().where(TvCategory.class).findAll();
    }

    public List<TvLanguage> getAllChannelLanguages() {

        // The returned results stay live Realm results; the loop only copies each language's
        // fields into MatrixDb as a side effect of listing them.
        RealmResults<TvLanguage> tvLanguages = getRealm().where(TvLanguage.class).findAll();

        for (TvLanguage tvLanguage : tvLanguages) {
            MatrixDb.getInstance().insertChannelLanguages(tvLanguage.getLanguage(), tvLanguage.isVisible(), tvLanguage.getLanguage_icon(), true, tvLanguage.getLanguage_id());
        }

        return tvLanguages;
    }

    /**
     * Channels are collected category by category, so the final list is grouped in the order
     * categories are returned.
     */
    public List<TvChannel> getAllChannelsByCategoryType(String type) {
        List<TvChannel> ChannelsResult = new ArrayList<>();
        List<TvCategory> tvCategories = getRealm().where(TvCategory.class).equalTo(AppConstants.category_type, type).findAll();

        for (int i = 0; i < tvCategories.size(); i++) {

            // The preference is read again for each category, so one call can mix orderings if it
            // changes during the loop.
            if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

                // This branch sorts by stream name but keeps rows with repeated stream ids; the
                // other branch drops them but keeps stored order.
                List<TvChannel> tvChannels = getRealm().where(TvChannel.class)
                        .equalTo(AppConstants.stream_category_id, tvCategories.get(i).getId()).findAllSorted(AppConstants.tv_stream_name);
                ChannelsResult.addAll(tvChannels);
            } else {
                List<TvChannel> tvChannels = getRealm().where(TvChannel.class)
                        .equalTo(AppConstants.stream_category_id, tvCategories.get(i).getId()).findAll().distinct(AppConstants.stream_id);
                ChannelsResult.addAll(tvChannels);

            }
        }
        return ChannelsResult;

    }

    /**
     * Builds the full list of channels neither locked nor deleted for every matching category,
     * then returns one page of it.
     */
    public List<TvChannel> getAllChannelsByCategoryTypeWithLimit(String type, int startIndex, int endIndex) {
        List<TvChannel> ChannelsResult = new ArrayList<>();
        List<TvCategory> tvCategories = getRealm().where(TvCategory.class).equalTo(AppConstants.category_type, type).findAll();
        for (int i = 0; i < tvCategories.size(); i++) {

            if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

                List<TvChannel> tvChannels = getRealm().where(TvChannel.class)
                        .equalTo(AppConstants.stream_category_id, tvCategories.get(i).getId())
                        .equalTo(AppConstants.locked,"0")
                        .equalTo(AppConstants.deleted,"0")
                        .findAllSorted(AppConstants.tv_stream_name).distinct(AppConstants.stream_id);
                ChannelsResult.addAll(tvChannels);
            } else {
                List<TvChannel> tvChannels = getRealm().where(TvChannel.class)
                        .equalTo(AppConstants.stream_category_id, tvCategories.get(i).getId())
                        .equalTo(AppConstants.locked,"0")
                        .equalTo(AppConstants.deleted,"0")
                        .findAll().distinct(AppConstants.stream_id);
                ChannelsResult.addAll(tvChannels);

            }
        }
        // Worked example: with 50 channels, start 20 and end 40 gives items 20 to 39; with 30
        // channels it gives 20 to 29; with 20 or fewer channels it returns null rather than an
        // empty list.
        if (ChannelsResult.size() > startIndex && ChannelsResult.size() <= endIndex) {
            // subList returns a view backed by ChannelsResult, not a separate copy.
            return ChannelsResult.subList(startIndex, ChannelsResult.size());
        } else if (ChannelsResult.size() > startIndex && ChannelsResult.size() > endIndex) {
            return ChannelsResult.subList(startIndex, endIndex);
        } else {
            return null;
        }

    }

    public List<TvLanguage> getLanguageByStreamLanguageId(String streamLanguageId) {
        List<TvLanguage> tvLanguages = new ArrayList<>();
        // Copies the live results into a plain ArrayList, so the returned list does not change
        // when the realm changes later.
        RealmResults<TvLanguage> list = realm.where(TvLanguage.class).equalTo(AppConstants.stream_language_id, streamLanguageId).findAll();
        for (TvLanguage value : list) {
            tvLanguages.add(value);
        }
        return tvLanguages;
    }

    public TvLanguage getOneLanguageByStreamLanguageId(String streamLanguageId) {
        return getRealm().where(TvLanguage.class).equalTo(AppConstants.stream_language_id, streamLanguageId).findFirst();
    }

    public List<TvCategory> getAllCategoryByType(String type) {
        return getRealm().where(TvCategory.class).equalTo(AppConstants.category_type, type).findAll();
    }

    public List<TvCategory> getAllSeriesByCategoryType(String parentCategoryName) {
        return getRealm().where(TvCategory.class).equalTo(AppConstants.parent_category_name, parentCategoryName).findAll();

    }

    /**
     * distinct on "seasonNo" keeps one channel row per season, and the rows kept are then ordered
     * by "series_no" ascending.
     */
    public List<TvChannel> getSeasons(String Parentcategoryname, String categoryName) {

        return getRealm().where(TvChannel.class).equalTo("ParentCategoryName", Parentcategoryname)
                .equalTo("categoryName", categoryName).findAll().distinct("seasonNo").sort("series_no", Sort.ASCENDING);

    }

    /**
     * distinct on "stream_name" keeps one row per episode name within the season, ordered by
     * "episodeNumber" ascending.
     */
    public List<TvChannel> getEpisodes(String Parentcategoryname, String categoryName, String seasonNo) {

        return getRealm().where(TvChannel.class).equalTo("ParentCategoryName", Parentcategoryname)
                .equalTo("categoryName", categoryName).equalTo("seasonNo", seasonNo).findAll()
                .distinct("stream_name").sort("episodeNumber", Sort.ASCENDING);
    }

    /**
     * Unlike the paged version, this one does not filter on the locked flag, so locked channels in
     * the category are included.
     */
    public List<TvChannel> getChannelByCategoryId(String categoryId) {
        if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

            return getRealm().where(TvChannel.class).equalTo(AppConstants.stream_category_id, categoryId).equalTo(AppConstants.deleted,"0").findAllSorted(AppConstants.tv_stream_name);

        } else {

            return getRealm().where(TvChannel.class).equalTo(AppConstants.stream_category_id, categoryId).equalTo(AppConstants.deleted,"0")
                    .findAll().distinct(AppConstants.stream_id);
        }
    }

    public List<TvChannel> getChannelByCategoryIdWithLimit(String categoryId, int startIndex, int endIndex) throws NullPointerException {
        List<TvChannel> tvChannels;
        if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

            // The category match runs first, and where() on its results narrows those to channels
            // that are neither locked nor deleted.
            tvChannels = getRealm().where(TvChannel.class).equalTo(AppConstants.stream_category_id, categoryId).findAll().where()
                    .equalTo(AppConstants.locked,"0")
                    .equalTo(AppConstants.deleted,"0")
                    .findAllSorted(AppConstants.tv_stream_name).distinct(AppConstants.stream_id);

        } else {

            tvChannels = getRealm().where(TvChannel.class).equalTo(AppConstants.stream_category_id, categoryId).findAll().where()
                    .equalTo(AppConstants.locked,"0")
                    .equalTo(AppConstants.deleted,"0")
                    .findAll().distinct(AppConstants.stream_id);
        }
        // Same slicing as getAllChannelsByCategoryTypeWithLimit: a start at or past the end of the
        // list yields null, and an end past the list is clamped to its size.
        if (tvChannels.size() > startIndex && tvChannels.size() <= endIndex) {
            return tvChannels.subList(startIndex, tvChannels.size());
        } else if (tvChannels.size() > startIndex && tvChannels.size() > endIndex) {
            return tvChannels.subList(startIndex, endIndex);
        } else {
            return null;
        }
    }

    public List<FavoriteTvChannel> getFavoriteByCategoryId(String categoryId) {

        return getRealm().where(FavoriteTvChannel.class).equalTo(AppConstants.stream_category_id, categoryId).findAll();
    }

    public TvChannel getChannelsByChannelId(String Id) {
        return getRealm().where(TvChannel.class).equalTo(AppConstants.stream_id, Id).findFirst();
    }

    public boolean checkIsFavoriteExist(String categoryType) throws IllegalArgumentException {
        // True when at least one favorite category of that type is stored.
        return getRealm().where(FavoriteTvCategory.class).equalTo(AppConstants.category_type, categoryType).findAll().size() > 0 ? true : false;
    }

    public List<FavoriteTvChannel> getAllFavoriteChannels(String categoryType) {
        return getRealm().where(FavoriteTvChannel.class).equalTo(AppConstants.category_type, categoryType).findAll();
    }

    /**
     * When the id and type both match, the category is also stored in MatrixSingleton before
     * returning true; on a mismatch or a missing id nothing is stored.
     */
    public boolean isCategoryTypeSame(String id, String cat_type) {
        TvCategory tvCategory = getRealm().where(TvCategory.class).equalTo(AppConstants.id, id).findFirst();
        if (tvCategory == null) {
            return false;
        } else if (tvCategory.getCategory_type().equals(cat_type)) {
            MatrixSingleton.getInstance().setTvCategory(tvCategory);
            return true;
        } else {
            return false;
        }
    }

    public boolean checkCategoryExist(String categoryType) {
        TvCategory tvCategory = getRealm().where(TvCategory.class).equalTo(AppConstants.category_type, categoryType).findFirst();
        if (tvCategory != null) {
            return true;
        } else {
            return false;
        }
    }

    public TvCategory getCategoryById(String categoryId) {
        return getRealm().where(TvCategory.class).equalTo(AppConstants.id, categoryId).findFirst();
    }

    public List<TvParentCategory> getSeriesParentCategories() {

        return getRealm().where(TvParentCategory.class).findAll();

    }

    /**
     * Looks in TvChannel rows by the favorite flag, not in FavoriteTvChannel records.
     */
    public boolean checkFavoriteExist(String Id) {
        TvChannel tvChannel = getRealm().where(TvChannel.class).equalTo(AppConstants.channel_favorite, "1").equalTo(AppConstants.stream_id, Id).findFirst();
        if (tvChannel != null)
            return true;
        else
            return false;
    }

    public boolean checkLockedExist(String Id) {
        TvChannel tvChannel = getRealm().where(TvChannel.class).equalTo(AppConstants.locked, "1").equalTo(AppConstants.stream_id, Id).findFirst();
        if (tvChannel != null)
            return true;
        else
            return false;
    }

    /**
     * The lookup is by the id field rather than stream_id, and the id must match a stored channel
     * because the result is dereferenced without a null check.
     */
    public TvChannel getChannelsByChannelIdFavorite(String Id) {
        TvChannel tvChannel = getRealm().where(TvChannel.class).equalTo(AppConstants.id, Id).findFirst();
        if (tvChannel.getFavorite() == 1) {
            return tvChannel;
        } else {
            return null;
        }
    }

    /**
     * Collects the stream ids of every FavoriteTvChannel record, so duplicate ids collapse into
     * one entry for fast membership checks.
     */
    public HashSet<String> getHashSetFavoriteStreamId() {

        HashSet<String> hashSet = new HashSet<>();
        RealmResults<FavoriteTvChannel> favoriteTvChannels = getRealm().where(FavoriteTvChannel.class).findAll();

        for (FavoriteTvChannel tvChannel : favoriteTvChannels) {
            hashSet.add(tvChannel.getStream_id());
        }

        return hashSet;
    }

    /**
     * Favorites that are also marked deleted are left out; getAllDeletedChannels lists those
     * separately.
     */
    public List<TvChannel> getAllFavsfromDB() {


        if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

            return getRealm().where(TvChannel.class).equalTo(AppConstants.channel_favorite, "1").equalTo(AppConstants.deleted, "0")
                    .findAllSorted(AppConstants.tv_stream_name).distinct(AppConstants.stream_id);

        } else {
            return getRealm().where(TvChannel.class).equalTo(AppConstants.channel_favorite, "1").equalTo(AppConstants.deleted, "0").
                    findAll().distinct(AppConstants.stream_id);
        }

    }

    public List<TvChannel> getAllLockedChannels() {

        if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

            return getRealm().where(TvChannel.class).equalTo(AppConstants.locked, "1").equalTo(AppConstants.deleted, "0")
                    .findAllSorted(AppConstants.tv_stream_name).distinct(AppConstants.stream_id);

        } else {
            return getRealm().where(TvChannel.class).equalTo(AppConstants.locked, "1").equalTo(AppConstants.deleted, "0").
                    findAll().distinct(AppConstants.stream_id);
        }

    }

    public List<TvChannel> getAllDeletedChannels() {

        if (DragonApplication.getInstance().getPreferences().getBooleanValue("SortLanguagesAlphabatically")) {

            return getRealm().where(TvChannel.class).equalTo(AppConstants.deleted, "1")
                    .findAllSorted(AppConstants.tv_stream_name).distinct(AppConstants.stream_id);

        } else {
            return getRealm().where(TvChannel.class).equalTo(AppConstants.deleted, "1").
                    findAll().distinct(AppConstants.stream_id);
        }

    }

    /**
     * Returns true only when a favorite record exists for the stream id and its favorite value is
     * 0; a missing record or any other value gives false.
     */
    public boolean getFavoriteStreamId(String stream_id) {
        FavoriteTvChannel tvChannel = getRealm().where(FavoriteTvChannel.class).equalTo(AppConstants.stream_id, stream_id)
                .findFirst();
        if (tvChannel != null && tvChannel.getFavorite() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The query runs before the transaction opens, and the stream id must match a stored channel,
     * since the setter is called on the result directly. Realm rejects changes to a managed object
     * outside a write transaction, hence the begin and commit around the setter.
     */
    public void updateFavorite(String fav, String streamIdFav) {

        TvChannel tvChannelResults = getRealm().where(TvChannel.class).equalTo(AppConstants.stream_id, streamIdFav).findFirst();
        getRealm().beginTransaction();
        tvChannelResults.setFavorite(fav);
        getRealm().commitTransaction();
    }

    /**
     * Same write pattern as updateFavorite, followed by refresh() so the shared realm picks up
     * later commits automatically.
     */
    public void updateLocked(String locked, String streamIdFav) {

        TvChannel tvChannelResults = getRealm().where(TvChannel.class).equalTo(AppConstants.stream_id, streamIdFav).findFirst();
        getRealm().beginTransaction();
        tvChannelResults.setLocked(locked);
        getRealm().commitTransaction();

        refresh();
    }

    public List<TvCategory> getSeriesCategoryByType(String parentCategoryName) {

        return getRealm().where(TvCategory.class).equalTo(AppConstants.parent_category_name, parentCategoryName).findAll();

    }

    public List<TvCategory> getCategoryByType(String type) {

        return getRealm().where(TvCategory.class).equalTo(AppConstants.category_type, type).findAll();
    }

    public List<FavoriteTvCategory> getFavoriteCategoryByType(String type) {

        return getRealm().where(FavoriteTvCategory.class).equalTo(AppConstants.category_type, type).findAll();
    }

    /**
     * Counts every stored channel row, including locked, deleted and repeated stream ids.
     */
    public int getTotalChannelCount() {
        RealmResults<TvChannel> tvChannelRealmResults = getRealm().where(TvChannel.class).findAll();
        return tvChannelRealmResults.size();
    }

    //Activation
    public void updateActivation(Activation activation) {
        // Uses the controller's shared realm, unlike insertData, so this must run on the thread
        // that created the controller.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(activation);
        realm.commitTransaction();

    }

    public String getActivationKeyFromDb() {

        // Reads the first stored activation; at least one must have been saved through
        // updateActivation, because the result is dereferenced without a null check.
        Activation activation = realm.where(Activation.class).findFirst();
        return activation.getKey();

    }

}
