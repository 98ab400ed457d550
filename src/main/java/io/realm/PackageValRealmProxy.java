/*
 * Maps the PackageVal model onto a Realm table named class_PackageVal, which has two nullable
 * string columns and six link-list columns, and moves objects into and out of that table. A proxy
 * instance becomes a managed object once realm$injectObjectContext attaches a Realm, a row and
 * column indices. After that, the realmGet$ and realmSet$ accessors read and write that row
 * directly, and each list getter keeps one RealmList per column. Static helpers build rows from
 * JSON objects or JSON streams, copy unmanaged graphs in (copy, copyOrUpdate, insert,
 * insertOrUpdate) and produce detached copies. Each of these passes an identity cache down through
 * the child proxies, so a child that is shared or cyclic maps to one row or one copy.
 * validateTable checks an opened file against the expected schema and returns the column indices
 * that the accessors rely on.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.belnevio.iptv.api.response.ChannelUrl;
import com.belnevio.iptv.api.response.Icon;
import com.belnevio.iptv.api.response.channels.PackageVal;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.api.response.channels.TvParentCategory;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed row can be used wherever a PackageVal is expected. Every
 * accessor override works through proxyState and columnInfo rather than through the model's own
 * fields.
 */
public class PackageValRealmProxy extends PackageVal
    implements RealmObjectProxy, PackageValRealmProxyInterface {

    /**
     * Holds the native column index of each of the eight properties, looked up by name, so the
     * accessors can address row cells by index on every call. A copy is made through the copy
     * constructor when a column info with a different mutable flag is requested.
     */
    static final class PackageValColumnInfo extends ColumnInfo {
        long package_nameIndex;
        long tv_categoryIndex;
        long languagesIndex;
        long tv_channelIndex;
        long iconRealmListIndex;
        long tvParentCategoryRealmListIndex;
        long channelUrlRealmListIndex;
        long expiry_dateIndex;

        /**
         * Resolves each column by its name in the given table. The capacity of 8 passed to the
         * superclass matches the eight addColumnDetails calls, each of which records the field's
         * expected type next to the index it returns.
         */
        PackageValColumnInfo(SharedRealm realm, Table table) {
            super(8);
            this.package_nameIndex = addColumnDetails(table, "package_name", RealmFieldType.STRING);
            this.tv_categoryIndex = addColumnDetails(table, "tv_category", RealmFieldType.LIST);
            this.languagesIndex = addColumnDetails(table, "languages", RealmFieldType.LIST);
            this.tv_channelIndex = addColumnDetails(table, "tv_channel", RealmFieldType.LIST);
            this.iconRealmListIndex = addColumnDetails(table, "iconRealmList", RealmFieldType.LIST);
            this.tvParentCategoryRealmListIndex = addColumnDetails(table, "tvParentCategoryRealmList", RealmFieldType.LIST);
            this.channelUrlRealmListIndex = addColumnDetails(table, "channelUrlRealmList", RealmFieldType.LIST);
            this.expiry_dateIndex = addColumnDetails(table, "expiry_date", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of an existing column info with the given mutable flag. The superclass
         * constructor copies its own state, and copy(src, this) then fills in the eight index
         * fields, which otherwise would keep Java's default of 0.
         */
        PackageValColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PackageValColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PackageValColumnInfo src = (PackageValColumnInfo) rawSrc;
            final PackageValColumnInfo dst = (PackageValColumnInfo) rawDst;
            dst.package_nameIndex = src.package_nameIndex;
            dst.tv_categoryIndex = src.tv_categoryIndex;
            dst.languagesIndex = src.languagesIndex;
            dst.tv_channelIndex = src.tv_channelIndex;
            dst.iconRealmListIndex = src.iconRealmListIndex;
            dst.tvParentCategoryRealmListIndex = src.tvParentCategoryRealmListIndex;
            dst.channelUrlRealmListIndex = src.channelUrlRealmListIndex;
            dst.expiry_dateIndex = src.expiry_dateIndex;
        }
    }

    /**
     * Built once, when the class loads, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in declaration order, matching the order of the schema builder calls. The
     * static block wraps the list as unmodifiable, so callers of getFieldNames cannot change the
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("package_name");
        fieldNames.add("tv_category");
        fieldNames.add("languages");
        fieldNames.add("tv_channel");
        fieldNames.add("iconRealmList");
        fieldNames.add("tvParentCategoryRealmList");
        fieldNames.add("channelUrlRealmList");
        fieldNames.add("expiry_date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this object's table, taken from the object context at injection. This
     * field is null until realm$injectObjectContext has run.
     */
    private PackageValColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm instance and row, and carries the construction-phase flags and
     * the excluded field names. It is set only by injection, and every accessor dereferences it.
     */
    private ProxyState<PackageVal> proxyState;
    /**
     * Each of these six fields holds one lazily created RealmList per link column. It is built on
     * the first call to the matching getter and then returned unchanged, so all callers share one
     * live view of that link list.
     */
    private RealmList<TvCategory> tv_categoryRealmList;
    private RealmList<TvLanguage> languagesRealmList;
    private RealmList<TvChannel> tv_channelRealmList;
    private RealmList<Icon> iconRealmListRealmList;
    private RealmList<TvParentCategory> tvParentCategoryRealmListRealmList;
    private RealmList<ChannelUrl> channelUrlRealmListRealmList;

    /**
     * Ends the construction phase. From here on, the setters take the managed path with validity
     * checks instead of the default-value path. The body dereferences proxyState, so the object
     * context must already have been injected when it runs.
     */
    PackageValRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first injection takes effect. Later calls return at once and leave the Realm,
        // row and column info untouched, so a proxy cannot be rebound to a different row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the pending object context. The Realm, target row, column info, default-value flag
        // and excluded field names are all taken from it into this proxy's own state, so the proxy
        // keeps them after the context moves on.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PackageValColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PackageVal>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$package_name() {
        // checkIfValid throws if this Realm instance can no longer be used, so a stale proxy fails
        // before it reads the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null. This matches validateTable, which insists that
        // package_name is a nullable string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.package_nameIndex);
    }

    public void realmSet$package_name(String value) {
        // During construction, a value is written only when the context accepts default values.
        // Otherwise the call is dropped and the row keeps its current contents, which lets a
        // creator switch off model defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the row's table rather than the row, with the trailing flag set to
            // true so the write counts as a default value. No validity check runs on this
            // construction path.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.package_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.package_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, the validity check runs first. A null argument stores a null cell
        // instead of an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.package_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.package_nameIndex, value);
        }
    }

    public RealmList<TvCategory> realmGet$tv_category() {
        // Checks validity before the cache is consulted, so even a cached list is not handed out
        // from a Realm that is no longer usable.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tv_categoryRealmList != null) {
            return tv_categoryRealmList;
        } else {
            // Built once: the link list of this row's tv_category column is wrapped in a RealmList
            // tied to this Realm and TvCategory. A second call returns that same instance, so
            // additions through either reference change the same stored links.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tv_categoryIndex);
            tv_categoryRealmList = new RealmList<TvCategory>(TvCategory.class, linkView, proxyState.getRealm$realm());
            return tv_categoryRealmList;
        }
    }

    /**
     * Replaces the whole tv_category link list. Existing links are cleared first and each
     * element's row index is then appended in order, so an empty list or null both leave the
     * column empty. For example, [a, b, a] stores three links, two of which point at a's row.
     */
    public void realmSet$tv_category(RealmList<TvCategory> value) {
        // Construction path: nothing is written when defaults are switched off or when tv_category
        // is in the exclude list. createOrUpdateUsingJsonObject relies on this to keep a model
        // default from being stored before the JSON list is read.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tv_category")) {
                return;
            }
            // An unmanaged default list is rebuilt so that each unmanaged element is first copied
            // into this Realm with copyToRealm, while null and already managed elements are kept
            // as they are. The validation loop below then sees managed elements.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TvCategory> original = value;
                value = new RealmList<TvCategory>();
                for (TvCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here. Outside construction, an unmanaged list is not converted, so any
        // unmanaged element in it hits the first IllegalArgumentException.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tv_categoryIndex);
        // clear runs before the elements are checked. If an element fails a check, the links added
        // before it stay in the column.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and still valid. An unmanaged or deleted object aborts
            // the call with IllegalArgumentException.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by identity, so an object read through a different
            // instance, even of the same file, is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the target's row index, which is why the element must belong to
            // this same Realm instance.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy caching as the tv_category getter, for the languages column. The validity check
     * still runs on every call.
     */
    public RealmList<TvLanguage> realmGet$languages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (languagesRealmList != null) {
            return languagesRealmList;
        } else {
            // The wrapper is created once per proxy and then reused, so it stays bound to this
            // row's languages link list.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.languagesIndex);
            languagesRealmList = new RealmList<TvLanguage>(TvLanguage.class, linkView, proxyState.getRealm$realm());
            return languagesRealmList;
        }
    }

    /**
     * Replaces the languages link list with the given elements in order; null leaves it empty. The
     * same construction-time rules as for tv_category apply, keyed on the field name "languages".
     */
    public void realmSet$languages(RealmList<TvLanguage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude-list check uses the literal property name, so it has to stay in step
            // with the strings that createOrUpdateUsingJsonObject adds.
            if (proxyState.getExcludeFields$realm().contains("languages")) {
                return;
            }
            // Unmanaged TvLanguage defaults are copied into the Realm one by one, and managed or
            // null elements pass through unchanged, so that the loop below can link them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TvLanguage> original = value;
                value = new RealmList<TvLanguage>();
                for (TvLanguage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.languagesIndex);
        // Old links are dropped before the new elements are validated, so the column ends up
        // holding only the elements added by this call.
        links.clear();
        if (value == null) {
            return;
        }
        // Rejects unmanaged, invalid or foreign-Realm elements with IllegalArgumentException.
        // Elements that pass are linked by their row index.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy, cached view of the tv_channel link list. Repeated calls after the first skip the
     * native lookup.
     */
    public RealmList<TvChannel> realmGet$tv_channel() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tv_channelRealmList != null) {
            return tv_channelRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tv_channelIndex);
            tv_channelRealmList = new RealmList<TvChannel>(TvChannel.class, linkView, proxyState.getRealm$realm());
            return tv_channelRealmList;
        }
    }

    /**
     * Replaces the tv_channel link list. During construction, the call is ignored when defaults
     * are off or "tv_channel" is excluded, and an unmanaged default list is first copied into the
     * Realm.
     */
    public void realmSet$tv_channel(RealmList<TvChannel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tv_channel")) {
                return;
            }
            // Keeps the order of the original list while swapping each unmanaged TvChannel for its
            // managed copy. For example, [unmanaged x, managed y] becomes [copy of x, y].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TvChannel> original = value;
                value = new RealmList<TvChannel>();
                for (TvChannel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tv_channelIndex);
        // After clearing, a null value returns at once, which is how a JSON null or a depth-cut
        // copy empties the column.
        links.clear();
        if (value == null) {
            return;
        }
        // Each TvChannel must be a valid managed object of this Realm instance. Its row index is
        // appended in list order.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy, cached view of the iconRealmList link list. The field name ends in RealmListRealmList
     * because the property name itself ends in RealmList.
     */
    public RealmList<Icon> realmGet$iconRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (iconRealmListRealmList != null) {
            return iconRealmListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.iconRealmListIndex);
            iconRealmListRealmList = new RealmList<Icon>(Icon.class, linkView, proxyState.getRealm$realm());
            return iconRealmListRealmList;
        }
    }

    /**
     * Replaces the iconRealmList link list. The construction path obeys the default flag and the
     * "iconRealmList" exclusion, and copies unmanaged Icon defaults in before linking.
     */
    public void realmSet$iconRealmList(RealmList<Icon> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("iconRealmList")) {
                return;
            }
            // Only a list that is itself unmanaged is rebuilt. A managed RealmList passed as a
            // default goes straight to the link loop.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Icon> original = value;
                value = new RealmList<Icon>();
                for (Icon item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.iconRealmListIndex);
        // Clearing comes first, so passing the getter's own cached list would empty the list
        // before it is iterated.
        links.clear();
        if (value == null) {
            return;
        }
        // Links each Icon by row index after the managed, valid and same-Realm checks.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy, cached view of the tvParentCategoryRealmList link list, bound to TvParentCategory.
     */
    public RealmList<TvParentCategory> realmGet$tvParentCategoryRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tvParentCategoryRealmListRealmList != null) {
            return tvParentCategoryRealmListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tvParentCategoryRealmListIndex);
            tvParentCategoryRealmListRealmList = new RealmList<TvParentCategory>(TvParentCategory.class, linkView, proxyState.getRealm$realm());
            return tvParentCategoryRealmListRealmList;
        }
    }

    /**
     * Replaces the tvParentCategoryRealmList link list, following the same construction-time rules
     * keyed on "tvParentCategoryRealmList".
     */
    public void realmSet$tvParentCategoryRealmList(RealmList<TvParentCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tvParentCategoryRealmList")) {
                return;
            }
            // Unmanaged TvParentCategory defaults are copied into this Realm, so the column can
            // hold links to them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TvParentCategory> original = value;
                value = new RealmList<TvParentCategory>();
                for (TvParentCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tvParentCategoryRealmListIndex);
        // A null value clears the column and writes nothing else.
        links.clear();
        if (value == null) {
            return;
        }
        // Rejects elements that are unmanaged, deleted or owned by another Realm instance. The
        // rest are appended in order.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy, cached view of the channelUrlRealmList link list, bound to ChannelUrl.
     */
    public RealmList<ChannelUrl> realmGet$channelUrlRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (channelUrlRealmListRealmList != null) {
            return channelUrlRealmListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.channelUrlRealmListIndex);
            channelUrlRealmListRealmList = new RealmList<ChannelUrl>(ChannelUrl.class, linkView, proxyState.getRealm$realm());
            return channelUrlRealmListRealmList;
        }
    }

    /**
     * Replaces the channelUrlRealmList link list, with the construction-time rules keyed on
     * "channelUrlRealmList".
     */
    public void realmSet$channelUrlRealmList(RealmList<ChannelUrl> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelUrlRealmList")) {
                return;
            }
            // Rebuilds an unmanaged default list so that each unmanaged ChannelUrl is replaced by
            // its managed copy, while its position is kept.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChannelUrl> original = value;
                value = new RealmList<ChannelUrl>();
                for (ChannelUrl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.channelUrlRealmListIndex);
        // Existing links are removed first, so the stored list mirrors the argument exactly,
        // including any duplicates.
        links.clear();
        if (value == null) {
            return;
        }
        // Appends each ChannelUrl's row index after the same three checks used by the other list
        // setters.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$expiry_date() {
        // Reads expiry_date as a nullable string after the validity check. The value is returned
        // exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expiry_dateIndex);
    }

    /**
     * Same two-path logic as realmSet$package_name. During construction, the write counts as a
     * default value and is skipped when defaults are off.
     */
    public void realmSet$expiry_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table with the default flag true, and without a validity check,
            // because the row is still being created.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiry_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expiry_dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Managed path: the validity check runs first, then null clears the cell and any other
        // value is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expiry_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expiry_dateIndex, value);
        }
    }

    /**
     * Describes PackageVal as the expected schema. The two string properties are each added with
     * three false flags, and the six list properties name their target classes. The order mirrors
     * FIELD_NAMES and the column info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PackageVal");
        builder.addProperty("package_name", RealmFieldType.STRING, false, false, false);
        builder.addLinkedProperty("tv_category", RealmFieldType.LIST, "TvCategory");
        builder.addLinkedProperty("languages", RealmFieldType.LIST, "TvLanguage");
        builder.addLinkedProperty("tv_channel", RealmFieldType.LIST, "TvChannel");
        builder.addLinkedProperty("iconRealmList", RealmFieldType.LIST, "Icon");
        builder.addLinkedProperty("tvParentCategoryRealmList", RealmFieldType.LIST, "TvParentCategory");
        builder.addLinkedProperty("channelUrlRealmList", RealmFieldType.LIST, "ChannelUrl");
        builder.addProperty("expiry_date", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load. The instance is shared, not rebuilt
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing file against this class and returns the resolved column indices. It
     * throws RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * table present, column count, primary key, then each field's presence, type and, for lists,
     * target table.
     */
    public static PackageValColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)         {
        if (!sharedRealm.hasTable("class_PackageVal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PackageVal' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PackageVal");
        // Column count example: with 8 columns validation goes on, and with 7 it throws. With 9 it
        // only logs a debug message when allowExtraColumns is true, and throws otherwise.
        final long columnCount = table.getColumnCount();
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Maps column names to types, so the checks below look fields up by name and do not depend
        // on column positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability and
        // link-target checks below address columns by index rather than by name.
        final PackageValColumnInfo columnInfo = new PackageValColumnInfo(sharedRealm, table);

        // A table with any primary key fails validation; the class is expected to have no primary
        // key at all. The message names the key column found in the file.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Presence is checked before type, so a missing column is reported as missing and not as a
        // type mismatch.
        if (!columnTypes.containsKey("package_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'package_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("package_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'package_name' in existing Realm file.");
        }
        // package_name must be stored as a nullable column. A non-nullable column is treated as a
        // schema mismatch.
        if (!table.isColumnNullable(columnInfo.package_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'package_name' is required. Either set @Required to field 'package_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tv_category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tv_category'");
        }
        if (columnTypes.get("tv_category") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TvCategory' for field 'tv_category'");
        }
        // A list field also needs its target class table to exist in the file, otherwise the link
        // target cannot be compared.
        if (!sharedRealm.hasTable("class_TvCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TvCategory' for field 'tv_category'");
        }
        Table table_1 = sharedRealm.getTable("class_TvCategory");
        // hasSameSchema compares the column's link target with the class_TvCategory table, so a
        // list column pointing at a differently shaped table is rejected.
        if (!table.getLinkTarget(columnInfo.tv_categoryIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tv_category': '" + table.getLinkTarget(columnInfo.tv_categoryIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("languages")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'languages'");
        }
        if (columnTypes.get("languages") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TvLanguage' for field 'languages'");
        }
        // Same three-step check for languages: a LIST column, a class_TvLanguage table, and a link
        // target with the same schema.
        if (!sharedRealm.hasTable("class_TvLanguage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TvLanguage' for field 'languages'");
        }
        Table table_2 = sharedRealm.getTable("class_TvLanguage");
        if (!table.getLinkTarget(columnInfo.languagesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'languages': '" + table.getLinkTarget(columnInfo.languagesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("tv_channel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tv_channel'");
        }
        if (columnTypes.get("tv_channel") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TvChannel' for field 'tv_channel'");
        }
        // tv_channel must be a LIST column whose link target matches the class_TvChannel table.
        if (!sharedRealm.hasTable("class_TvChannel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TvChannel' for field 'tv_channel'");
        }
        Table table_3 = sharedRealm.getTable("class_TvChannel");
        if (!table.getLinkTarget(columnInfo.tv_channelIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tv_channel': '" + table.getLinkTarget(columnInfo.tv_channelIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("iconRealmList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'iconRealmList'");
        }
        if (columnTypes.get("iconRealmList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Icon' for field 'iconRealmList'");
        }
        // iconRealmList must be a LIST column whose link target matches the class_Icon table.
        if (!sharedRealm.hasTable("class_Icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Icon' for field 'iconRealmList'");
        }
        Table table_4 = sharedRealm.getTable("class_Icon");
        if (!table.getLinkTarget(columnInfo.iconRealmListIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'iconRealmList': '" + table.getLinkTarget(columnInfo.iconRealmListIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("tvParentCategoryRealmList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tvParentCategoryRealmList'");
        }
        if (columnTypes.get("tvParentCategoryRealmList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TvParentCategory' for field 'tvParentCategoryRealmList'");
        }
        // tvParentCategoryRealmList must be a LIST column whose link target matches the
        // class_TvParentCategory table.
        if (!sharedRealm.hasTable("class_TvParentCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TvParentCategory' for field 'tvParentCategoryRealmList'");
        }
        Table table_5 = sharedRealm.getTable("class_TvParentCategory");
        if (!table.getLinkTarget(columnInfo.tvParentCategoryRealmListIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tvParentCategoryRealmList': '" + table.getLinkTarget(columnInfo.tvParentCategoryRealmListIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("channelUrlRealmList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'channelUrlRealmList'");
        }
        if (columnTypes.get("channelUrlRealmList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChannelUrl' for field 'channelUrlRealmList'");
        }
        // channelUrlRealmList must be a LIST column whose link target matches the class_ChannelUrl
        // table.
        if (!sharedRealm.hasTable("class_ChannelUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChannelUrl' for field 'channelUrlRealmList'");
        }
        Table table_6 = sharedRealm.getTable("class_ChannelUrl");
        if (!table.getLinkTarget(columnInfo.channelUrlRealmListIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'channelUrlRealmList': '" + table.getLinkTarget(columnInfo.channelUrlRealmListIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        // expiry_date gets the same presence, STRING type and nullability checks as package_name.
        if (!columnTypes.containsKey("expiry_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expiry_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expiry_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'expiry_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.expiry_dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expiry_date' is required. Either set @Required to field 'expiry_date' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed. The returned indices are the ones the
        // accessors read through columnInfo.
        return columnInfo;
    }

    /**
     * The class name with the class_ prefix, which is the same name validateTable looks up in the
     * file.
     */
    public static String getTableName() {
        return "class_PackageVal";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static PackageVal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // List keys present in the JSON are excluded from default-value writes during creation, so
        // those lists start empty and only the JSON fills them. For example, {"tv_channel":[...]}
        // excludes just tv_channel, and the other five lists may still receive model defaults. The
        // capacity of 6 equals the number of list fields.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("tv_category")) {
            excludeFields.add("tv_category");
        }
        if (json.has("languages")) {
            excludeFields.add("languages");
        }
        if (json.has("tv_channel")) {
            excludeFields.add("tv_channel");
        }
        if (json.has("iconRealmList")) {
            excludeFields.add("iconRealmList");
        }
        if (json.has("tvParentCategoryRealmList")) {
            excludeFields.add("tvParentCategoryRealmList");
        }
        if (json.has("channelUrlRealmList")) {
            excludeFields.add("channelUrlRealmList");
        }
        // true allows model defaults to be written, except for the excluded fields. The returned
        // object is already managed, so every setter call below takes the managed path.
        PackageVal obj = realm.createObjectInternal(PackageVal.class, true, excludeFields);

        PackageValRealmProxyInterface objProxy = (PackageValRealmProxyInterface) obj;
        // A key that is absent leaves the created value in place. An explicit JSON null clears the
        // column.
        if (json.has("package_name")) {
            if (json.isNull("package_name")) {
                objProxy.realmSet$package_name(null);
            } else {
                objProxy.realmSet$package_name((String) json.getString("package_name"));
            }
        }
        if (json.has("tv_category")) {
            // A null list goes through the setter, which clears the links. An array first clears
            // the list and then appends one child per element in array order, so an array of three
            // objects yields three links.
            if (json.isNull("tv_category")) {
                objProxy.realmSet$tv_category(null);
            } else {
                objProxy.realmGet$tv_category().clear();
                JSONArray array = json.getJSONArray("tv_category");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; it is created or updated by the
                    // TvCategory proxy with the same update flag.
                    TvCategory item = TvCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tv_category().add(item);
                }
            }
        }
        if (json.has("languages")) {
            // Same handling for languages: null clears the links, and an array clears them and
            // then links each child built by the TvLanguage proxy.
            if (json.isNull("languages")) {
                objProxy.realmSet$languages(null);
            } else {
                objProxy.realmGet$languages().clear();
                JSONArray array = json.getJSONArray("languages");
                for (int i = 0; i < array.length(); i++) {
                    TvLanguage item = TvLanguageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$languages().add(item);
                }
            }
        }
        if (json.has("tv_channel")) {
            // tv_channel follows the same pattern, with each array element built by the TvChannel
            // proxy.
            if (json.isNull("tv_channel")) {
                objProxy.realmSet$tv_channel(null);
            } else {
                objProxy.realmGet$tv_channel().clear();
                JSONArray array = json.getJSONArray("tv_channel");
                for (int i = 0; i < array.length(); i++) {
                    TvChannel item = TvChannelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tv_channel().add(item);
                }
            }
        }
        if (json.has("iconRealmList")) {
            // iconRealmList follows the same pattern, with each array element built by the Icon
            // proxy.
            if (json.isNull("iconRealmList")) {
                objProxy.realmSet$iconRealmList(null);
            } else {
                objProxy.realmGet$iconRealmList().clear();
                JSONArray array = json.getJSONArray("iconRealmList");
                for (int i = 0; i < array.length(); i++) {
                    Icon item = IconRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$iconRealmList().add(item);
                }
            }
        }
        if (json.has("tvParentCategoryRealmList")) {
            // tvParentCategoryRealmList follows the same pattern, with each array element built by
            // the TvParentCategory proxy.
            if (json.isNull("tvParentCategoryRealmList")) {
                objProxy.realmSet$tvParentCategoryRealmList(null);
            } else {
                objProxy.realmGet$tvParentCategoryRealmList().clear();
                JSONArray array = json.getJSONArray("tvParentCategoryRealmList");
                for (int i = 0; i < array.length(); i++) {
                    TvParentCategory item = TvParentCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tvParentCategoryRealmList().add(item);
                }
            }
        }
        if (json.has("channelUrlRealmList")) {
            // channelUrlRealmList follows the same pattern, with each array element built by the
            // ChannelUrl proxy.
            if (json.isNull("channelUrlRealmList")) {
                objProxy.realmSet$channelUrlRealmList(null);
            } else {
                objProxy.realmGet$channelUrlRealmList().clear();
                JSONArray array = json.getJSONArray("channelUrlRealmList");
                for (int i = 0; i < array.length(); i++) {
                    ChannelUrl item = ChannelUrlRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$channelUrlRealmList().add(item);
                }
            }
        }
        if (json.has("expiry_date")) {
            // expiry_date is written only when the key exists, as null when the JSON value is
            // null.
            if (json.isNull("expiry_date")) {
                objProxy.realmSet$expiry_date(null);
            } else {
                objProxy.realmSet$expiry_date((String) json.getString("expiry_date"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged PackageVal and copies it into the Realm at the
     * end. Unlike the JSONObject path, the PackageVal row is only created after the whole object
     * has been read. Keys not handled here are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PackageVal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance collects the values. The Realm sees it only through copyToRealm
        // after endObject.
        PackageVal obj = new PackageVal();
        final PackageValRealmProxyInterface objProxy = (PackageValRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("package_name")) {
                // A null token still has to be consumed with skipValue, or the reader would stay
                // on it and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$package_name(null);
                } else {
                    objProxy.realmSet$package_name((String) reader.nextString());
                }
            } else if (name.equals("tv_category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tv_category(null);
                } else {
                    // A fresh list is set before the array is read, so the getter below returns it
                    // and each parsed child is appended in stream order. An empty array leaves an
                    // empty list.
                    objProxy.realmSet$tv_category(new RealmList<TvCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The TvCategory proxy reads exactly one object from the same reader,
                        // which leaves the reader on the next array element or on the array's end.
                        TvCategory item = TvCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tv_category().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("languages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languages(null);
                } else {
                    // Same array handling for languages, with children parsed by the TvLanguage
                    // proxy.
                    objProxy.realmSet$languages(new RealmList<TvLanguage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TvLanguage item = TvLanguageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$languages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tv_channel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tv_channel(null);
                } else {
                    // Same array handling for tv_channel, with children parsed by the TvChannel
                    // proxy.
                    objProxy.realmSet$tv_channel(new RealmList<TvChannel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TvChannel item = TvChannelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tv_channel().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("iconRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconRealmList(null);
                } else {
                    // Same array handling for iconRealmList, with children parsed by the Icon
                    // proxy.
                    objProxy.realmSet$iconRealmList(new RealmList<Icon>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Icon item = IconRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$iconRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tvParentCategoryRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tvParentCategoryRealmList(null);
                } else {
                    // Same array handling for tvParentCategoryRealmList, with children parsed by
                    // the TvParentCategory proxy.
                    objProxy.realmSet$tvParentCategoryRealmList(new RealmList<TvParentCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TvParentCategory item = TvParentCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tvParentCategoryRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("channelUrlRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelUrlRealmList(null);
                } else {
                    // Same array handling for channelUrlRealmList, with children parsed by the
                    // ChannelUrl proxy.
                    objProxy.realmSet$channelUrlRealmList(new RealmList<ChannelUrl>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChannelUrl item = ChannelUrlRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$channelUrlRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("expiry_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expiry_date(null);
                } else {
                    objProxy.realmSet$expiry_date((String) reader.nextString());
                }
            } else {
                // Unknown keys are consumed whole, including nested objects or arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the finished graph into managed rows and returns the managed object in
        // place of the unmanaged one.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a PackageVal into realm. An object already managed by a Realm on the
     * same thread with the same path is returned as it is, and one from another thread is refused.
     * Anything else is copied, unless the cache already holds its copy.
     */
    public static PackageVal copyOrUpdate(Realm realm, PackageVal object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy that has no Realm is handled like any unmanaged object and falls through to
            // the cache lookup and copy.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Differing thread ids mean the source Realm instance belongs to another thread;
                // copying from it throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this Realm, so it is
                // returned without a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy within one copy operation. A hit returns
        // the earlier copy, so a source object shared by several parents appears once in the
        // target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PackageVal) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and fills it from the source, recursing into list elements through the
     * child proxies. The update flag is not used for this row itself; it is only passed on to the
     * children.
     */
    public static PackageVal copy(Realm realm, PackageVal newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PackageVal) cachedRealmObject;
        }

        // false disables default-value writes and the empty list excludes nothing, so the new row
        // starts without model defaults and each field is filled from the source below.
        PackageVal realmObject = realm.createObjectInternal(PackageVal.class, false, Collections.<String>emptyList());
        // Registered before the children are copied, so a child that refers back to this source
        // resolves to this new row instead of starting an endless copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        PackageValRealmProxyInterface realmObjectSource = (PackageValRealmProxyInterface) newObject;
        PackageValRealmProxyInterface realmObjectCopy = (PackageValRealmProxyInterface) realmObject;

            // A null package_name is copied as null, because the setter clears the cell.
            realmObjectCopy.realmSet$package_name(realmObjectSource.realmGet$package_name());

        RealmList<TvCategory> tv_categoryList = realmObjectSource.realmGet$tv_category();
        // A null source list adds nothing and leaves the copy's list empty. Otherwise elements are
        // appended in order and cached copies are reused, so an element listed at positions 0 and
        // 2 becomes two links to one row.
        if (tv_categoryList != null) {
            RealmList<TvCategory> tv_categoryRealmList = realmObjectCopy.realmGet$tv_category();
            for (int i = 0; i < tv_categoryList.size(); i++) {
                TvCategory tv_categoryItem = tv_categoryList.get(i);
                // A cache hit skips copyOrUpdate, so that element is not copied again.
                TvCategory cachetv_category = (TvCategory) cache.get(tv_categoryItem);
                if (cachetv_category != null) {
                    tv_categoryRealmList.add(cachetv_category);
                } else {
                    tv_categoryRealmList.add(TvCategoryRealmProxy.copyOrUpdate(realm, tv_categoryItem, update, cache));
                }
            }
        }

        RealmList<TvLanguage> languagesList = realmObjectSource.realmGet$languages();
        // Copies the languages elements in order, reusing a cached copy or else asking the
        // TvLanguage proxy to copy or update the element.
        if (languagesList != null) {
            RealmList<TvLanguage> languagesRealmList = realmObjectCopy.realmGet$languages();
            for (int i = 0; i < languagesList.size(); i++) {
                TvLanguage languagesItem = languagesList.get(i);
                TvLanguage cachelanguages = (TvLanguage) cache.get(languagesItem);
                if (cachelanguages != null) {
                    languagesRealmList.add(cachelanguages);
                } else {
                    languagesRealmList.add(TvLanguageRealmProxy.copyOrUpdate(realm, languagesItem, update, cache));
                }
            }
        }

        RealmList<TvChannel> tv_channelList = realmObjectSource.realmGet$tv_channel();
        // Copies the tv_channel elements in order through the TvChannel proxy, with cache reuse.
        if (tv_channelList != null) {
            RealmList<TvChannel> tv_channelRealmList = realmObjectCopy.realmGet$tv_channel();
            for (int i = 0; i < tv_channelList.size(); i++) {
                TvChannel tv_channelItem = tv_channelList.get(i);
                TvChannel cachetv_channel = (TvChannel) cache.get(tv_channelItem);
                if (cachetv_channel != null) {
                    tv_channelRealmList.add(cachetv_channel);
                } else {
                    tv_channelRealmList.add(TvChannelRealmProxy.copyOrUpdate(realm, tv_channelItem, update, cache));
                }
            }
        }

        RealmList<Icon> iconRealmListList = realmObjectSource.realmGet$iconRealmList();
        // Copies the iconRealmList elements in order through the Icon proxy, with cache reuse.
        if (iconRealmListList != null) {
            RealmList<Icon> iconRealmListRealmList = realmObjectCopy.realmGet$iconRealmList();
            for (int i = 0; i < iconRealmListList.size(); i++) {
                Icon iconRealmListItem = iconRealmListList.get(i);
                Icon cacheiconRealmList = (Icon) cache.get(iconRealmListItem);
                if (cacheiconRealmList != null) {
                    iconRealmListRealmList.add(cacheiconRealmList);
                } else {
                    iconRealmListRealmList.add(IconRealmProxy.copyOrUpdate(realm, iconRealmListItem, update, cache));
                }
            }
        }

        RealmList<TvParentCategory> tvParentCategoryRealmListList = realmObjectSource.realmGet$tvParentCategoryRealmList();
        // Copies the tvParentCategoryRealmList elements in order through the TvParentCategory
        // proxy, with cache reuse.
        if (tvParentCategoryRealmListList != null) {
            RealmList<TvParentCategory> tvParentCategoryRealmListRealmList = realmObjectCopy.realmGet$tvParentCategoryRealmList();
            for (int i = 0; i < tvParentCategoryRealmListList.size(); i++) {
                TvParentCategory tvParentCategoryRealmListItem = tvParentCategoryRealmListList.get(i);
                TvParentCategory cachetvParentCategoryRealmList = (TvParentCategory) cache.get(tvParentCategoryRealmListItem);
                if (cachetvParentCategoryRealmList != null) {
                    tvParentCategoryRealmListRealmList.add(cachetvParentCategoryRealmList);
                } else {
                    tvParentCategoryRealmListRealmList.add(TvParentCategoryRealmProxy.copyOrUpdate(realm, tvParentCategoryRealmListItem, update, cache));
                }
            }
        }

        RealmList<ChannelUrl> channelUrlRealmListList = realmObjectSource.realmGet$channelUrlRealmList();
        // Copies the channelUrlRealmList elements in order through the ChannelUrl proxy, with
        // cache reuse.
        if (channelUrlRealmListList != null) {
            RealmList<ChannelUrl> channelUrlRealmListRealmList = realmObjectCopy.realmGet$channelUrlRealmList();
            for (int i = 0; i < channelUrlRealmListList.size(); i++) {
                ChannelUrl channelUrlRealmListItem = channelUrlRealmListList.get(i);
                ChannelUrl cachechannelUrlRealmList = (ChannelUrl) cache.get(channelUrlRealmListItem);
                if (cachechannelUrlRealmList != null) {
                    channelUrlRealmListRealmList.add(cachechannelUrlRealmList);
                } else {
                    channelUrlRealmListRealmList.add(ChannelUrlRealmProxy.copyOrUpdate(realm, channelUrlRealmListItem, update, cache));
                }
            }
        }

            // expiry_date is copied last, null included.
            realmObjectCopy.realmSet$expiry_date(realmObjectSource.realmGet$expiry_date());

        // Returns the managed copy, which is the same object stored in the cache for newObject.
        return realmObject;
    }

    /**
     * Writes one object straight into the native tables without creating proxies, and returns its
     * row index. A managed object from a Realm with the same path returns its existing index, and
     * nothing is written.
     */
    public static long insert(Realm realm, PackageVal object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PackageVal.class);
        long tableNativePtr = table.getNativePtr();
        PackageValColumnInfo columnInfo = (PackageValColumnInfo) realm.schema.getColumnInfo(PackageVal.class);
        // Otherwise a new row is created. cache.put comes before the children are written, so
        // references back to this object reuse this row index.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        PackageValRealmProxyInterface objectSource = (PackageValRealmProxyInterface) object;
        String realmGet$package_name = objectSource.realmGet$package_name();
        // Only a non-null string is written; a null value is simply not written into the new row.
        if (realmGet$package_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
        }

        RealmList<TvCategory> tv_categoryList = objectSource.realmGet$tv_category();
        // A null source list is skipped. Otherwise each element's row index comes from the cache
        // or from the TvCategory proxy's insert, and it is appended in source order.
        if (tv_categoryList != null) {
            long tv_categoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_categoryIndex, rowIndex);
            for (TvCategory tv_categoryItem : tv_categoryList) {
                // The cache is keyed by the source object, so an element met earlier in this
                // insert, here or elsewhere in the graph, is linked without being inserted again.
                Long cacheItemIndextv_category = cache.get(tv_categoryItem);
                if (cacheItemIndextv_category == null) {
                    cacheItemIndextv_category = TvCategoryRealmProxy.insert(realm, tv_categoryItem, cache);
                }
                LinkView.nativeAdd(tv_categoryNativeLinkViewPtr, cacheItemIndextv_category);
            }
        }

        RealmList<TvLanguage> languagesList = objectSource.realmGet$languages();
        // languages elements are linked by row index in source order, and new ones are inserted
        // through the TvLanguage proxy.
        if (languagesList != null) {
            long languagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.languagesIndex, rowIndex);
            for (TvLanguage languagesItem : languagesList) {
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = TvLanguageRealmProxy.insert(realm, languagesItem, cache);
                }
                LinkView.nativeAdd(languagesNativeLinkViewPtr, cacheItemIndexlanguages);
            }
        }

        RealmList<TvChannel> tv_channelList = objectSource.realmGet$tv_channel();
        // tv_channel elements are linked by row index in source order, and new ones are inserted
        // through the TvChannel proxy.
        if (tv_channelList != null) {
            long tv_channelNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_channelIndex, rowIndex);
            for (TvChannel tv_channelItem : tv_channelList) {
                Long cacheItemIndextv_channel = cache.get(tv_channelItem);
                if (cacheItemIndextv_channel == null) {
                    cacheItemIndextv_channel = TvChannelRealmProxy.insert(realm, tv_channelItem, cache);
                }
                LinkView.nativeAdd(tv_channelNativeLinkViewPtr, cacheItemIndextv_channel);
            }
        }

        RealmList<Icon> iconRealmListList = objectSource.realmGet$iconRealmList();
        // iconRealmList elements are linked by row index in source order, and new ones are
        // inserted through the Icon proxy.
        if (iconRealmListList != null) {
            long iconRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.iconRealmListIndex, rowIndex);
            for (Icon iconRealmListItem : iconRealmListList) {
                Long cacheItemIndexiconRealmList = cache.get(iconRealmListItem);
                if (cacheItemIndexiconRealmList == null) {
                    cacheItemIndexiconRealmList = IconRealmProxy.insert(realm, iconRealmListItem, cache);
                }
                LinkView.nativeAdd(iconRealmListNativeLinkViewPtr, cacheItemIndexiconRealmList);
            }
        }

        RealmList<TvParentCategory> tvParentCategoryRealmListList = objectSource.realmGet$tvParentCategoryRealmList();
        // tvParentCategoryRealmList elements are linked by row index in source order, and new ones
        // are inserted through the TvParentCategory proxy.
        if (tvParentCategoryRealmListList != null) {
            long tvParentCategoryRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tvParentCategoryRealmListIndex, rowIndex);
            for (TvParentCategory tvParentCategoryRealmListItem : tvParentCategoryRealmListList) {
                Long cacheItemIndextvParentCategoryRealmList = cache.get(tvParentCategoryRealmListItem);
                if (cacheItemIndextvParentCategoryRealmList == null) {
                    cacheItemIndextvParentCategoryRealmList = TvParentCategoryRealmProxy.insert(realm, tvParentCategoryRealmListItem, cache);
                }
                LinkView.nativeAdd(tvParentCategoryRealmListNativeLinkViewPtr, cacheItemIndextvParentCategoryRealmList);
            }
        }

        RealmList<ChannelUrl> channelUrlRealmListList = objectSource.realmGet$channelUrlRealmList();
        // channelUrlRealmList elements are linked by row index in source order, and new ones are
        // inserted through the ChannelUrl proxy.
        if (channelUrlRealmListList != null) {
            long channelUrlRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelUrlRealmListIndex, rowIndex);
            for (ChannelUrl channelUrlRealmListItem : channelUrlRealmListList) {
                Long cacheItemIndexchannelUrlRealmList = cache.get(channelUrlRealmListItem);
                if (cacheItemIndexchannelUrlRealmList == null) {
                    cacheItemIndexchannelUrlRealmList = ChannelUrlRealmProxy.insert(realm, channelUrlRealmListItem, cache);
                }
                LinkView.nativeAdd(channelUrlRealmListNativeLinkViewPtr, cacheItemIndexchannelUrlRealmList);
            }
        }

        String realmGet$expiry_date = objectSource.realmGet$expiry_date();
        // As with package_name, a null expiry_date is left unwritten.
        if (realmGet$expiry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for all
     * objects. Each element of the iterator must be a PackageVal, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PackageVal.class);
        long tableNativePtr = table.getNativePtr();
        PackageValColumnInfo columnInfo = (PackageValColumnInfo) realm.schema.getColumnInfo(PackageVal.class);
        PackageVal object = null;
        while (objects.hasNext()) {
            object = (PackageVal) objects.next();
            // Objects already in the cache are skipped entirely, so an object that appears twice
            // in the iterator, or was already inserted as a child, gets only one row.
            if(!cache.containsKey(object)) {
                // A managed object of a Realm with this path is only recorded with its existing
                // row index, so later references to it link to that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Registered before the fields are written, so that a child pointing back at this
                // object reuses the row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                PackageValRealmProxyInterface objectSource = (PackageValRealmProxyInterface) object;
                // The per-object body repeats the single-object insert: non-null strings are
                // written, and list elements are linked in order.
                String realmGet$package_name = objectSource.realmGet$package_name();
                if (realmGet$package_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
                }

                RealmList<TvCategory> tv_categoryList = objectSource.realmGet$tv_category();
                // Elements are resolved through the cache first, so objects that the batch already
                // inserted are linked, not duplicated.
                if (tv_categoryList != null) {
                    long tv_categoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_categoryIndex, rowIndex);
                    for (TvCategory tv_categoryItem : tv_categoryList) {
                        Long cacheItemIndextv_category = cache.get(tv_categoryItem);
                        if (cacheItemIndextv_category == null) {
                            cacheItemIndextv_category = TvCategoryRealmProxy.insert(realm, tv_categoryItem, cache);
                        }
                        LinkView.nativeAdd(tv_categoryNativeLinkViewPtr, cacheItemIndextv_category);
                    }
                }

                RealmList<TvLanguage> languagesList = objectSource.realmGet$languages();
                // languages elements are linked in source order, and new ones are inserted through
                // the TvLanguage proxy.
                if (languagesList != null) {
                    long languagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.languagesIndex, rowIndex);
                    for (TvLanguage languagesItem : languagesList) {
                        Long cacheItemIndexlanguages = cache.get(languagesItem);
                        if (cacheItemIndexlanguages == null) {
                            cacheItemIndexlanguages = TvLanguageRealmProxy.insert(realm, languagesItem, cache);
                        }
                        LinkView.nativeAdd(languagesNativeLinkViewPtr, cacheItemIndexlanguages);
                    }
                }

                RealmList<TvChannel> tv_channelList = objectSource.realmGet$tv_channel();
                // tv_channel elements are linked in source order, and new ones are inserted
                // through the TvChannel proxy.
                if (tv_channelList != null) {
                    long tv_channelNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_channelIndex, rowIndex);
                    for (TvChannel tv_channelItem : tv_channelList) {
                        Long cacheItemIndextv_channel = cache.get(tv_channelItem);
                        if (cacheItemIndextv_channel == null) {
                            cacheItemIndextv_channel = TvChannelRealmProxy.insert(realm, tv_channelItem, cache);
                        }
                        LinkView.nativeAdd(tv_channelNativeLinkViewPtr, cacheItemIndextv_channel);
                    }
                }

                RealmList<Icon> iconRealmListList = objectSource.realmGet$iconRealmList();
                // iconRealmList elements are linked in source order, and new ones are inserted
                // through the Icon proxy.
                if (iconRealmListList != null) {
                    long iconRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.iconRealmListIndex, rowIndex);
                    for (Icon iconRealmListItem : iconRealmListList) {
                        Long cacheItemIndexiconRealmList = cache.get(iconRealmListItem);
                        if (cacheItemIndexiconRealmList == null) {
                            cacheItemIndexiconRealmList = IconRealmProxy.insert(realm, iconRealmListItem, cache);
                        }
                        LinkView.nativeAdd(iconRealmListNativeLinkViewPtr, cacheItemIndexiconRealmList);
                    }
                }

                RealmList<TvParentCategory> tvParentCategoryRealmListList = objectSource.realmGet$tvParentCategoryRealmList();
                // tvParentCategoryRealmList elements are linked in source order, and new ones are
                // inserted through the TvParentCategory proxy.
                if (tvParentCategoryRealmListList != null) {
                    long tvParentCategoryRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tvParentCategoryRealmListIndex, rowIndex);
                    for (TvParentCategory tvParentCategoryRealmListItem : tvParentCategoryRealmListList) {
                        Long cacheItemIndextvParentCategoryRealmList = cache.get(tvParentCategoryRealmListItem);
                        if (cacheItemIndextvParentCategoryRealmList == null) {
                            cacheItemIndextvParentCategoryRealmList = TvParentCategoryRealmProxy.insert(realm, tvParentCategoryRealmListItem, cache);
                        }
                        LinkView.nativeAdd(tvParentCategoryRealmListNativeLinkViewPtr, cacheItemIndextvParentCategoryRealmList);
                    }
                }

                RealmList<ChannelUrl> channelUrlRealmListList = objectSource.realmGet$channelUrlRealmList();
                // channelUrlRealmList elements are linked in source order, and new ones are
                // inserted through the ChannelUrl proxy.
                if (channelUrlRealmListList != null) {
                    long channelUrlRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelUrlRealmListIndex, rowIndex);
                    for (ChannelUrl channelUrlRealmListItem : channelUrlRealmListList) {
                        Long cacheItemIndexchannelUrlRealmList = cache.get(channelUrlRealmListItem);
                        if (cacheItemIndexchannelUrlRealmList == null) {
                            cacheItemIndexchannelUrlRealmList = ChannelUrlRealmProxy.insert(realm, channelUrlRealmListItem, cache);
                        }
                        LinkView.nativeAdd(channelUrlRealmListNativeLinkViewPtr, cacheItemIndexchannelUrlRealmList);
                    }
                }

                String realmGet$expiry_date = objectSource.realmGet$expiry_date();
                // A null expiry_date is not written.
                if (realmGet$expiry_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
                }
            }
        }
    }

    /**
     * Like insert, but every column is written explicitly: null strings become null cells, and
     * each link list is cleared before its elements are added. An object not managed by a Realm
     * with this path still gets a newly created row, and children go through the child proxies'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PackageVal object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PackageVal.class);
        long tableNativePtr = table.getNativePtr();
        PackageValColumnInfo columnInfo = (PackageValColumnInfo) realm.schema.getColumnInfo(PackageVal.class);
        long rowIndex = OsObject.createRow(table);
        // Registered before the children are written, so that cyclic references resolve to this
        // row index.
        cache.put((RealmModel) object, rowIndex);
        PackageValRealmProxyInterface objectSource = (PackageValRealmProxyInterface) object;
        String realmGet$package_name = objectSource.realmGet$package_name();
        if (realmGet$package_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
        } else {
            // Writes an explicit null, so the cell reflects the source even when the source value
            // is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.package_nameIndex, rowIndex, false);
        }

        // The link view is fetched and cleared before the source list is read, so a null source
        // list leaves the column empty.
        long tv_categoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_categoryIndex, rowIndex);
        LinkView.nativeClear(tv_categoryNativeLinkViewPtr);
        RealmList<TvCategory> tv_categoryList = objectSource.realmGet$tv_category();
        if (tv_categoryList != null) {
            for (TvCategory tv_categoryItem : tv_categoryList) {
                // A cached row index is reused. Otherwise the TvCategory proxy inserts or updates
                // the element and returns its index.
                Long cacheItemIndextv_category = cache.get(tv_categoryItem);
                if (cacheItemIndextv_category == null) {
                    cacheItemIndextv_category = TvCategoryRealmProxy.insertOrUpdate(realm, tv_categoryItem, cache);
                }
                LinkView.nativeAdd(tv_categoryNativeLinkViewPtr, cacheItemIndextv_category);
            }
        }

        // languages: cleared, then relinked in order from the cache or from TvLanguage's
        // insertOrUpdate.
        long languagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.languagesIndex, rowIndex);
        LinkView.nativeClear(languagesNativeLinkViewPtr);
        RealmList<TvLanguage> languagesList = objectSource.realmGet$languages();
        if (languagesList != null) {
            for (TvLanguage languagesItem : languagesList) {
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = TvLanguageRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                }
                LinkView.nativeAdd(languagesNativeLinkViewPtr, cacheItemIndexlanguages);
            }
        }

        // tv_channel: cleared, then relinked in order from the cache or from TvChannel's
        // insertOrUpdate.
        long tv_channelNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_channelIndex, rowIndex);
        LinkView.nativeClear(tv_channelNativeLinkViewPtr);
        RealmList<TvChannel> tv_channelList = objectSource.realmGet$tv_channel();
        if (tv_channelList != null) {
            for (TvChannel tv_channelItem : tv_channelList) {
                Long cacheItemIndextv_channel = cache.get(tv_channelItem);
                if (cacheItemIndextv_channel == null) {
                    cacheItemIndextv_channel = TvChannelRealmProxy.insertOrUpdate(realm, tv_channelItem, cache);
                }
                LinkView.nativeAdd(tv_channelNativeLinkViewPtr, cacheItemIndextv_channel);
            }
        }

        // iconRealmList: cleared, then relinked in order from the cache or from Icon's
        // insertOrUpdate.
        long iconRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.iconRealmListIndex, rowIndex);
        LinkView.nativeClear(iconRealmListNativeLinkViewPtr);
        RealmList<Icon> iconRealmListList = objectSource.realmGet$iconRealmList();
        if (iconRealmListList != null) {
            for (Icon iconRealmListItem : iconRealmListList) {
                Long cacheItemIndexiconRealmList = cache.get(iconRealmListItem);
                if (cacheItemIndexiconRealmList == null) {
                    cacheItemIndexiconRealmList = IconRealmProxy.insertOrUpdate(realm, iconRealmListItem, cache);
                }
                LinkView.nativeAdd(iconRealmListNativeLinkViewPtr, cacheItemIndexiconRealmList);
            }
        }

        // tvParentCategoryRealmList: cleared, then relinked in order from the cache or from
        // TvParentCategory's insertOrUpdate.
        long tvParentCategoryRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tvParentCategoryRealmListIndex, rowIndex);
        LinkView.nativeClear(tvParentCategoryRealmListNativeLinkViewPtr);
        RealmList<TvParentCategory> tvParentCategoryRealmListList = objectSource.realmGet$tvParentCategoryRealmList();
        if (tvParentCategoryRealmListList != null) {
            for (TvParentCategory tvParentCategoryRealmListItem : tvParentCategoryRealmListList) {
                Long cacheItemIndextvParentCategoryRealmList = cache.get(tvParentCategoryRealmListItem);
                if (cacheItemIndextvParentCategoryRealmList == null) {
                    cacheItemIndextvParentCategoryRealmList = TvParentCategoryRealmProxy.insertOrUpdate(realm, tvParentCategoryRealmListItem, cache);
                }
                LinkView.nativeAdd(tvParentCategoryRealmListNativeLinkViewPtr, cacheItemIndextvParentCategoryRealmList);
            }
        }

        // channelUrlRealmList: cleared, then relinked in order from the cache or from ChannelUrl's
        // insertOrUpdate.
        long channelUrlRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelUrlRealmListIndex, rowIndex);
        LinkView.nativeClear(channelUrlRealmListNativeLinkViewPtr);
        RealmList<ChannelUrl> channelUrlRealmListList = objectSource.realmGet$channelUrlRealmList();
        if (channelUrlRealmListList != null) {
            for (ChannelUrl channelUrlRealmListItem : channelUrlRealmListList) {
                Long cacheItemIndexchannelUrlRealmList = cache.get(channelUrlRealmListItem);
                if (cacheItemIndexchannelUrlRealmList == null) {
                    cacheItemIndexchannelUrlRealmList = ChannelUrlRealmProxy.insertOrUpdate(realm, channelUrlRealmListItem, cache);
                }
                LinkView.nativeAdd(channelUrlRealmListNativeLinkViewPtr, cacheItemIndexchannelUrlRealmList);
            }
        }

        String realmGet$expiry_date = objectSource.realmGet$expiry_date();
        // expiry_date is written as a string or as an explicit null, mirroring package_name.
        if (realmGet$expiry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table, pointer and column info looked up once. Cached
     * objects are skipped, and managed objects of this Realm are only recorded with their row
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PackageVal.class);
        long tableNativePtr = table.getNativePtr();
        PackageValColumnInfo columnInfo = (PackageValColumnInfo) realm.schema.getColumnInfo(PackageVal.class);
        PackageVal object = null;
        while (objects.hasNext()) {
            object = (PackageVal) objects.next();
            // The cache check makes each source object produce at most one row in a batch, even if
            // the iterator yields it repeatedly.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row for each uncached object not managed by this Realm's path, registered
                // before its fields are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                PackageValRealmProxyInterface objectSource = (PackageValRealmProxyInterface) object;
                // Each string is written as a value or as an explicit null.
                String realmGet$package_name = objectSource.realmGet$package_name();
                if (realmGet$package_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.package_nameIndex, rowIndex, false);
                }

                // Each link list is cleared before it is refilled, so a null source list leaves
                // the column empty.
                long tv_categoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_categoryIndex, rowIndex);
                LinkView.nativeClear(tv_categoryNativeLinkViewPtr);
                RealmList<TvCategory> tv_categoryList = objectSource.realmGet$tv_category();
                if (tv_categoryList != null) {
                    for (TvCategory tv_categoryItem : tv_categoryList) {
                        Long cacheItemIndextv_category = cache.get(tv_categoryItem);
                        if (cacheItemIndextv_category == null) {
                            cacheItemIndextv_category = TvCategoryRealmProxy.insertOrUpdate(realm, tv_categoryItem, cache);
                        }
                        LinkView.nativeAdd(tv_categoryNativeLinkViewPtr, cacheItemIndextv_category);
                    }
                }

                // languages is cleared and relinked in order, with cached indices reused.
                long languagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.languagesIndex, rowIndex);
                LinkView.nativeClear(languagesNativeLinkViewPtr);
                RealmList<TvLanguage> languagesList = objectSource.realmGet$languages();
                if (languagesList != null) {
                    for (TvLanguage languagesItem : languagesList) {
                        Long cacheItemIndexlanguages = cache.get(languagesItem);
                        if (cacheItemIndexlanguages == null) {
                            cacheItemIndexlanguages = TvLanguageRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                        }
                        LinkView.nativeAdd(languagesNativeLinkViewPtr, cacheItemIndexlanguages);
                    }
                }

                // tv_channel is cleared and relinked in order, with cached indices reused.
                long tv_channelNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tv_channelIndex, rowIndex);
                LinkView.nativeClear(tv_channelNativeLinkViewPtr);
                RealmList<TvChannel> tv_channelList = objectSource.realmGet$tv_channel();
                if (tv_channelList != null) {
                    for (TvChannel tv_channelItem : tv_channelList) {
                        Long cacheItemIndextv_channel = cache.get(tv_channelItem);
                        if (cacheItemIndextv_channel == null) {
                            cacheItemIndextv_channel = TvChannelRealmProxy.insertOrUpdate(realm, tv_channelItem, cache);
                        }
                        LinkView.nativeAdd(tv_channelNativeLinkViewPtr, cacheItemIndextv_channel);
                    }
                }

                // iconRealmList is cleared and relinked in order, with cached indices reused.
                long iconRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.iconRealmListIndex, rowIndex);
                LinkView.nativeClear(iconRealmListNativeLinkViewPtr);
                RealmList<Icon> iconRealmListList = objectSource.realmGet$iconRealmList();
                if (iconRealmListList != null) {
                    for (Icon iconRealmListItem : iconRealmListList) {
                        Long cacheItemIndexiconRealmList = cache.get(iconRealmListItem);
                        if (cacheItemIndexiconRealmList == null) {
                            cacheItemIndexiconRealmList = IconRealmProxy.insertOrUpdate(realm, iconRealmListItem, cache);
                        }
                        LinkView.nativeAdd(iconRealmListNativeLinkViewPtr, cacheItemIndexiconRealmList);
                    }
                }

                // tvParentCategoryRealmList is cleared and relinked in order, with cached indices
                // reused.
                long tvParentCategoryRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tvParentCategoryRealmListIndex, rowIndex);
                LinkView.nativeClear(tvParentCategoryRealmListNativeLinkViewPtr);
                RealmList<TvParentCategory> tvParentCategoryRealmListList = objectSource.realmGet$tvParentCategoryRealmList();
                if (tvParentCategoryRealmListList != null) {
                    for (TvParentCategory tvParentCategoryRealmListItem : tvParentCategoryRealmListList) {
                        Long cacheItemIndextvParentCategoryRealmList = cache.get(tvParentCategoryRealmListItem);
                        if (cacheItemIndextvParentCategoryRealmList == null) {
                            cacheItemIndextvParentCategoryRealmList = TvParentCategoryRealmProxy.insertOrUpdate(realm, tvParentCategoryRealmListItem, cache);
                        }
                        LinkView.nativeAdd(tvParentCategoryRealmListNativeLinkViewPtr, cacheItemIndextvParentCategoryRealmList);
                    }
                }

                // channelUrlRealmList is cleared and relinked in order, with cached indices
                // reused.
                long channelUrlRealmListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelUrlRealmListIndex, rowIndex);
                LinkView.nativeClear(channelUrlRealmListNativeLinkViewPtr);
                RealmList<ChannelUrl> channelUrlRealmListList = objectSource.realmGet$channelUrlRealmList();
                if (channelUrlRealmListList != null) {
                    for (ChannelUrl channelUrlRealmListItem : channelUrlRealmListList) {
                        Long cacheItemIndexchannelUrlRealmList = cache.get(channelUrlRealmListItem);
                        if (cacheItemIndexchannelUrlRealmList == null) {
                            cacheItemIndexchannelUrlRealmList = ChannelUrlRealmProxy.insertOrUpdate(realm, channelUrlRealmListItem, cache);
                        }
                        LinkView.nativeAdd(channelUrlRealmListNativeLinkViewPtr, cacheItemIndexchannelUrlRealmList);
                    }
                }

                String realmGet$expiry_date = objectSource.realmGet$expiry_date();
                // expiry_date is written as a string or as an explicit null.
                if (realmGet$expiry_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed PackageVal, following links down to maxDepth levels
     * and sharing one cache across the whole graph. It returns null once currentDepth exceeds
     * maxDepth or the input is null.
     */
    public static PackageVal createDetachedCopy(PackageVal realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PackageVal unmanagedObject;
        // On the first visit, the copy is registered with its depth before the lists are filled,
        // so a cycle back to this object finds it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new PackageVal();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PackageVal)cachedObject.object;
            }
            // The object was seen before, at a deeper level. The same instance is refilled from
            // this shallower depth so its lists reach further, and minDepth is lowered. For
            // example, an object first met at depth 2 with maxDepth 2 has null lists; met again at
            // depth 1, its lists are copied.
            unmanagedObject = (PackageVal)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        PackageValRealmProxyInterface unmanagedCopy = (PackageValRealmProxyInterface) unmanagedObject;
        PackageValRealmProxyInterface realmSource = (PackageValRealmProxyInterface) realmObject;
        // The strings are read from the managed row and stored in the unmanaged copy.
        unmanagedCopy.realmSet$package_name(realmSource.realmGet$package_name());

        // Deep copy of tv_category
        if (currentDepth == maxDepth) {
            // At the depth limit each list is set to null rather than to an empty list. With
            // maxDepth 0, the result carries only package_name and expiry_date.
            unmanagedCopy.realmSet$tv_category(null);
        } else {
            RealmList<TvCategory> managedtv_categoryList = realmSource.realmGet$tv_category();
            RealmList<TvCategory> unmanagedtv_categoryList = new RealmList<TvCategory>();
            // The unmanaged list is attached before it is filled, and each child is copied one
            // level deeper. nextDepth never exceeds maxDepth here, because this branch runs only
            // when currentDepth is below it.
            unmanagedCopy.realmSet$tv_category(unmanagedtv_categoryList);
            int nextDepth = currentDepth + 1;
            int size = managedtv_categoryList.size();
            for (int i = 0; i < size; i++) {
                TvCategory item = TvCategoryRealmProxy.createDetachedCopy(managedtv_categoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedtv_categoryList.add(item);
            }
        }

        // Deep copy of languages
        if (currentDepth == maxDepth) {
            // The languages list is cut to null at the limit; otherwise it is deep-copied one
            // level deeper through the TvLanguage proxy.
            unmanagedCopy.realmSet$languages(null);
        } else {
            RealmList<TvLanguage> managedlanguagesList = realmSource.realmGet$languages();
            RealmList<TvLanguage> unmanagedlanguagesList = new RealmList<TvLanguage>();
            // The new list is attached first, then filled with each detached TvLanguage in the
            // managed order.
            unmanagedCopy.realmSet$languages(unmanagedlanguagesList);
            int nextDepth = currentDepth + 1;
            int size = managedlanguagesList.size();
            for (int i = 0; i < size; i++) {
                TvLanguage item = TvLanguageRealmProxy.createDetachedCopy(managedlanguagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlanguagesList.add(item);
            }
        }

        // Deep copy of tv_channel
        if (currentDepth == maxDepth) {
            // The tv_channel list is cut to null at the limit; otherwise it is deep-copied through
            // the TvChannel proxy.
            unmanagedCopy.realmSet$tv_channel(null);
        } else {
            RealmList<TvChannel> managedtv_channelList = realmSource.realmGet$tv_channel();
            RealmList<TvChannel> unmanagedtv_channelList = new RealmList<TvChannel>();
            // The new tv_channel list is attached before the loop appends each detached child in
            // order.
            unmanagedCopy.realmSet$tv_channel(unmanagedtv_channelList);
            int nextDepth = currentDepth + 1;
            int size = managedtv_channelList.size();
            for (int i = 0; i < size; i++) {
                TvChannel item = TvChannelRealmProxy.createDetachedCopy(managedtv_channelList.get(i), nextDepth, maxDepth, cache);
                unmanagedtv_channelList.add(item);
            }
        }

        // Deep copy of iconRealmList
        if (currentDepth == maxDepth) {
            // The iconRealmList list is cut to null at the limit; otherwise it is deep-copied
            // through the Icon proxy.
            unmanagedCopy.realmSet$iconRealmList(null);
        } else {
            RealmList<Icon> managediconRealmListList = realmSource.realmGet$iconRealmList();
            RealmList<Icon> unmanagediconRealmListList = new RealmList<Icon>();
            // The new icon list is attached, then filled in managed order with detached Icons.
            unmanagedCopy.realmSet$iconRealmList(unmanagediconRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managediconRealmListList.size();
            for (int i = 0; i < size; i++) {
                Icon item = IconRealmProxy.createDetachedCopy(managediconRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagediconRealmListList.add(item);
            }
        }

        // Deep copy of tvParentCategoryRealmList
        if (currentDepth == maxDepth) {
            // The tvParentCategoryRealmList list is cut to null at the limit; otherwise it is
            // deep-copied through the TvParentCategory proxy.
            unmanagedCopy.realmSet$tvParentCategoryRealmList(null);
        } else {
            RealmList<TvParentCategory> managedtvParentCategoryRealmListList = realmSource.realmGet$tvParentCategoryRealmList();
            RealmList<TvParentCategory> unmanagedtvParentCategoryRealmListList = new RealmList<TvParentCategory>();
            // The new parent-category list is attached, then filled in managed order.
            unmanagedCopy.realmSet$tvParentCategoryRealmList(unmanagedtvParentCategoryRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedtvParentCategoryRealmListList.size();
            for (int i = 0; i < size; i++) {
                TvParentCategory item = TvParentCategoryRealmProxy.createDetachedCopy(managedtvParentCategoryRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedtvParentCategoryRealmListList.add(item);
            }
        }

        // Deep copy of channelUrlRealmList
        if (currentDepth == maxDepth) {
            // The channelUrlRealmList list is cut to null at the limit; otherwise it is
            // deep-copied through the ChannelUrl proxy.
            unmanagedCopy.realmSet$channelUrlRealmList(null);
        } else {
            RealmList<ChannelUrl> managedchannelUrlRealmListList = realmSource.realmGet$channelUrlRealmList();
            RealmList<ChannelUrl> unmanagedchannelUrlRealmListList = new RealmList<ChannelUrl>();
            // The new channel URL list is attached, then filled in managed order.
            unmanagedCopy.realmSet$channelUrlRealmList(unmanagedchannelUrlRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedchannelUrlRealmListList.size();
            for (int i = 0; i < size; i++) {
                ChannelUrl item = ChannelUrlRealmProxy.createDetachedCopy(managedchannelUrlRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedchannelUrlRealmListList.add(item);
            }
        }

        // expiry_date is copied last, null included.
        unmanagedCopy.realmSet$expiry_date(realmSource.realmGet$expiry_date());

        // When this object was revisited at a shallower depth, the returned instance is the one
        // already cached and referenced elsewhere in the detached graph.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints "Invalid object" without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Strings print as their value or as the text null. Lists print as their size only, e.g.
        // three categories show as RealmList<TvCategory>[3].
        StringBuilder stringBuilder = new StringBuilder("PackageVal = proxy[");
        stringBuilder.append("{package_name:");
        stringBuilder.append(realmGet$package_name() != null ? realmGet$package_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tv_category:");
        stringBuilder.append("RealmList<TvCategory>[").append(realmGet$tv_category().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languages:");
        stringBuilder.append("RealmList<TvLanguage>[").append(realmGet$languages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tv_channel:");
        stringBuilder.append("RealmList<TvChannel>[").append(realmGet$tv_channel().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconRealmList:");
        stringBuilder.append("RealmList<Icon>[").append(realmGet$iconRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tvParentCategoryRealmList:");
        stringBuilder.append("RealmList<TvParentCategory>[").append(realmGet$tvParentCategoryRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelUrlRealmList:");
        stringBuilder.append("RealmList<ChannelUrl>[").append(realmGet$channelUrlRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiry_date:");
        stringBuilder.append(realmGet$expiry_date() != null ? realmGet$expiry_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so other code can see which Realm and row this object belongs to.
     * The list setters and the copy and insert helpers use it for their checks.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values that equals
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, index 5 contributes 5, while 2^32 +
        // 5 contributes 4, because the high half (1) is XORed into the low half (5).
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * file with the same path. Objects of any other class, including a plain PackageVal, are not
     * equal, because getClass must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PackageValRealmProxy aPackageVal = (PackageValRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPackageVal.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and a null path differs
        // from any non-null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPackageVal.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      // Rows are compared by index only after the file path and table name matched.
      return proxyState.getRow$realm().getIndex() == aPackageVal.proxyState.getRow$realm().getIndex();
    }
}
