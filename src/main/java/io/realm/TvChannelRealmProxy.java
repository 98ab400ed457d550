/*
 * Maps a TvChannel object onto one row of the Realm table class_TvChannel, which has 24 columns:
 * 18 nullable strings, 5 non-nullable ints and one link to a MoviesProperties row. Each accessor
 * reads or writes its column through a ProxyState, whose Realm and Row come from the thread-local
 * object context when realm$injectObjectContext runs; the column indexes come from
 * TvChannelColumnInfo. Setters take one of two branches, decided by whether the object is still
 * under construction: an early branch that stores column defaults, and a checked branch used for
 * all later writes. Static helpers build the expected schema, check an opened file against it,
 * create managed objects from JSON, copy or bulk-insert unmanaged objects, and make detached
 * copies. The copy, insert and detach paths pass their cache on to MoviesPropertiesRealmProxy, so
 * a MoviesProperties reached from several channels is handled once per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.belnevio.iptv.api.response.channels.MoviesProperties;
import com.belnevio.iptv.api.response.channels.TvChannel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class TvChannelRealmProxy extends TvChannel
    implements RealmObjectProxy, TvChannelRealmProxyInterface {

    /**
     * Holds, for each persisted field, the index of its column in the file's TvChannel table.
     * Accessors use these indexes instead of names, so a file whose columns are stored in a
     * different order still reads correctly. Each field here must be filled both by the table
     * constructor and by copy(ColumnInfo, ColumnInfo).
     */
    static final class TvChannelColumnInfo extends ColumnInfo {
        long stream_idIndex;
        long stream_numberIndex;
        long stream_nameIndex;
        long streaming_urlIndex;
        long streaming_url2Index;
        long stream_iconIndex;
        long stream_language_idIndex;
        long stream_category_idIndex;
        long episodeNumberIndex;
        long stream_category_typeIndex;
        long parental_controlIndex;
        /**
         * Index of the link column. The row it points at lives in the MoviesProperties table, not
         * in this one, and only that row's index is stored in this column.
         */
        long movie_propertyIndex;
        long seasonNoIndex;
        long series_noIndex;
        long categoryNameIndex;
        long ParentCategoryNameIndex;
        long watchCountIndex;
        long deletableIndex;
        long favoriteIndex;
        long deletedIndex;
        long lockedIndex;
        long extensionIndex;
        long isFavoriteIndex;
        long selectedIndex;

        /**
         * Looks up each column by name in the given table and records its index and type through
         * addColumnDetails. The 24 passed to the base matches the number of columns registered
         * below. Adding a field means changing this count and updating every matching list: the
         * lines here, the typed copy, the schema builder, FIELD_NAMES and validateTable.
         */
        TvChannelColumnInfo(SharedRealm realm, Table table) {
            super(24);
            this.stream_idIndex = addColumnDetails(table, "stream_id", RealmFieldType.STRING);
            this.stream_numberIndex = addColumnDetails(table, "stream_number", RealmFieldType.STRING);
            this.stream_nameIndex = addColumnDetails(table, "stream_name", RealmFieldType.STRING);
            this.streaming_urlIndex = addColumnDetails(table, "streaming_url", RealmFieldType.STRING);
            this.streaming_url2Index = addColumnDetails(table, "streaming_url2", RealmFieldType.STRING);
            this.stream_iconIndex = addColumnDetails(table, "stream_icon", RealmFieldType.STRING);
            this.stream_language_idIndex = addColumnDetails(table, "stream_language_id", RealmFieldType.STRING);
            this.stream_category_idIndex = addColumnDetails(table, "stream_category_id", RealmFieldType.STRING);
            this.episodeNumberIndex = addColumnDetails(table, "episodeNumber", RealmFieldType.INTEGER);
            this.stream_category_typeIndex = addColumnDetails(table, "stream_category_type", RealmFieldType.STRING);
            this.parental_controlIndex = addColumnDetails(table, "parental_control", RealmFieldType.STRING);
            this.movie_propertyIndex = addColumnDetails(table, "movie_property", RealmFieldType.OBJECT);
            this.seasonNoIndex = addColumnDetails(table, "seasonNo", RealmFieldType.STRING);
            this.series_noIndex = addColumnDetails(table, "series_no", RealmFieldType.INTEGER);
            this.categoryNameIndex = addColumnDetails(table, "categoryName", RealmFieldType.STRING);
            this.ParentCategoryNameIndex = addColumnDetails(table, "ParentCategoryName", RealmFieldType.STRING);
            this.watchCountIndex = addColumnDetails(table, "watchCount", RealmFieldType.INTEGER);
            this.deletableIndex = addColumnDetails(table, "deletable", RealmFieldType.STRING);
            this.favoriteIndex = addColumnDetails(table, "favorite", RealmFieldType.STRING);
            this.deletedIndex = addColumnDetails(table, "deleted", RealmFieldType.STRING);
            this.lockedIndex = addColumnDetails(table, "locked", RealmFieldType.STRING);
            this.extensionIndex = addColumnDetails(table, "extension", RealmFieldType.STRING);
            this.isFavoriteIndex = addColumnDetails(table, "isFavorite", RealmFieldType.INTEGER);
            this.selectedIndex = addColumnDetails(table, "selected", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor used by copy(boolean). The base receives the source and the mutable
         * flag. The typed copy then fills the index fields, which are declared only in this class.
         */
        TvChannelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TvChannelColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so passing any other ColumnInfo fails with
         * ClassCastException. Every index field declared above must be copied here. A field left
         * out would keep the long default 0 in the new instance, and its accessor would then read
         * the table's first column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TvChannelColumnInfo src = (TvChannelColumnInfo) rawSrc;
            final TvChannelColumnInfo dst = (TvChannelColumnInfo) rawDst;
            dst.stream_idIndex = src.stream_idIndex;
            dst.stream_numberIndex = src.stream_numberIndex;
            dst.stream_nameIndex = src.stream_nameIndex;
            dst.streaming_urlIndex = src.streaming_urlIndex;
            dst.streaming_url2Index = src.streaming_url2Index;
            dst.stream_iconIndex = src.stream_iconIndex;
            dst.stream_language_idIndex = src.stream_language_idIndex;
            dst.stream_category_idIndex = src.stream_category_idIndex;
            dst.episodeNumberIndex = src.episodeNumberIndex;
            dst.stream_category_typeIndex = src.stream_category_typeIndex;
            dst.parental_controlIndex = src.parental_controlIndex;
            dst.movie_propertyIndex = src.movie_propertyIndex;
            dst.seasonNoIndex = src.seasonNoIndex;
            dst.series_noIndex = src.series_noIndex;
            dst.categoryNameIndex = src.categoryNameIndex;
            dst.ParentCategoryNameIndex = src.ParentCategoryNameIndex;
            dst.watchCountIndex = src.watchCountIndex;
            dst.deletableIndex = src.deletableIndex;
            dst.favoriteIndex = src.favoriteIndex;
            dst.deletedIndex = src.deletedIndex;
            dst.lockedIndex = src.lockedIndex;
            dst.extensionIndex = src.extensionIndex;
            dst.isFavoriteIndex = src.isFavoriteIndex;
            dst.selectedIndex = src.selectedIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call and does not rebuild it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Field names are listed in the same order as the schema entries and the column lookups. The
     * list is wrapped as unmodifiable before being published, so a caller of getFieldNames that
     * tries to add or remove a name gets UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("stream_id");
        fieldNames.add("stream_number");
        fieldNames.add("stream_name");
        fieldNames.add("streaming_url");
        fieldNames.add("streaming_url2");
        fieldNames.add("stream_icon");
        fieldNames.add("stream_language_id");
        fieldNames.add("stream_category_id");
        fieldNames.add("episodeNumber");
        fieldNames.add("stream_category_type");
        fieldNames.add("parental_control");
        fieldNames.add("movie_property");
        fieldNames.add("seasonNo");
        fieldNames.add("series_no");
        fieldNames.add("categoryName");
        fieldNames.add("ParentCategoryName");
        fieldNames.add("watchCount");
        fieldNames.add("deletable");
        fieldNames.add("favorite");
        fieldNames.add("deleted");
        fieldNames.add("locked");
        fieldNames.add("extension");
        fieldNames.add("isFavorite");
        fieldNames.add("selected");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this proxy, taken from the object context in realm$injectObjectContext.
     * Every accessor reads its index from here instead of looking up a name.
     */
    private TvChannelColumnInfo columnInfo;
    /**
     * Ties this object to its Realm and row and records whether the object is still being built.
     * Every setter checks this state before choosing its branch.
     */
    private ProxyState<TvChannel> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have set it before this
     * body runs. Any setter call made from the superclass constructor runs before this line and so
     * takes the under-construction branch. Once this line runs, every later setter call takes the
     * checked write branch.
     */
    TvChannelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and exclude list from the
     * thread-local object context into this proxy. The early return makes repeated calls harmless:
     * once proxyState exists, the first context is kept and any later one is ignored.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is held per thread, so this call only sees values prepared on the current
        // thread for the object being created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TvChannelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TvChannel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction are kept as column defaults or
        // dropped. Every setter reads this flag back through getAcceptDefaultValue$realm.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose construction-time values must not be stored. Among the setters
        // shown here, only realmSet$movie_property checks this list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so using this object after its Realm has been
     * closed, or from another thread, fails here and no value is returned. The column is nullable,
     * so a null column comes back as null. The String cast has no effect at runtime, and the
     * annotation only silences the warning about it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_idIndex);
    }

    /**
     * Has two branches. While the object is under construction, the value goes straight to the
     * table with the default flag true, or is dropped if acceptDefaultValue is false. After
     * construction, the value is written through the row once checkIfValid has passed. Example: if
     * the constructor assigns stream_id "a", the column keeps "a" when defaults are accepted and
     * is left untouched otherwise.
     */
    @Override
    public void realmSet$stream_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here discards a value assigned during construction. This lets a later
            // caller write every field itself without that value being stored first.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters are used with this row's index because the Row setters below
            // take no default flag.
            final Row row = proxyState.getRow$realm();
            // A null value must go through setNull. setString is only used for a non-null string,
            // and in both branches the two cases stay separate.
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Checked branch used once construction has finished. Writing a managed Realm object needs
        // an open write transaction on the Realm's own thread, and checkIfValid rejects a closed
        // Realm before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_idIndex, value);
        }
    }

    /**
     * Reads the column at the index found by name for this file, so the result does not depend on
     * where stream_number sits in the table.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_numberIndex);
    }

    /**
     * Works like realmSet$stream_id. With acceptDefaultValue true, a stream_number of "" assigned
     * by the model's constructor becomes the stored value. With false, that assignment is
     * discarded and the column is left as it was when created.
     */
    @Override
    public void realmSet$stream_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_numberIndex, value);
        }
    }

    /**
     * Empty text and null are kept apart: a stored "" comes back as "", and a null column comes
     * back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_nameIndex);
    }

    /**
     * Under construction, the value becomes the column default only if acceptDefaultValue is true.
     * After construction, a null clears the column and any other value replaces it. No trimming or
     * other change is made to the text.
     */
    @Override
    public void realmSet$stream_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_nameIndex, value);
        }
    }

    /**
     * Returns the stored text exactly as written. No parsing or validation is done here, so any
     * string may come back.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$streaming_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streaming_urlIndex);
    }

    /**
     * Stores any string unchanged, including text that is not a well-formed address. A null clears
     * the column rather than storing the text "null".
     */
    @Override
    public void realmSet$streaming_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streaming_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streaming_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streaming_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streaming_urlIndex, value);
        }
    }

    /**
     * Read from a separate column, independent of streaming_url. Either one may be null while the
     * other holds text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$streaming_url2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streaming_url2Index);
    }

    /**
     * Writes only streaming_url2; streaming_url is not touched. In the construction branch with
     * acceptDefaultValue false, the method returns before the row is even fetched.
     */
    @Override
    public void realmSet$streaming_url2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streaming_url2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streaming_url2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streaming_url2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streaming_url2Index, value);
        }
    }

    /**
     * Like the other string getters, this throws from checkIfValid instead of returning a value
     * once the object's Realm is closed or the row has been deleted.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_iconIndex);
    }

    /**
     * Has no side effects beyond this column. Both branches end in their own return or at the
     * method end, so a value assigned during construction never reaches checkIfValid.
     */
    @Override
    public void realmSet$stream_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_iconIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_iconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_iconIndex, value);
        }
    }

    /**
     * The value is text, so "1" and "01" are distinct values when compared or queried.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_language_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_language_idIndex);
    }

    /**
     * A checked write from a thread other than the Realm's fails in checkIfValid before the row is
     * changed. Under construction, no such check is made.
     */
    @Override
    public void realmSet$stream_language_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_language_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_language_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_language_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_language_idIndex, value);
        }
    }

    /**
     * The value is stored as text, not as a number. Any numeric meaning is left to callers, and
     * "5" and "05" count as different values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_category_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_category_idIndex);
    }

    /**
     * Same two-branch rule as the other string setters: default write under construction, checked
     * row write afterwards, with null always going through setNull.
     */
    @Override
    public void realmSet$stream_category_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_category_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_category_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_category_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_category_idIndex, value);
        }
    }

    /**
     * The column stores a 64-bit long, and the cast keeps only its low 32 bits. A stored
     * 4294967303 (2^32 + 7) would therefore read back as 7. A value written by
     * realmSet$episodeNumber always fits, because an int widens to a long without loss.
     */
    @Override
    public int realmGet$episodeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeNumberIndex);
    }

    /**
     * There is no null branch: the column is non-nullable, and an int parameter cannot be null.
     * Under construction, the value becomes the column default only when acceptDefaultValue is
     * true. Otherwise the value is written through Row.setLong after checkIfValid.
     */
    @Override
    public void realmSet$episodeNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeNumberIndex, value);
    }

    /**
     * Stored as text, unlike episodeNumber just before it, so reading it never narrows or converts
     * a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stream_category_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_category_typeIndex);
    }

    /**
     * Like the other text setters, a null clears the column through setNull instead of writing an
     * empty string.
     */
    @Override
    public void realmSet$stream_category_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_category_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_category_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_category_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_category_typeIndex, value);
        }
    }

    /**
     * Returns the stored text as is. This proxy attaches no access rule to the value; it only
     * reads and writes the column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$parental_control() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parental_controlIndex);
    }

    /**
     * Writes only the parental_control column. Nothing else on the row, and no other object, is
     * changed by this setter.
     */
    @Override
    public void realmSet$parental_control(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parental_controlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parental_controlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parental_controlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parental_controlIndex, value);
        }
    }

    /**
     * An empty link returns null. Otherwise the target row index is resolved through the Realm
     * into a MoviesProperties object, passing false and an empty exclude list so no
     * construction-time values are stored for it.
     */
    @Override
    public MoviesProperties realmGet$movie_property() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.movie_propertyIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MoviesProperties.class, proxyState.getRow$realm().getLink(columnInfo.movie_propertyIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, a field listed in excludeFields is left alone, an unmanaged value is
     * first copied into this Realm with copyToRealm, and the link is then set with the default
     * flag. After construction, an unmanaged value is rejected rather than copied, so callers must
     * pass an object already managed by this same Realm instance.
     */
    @Override
    public void realmSet$movie_property(MoviesProperties value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the JSON object path has marked movie_property as supplied, this check makes a
            // value assigned by the constructor have no effect, including no copyToRealm call for
            // it.
            if (proxyState.getExcludeFields$realm().contains("movie_property")) {
                return;
            }
            // The cast to Realm fails with ClassCastException if the owning Realm is a different
            // BaseRealm kind. copyToRealm also needs an open write transaction.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.movie_propertyIndex);
            } else {
                // Checked after the optional copy, so a freshly copied value and an already
                // managed value must both be valid and belong to this proxy's Realm. The
                // comparison is by instance identity, so a managed object from another Realm
                // instance, even one on the same file, is rejected.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.movie_propertyIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Setting null only clears the link. The MoviesProperties row it pointed at stays in the
        // Realm.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.movie_propertyIndex);
            return;
        }
        // Both conditions are needed. isManaged rejects plain objects, and isValid rejects objects
        // whose row was deleted or whose Realm was closed.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored. The link column itself records which table that
        // index refers to.
        proxyState.getRow$realm().setLink(columnInfo.movie_propertyIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * seasonNo is stored as text, unlike the int series_no that follows, so values such as "01"
     * and "1" are different.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$seasonNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seasonNoIndex);
    }

    /**
     * Writes the text unchanged. Nothing here keeps seasonNo consistent with series_no or
     * episodeNumber.
     */
    @Override
    public void realmSet$seasonNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seasonNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.seasonNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seasonNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seasonNoIndex, value);
        }
    }

    /**
     * A non-nullable integer read through the same long-to-int narrowing as episodeNumber. It
     * cannot report a missing value: whatever the column holds, including its default, comes back
     * as an int.
     */
    @Override
    public int realmGet$series_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.series_noIndex);
    }

    /**
     * Writes the int widened to a long. Under construction with defaults accepted, the default
     * flag marks it as the column's initial value.
     */
    @Override
    public void realmSet$series_no(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.series_noIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.series_noIndex, value);
    }

    /**
     * categoryName and ParentCategoryName are separate columns. Nothing here derives one from the
     * other.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$categoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryNameIndex);
    }

    /**
     * Stores whatever category text is passed. Changing it does not update ParentCategoryName or
     * stream_category_id.
     */
    @Override
    public void realmSet$categoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryNameIndex, value);
        }
    }

    /**
     * The getter name keeps the capital P of its column name, ParentCategoryName, which is the
     * exact string used in the schema and in validateTable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ParentCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ParentCategoryNameIndex);
    }

    /**
     * Same two-branch behaviour as the other string setters. A null clears this column only.
     */
    @Override
    public void realmSet$ParentCategoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ParentCategoryNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ParentCategoryNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParentCategoryNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ParentCategoryNameIndex, value);
        }
    }

    /**
     * Returns the stored count narrowed to an int. Counting is done by callers, not here.
     */
    @Override
    public int realmGet$watchCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.watchCountIndex);
    }

    /**
     * Overwrites the count; it does not add to it. To increment, read with realmGet$watchCount and
     * write the result back inside one write transaction, for example reading 4 and writing 5.
     */
    @Override
    public void realmSet$watchCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.watchCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.watchCountIndex, value);
    }

    /**
     * Stored as text rather than as a boolean, so any string or null may come back. The meaning of
     * its values is left to callers.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deletable() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deletableIndex);
    }

    /**
     * Any string, including null, is accepted. No value is checked against a fixed set.
     */
    @Override
    public void realmSet$deletable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletableIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deletableIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletableIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deletableIndex, value);
        }
    }

    /**
     * favorite is a text column, and isFavorite further down is a separate int column. The two are
     * stored independently, and nothing here keeps them in step.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$favorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.favoriteIndex);
    }

    /**
     * Writes only the text column favorite. isFavorite keeps whatever value it had.
     */
    @Override
    public void realmSet$favorite(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favoriteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.favoriteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favoriteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.favoriteIndex, value);
        }
    }

    /**
     * Returns the stored text. Reading it has no effect on whether the row exists.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deletedIndex);
    }

    /**
     * Setting this field only writes a string. It does not remove the row from the table.
     */
    @Override
    public void realmSet$deleted(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deletedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deletedIndex, value);
        }
    }

    /**
     * Reads the text column; the proxy applies no meaning to the value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$locked() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lockedIndex);
    }

    /**
     * A null clears the column through setNull; the text "null" is never stored for it.
     */
    @Override
    public void realmSet$locked(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lockedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lockedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lockedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lockedIndex, value);
        }
    }

    /**
     * Returns the text as stored, without adding or removing a leading dot or changing case.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$extension() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extensionIndex);
    }

    /**
     * Like the other text setters, a construction-time write returns before checkIfValid, and a
     * later write needs a valid Realm on the owning thread.
     */
    @Override
    public void realmSet$extension(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extensionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.extensionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extensionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extensionIndex, value);
        }
    }

    /**
     * A plain int, not a boolean. Any int is returned unchanged, so a stored 2 comes back as 2.
     */
    @Override
    public int realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isFavoriteIndex);
    }

    /**
     * Stores any int as given. Nothing here limits it to 0 or 1 or ties it to the favorite text
     * column.
     */
    @Override
    public void realmSet$isFavorite(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isFavoriteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isFavoriteIndex, value);
    }

    /**
     * The last column in the layout. It is read with the same long-to-int narrowing as the other
     * int fields.
     */
    @Override
    public int realmGet$selected() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.selectedIndex);
    }

    /**
     * With acceptDefaultValue true, an assignment made during construction is stored with the
     * default flag. After construction, the value goes through Row.setLong, which needs an active
     * write transaction.
     */
    @Override
    public void realmSet$selected(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.selectedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.selectedIndex, value);
    }

    /**
     * Describes the class as the rest of this code expects it: class name TvChannel and the 24
     * properties in field order. The three booleans are primary key, indexed and required. All
     * three are false for strings, and only required is true for the five ints, which matches
     * validateTable requiring nullable strings and non-nullable ints.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TvChannel");
        builder.addProperty("stream_id", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_number", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_name", RealmFieldType.STRING, false, false, false);
        builder.addProperty("streaming_url", RealmFieldType.STRING, false, false, false);
        builder.addProperty("streaming_url2", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_icon", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_language_id", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_category_id", RealmFieldType.STRING, false, false, false);
        builder.addProperty("episodeNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("stream_category_type", RealmFieldType.STRING, false, false, false);
        builder.addProperty("parental_control", RealmFieldType.STRING, false, false, false);
        // The link property names its target class, MoviesProperties, which must therefore exist
        // in the same schema.
        builder.addLinkedProperty("movie_property", RealmFieldType.OBJECT, "MoviesProperties");
        builder.addProperty("seasonNo", RealmFieldType.STRING, false, false, false);
        builder.addProperty("series_no", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("categoryName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("ParentCategoryName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("watchCount", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("deletable", RealmFieldType.STRING, false, false, false);
        builder.addProperty("favorite", RealmFieldType.STRING, false, false, false);
        builder.addProperty("deleted", RealmFieldType.STRING, false, false, false);
        builder.addProperty("locked", RealmFieldType.STRING, false, false, false);
        builder.addProperty("extension", RealmFieldType.STRING, false, false, false);
        builder.addProperty("isFavorite", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("selected", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing file against this class and returns the column indexes it found. Any
     * mismatch throws RealmMigrationNeededException carrying the file path. The checks run in this
     * order: table exists, column count, no primary key, then for each field its presence, type
     * and nullability, and for the link its target table.
     */
    public static TvChannelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Table names carry a class_ prefix, the same string getTableName returns.
        if (!sharedRealm.hasTable("class_TvChannel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TvChannel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TvChannel");
        // Fewer than 24 columns always fails. More than 24 only logs at debug level when
        // allowExtraColumns is true. Example: 23 columns throws, and 25 columns with
        // allowExtraColumns false throws, but 25 with true passes this step.
        final long columnCount = table.getColumnCount();
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of the columns actually in the file. Each field below is found
        // by name, so an extra column allowed above is never examined.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the column
        // indexes. The same object becomes the return value if every check passes.
        final TvChannelColumnInfo columnInfo = new TvChannelColumnInfo(sharedRealm, table);

        // The class defines no primary key, so a file whose table has one is rejected. The error
        // message names the primary-key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field gets three checks in order: present, of type STRING, and nullable. A
        // file where stream_id is present as a STRING but required fails only the third check.
        if (!columnTypes.containsKey("stream_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_id' is required. Either set @Required to field 'stream_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // A file that lacks stream_number fails at the presence check, before its type is
        // examined.
        if (!columnTypes.containsKey("stream_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_numberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_number' is required. Either set @Required to field 'stream_number' or migrate using RealmObjectSchema.setNullable().");
        }

        // If stream_name exists but is stored as an INTEGER column, the type check throws and
        // nullability is never looked at.
        if (!columnTypes.containsKey("stream_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_name' is required. Either set @Required to field 'stream_name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("streaming_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'streaming_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("streaming_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'streaming_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.streaming_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'streaming_url' is required. Either set @Required to field 'streaming_url' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("streaming_url2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'streaming_url2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("streaming_url2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'streaming_url2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.streaming_url2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'streaming_url2' is required. Either set @Required to field 'streaming_url2' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stream_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_icon' is required. Either set @Required to field 'stream_icon' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stream_language_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_language_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_language_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_language_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_language_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_language_id' is required. Either set @Required to field 'stream_language_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stream_category_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_category_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_category_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_category_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_category_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_category_id' is required. Either set @Required to field 'stream_category_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // Int fields reverse the nullability test: the column must not accept null, because the
        // Java field is a primitive int. An INTEGER column named episodeNumber that allows null
        // fails here.
        if (!columnTypes.containsKey("episodeNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'episodeNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("episodeNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'episodeNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.episodeNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'episodeNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'episodeNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stream_category_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_category_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_category_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_category_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_category_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_category_type' is required. Either set @Required to field 'stream_category_type' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("parental_control")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parental_control' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parental_control") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parental_control' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parental_controlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parental_control' is required. Either set @Required to field 'parental_control' or migrate using RealmObjectSchema.setNullable().");
        }

        // The link gets its own checks: the column type must be OBJECT, a class_MoviesProperties
        // table must exist, and the link column's target table must have the same schema as that
        // table.
        if (!columnTypes.containsKey("movie_property")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'movie_property' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("movie_property") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MoviesProperties' for field 'movie_property'");
        }
        if (!sharedRealm.hasTable("class_MoviesProperties")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MoviesProperties' for field 'movie_property'");
        }
        // table_8 is the MoviesProperties table as stored in the file. The link target is read
        // from the link column itself, and the two must agree.
        Table table_8 = sharedRealm.getTable("class_MoviesProperties");
        if (!table.getLinkTarget(columnInfo.movie_propertyIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'movie_property': '" + table.getLinkTarget(columnInfo.movie_propertyIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }

        if (!columnTypes.containsKey("seasonNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seasonNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seasonNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'seasonNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seasonNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seasonNo' is required. Either set @Required to field 'seasonNo' or migrate using RealmObjectSchema.setNullable().");
        }

        // A file where series_no is stored as STRING fails the type check with the int message
        // before nullability is examined.
        if (!columnTypes.containsKey("series_no")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'series_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("series_no") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'series_no' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.series_noIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'series_no' does support null values in the existing Realm file. Use corresponding boxed type for field 'series_no' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("categoryName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'categoryName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryName' is required. Either set @Required to field 'categoryName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ParentCategoryName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ParentCategoryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ParentCategoryName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ParentCategoryName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ParentCategoryNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ParentCategoryName' is required. Either set @Required to field 'ParentCategoryName' or migrate using RealmObjectSchema.setNullable().");
        }

        // watchCount follows the same rule as the other ints: it must be present, of type INTEGER
        // and not nullable, so a nullable count column fails the third check.
        if (!columnTypes.containsKey("watchCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'watchCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("watchCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'watchCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.watchCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'watchCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'watchCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("deletable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deletable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deletable") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'deletable' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deletableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deletable' is required. Either set @Required to field 'deletable' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("favorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favorite") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'favorite' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.favoriteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favorite' is required. Either set @Required to field 'favorite' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("deleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deleted") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'deleted' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deleted' is required. Either set @Required to field 'deleted' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("locked")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locked") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'locked' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lockedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locked' is required. Either set @Required to field 'locked' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("extension")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'extension' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("extension") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'extension' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.extensionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'extension' is required. Either set @Required to field 'extension' or migrate using RealmObjectSchema.setNullable().");
        }

        // isFavorite is checked as an INTEGER here, while the similarly named favorite above is
        // checked as a nullable STRING.
        if (!columnTypes.containsKey("isFavorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFavorite") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isFavorite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFavoriteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("selected")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'selected' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selected") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'selected' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.selectedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'selected' does support null values in the existing Realm file. Use corresponding boxed type for field 'selected' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every field has passed. Each index in the returned object therefore
        // refers to a present column of the expected type.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed TvChannel and fills it from a JSONObject, so it needs an open write
     * transaction. Keys missing from the JSON leave their columns as creation left them. A JSON
     * null clears a string field but throws for an int field. update is only passed on to the
     * nested MoviesProperties call, and this class always gets a new row here.
     */
    public static TvChannel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // If the JSON carries movie_property, a value assigned to that field by the constructor is
        // skipped during creation, because the link setter checks this list. A JSON without that
        // key leaves the constructor's value subject only to the default-value flag.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("movie_property")) {
            excludeFields.add("movie_property");
        }
        // true lets construction-time assignments be stored as column defaults, and excludeFields
        // removes movie_property from that. The setters below run after construction and overwrite
        // the columns one key at a time.
        TvChannel obj = realm.createObjectInternal(TvChannel.class, true, excludeFields);
        final TvChannelRealmProxyInterface objProxy = (TvChannelRealmProxyInterface) obj;
        if (json.has("stream_id")) {
            if (json.isNull("stream_id")) {
                objProxy.realmSet$stream_id(null);
            } else {
                // Android's getString turns a non-string JSON value into its text, so
                // {"stream_id": 42} stores "42".
                objProxy.realmSet$stream_id((String) json.getString("stream_id"));
            }
        }
        if (json.has("stream_number")) {
            if (json.isNull("stream_number")) {
                objProxy.realmSet$stream_number(null);
            } else {
                objProxy.realmSet$stream_number((String) json.getString("stream_number"));
            }
        }
        if (json.has("stream_name")) {
            if (json.isNull("stream_name")) {
                objProxy.realmSet$stream_name(null);
            } else {
                objProxy.realmSet$stream_name((String) json.getString("stream_name"));
            }
        }
        if (json.has("streaming_url")) {
            if (json.isNull("streaming_url")) {
                objProxy.realmSet$streaming_url(null);
            } else {
                objProxy.realmSet$streaming_url((String) json.getString("streaming_url"));
            }
        }
        if (json.has("streaming_url2")) {
            if (json.isNull("streaming_url2")) {
                objProxy.realmSet$streaming_url2(null);
            } else {
                objProxy.realmSet$streaming_url2((String) json.getString("streaming_url2"));
            }
        }
        if (json.has("stream_icon")) {
            if (json.isNull("stream_icon")) {
                objProxy.realmSet$stream_icon(null);
            } else {
                objProxy.realmSet$stream_icon((String) json.getString("stream_icon"));
            }
        }
        if (json.has("stream_language_id")) {
            if (json.isNull("stream_language_id")) {
                objProxy.realmSet$stream_language_id(null);
            } else {
                objProxy.realmSet$stream_language_id((String) json.getString("stream_language_id"));
            }
        }
        if (json.has("stream_category_id")) {
            if (json.isNull("stream_category_id")) {
                objProxy.realmSet$stream_category_id(null);
            } else {
                objProxy.realmSet$stream_category_id((String) json.getString("stream_category_id"));
            }
        }
        // getInt converts numbers and numeric strings, so 3.9 gives 3 and "7" gives 7. A value it
        // cannot convert throws JSONException. An explicit JSON null throws
        // IllegalArgumentException instead, because the column cannot hold null.
        if (json.has("episodeNumber")) {
            if (json.isNull("episodeNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeNumber' to null.");
            } else {
                objProxy.realmSet$episodeNumber((int) json.getInt("episodeNumber"));
            }
        }
        if (json.has("stream_category_type")) {
            if (json.isNull("stream_category_type")) {
                objProxy.realmSet$stream_category_type(null);
            } else {
                objProxy.realmSet$stream_category_type((String) json.getString("stream_category_type"));
            }
        }
        if (json.has("parental_control")) {
            if (json.isNull("parental_control")) {
                objProxy.realmSet$parental_control(null);
            } else {
                objProxy.realmSet$parental_control((String) json.getString("parental_control"));
            }
        }
        if (json.has("movie_property")) {
            if (json.isNull("movie_property")) {
                objProxy.realmSet$movie_property(null);
            } else {
                // The nested object is created first and then linked. Since this proxy has
                // finished construction, the link setter then requires the returned object to be
                // managed and valid in this same Realm.
                MoviesProperties movie_propertyObj = MoviesPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("movie_property"), update);
                objProxy.realmSet$movie_property(movie_propertyObj);
            }
        }
        if (json.has("seasonNo")) {
            if (json.isNull("seasonNo")) {
                objProxy.realmSet$seasonNo(null);
            } else {
                objProxy.realmSet$seasonNo((String) json.getString("seasonNo"));
            }
        }
        if (json.has("series_no")) {
            if (json.isNull("series_no")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'series_no' to null.");
            } else {
                objProxy.realmSet$series_no((int) json.getInt("series_no"));
            }
        }
        if (json.has("categoryName")) {
            if (json.isNull("categoryName")) {
                objProxy.realmSet$categoryName(null);
            } else {
                objProxy.realmSet$categoryName((String) json.getString("categoryName"));
            }
        }
        if (json.has("ParentCategoryName")) {
            if (json.isNull("ParentCategoryName")) {
                objProxy.realmSet$ParentCategoryName(null);
            } else {
                objProxy.realmSet$ParentCategoryName((String) json.getString("ParentCategoryName"));
            }
        }
        if (json.has("watchCount")) {
            if (json.isNull("watchCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'watchCount' to null.");
            } else {
                objProxy.realmSet$watchCount((int) json.getInt("watchCount"));
            }
        }
        if (json.has("deletable")) {
            if (json.isNull("deletable")) {
                objProxy.realmSet$deletable(null);
            } else {
                objProxy.realmSet$deletable((String) json.getString("deletable"));
            }
        }
        if (json.has("favorite")) {
            if (json.isNull("favorite")) {
                objProxy.realmSet$favorite(null);
            } else {
                objProxy.realmSet$favorite((String) json.getString("favorite"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((String) json.getString("deleted"));
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                objProxy.realmSet$locked(null);
            } else {
                objProxy.realmSet$locked((String) json.getString("locked"));
            }
        }
        if (json.has("extension")) {
            if (json.isNull("extension")) {
                objProxy.realmSet$extension(null);
            } else {
                objProxy.realmSet$extension((String) json.getString("extension"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                objProxy.realmSet$isFavorite((int) json.getInt("isFavorite"));
            }
        }
        if (json.has("selected")) {
            if (json.isNull("selected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selected' to null.");
            } else {
                objProxy.realmSet$selected((int) json.getInt("selected"));
            }
        }
        // An exception from any key above leaves a partly filled row in the current transaction.
        // Cancelling the transaction discards that row.
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged TvChannel and then copies it into the Realm with
     * copyToRealm, so the Realm is only written after the whole object has been read. Unknown keys
     * are skipped, and a null for an int field throws after its token is consumed. The annotation
     * reflects that android.util.JsonReader needs API level 11.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static TvChannel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built with new rather than created through the Realm, so the setters below fill a plain
        // object, not a row.
        TvChannel obj = new TvChannel();
        final TvChannelRealmProxyInterface objProxy = (TvChannelRealmProxyInterface) obj;
        // The next token must be the start of an object. An array or a bare value at this point
        // makes the reader fail before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stream_id")) {
                // peek is used so a JSON null can be consumed with skipValue. Calling nextString
                // on a null token would throw IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_id(null);
                } else {
                    objProxy.realmSet$stream_id((String) reader.nextString());
                }
            } else if (name.equals("stream_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_number(null);
                } else {
                    objProxy.realmSet$stream_number((String) reader.nextString());
                }
            } else if (name.equals("stream_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_name(null);
                } else {
                    objProxy.realmSet$stream_name((String) reader.nextString());
                }
            } else if (name.equals("streaming_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streaming_url(null);
                } else {
                    objProxy.realmSet$streaming_url((String) reader.nextString());
                }
            } else if (name.equals("streaming_url2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streaming_url2(null);
                } else {
                    objProxy.realmSet$streaming_url2((String) reader.nextString());
                }
            } else if (name.equals("stream_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_icon(null);
                } else {
                    objProxy.realmSet$stream_icon((String) reader.nextString());
                }
            } else if (name.equals("stream_language_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_language_id(null);
                } else {
                    objProxy.realmSet$stream_language_id((String) reader.nextString());
                }
            } else if (name.equals("stream_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_category_id(null);
                } else {
                    objProxy.realmSet$stream_category_id((String) reader.nextString());
                }
            } else if (name.equals("episodeNumber")) {
                // skipValue consumes the null before the throw, so the reader has already moved
                // past it when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeNumber' to null.");
                } else {
                    objProxy.realmSet$episodeNumber((int) reader.nextInt());
                }
            } else if (name.equals("stream_category_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_category_type(null);
                } else {
                    objProxy.realmSet$stream_category_type((String) reader.nextString());
                }
            } else if (name.equals("parental_control")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parental_control(null);
                } else {
                    objProxy.realmSet$parental_control((String) reader.nextString());
                }
            } else if (name.equals("movie_property")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movie_property(null);
                } else {
                    // The nested call must consume the whole movie_property object, so that the
                    // loop's next nextName reads this object's next key.
                    MoviesProperties movie_propertyObj = MoviesPropertiesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$movie_property(movie_propertyObj);
                }
            } else if (name.equals("seasonNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seasonNo(null);
                } else {
                    objProxy.realmSet$seasonNo((String) reader.nextString());
                }
            } else if (name.equals("series_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'series_no' to null.");
                } else {
                    objProxy.realmSet$series_no((int) reader.nextInt());
                }
            } else if (name.equals("categoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$categoryName(null);
                } else {
                    objProxy.realmSet$categoryName((String) reader.nextString());
                }
            } else if (name.equals("ParentCategoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ParentCategoryName(null);
                } else {
                    objProxy.realmSet$ParentCategoryName((String) reader.nextString());
                }
            } else if (name.equals("watchCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'watchCount' to null.");
                } else {
                    objProxy.realmSet$watchCount((int) reader.nextInt());
                }
            } else if (name.equals("deletable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deletable(null);
                } else {
                    objProxy.realmSet$deletable((String) reader.nextString());
                }
            } else if (name.equals("favorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favorite(null);
                } else {
                    objProxy.realmSet$favorite((String) reader.nextString());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                } else {
                    objProxy.realmSet$deleted((String) reader.nextString());
                }
            } else if (name.equals("locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locked(null);
                } else {
                    objProxy.realmSet$locked((String) reader.nextString());
                }
            } else if (name.equals("extension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$extension(null);
                } else {
                    objProxy.realmSet$extension((String) reader.nextString());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    objProxy.realmSet$isFavorite((int) reader.nextInt());
                }
            } else if (name.equals("selected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'selected' to null.");
                } else {
                    objProxy.realmSet$selected((int) reader.nextInt());
                }
            } else {
                // Keys this class does not list, including different spellings such as
                // "Stream_id", are skipped together with their entire value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. If it is missing or the object holds extra tokens, the
        // reader fails here.
        reader.endObject();
        // The unmanaged object becomes managed only at this point. copyToRealm needs an open write
        // transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TvChannel for object. That is the same instance if it already belongs to a
     * Realm on this thread with the same file path, an earlier copy if the cache holds one, and
     * otherwise a fresh copy. An object managed on another thread is rejected with
     * IllegalArgumentException before anything is written.
     */
    public static TvChannel copyOrUpdate(Realm realm, TvChannel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so a cross-thread object fails even when it comes
                // from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Path equality decides, not instance identity. An object managed by a Realm on
                // another file on this thread falls through and is copied into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made in this operation, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TvChannel) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and records it in the cache before filling it, then copies each field
     * through the getters and setters. By then the new proxy has finished construction, so every
     * write takes the checked branch and needs a write transaction.
     */
    public static TvChannel copy(Realm realm, TvChannel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Repeats the cache lookup because this method can also be reached without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TvChannel) cachedRealmObject;
        }

        // false and an empty exclude list mean that values assigned by the constructor are not
        // stored, since every field is copied right after.
        TvChannel realmObject = realm.createObjectInternal(TvChannel.class, false, Collections.<String>emptyList());
        // Registering before the fields are copied means any later lookup of newObject in this
        // cache returns this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        TvChannelRealmProxyInterface realmObjectSource = (TvChannelRealmProxyInterface) newObject;
        TvChannelRealmProxyInterface realmObjectCopy = (TvChannelRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$stream_id(realmObjectSource.realmGet$stream_id());
        realmObjectCopy.realmSet$stream_number(realmObjectSource.realmGet$stream_number());
        realmObjectCopy.realmSet$stream_name(realmObjectSource.realmGet$stream_name());
        realmObjectCopy.realmSet$streaming_url(realmObjectSource.realmGet$streaming_url());
        realmObjectCopy.realmSet$streaming_url2(realmObjectSource.realmGet$streaming_url2());
        realmObjectCopy.realmSet$stream_icon(realmObjectSource.realmGet$stream_icon());
        realmObjectCopy.realmSet$stream_language_id(realmObjectSource.realmGet$stream_language_id());
        realmObjectCopy.realmSet$stream_category_id(realmObjectSource.realmGet$stream_category_id());
        realmObjectCopy.realmSet$episodeNumber(realmObjectSource.realmGet$episodeNumber());
        realmObjectCopy.realmSet$stream_category_type(realmObjectSource.realmGet$stream_category_type());
        realmObjectCopy.realmSet$parental_control(realmObjectSource.realmGet$parental_control());

        // A link target already copied in this operation is reused from the cache. Otherwise
        // MoviesProperties goes through its own copyOrUpdate with the same cache and update flag,
        // so two channels that share one MoviesProperties end up linked to one row.
        MoviesProperties movie_propertyObj = realmObjectSource.realmGet$movie_property();
        if (movie_propertyObj == null) {
            realmObjectCopy.realmSet$movie_property(null);
        } else {
            MoviesProperties cachemovie_property = (MoviesProperties) cache.get(movie_propertyObj);
            if (cachemovie_property != null) {
                realmObjectCopy.realmSet$movie_property(cachemovie_property);
            } else {
                realmObjectCopy.realmSet$movie_property(MoviesPropertiesRealmProxy.copyOrUpdate(realm, movie_propertyObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$seasonNo(realmObjectSource.realmGet$seasonNo());
        realmObjectCopy.realmSet$series_no(realmObjectSource.realmGet$series_no());
        realmObjectCopy.realmSet$categoryName(realmObjectSource.realmGet$categoryName());
        realmObjectCopy.realmSet$ParentCategoryName(realmObjectSource.realmGet$ParentCategoryName());
        realmObjectCopy.realmSet$watchCount(realmObjectSource.realmGet$watchCount());
        realmObjectCopy.realmSet$deletable(realmObjectSource.realmGet$deletable());
        realmObjectCopy.realmSet$favorite(realmObjectSource.realmGet$favorite());
        realmObjectCopy.realmSet$deleted(realmObjectSource.realmGet$deleted());
        realmObjectCopy.realmSet$locked(realmObjectSource.realmGet$locked());
        realmObjectCopy.realmSet$extension(realmObjectSource.realmGet$extension());
        realmObjectCopy.realmSet$isFavorite(realmObjectSource.realmGet$isFavorite());
        realmObjectCopy.realmSet$selected(realmObjectSource.realmGet$selected());
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls, without building a proxy, and returns
     * the row index. An object already managed by a Realm on the same path returns its existing
     * index instead. Null strings and a null link are skipped, so those columns keep the values
     * the new row was created with.
     */
    public static long insert(Realm realm, TvChannel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TvChannel.class);
        long tableNativePtr = table.getNativePtr();
        TvChannelColumnInfo columnInfo = (TvChannelColumnInfo) realm.schema.getColumnInfo(TvChannel.class);
        // Each call adds a row. Passing the same unmanaged object again, without the cache,
        // therefore inserts it a second time.
        long rowIndex = OsObject.createRow(table);
        // The index is recorded before the fields are written, so any later lookup of this object
        // in the same cache returns this row.
        cache.put(object, rowIndex);
        String realmGet$stream_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_id();
        if (realmGet$stream_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_idIndex, rowIndex, realmGet$stream_id, false);
        }
        String realmGet$stream_number = ((TvChannelRealmProxyInterface) object).realmGet$stream_number();
        if (realmGet$stream_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
        }
        String realmGet$stream_name = ((TvChannelRealmProxyInterface) object).realmGet$stream_name();
        if (realmGet$stream_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
        }
        String realmGet$streaming_url = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url();
        if (realmGet$streaming_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
        }
        String realmGet$streaming_url2 = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url2();
        if (realmGet$streaming_url2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
        }
        String realmGet$stream_icon = ((TvChannelRealmProxyInterface) object).realmGet$stream_icon();
        if (realmGet$stream_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
        }
        String realmGet$stream_language_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_language_id();
        if (realmGet$stream_language_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
        }
        String realmGet$stream_category_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_id();
        if (realmGet$stream_category_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
        }
        // The last argument false marks these writes as ordinary values rather than column
        // defaults. Int fields are always written because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$episodeNumber(), false);
        String realmGet$stream_category_type = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_type();
        if (realmGet$stream_category_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_category_typeIndex, rowIndex, realmGet$stream_category_type, false);
        }
        String realmGet$parental_control = ((TvChannelRealmProxyInterface) object).realmGet$parental_control();
        if (realmGet$parental_control != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
        }

        // The nested object is inserted first if the cache has no row for it, and its row index is
        // then stored in the link column. A null link is not written at all in this method.
        MoviesProperties movie_propertyObj = ((TvChannelRealmProxyInterface) object).realmGet$movie_property();
        if (movie_propertyObj != null) {
            Long cachemovie_property = cache.get(movie_propertyObj);
            if (cachemovie_property == null) {
                cachemovie_property = MoviesPropertiesRealmProxy.insert(realm, movie_propertyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movie_propertyIndex, rowIndex, cachemovie_property, false);
        }
        String realmGet$seasonNo = ((TvChannelRealmProxyInterface) object).realmGet$seasonNo();
        if (realmGet$seasonNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonNoIndex, rowIndex, realmGet$seasonNo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.series_noIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$series_no(), false);
        String realmGet$categoryName = ((TvChannelRealmProxyInterface) object).realmGet$categoryName();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
        }
        String realmGet$ParentCategoryName = ((TvChannelRealmProxyInterface) object).realmGet$ParentCategoryName();
        if (realmGet$ParentCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentCategoryNameIndex, rowIndex, realmGet$ParentCategoryName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.watchCountIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$watchCount(), false);
        String realmGet$deletable = ((TvChannelRealmProxyInterface) object).realmGet$deletable();
        if (realmGet$deletable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletableIndex, rowIndex, realmGet$deletable, false);
        }
        String realmGet$favorite = ((TvChannelRealmProxyInterface) object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
        }
        String realmGet$deleted = ((TvChannelRealmProxyInterface) object).realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletedIndex, rowIndex, realmGet$deleted, false);
        }
        String realmGet$locked = ((TvChannelRealmProxyInterface) object).realmGet$locked();
        if (realmGet$locked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lockedIndex, rowIndex, realmGet$locked, false);
        }
        String realmGet$extension = ((TvChannelRealmProxyInterface) object).realmGet$extension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$selected(), false);
        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insert, but fetches the table, native pointer
     * and column info once for the whole iterator. Objects already in the cache are skipped, so a
     * source that appears twice produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TvChannel.class);
        long tableNativePtr = table.getNativePtr();
        TvChannelColumnInfo columnInfo = (TvChannelColumnInfo) realm.schema.getColumnInfo(TvChannel.class);
        TvChannel object = null;
        while (objects.hasNext()) {
            object = (TvChannel) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed in a Realm on the same file is not rewritten; its own
                // row index is cached so later links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Only objects that pass both checks above reach here and get a fresh row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$stream_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_id();
                if (realmGet$stream_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_idIndex, rowIndex, realmGet$stream_id, false);
                }
                String realmGet$stream_number = ((TvChannelRealmProxyInterface) object).realmGet$stream_number();
                if (realmGet$stream_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
                }
                String realmGet$stream_name = ((TvChannelRealmProxyInterface) object).realmGet$stream_name();
                if (realmGet$stream_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
                }
                String realmGet$streaming_url = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url();
                if (realmGet$streaming_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
                }
                String realmGet$streaming_url2 = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url2();
                if (realmGet$streaming_url2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
                }
                String realmGet$stream_icon = ((TvChannelRealmProxyInterface) object).realmGet$stream_icon();
                if (realmGet$stream_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
                }
                String realmGet$stream_language_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_language_id();
                if (realmGet$stream_language_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
                }
                String realmGet$stream_category_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_id();
                if (realmGet$stream_category_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$episodeNumber(), false);
                String realmGet$stream_category_type = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_type();
                if (realmGet$stream_category_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_category_typeIndex, rowIndex, realmGet$stream_category_type, false);
                }
                String realmGet$parental_control = ((TvChannelRealmProxyInterface) object).realmGet$parental_control();
                if (realmGet$parental_control != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
                }

                MoviesProperties movie_propertyObj = ((TvChannelRealmProxyInterface) object).realmGet$movie_property();
                if (movie_propertyObj != null) {
                    Long cachemovie_property = cache.get(movie_propertyObj);
                    if (cachemovie_property == null) {
                        cachemovie_property = MoviesPropertiesRealmProxy.insert(realm, movie_propertyObj, cache);
                    }
                    table.setLink(columnInfo.movie_propertyIndex, rowIndex, cachemovie_property, false);
                }
                String realmGet$seasonNo = ((TvChannelRealmProxyInterface) object).realmGet$seasonNo();
                if (realmGet$seasonNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seasonNoIndex, rowIndex, realmGet$seasonNo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.series_noIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$series_no(), false);
                String realmGet$categoryName = ((TvChannelRealmProxyInterface) object).realmGet$categoryName();
                if (realmGet$categoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
                }
                String realmGet$ParentCategoryName = ((TvChannelRealmProxyInterface) object).realmGet$ParentCategoryName();
                if (realmGet$ParentCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentCategoryNameIndex, rowIndex, realmGet$ParentCategoryName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.watchCountIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$watchCount(), false);
                String realmGet$deletable = ((TvChannelRealmProxyInterface) object).realmGet$deletable();
                if (realmGet$deletable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deletableIndex, rowIndex, realmGet$deletable, false);
                }
                String realmGet$favorite = ((TvChannelRealmProxyInterface) object).realmGet$favorite();
                if (realmGet$favorite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
                }
                String realmGet$deleted = ((TvChannelRealmProxyInterface) object).realmGet$deleted();
                if (realmGet$deleted != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deletedIndex, rowIndex, realmGet$deleted, false);
                }
                String realmGet$locked = ((TvChannelRealmProxyInterface) object).realmGet$locked();
                if (realmGet$locked != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lockedIndex, rowIndex, realmGet$locked, false);
                }
                String realmGet$extension = ((TvChannelRealmProxyInterface) object).realmGet$extension();
                if (realmGet$extension != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$isFavorite(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.selectedIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$selected(), false);
            }
        }
    }

    /**
     * Works like insert, but writes explicit nulls for null strings and clears the link when
     * movie_property is null. TvChannel has no primary key, so there is no existing row to match:
     * a new row is created every time and every column is then set.
     */
    public static long insertOrUpdate(Realm realm, TvChannel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TvChannel.class);
        long tableNativePtr = table.getNativePtr();
        TvChannelColumnInfo columnInfo = (TvChannelColumnInfo) realm.schema.getColumnInfo(TvChannel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Every string column gets either its text or an explicit null, so no column of the new
        // row is left without a write.
        String realmGet$stream_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_id();
        if (realmGet$stream_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_idIndex, rowIndex, realmGet$stream_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_idIndex, rowIndex, false);
        }
        String realmGet$stream_number = ((TvChannelRealmProxyInterface) object).realmGet$stream_number();
        if (realmGet$stream_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, false);
        }
        String realmGet$stream_name = ((TvChannelRealmProxyInterface) object).realmGet$stream_name();
        if (realmGet$stream_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, false);
        }
        String realmGet$streaming_url = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url();
        if (realmGet$streaming_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, false);
        }
        String realmGet$streaming_url2 = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url2();
        if (realmGet$streaming_url2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, false);
        }
        String realmGet$stream_icon = ((TvChannelRealmProxyInterface) object).realmGet$stream_icon();
        if (realmGet$stream_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, false);
        }
        String realmGet$stream_language_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_language_id();
        if (realmGet$stream_language_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, false);
        }
        String realmGet$stream_category_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_id();
        if (realmGet$stream_category_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$episodeNumber(), false);
        String realmGet$stream_category_type = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_type();
        if (realmGet$stream_category_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_category_typeIndex, rowIndex, realmGet$stream_category_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_category_typeIndex, rowIndex, false);
        }
        String realmGet$parental_control = ((TvChannelRealmProxyInterface) object).realmGet$parental_control();
        if (realmGet$parental_control != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, false);
        }

        MoviesProperties movie_propertyObj = ((TvChannelRealmProxyInterface) object).realmGet$movie_property();
        if (movie_propertyObj != null) {
            Long cachemovie_property = cache.get(movie_propertyObj);
            if (cachemovie_property == null) {
                // The nested object goes through MoviesPropertiesRealmProxy.insertOrUpdate with
                // the same cache, so whatever matching rules that class has apply to the link
                // target.
                cachemovie_property = MoviesPropertiesRealmProxy.insertOrUpdate(realm, movie_propertyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movie_propertyIndex, rowIndex, cachemovie_property, false);
        } else {
            // Clears the link, so the new row points at no MoviesProperties.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.movie_propertyIndex, rowIndex);
        }
        String realmGet$seasonNo = ((TvChannelRealmProxyInterface) object).realmGet$seasonNo();
        if (realmGet$seasonNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonNoIndex, rowIndex, realmGet$seasonNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonNoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.series_noIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$series_no(), false);
        String realmGet$categoryName = ((TvChannelRealmProxyInterface) object).realmGet$categoryName();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, false);
        }
        String realmGet$ParentCategoryName = ((TvChannelRealmProxyInterface) object).realmGet$ParentCategoryName();
        if (realmGet$ParentCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentCategoryNameIndex, rowIndex, realmGet$ParentCategoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParentCategoryNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.watchCountIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$watchCount(), false);
        String realmGet$deletable = ((TvChannelRealmProxyInterface) object).realmGet$deletable();
        if (realmGet$deletable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletableIndex, rowIndex, realmGet$deletable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletableIndex, rowIndex, false);
        }
        String realmGet$favorite = ((TvChannelRealmProxyInterface) object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
        }
        String realmGet$deleted = ((TvChannelRealmProxyInterface) object).realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletedIndex, rowIndex, realmGet$deleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
        }
        String realmGet$locked = ((TvChannelRealmProxyInterface) object).realmGet$locked();
        if (realmGet$locked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lockedIndex, rowIndex, realmGet$locked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lockedIndex, rowIndex, false);
        }
        String realmGet$extension = ((TvChannelRealmProxyInterface) object).realmGet$extension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extensionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$selected(), false);
        return rowIndex;
    }

    /**
     * The iterator form of insertOrUpdate: the table and column info are fetched once, objects
     * already in the cache are skipped, and same-file managed objects are only recorded by index.
     * Every other object gets a new row with all columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TvChannel.class);
        long tableNativePtr = table.getNativePtr();
        TvChannelColumnInfo columnInfo = (TvChannelColumnInfo) realm.schema.getColumnInfo(TvChannel.class);
        TvChannel object = null;
        while (objects.hasNext()) {
            object = (TvChannel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$stream_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_id();
                if (realmGet$stream_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_idIndex, rowIndex, realmGet$stream_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_idIndex, rowIndex, false);
                }
                String realmGet$stream_number = ((TvChannelRealmProxyInterface) object).realmGet$stream_number();
                if (realmGet$stream_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, false);
                }
                String realmGet$stream_name = ((TvChannelRealmProxyInterface) object).realmGet$stream_name();
                if (realmGet$stream_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, false);
                }
                String realmGet$streaming_url = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url();
                if (realmGet$streaming_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, false);
                }
                String realmGet$streaming_url2 = ((TvChannelRealmProxyInterface) object).realmGet$streaming_url2();
                if (realmGet$streaming_url2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, false);
                }
                String realmGet$stream_icon = ((TvChannelRealmProxyInterface) object).realmGet$stream_icon();
                if (realmGet$stream_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, false);
                }
                String realmGet$stream_language_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_language_id();
                if (realmGet$stream_language_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, false);
                }
                String realmGet$stream_category_id = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_id();
                if (realmGet$stream_category_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$episodeNumber(), false);
                String realmGet$stream_category_type = ((TvChannelRealmProxyInterface) object).realmGet$stream_category_type();
                if (realmGet$stream_category_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_category_typeIndex, rowIndex, realmGet$stream_category_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_category_typeIndex, rowIndex, false);
                }
                String realmGet$parental_control = ((TvChannelRealmProxyInterface) object).realmGet$parental_control();
                if (realmGet$parental_control != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, false);
                }

                MoviesProperties movie_propertyObj = ((TvChannelRealmProxyInterface) object).realmGet$movie_property();
                if (movie_propertyObj != null) {
                    Long cachemovie_property = cache.get(movie_propertyObj);
                    if (cachemovie_property == null) {
                        cachemovie_property = MoviesPropertiesRealmProxy.insertOrUpdate(realm, movie_propertyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.movie_propertyIndex, rowIndex, cachemovie_property, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.movie_propertyIndex, rowIndex);
                }
                String realmGet$seasonNo = ((TvChannelRealmProxyInterface) object).realmGet$seasonNo();
                if (realmGet$seasonNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seasonNoIndex, rowIndex, realmGet$seasonNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seasonNoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.series_noIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$series_no(), false);
                String realmGet$categoryName = ((TvChannelRealmProxyInterface) object).realmGet$categoryName();
                if (realmGet$categoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, false);
                }
                String realmGet$ParentCategoryName = ((TvChannelRealmProxyInterface) object).realmGet$ParentCategoryName();
                if (realmGet$ParentCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentCategoryNameIndex, rowIndex, realmGet$ParentCategoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ParentCategoryNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.watchCountIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$watchCount(), false);
                String realmGet$deletable = ((TvChannelRealmProxyInterface) object).realmGet$deletable();
                if (realmGet$deletable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deletableIndex, rowIndex, realmGet$deletable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletableIndex, rowIndex, false);
                }
                String realmGet$favorite = ((TvChannelRealmProxyInterface) object).realmGet$favorite();
                if (realmGet$favorite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
                }
                String realmGet$deleted = ((TvChannelRealmProxyInterface) object).realmGet$deleted();
                if (realmGet$deleted != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deletedIndex, rowIndex, realmGet$deleted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
                }
                String realmGet$locked = ((TvChannelRealmProxyInterface) object).realmGet$locked();
                if (realmGet$locked != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lockedIndex, rowIndex, realmGet$locked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lockedIndex, rowIndex, false);
                }
                String realmGet$extension = ((TvChannelRealmProxyInterface) object).realmGet$extension();
                if (realmGet$extension != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extensionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$isFavorite(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.selectedIndex, rowIndex, ((TvChannelRealmProxyInterface) object).realmGet$selected(), false);
            }
        }
    }

    /**
     * Builds an unmanaged TvChannel that holds the row's current values, following movie_property
     * one level deeper each time and stopping beyond maxDepth. With maxDepth 0, the channel itself
     * is copied at depth 0, but the nested call gets depth 1 > 0 and returns null, so the copy's
     * movie_property is null.
     */
    public static TvChannel createDetachedCopy(TvChannel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null. That is what the nested call returns for an empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TvChannel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TvChannel();
            // Records the depth at which this object was first reached, so later encounters know
            // whether the copy went deep enough.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the earlier copy is at least
                // as complete and is returned unchanged.
                return (TvChannel)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same instance is refilled and the
            // stored depth lowered, letting links cut off earlier be copied further. For example,
            // if first met at depth 2 with maxDepth 2, its link was dropped; if met again at depth
            // 1, the link is copied at depth 2.
            unmanagedObject = (TvChannel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy keeps its own fields after this point. Later changes to the managed row do not
        // reach it.
        TvChannelRealmProxyInterface unmanagedCopy = (TvChannelRealmProxyInterface) unmanagedObject;
        TvChannelRealmProxyInterface realmSource = (TvChannelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$stream_id(realmSource.realmGet$stream_id());
        unmanagedCopy.realmSet$stream_number(realmSource.realmGet$stream_number());
        unmanagedCopy.realmSet$stream_name(realmSource.realmGet$stream_name());
        unmanagedCopy.realmSet$streaming_url(realmSource.realmGet$streaming_url());
        unmanagedCopy.realmSet$streaming_url2(realmSource.realmGet$streaming_url2());
        unmanagedCopy.realmSet$stream_icon(realmSource.realmGet$stream_icon());
        unmanagedCopy.realmSet$stream_language_id(realmSource.realmGet$stream_language_id());
        unmanagedCopy.realmSet$stream_category_id(realmSource.realmGet$stream_category_id());
        unmanagedCopy.realmSet$episodeNumber(realmSource.realmGet$episodeNumber());
        unmanagedCopy.realmSet$stream_category_type(realmSource.realmGet$stream_category_type());
        unmanagedCopy.realmSet$parental_control(realmSource.realmGet$parental_control());

        // Deep copy of movie_property
        unmanagedCopy.realmSet$movie_property(MoviesPropertiesRealmProxy.createDetachedCopy(realmSource.realmGet$movie_property(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$seasonNo(realmSource.realmGet$seasonNo());
        unmanagedCopy.realmSet$series_no(realmSource.realmGet$series_no());
        unmanagedCopy.realmSet$categoryName(realmSource.realmGet$categoryName());
        unmanagedCopy.realmSet$ParentCategoryName(realmSource.realmGet$ParentCategoryName());
        unmanagedCopy.realmSet$watchCount(realmSource.realmGet$watchCount());
        unmanagedCopy.realmSet$deletable(realmSource.realmGet$deletable());
        unmanagedCopy.realmSet$favorite(realmSource.realmGet$favorite());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$locked(realmSource.realmGet$locked());
        unmanagedCopy.realmSet$extension(realmSource.realmGet$extension());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$selected(realmSource.realmGet$selected());

        return unmanagedObject;
    }

    /**
     * Shows each field as {name:value} inside "TvChannel = proxy[...]". Strings print as their
     * text or null and ints as numbers, while the link prints only as the word MoviesProperties or
     * null, not its contents. A deleted row or a closed Realm gives "Invalid object" without
     * reading any field.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The check comes first because every getter below would otherwise throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TvChannel = proxy[");
        stringBuilder.append("{stream_id:");
        stringBuilder.append(realmGet$stream_id() != null ? realmGet$stream_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_number:");
        stringBuilder.append(realmGet$stream_number() != null ? realmGet$stream_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_name:");
        stringBuilder.append(realmGet$stream_name() != null ? realmGet$stream_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streaming_url:");
        stringBuilder.append(realmGet$streaming_url() != null ? realmGet$streaming_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streaming_url2:");
        stringBuilder.append(realmGet$streaming_url2() != null ? realmGet$streaming_url2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_icon:");
        stringBuilder.append(realmGet$stream_icon() != null ? realmGet$stream_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_language_id:");
        stringBuilder.append(realmGet$stream_language_id() != null ? realmGet$stream_language_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_category_id:");
        stringBuilder.append(realmGet$stream_category_id() != null ? realmGet$stream_category_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeNumber:");
        stringBuilder.append(realmGet$episodeNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_category_type:");
        stringBuilder.append(realmGet$stream_category_type() != null ? realmGet$stream_category_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parental_control:");
        stringBuilder.append(realmGet$parental_control() != null ? realmGet$parental_control() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movie_property:");
        // Prints only the class name for a present link, so the linked object's own fields are not
        // read here.
        stringBuilder.append(realmGet$movie_property() != null ? "MoviesProperties" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasonNo:");
        stringBuilder.append(realmGet$seasonNo() != null ? realmGet$seasonNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{series_no:");
        stringBuilder.append(realmGet$series_no());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryName:");
        stringBuilder.append(realmGet$categoryName() != null ? realmGet$categoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ParentCategoryName:");
        stringBuilder.append(realmGet$ParentCategoryName() != null ? realmGet$ParentCategoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{watchCount:");
        stringBuilder.append(realmGet$watchCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletable:");
        stringBuilder.append(realmGet$deletable() != null ? realmGet$deletable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorite:");
        stringBuilder.append(realmGet$favorite() != null ? realmGet$favorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        stringBuilder.append(realmGet$locked() != null ? realmGet$locked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extension:");
        stringBuilder.append(realmGet$extension() != null ? realmGet$extension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected:");
        stringBuilder.append(realmGet$selected());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Based on the file path, table name and row index, the same three values equals compares, so
     * equal proxies hash equally. The row index is folded to 32 bits by xoring its two halves: row
     * 5 gives 5, and row 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. For path hash p, table hash t and folded index i, the result
        // is ((17*31 + p)*31 + t)*31 + i, computed in int arithmetic where overflow wraps.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table name in a Realm with the same path. Field values are not compared, so two rows
     * holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test rules out a plain TvChannel: an unmanaged object never equals a proxy,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        TvChannelRealmProxy aTvChannel = (TvChannelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTvChannel.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTvChannel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aTvChannel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The stored table name is the class name with a class_ prefix, the same string validateTable
     * looks up.
     */
    public static String getTableName() {
        return "class_TvChannel";
    }
}
