/*
 * Maps the FavoriteTvChannel model onto the Realm table "class_FavoriteTvChannel", which has nine
 * nullable string columns; stream_id is the indexed primary key. A managed instance has no values
 * of its own: every accessor goes through proxyState to one table row, using column indexes held
 * in FavoriteTvChannelColumnInfo. A proxy is bound to its row through the thread-local
 * BaseRealm.objectContext, which creators fill before construction and clear afterwards. The
 * static helpers check a stored table against the expected schema, build objects from JSON, copy
 * or update plain objects into a Realm, write straight into the native table, and make detached
 * plain copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.belnevio.iptv.api.response.favorite.FavoriteTvChannel;

import io.realm.exceptions.RealmException;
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

/**
 * Managed view of one FavoriteTvChannel row. Each realmGet$/realmSet$ override reads or writes the
 * bound row through proxyState, so every proxy bound to the same row sees the same data.
 */
public class FavoriteTvChannelRealmProxy extends FavoriteTvChannel
        implements RealmObjectProxy, FavoriteTvChannelRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, found by column name in the actual table
     * rather than by position. Accessors therefore keep working when the stored column order
     * differs from the order of the fields here.
     */
    static final class FavoriteTvChannelColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary-key column. The eight fields below follow the same pattern,
         * one index per persisted property, and all are filled by the constructors.
         */
        long stream_idIndex;
        long stream_numberIndex;
        long stream_nameIndex;
        long streaming_urlIndex;
        long streaming_url2Index;
        long stream_iconIndex;
        long stream_language_idIndex;
        long stream_category_idIndex;
        long parental_controlIndex;

        /**
         * super(9) sizes the base class for nine column entries. Each addColumnDetails call looks
         * up the named column in the given table and returns its index, recording STRING as the
         * expected type. If a table kept stream_name as its third column, for example,
         * stream_nameIndex would receive that column's index no matter where the field sits in
         * this class.
         */
        FavoriteTvChannelColumnInfo(SharedRealm realm, Table table) {
            super(9);
            this.stream_idIndex = this.addColumnDetails(table, "stream_id", RealmFieldType.STRING);
            this.stream_numberIndex = this.addColumnDetails(table, "stream_number", RealmFieldType.STRING);
            this.stream_nameIndex = this.addColumnDetails(table, "stream_name", RealmFieldType.STRING);
            this.streaming_urlIndex = this.addColumnDetails(table, "streaming_url", RealmFieldType.STRING);
            this.streaming_url2Index = this.addColumnDetails(table, "streaming_url2", RealmFieldType.STRING);
            this.stream_iconIndex = this.addColumnDetails(table, "stream_icon", RealmFieldType.STRING);
            this.stream_language_idIndex = this.addColumnDetails(table, "stream_language_id", RealmFieldType.STRING);
            this.stream_category_idIndex = this.addColumnDetails(table, "stream_category_id", RealmFieldType.STRING);
            this.parental_controlIndex = this.addColumnDetails(table, "parental_control", RealmFieldType.STRING);
        }

        /**
         * The base constructor sets up the shared bookkeeping and the mutability flag. copy(src,
         * this) then fills all nine indexes, so the new instance matches src field for field.
         */
        FavoriteTvChannelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent instance of this subtype with the same indexes and the requested
         * mutability. The new object holds its own long fields, so later changes to this instance
         * do not reach it.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FavoriteTvChannelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be FavoriteTvChannelColumnInfo instances, or the casts throw
         * ClassCastException. All nine indexes are copied one to one, so a newly persisted field
         * needs a line here as well as in the name-based constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FavoriteTvChannelColumnInfo src = (FavoriteTvChannelColumnInfo) rawSrc;
            final FavoriteTvChannelColumnInfo dst = (FavoriteTvChannelColumnInfo) rawDst;
            dst.stream_idIndex = src.stream_idIndex;
            dst.stream_numberIndex = src.stream_numberIndex;
            dst.stream_nameIndex = src.stream_nameIndex;
            dst.streaming_urlIndex = src.streaming_urlIndex;
            dst.streaming_url2Index = src.streaming_url2Index;
            dst.stream_iconIndex = src.stream_iconIndex;
            dst.stream_language_idIndex = src.stream_language_idIndex;
            dst.stream_category_idIndex = src.stream_category_idIndex;
            dst.parental_controlIndex = src.parental_controlIndex;
        }
    }

    /**
     * Expected schema, built once when the class loads and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext. Every accessor uses it to turn a field into a
     * column index, so it must describe the table that the bound row belongs to.
     */
    private FavoriteTvChannelColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the accept-default flag and the excluded fields. It stays null
     * until realm$injectObjectContext runs, and the accessors, hashCode and equals all dereference
     * it without a check.
     */
    private ProxyState<FavoriteTvChannel> proxyState;
    /**
     * Names of the nine persisted fields, in the same order as the schema builder and the column
     * info. The list is wrapped as unmodifiable, so a caller of getFieldNames that tries to change
     * it gets UnsupportedOperationException.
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
        fieldNames.add("parental_control");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes; otherwise it throws NullPointerException. Marking construction finished
     * switches every setter from its construction-time branch to its normal write branch, and
     * makes the stream_id setter throw from then on.
     */
    FavoriteTvChannelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags that its creator placed in the
     * thread-local context. The early return makes repeat calls do nothing, so a proxy cannot be
     * re-pointed at another row once bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The values read here are stored in this proxy's fields. Clearing the thread-local
        // afterwards, as the creators in this class do in their finally blocks, leaves this
        // instance bound.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast only succeeds if the context was filled with this class's column info, as the
        // calls in this class do through realm.schema.getColumnInfo(FavoriteTvChannel.class).
        this.columnInfo = (FavoriteTvChannelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FavoriteTvChannel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so using an unusable Realm instance (for example one that
     * is closed or belongs to another thread) fails here instead of returning a value. The string
     * is read from the bound row at the column that the column info maps to stream_id, and a null
     * cell comes back as null.
     */
    @Override
    public String realmGet$stream_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stream_idIndex);
    }

    /**
     * The primary key cannot be changed on a managed object. During construction the value is
     * ignored, because the row already got its key when it was created. After construction, an
     * unusable Realm is reported first; otherwise a RealmException is always thrown. update() and
     * copy() never call this setter on a managed target.
     */
    @Override
    public void realmSet$stream_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'stream_id' cannot be changed after object was created.");
    }

    /**
     * Same validity check and row read as the stream_id getter, applied to stream_numberIndex.
     */
    @Override
    public String realmGet$stream_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stream_numberIndex);
    }

    /**
     * Has two modes. Under construction, the value is written only if the context accepted default
     * values, and it goes through the table, with the row's index and true as the final flag,
     * marking it as a default-value write. After construction, the Realm is checked and the value
     * is written through the Row. A null clears the column instead of storing an empty string.
     */
    @Override
    public void realmSet$stream_number(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy() passes false as createObjectInternal's third argument and then sets each
            // field itself after construction, while both JSON creators pass true.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value has to go through setNull because setString takes a value. The schema
            // marks this column as nullable, so a null is accepted.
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
     * Reads stream_name after the validity check; null stays null.
     */
    @Override
    public String realmGet$stream_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stream_nameIndex);
    }

    /**
     * Same two-mode write as realmSet$stream_number, aimed at stream_nameIndex: a
     * construction-time write happens only when defaults are accepted, and afterwards the write
     * goes through the Row.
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
     * Reads the first stream URL column of the bound row.
     */
    @Override
    public String realmGet$streaming_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.streaming_urlIndex);
    }

    /**
     * Two-mode write into streaming_urlIndex; a null clears the stored URL.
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
     * Reads the second URL column, which is independent of streaming_url.
     */
    @Override
    public String realmGet$streaming_url2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.streaming_url2Index);
    }

    /**
     * Two-mode write into streaming_url2Index, with the same null handling as the other string
     * setters.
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
     * Reads stream_icon from the bound row after checking the Realm.
     */
    @Override
    public String realmGet$stream_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stream_iconIndex);
    }

    /**
     * Two-mode write into stream_iconIndex. During construction without accepted defaults, the
     * value is dropped.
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
     * Reads stream_language_id as stored text; this class does no conversion to a number.
     */
    @Override
    public String realmGet$stream_language_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stream_language_idIndex);
    }

    /**
     * Two-mode write into stream_language_idIndex; the value is stored as given, or cleared when
     * null.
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
     * Reads stream_category_id as stored text.
     */
    @Override
    public String realmGet$stream_category_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stream_category_idIndex);
    }

    /**
     * Two-mode write into stream_category_idIndex, following the same rules as
     * realmSet$stream_number.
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
     * Reads parental_control as a nullable string; this class does not interpret its content.
     */
    @Override
    public String realmGet$parental_control() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parental_controlIndex);
    }

    /**
     * Two-mode write into parental_controlIndex; the last of the nine setters, with the same
     * construction-time rules.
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
     * Describes the schema this class expects: stream_id is the primary key, is indexed and is not
     * required, so it may be null, and the other eight columns are plain nullable strings.
     * validateTable enforces the same properties on an existing file, so a flag changed here needs
     * the matching check changed there.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FavoriteTvChannel");
        // arguments: primary key, indexed, required
        builder.addProperty("stream_id", RealmFieldType.STRING, true, true, false);
        builder.addProperty("stream_number", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_name", RealmFieldType.STRING, false, false, false);
        builder.addProperty("streaming_url", RealmFieldType.STRING, false, false, false);
        builder.addProperty("streaming_url2", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_icon", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_language_id", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stream_category_id", RealmFieldType.STRING, false, false, false);
        builder.addProperty("parental_control", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks the stored table against this model and returns column info bound to it. The checks
     * run in a fixed order, and the first mismatch throws RealmMigrationNeededException carrying
     * the file path. The order is: the table exists, the column count, the primary key definition,
     * then for each field its presence, its STRING type and its nullability, plus a search index
     * on stream_id.
     */
    public static FavoriteTvChannelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_FavoriteTvChannel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FavoriteTvChannel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FavoriteTvChannel");
        // Example: a table with 8 columns always throws here. One with 10 columns throws unless
        // allowExtraColumns is true, in which case it only logs at debug level and carries on.
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            // Extra stored columns are tolerated because the column info finds columns by name, so
            // unknown columns are never touched.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Building a name-to-type map lets each check below find a field by name, whatever its
        // position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the property checks, so the primary-key and nullability checks can compare
        // against the indexes it resolved.
        final FavoriteTvChannelColumnInfo columnInfo = new FavoriteTvChannelColumnInfo(sharedRealm, table);

        // Check properties
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'stream_id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's key column must be the column resolved for stream_id. If the table used
        // stream_number as its key, for example, the message would name stream_number as the old
        // key field.
        if (table.getPrimaryKey() != columnInfo.stream_idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field stream_id");
        }
        if (!columnTypes.containsKey("stream_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_id' in existing Realm file.");
        }
        // The primary key must accept nulls because the schema marks stream_id as not required; a
        // non-nullable key column is rejected.
        if (!table.isColumnNullable(columnInfo.stream_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'stream_id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A search index on stream_id is required, matching indexed=true in the expected schema;
        // the key lookups elsewhere in this class run against this column.
        if (!table.hasSearchIndex(table.getColumnIndex("stream_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'stream_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each of the remaining eight fields goes through the same three checks (present, STRING,
        // nullable) in the same order as FIELD_NAMES.
        if (!columnTypes.containsKey("stream_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stream_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stream_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stream_number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stream_numberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stream_number' is required. Either set @Required to field 'stream_number' or migrate using RealmObjectSchema.setNullable().");
        }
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
        if (!columnTypes.containsKey("parental_control")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parental_control' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parental_control") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parental_control' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parental_controlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parental_control' is required. Either set @Required to field 'parental_control' or migrate using RealmObjectSchema.setNullable().");
        }

        // The returned indexes match this file's actual column layout, and accessors use them
        // through the schema's column info.
        return columnInfo;
    }

    /**
     * Table names are "class_" followed by the model name; validateTable checks for this same
     * string.
     */
    public static String getTableName() {
        return "class_FavoriteTvChannel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates a managed object from a parsed JSON object. When update is true and a row
     * with the same stream_id exists, that row is reused through a fresh proxy; otherwise a new
     * row is created with the key from the JSON. Only the fields present in the JSON are then
     * written, so keys missing from the JSON leave existing values as they are.
     */
    @SuppressWarnings("cast")
    public static FavoriteTvChannel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created on this path.
        final List<String> excludeFields = Collections.<String> emptyList();
        FavoriteTvChannel obj = null;
        // The lookup uses the table's primary-key column, so with update=true an existing row is
        // reused instead of a duplicate key being created.
        if (update) {
            Table table = realm.getTable(FavoriteTvChannel.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update=true a JSON
            // object without stream_id looks up the row whose key is null.
            if (json.isNull("stream_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("stream_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The thread-local is filled just before construction so the new proxy binds
                    // to the found row with defaults rejected. The finally block clears it even if
                    // construction throws, so no later construction on this thread picks up this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(FavoriteTvChannel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.FavoriteTvChannelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached on every non-update call, and on an update whose key matched no row. A missing
        // key throws, an explicit JSON null creates the row with a null key, and otherwise the
        // key's string value is used.
        if (obj == null) {
            if (!json.has("stream_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stream_id'.");
            }
            if (json.isNull("stream_id")) {
                // The cast assumes createObjectInternal returns an instance of this proxy class;
                // true lets the new row receive construction-time default values.
                obj = (io.realm.FavoriteTvChannelRealmProxy) realm.createObjectInternal(FavoriteTvChannel.class, null, true, excludeFields);
            } else {
                obj = (io.realm.FavoriteTvChannelRealmProxy) realm.createObjectInternal(FavoriteTvChannel.class, json.getString("stream_id"), true, excludeFields);
            }
        }
        // Each of the eight non-key fields has three outcomes: an absent key leaves the value
        // alone, JSON null stores null, and any other value is stored as its string form. For
        // example, {"stream_id":"7","stream_name":null} with update=true on an existing row 7
        // clears stream_name and keeps its URLs.
        if (json.has("stream_number")) {
            if (json.isNull("stream_number")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_number(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_number((String) json.getString("stream_number"));
            }
        }
        if (json.has("stream_name")) {
            if (json.isNull("stream_name")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_name(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_name((String) json.getString("stream_name"));
            }
        }
        if (json.has("streaming_url")) {
            if (json.isNull("streaming_url")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url((String) json.getString("streaming_url"));
            }
        }
        if (json.has("streaming_url2")) {
            if (json.isNull("streaming_url2")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url2(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url2((String) json.getString("streaming_url2"));
            }
        }
        if (json.has("stream_icon")) {
            if (json.isNull("stream_icon")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_icon(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_icon((String) json.getString("stream_icon"));
            }
        }
        if (json.has("stream_language_id")) {
            if (json.isNull("stream_language_id")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_language_id(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_language_id((String) json.getString("stream_language_id"));
            }
        }
        if (json.has("stream_category_id")) {
            if (json.isNull("stream_category_id")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_category_id(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_category_id((String) json.getString("stream_category_id"));
            }
        }
        if (json.has("parental_control")) {
            if (json.isNull("parental_control")) {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$parental_control(null);
            } else {
                ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$parental_control((String) json.getString("parental_control"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new plain FavoriteTvChannel, then copies it into
     * the Realm. It never looks up or updates an existing row. The reader must be positioned at
     * the start of an object, and it ends up just past that object.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static FavoriteTvChannel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so its setters, including the one for stream_id,
        // only store values in memory until copyToRealm.
        FavoriteTvChannel obj = new FavoriteTvChannel();
        reader.beginObject();
        // Set whenever the stream_id name appears, even when its value is JSON null, because a
        // null key is allowed.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stream_id")) {
                // A null token still has to be consumed with skipValue; otherwise the next
                // nextName call would find the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_id(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_id((String) reader.nextString());
                }
                foundPrimaryKey = true;
            } else if (name.equals("stream_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_number(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_number((String) reader.nextString());
                }
            } else if (name.equals("stream_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_name(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_name((String) reader.nextString());
                }
            } else if (name.equals("streaming_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url((String) reader.nextString());
                }
            } else if (name.equals("streaming_url2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url2(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$streaming_url2((String) reader.nextString());
                }
            } else if (name.equals("stream_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_icon(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_icon((String) reader.nextString());
                }
            } else if (name.equals("stream_language_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_language_id(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_language_id((String) reader.nextString());
                }
            } else if (name.equals("stream_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_category_id(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$stream_category_id((String) reader.nextString());
                }
            } else if (name.equals("parental_control")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$parental_control(null);
                } else {
                    ((FavoriteTvChannelRealmProxyInterface) obj).realmSet$parental_control((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON content does no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing stream_id is
        // reported with the reader already past the object.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stream_id'.");
        }
        // Returns the managed copy; the plain object built above is not bound to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for a plain or foreign one. Objects already managed by this same
     * Realm file are returned as they are. With update=true and an existing row for the key, the
     * values are copied onto that row; otherwise a new row is made through copy. The cache maps
     * source objects to their managed results within one operation.
     */
    public static FavoriteTvChannel copyOrUpdate(Realm realm, FavoriteTvChannel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object whose Realm instance belongs to another thread is rejected before any
        // lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this Realm, so no copy is made and the
        // same reference comes back.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object that was already handled in this operation returns its earlier result
        // instead of being written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FavoriteTvChannel) cachedRealmObject;
        } else {
            FavoriteTvChannel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(FavoriteTvChannel.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // The key is read through the source's own accessor, so a plain or a foreign
                // managed object both work; a null key looks for the row whose key is null.
                Object primaryKeyValue = ((FavoriteTvChannelRealmProxyInterface) object).realmGet$stream_id();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Binds a proxy to the existing row in the same set-construct-clear
                        // sequence as the JSON path, with defaults rejected so the row's current
                        // values are not overwritten during construction.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(FavoriteTvChannel.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.FavoriteTvChannelRealmProxy();
                        // Cached before update runs, so a repeat of the same source object in this
                        // operation reuses this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the update request falls back to creating a new
                    // object.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's stream_id and copies the eight other fields into it.
     * The key is set at row creation, since its setter would throw afterwards. A cached result is
     * returned unchanged.
     */
    public static FavoriteTvChannel copy(Realm realm, FavoriteTvChannel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FavoriteTvChannel) cachedRealmObject;
        } else {
            // Passes false as the third argument, then sets every field below from the source, so
            // the stored values come from newObject and not from defaults.
            FavoriteTvChannel realmObject = (FavoriteTvChannel) realm.createObjectInternal(FavoriteTvChannel.class, ((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$stream_id(), false, Collections.<String>emptyList());
            // Recorded in the cache before the fields are copied, so a repeat of the same source
            // within the operation finds it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$stream_number(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$stream_number());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$stream_name(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$stream_name());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$streaming_url(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$streaming_url());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$streaming_url2(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$streaming_url2());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$stream_icon(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$stream_icon());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$stream_language_id(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$stream_language_id());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$stream_category_id(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$stream_category_id());
            ((FavoriteTvChannelRealmProxyInterface) realmObject).realmSet$parental_control(((FavoriteTvChannelRealmProxyInterface) newObject).realmGet$parental_control());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table without building a proxy and returns its
     * row index. A key already present is reported as a duplicate instead of being overwritten.
     */
    public static long insert(Realm realm, FavoriteTvChannel object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FavoriteTvChannel.class);
        // The raw table pointer lets the writes below go straight to the native table instead of
        // through proxies.
        long tableNativePtr = table.getNativePtr();
        FavoriteTvChannelColumnInfo columnInfo = (FavoriteTvChannelColumnInfo) realm.schema.getColumnInfo(FavoriteTvChannel.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((FavoriteTvChannelRealmProxyInterface) object).realmGet$stream_id();
        long rowIndex = Table.NO_MATCH;
        // A null key looks for the row whose key is null, and a string key looks for an equal
        // string, both in the primary-key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is created only when the key is unused; a match is passed to
        // Table.throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, (String) primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row index for each source object, which lets the batch versions
        // skip repeats.
        cache.put(object, rowIndex);
        // Null fields are skipped, leaving those columns as a newly created row holds them. The
        // final false marks each write as a normal write, not a default-value write.
        String realmGet$stream_number = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_number();
        if (realmGet$stream_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
        }
        String realmGet$stream_name = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_name();
        if (realmGet$stream_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
        }
        String realmGet$streaming_url = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url();
        if (realmGet$streaming_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
        }
        String realmGet$streaming_url2 = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url2();
        if (realmGet$streaming_url2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
        }
        String realmGet$stream_icon = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_icon();
        if (realmGet$stream_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
        }
        String realmGet$stream_language_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_language_id();
        if (realmGet$stream_language_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
        }
        String realmGet$stream_category_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_category_id();
        if (realmGet$stream_category_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
        }
        String realmGet$parental_control = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$parental_control();
        if (realmGet$parental_control != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer, column info and key column are fetched once for
     * the whole iterator, then each object goes through the same lookup, create and write steps as
     * the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FavoriteTvChannel.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteTvChannelColumnInfo columnInfo = (FavoriteTvChannelColumnInfo) realm.schema.getColumnInfo(FavoriteTvChannel.class);
        long pkColumnIndex = table.getPrimaryKey();
        FavoriteTvChannel object = null;
        while (objects.hasNext()) {
            object = (FavoriteTvChannel) objects.next();
            // The same object instance appearing twice in the iterator is written only once.
            if(!cache.containsKey(object)) {
                // A managed object from this Realm file only has its existing row index recorded;
                // nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((FavoriteTvChannelRealmProxyInterface) object).realmGet$stream_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // As in the single insert: create when the key is unused, otherwise report the
                // duplicate key.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, (String) primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Null fields are skipped here as well.
                String realmGet$stream_number = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_number();
                if (realmGet$stream_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
                }
                String realmGet$stream_name = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_name();
                if (realmGet$stream_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
                }
                String realmGet$streaming_url = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url();
                if (realmGet$streaming_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
                }
                String realmGet$streaming_url2 = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url2();
                if (realmGet$streaming_url2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
                }
                String realmGet$stream_icon = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_icon();
                if (realmGet$stream_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
                }
                String realmGet$stream_language_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_language_id();
                if (realmGet$stream_language_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
                }
                String realmGet$stream_category_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_category_id();
                if (realmGet$stream_category_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
                }
                String realmGet$parental_control = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$parental_control();
                if (realmGet$parental_control != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is overwritten instead of
     * reported. Every non-key column is written, so nulls in the source clear the stored values.
     */
    public static long insertOrUpdate(Realm realm, FavoriteTvChannel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FavoriteTvChannel.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteTvChannelColumnInfo columnInfo = (FavoriteTvChannelColumnInfo) realm.schema.getColumnInfo(FavoriteTvChannel.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((FavoriteTvChannelRealmProxyInterface) object).realmGet$stream_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // When the key already exists, the found row is reused as it is and no error is raised.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, (String) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Nulls are written explicitly because the row may already exist. For example, a stored
        // stream_number "5" becomes null when the source's stream_number is null; insert would
        // have left it as "5".
        String realmGet$stream_number = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_number();
        if (realmGet$stream_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, false);
        }
        String realmGet$stream_name = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_name();
        if (realmGet$stream_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, false);
        }
        String realmGet$streaming_url = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url();
        if (realmGet$streaming_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, false);
        }
        String realmGet$streaming_url2 = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url2();
        if (realmGet$streaming_url2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, false);
        }
        String realmGet$stream_icon = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_icon();
        if (realmGet$stream_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, false);
        }
        String realmGet$stream_language_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_language_id();
        if (realmGet$stream_language_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, false);
        }
        String realmGet$stream_category_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_category_id();
        if (realmGet$stream_category_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, false);
        }
        String realmGet$parental_control = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$parental_control();
        if (realmGet$parental_control != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing the table lookups across the iterator, skipping cached
     * objects, and giving managed objects from this file their existing row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FavoriteTvChannel.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteTvChannelColumnInfo columnInfo = (FavoriteTvChannelColumnInfo) realm.schema.getColumnInfo(FavoriteTvChannel.class);
        long pkColumnIndex = table.getPrimaryKey();
        FavoriteTvChannel object = null;
        while (objects.hasNext()) {
            object = (FavoriteTvChannel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((FavoriteTvChannelRealmProxyInterface) object).realmGet$stream_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // An existing key is reused without error, exactly as in the single-object
                // insertOrUpdate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, (String) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Every field is written, with nulls cleared, for the same reason as in the
                // single-object version.
                String realmGet$stream_number = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_number();
                if (realmGet$stream_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, realmGet$stream_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_numberIndex, rowIndex, false);
                }
                String realmGet$stream_name = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_name();
                if (realmGet$stream_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, realmGet$stream_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_nameIndex, rowIndex, false);
                }
                String realmGet$streaming_url = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url();
                if (realmGet$streaming_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, realmGet$streaming_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streaming_urlIndex, rowIndex, false);
                }
                String realmGet$streaming_url2 = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$streaming_url2();
                if (realmGet$streaming_url2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, realmGet$streaming_url2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streaming_url2Index, rowIndex, false);
                }
                String realmGet$stream_icon = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_icon();
                if (realmGet$stream_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, realmGet$stream_icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_iconIndex, rowIndex, false);
                }
                String realmGet$stream_language_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_language_id();
                if (realmGet$stream_language_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, realmGet$stream_language_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_language_idIndex, rowIndex, false);
                }
                String realmGet$stream_category_id = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$stream_category_id();
                if (realmGet$stream_category_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, realmGet$stream_category_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stream_category_idIndex, rowIndex, false);
                }
                String realmGet$parental_control = ((FavoriteTvChannelRealmProxyInterface)object).realmGet$parental_control();
                if (realmGet$parental_control != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, realmGet$parental_control, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parental_controlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain FavoriteTvChannel with the same nine values as a managed one. It returns null
     * for a null input or when currentDepth exceeds maxDepth. The cache keeps one plain copy per
     * source and the shallowest depth at which it was filled.
     */
    public static FavoriteTvChannel createDetachedCopy(FavoriteTvChannel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FavoriteTvChannel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FavoriteTvChannel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy first made at depth 3 is returned as is at depth 3 or deeper, but a
            // later request at depth 1 refills the same object and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (FavoriteTvChannel)cachedObject.object;
            }
            unmanagedObject = (FavoriteTvChannel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The plain copy is not a proxy, so setting stream_id on it is allowed, unlike on a
        // managed object.
        FavoriteTvChannelRealmProxyInterface unmanagedCopy = (FavoriteTvChannelRealmProxyInterface) unmanagedObject;
        FavoriteTvChannelRealmProxyInterface realmSource = (FavoriteTvChannelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$stream_id(realmSource.realmGet$stream_id());
        unmanagedCopy.realmSet$stream_number(realmSource.realmGet$stream_number());
        unmanagedCopy.realmSet$stream_name(realmSource.realmGet$stream_name());
        unmanagedCopy.realmSet$streaming_url(realmSource.realmGet$streaming_url());
        unmanagedCopy.realmSet$streaming_url2(realmSource.realmGet$streaming_url2());
        unmanagedCopy.realmSet$stream_icon(realmSource.realmGet$stream_icon());
        unmanagedCopy.realmSet$stream_language_id(realmSource.realmGet$stream_language_id());
        unmanagedCopy.realmSet$stream_category_id(realmSource.realmGet$stream_category_id());
        unmanagedCopy.realmSet$parental_control(realmSource.realmGet$parental_control());

        return unmanagedObject;
    }

    /**
     * Copies the eight non-key fields from newObject onto the managed realmObject and returns
     * realmObject. The key is left untouched because its setter throws after construction, and
     * nulls in the source clear the target's values.
     */
    static FavoriteTvChannel update(Realm realm, FavoriteTvChannel realmObject, FavoriteTvChannel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FavoriteTvChannelRealmProxyInterface realmObjectTarget = (FavoriteTvChannelRealmProxyInterface) realmObject;
        FavoriteTvChannelRealmProxyInterface realmObjectSource = (FavoriteTvChannelRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$stream_number(realmObjectSource.realmGet$stream_number());
        realmObjectTarget.realmSet$stream_name(realmObjectSource.realmGet$stream_name());
        realmObjectTarget.realmSet$streaming_url(realmObjectSource.realmGet$streaming_url());
        realmObjectTarget.realmSet$streaming_url2(realmObjectSource.realmGet$streaming_url2());
        realmObjectTarget.realmSet$stream_icon(realmObjectSource.realmGet$stream_icon());
        realmObjectTarget.realmSet$stream_language_id(realmObjectSource.realmGet$stream_language_id());
        realmObjectTarget.realmSet$stream_category_id(realmObjectSource.realmGet$stream_category_id());
        realmObjectTarget.realmSet$parental_control(realmObjectSource.realmGet$parental_control());
        return realmObject;
    }

    /**
     * Produces text such as "FavoriteTvChannel = proxy[{stream_id:42},{stream_number:null},...]",
     * with every null field shown as "null" and fields in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object is described instead of read, which avoids the getters'
        // validity failure.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FavoriteTvChannel = proxy[");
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
        stringBuilder.append("{parental_control:");
        stringBuilder.append(realmGet$parental_control() != null ? realmGet$parental_control() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to the bound Realm and row; shown callers use it to compare
     * Realm paths and read row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash based on where the row lives (Realm path, table name, row index), not on field values,
     * so it agrees with equals. It dereferences proxyState, so the proxy must be bound.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by xoring its two halves. For example, row 5
        // adds 5, while row 4294967297 folds to 0, the same as row 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row index in the same table of the same
     * Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain FavoriteTvChannel is never equal to a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.FavoriteTvChannelRealmProxy aFavoriteTvChannel = (io.realm.FavoriteTvChannelRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aFavoriteTvChannel.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavoriteTvChannel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name match.
        if (proxyState.getRow$realm().getIndex() != aFavoriteTvChannel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
