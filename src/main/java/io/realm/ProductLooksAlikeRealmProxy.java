package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

public class ProductLooksAlikeRealmProxy extends com.norvevio.industrie.model.ProductLooksAlike
    implements RealmObjectProxy, ProductLooksAlikeRealmProxyInterface {

    /**
     * Holds the column index of each field, looked up by name, so getters and setters avoid name
     * lookups. Adding a field means updating this class, copyColumnInfoFrom, FIELD_NAMES, the
     * schema, initTable, and the expected count of 10 in validateTable.
     */
    static final class ProductLooksAlikeColumnInfo extends ColumnInfo
        implements Cloneable {

        public long idProduitIndex;
        public long nomFrIndex;
        public long nomEnIndex;
        public long idFamilyIndex;
        public long familyNomFrIndex;
        public long familyNomEnIndex;
        public long idCategoryIndex;
        public long categoryNomFrIndex;
        public long categoryNomEnIndex;
        public long idExhibitorIndex;

        /**
         * Indices are resolved by column name, so the physical order of columns in the file does
         * not matter.
         */
        ProductLooksAlikeColumnInfo(String path, Table table) {
            // The capacity of 10 is the number of fields.
            Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.idProduitIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "idProduit");
            indicesMap.put("idProduit", this.idProduitIndex);

            this.nomFrIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "nomFr");
            indicesMap.put("nomFr", this.nomFrIndex);

            this.nomEnIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "nomEn");
            indicesMap.put("nomEn", this.nomEnIndex);

            this.idFamilyIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "idFamily");
            indicesMap.put("idFamily", this.idFamilyIndex);

            this.familyNomFrIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "familyNomFr");
            indicesMap.put("familyNomFr", this.familyNomFrIndex);

            this.familyNomEnIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "familyNomEn");
            indicesMap.put("familyNomEn", this.familyNomEnIndex);

            this.idCategoryIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "idCategory");
            indicesMap.put("idCategory", this.idCategoryIndex);

            this.categoryNomFrIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "categoryNomFr");
            indicesMap.put("categoryNomFr", this.categoryNomFrIndex);

            this.categoryNomEnIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "categoryNomEn");
            indicesMap.put("categoryNomEn", this.categoryNomEnIndex);

            this.idExhibitorIndex = getValidColumnIndex(path, table, "ProductLooksAlike", "idExhibitor");
            indicesMap.put("idExhibitor", this.idExhibitorIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // other must be a ProductLooksAlikeColumnInfo; any other ColumnInfo makes this cast
            // throw ClassCastException.
            final ProductLooksAlikeColumnInfo otherInfo = (ProductLooksAlikeColumnInfo) other;
            this.idProduitIndex = otherInfo.idProduitIndex;
            this.nomFrIndex = otherInfo.nomFrIndex;
            this.nomEnIndex = otherInfo.nomEnIndex;
            this.idFamilyIndex = otherInfo.idFamilyIndex;
            this.familyNomFrIndex = otherInfo.familyNomFrIndex;
            this.familyNomEnIndex = otherInfo.familyNomEnIndex;
            this.idCategoryIndex = otherInfo.idCategoryIndex;
            this.categoryNomFrIndex = otherInfo.categoryNomFrIndex;
            this.categoryNomEnIndex = otherInfo.categoryNomEnIndex;
            this.idExhibitorIndex = otherInfo.idExhibitorIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ProductLooksAlikeColumnInfo clone() {
            return (ProductLooksAlikeColumnInfo) super.clone();
        }

    }
    private ProductLooksAlikeColumnInfo columnInfo;
    private ProxyState<com.norvevio.industrie.model.ProductLooksAlike> proxyState;
    /**
     * Kept in the same order as the schema and the table columns. It is unmodifiable, so callers
     * of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idProduit");
        fieldNames.add("nomFr");
        fieldNames.add("nomEn");
        fieldNames.add("idFamily");
        fieldNames.add("familyNomFr");
        fieldNames.add("familyNomEn");
        fieldNames.add("idCategory");
        fieldNames.add("categoryNomFr");
        fieldNames.add("categoryNomEn");
        fieldNames.add("idExhibitor");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ProductLooksAlikeRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run for this instance when this body executes. Every caller shown sets
        // BaseRealm.objectContext just before new and clears it right after.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call does nothing, so the context captured first stays bound to this proxy even
        // if objectContext holds something else later.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info and flags are taken from BaseRealm.objectContext. That
        // context must be set before the constructor runs and cleared only after it returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductLooksAlikeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.norvevio.industrie.model.ProductLooksAlike>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$idProduit() {
        // The Realm is checked on every read, so an invalid Realm fails here rather than when the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idProduitIndex);
    }

    public void realmSet$idProduit(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, and it can only be stored once.
        proxyState.getRealm$realm().checkIfValid();
        // Any change after construction fails, even when the value equals the stored key. The key
        // is set only when the row is created, as copy() does through createObjectInternal.
        throw new RealmException("Primary key field 'idProduit' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$nomFr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomFrIndex);
    }

    public void realmSet$nomFr(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disallows default values, as for rows found by primary key, values
            // assigned during construction are discarded. Otherwise they go straight to the row
            // through its table and index.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomFrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nomFrIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, writes go through the row. Null becomes setNull, since every
        // column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomFrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nomFrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$nomEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomEnIndex);
    }

    public void realmSet$nomEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nomEnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomEnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nomEnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$idFamily() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idFamilyIndex);
    }

    public void realmSet$idFamily(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idFamilyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idFamilyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idFamilyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idFamilyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$familyNomFr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyNomFrIndex);
    }

    public void realmSet$familyNomFr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyNomFrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.familyNomFrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.familyNomFrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.familyNomFrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$familyNomEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyNomEnIndex);
    }

    public void realmSet$familyNomEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyNomEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.familyNomEnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.familyNomEnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.familyNomEnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$idCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idCategoryIndex);
    }

    public void realmSet$idCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idCategoryIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$categoryNomFr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryNomFrIndex);
    }

    public void realmSet$categoryNomFr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryNomFrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryNomFrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryNomFrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryNomFrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$categoryNomEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryNomEnIndex);
    }

    public void realmSet$categoryNomEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryNomEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryNomEnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryNomEnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryNomEnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$idExhibitor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idExhibitorIndex);
    }

    public void realmSet$idExhibitor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idExhibitorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idExhibitorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idExhibitorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idExhibitorIndex, value);
        }
    }

    /**
     * Builds the schema entry only if it is absent; an existing entry is returned unchanged and
     * not checked here. idProduit is flagged as primary key and indexed. All fields stay optional,
     * matching the nullable columns in initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ProductLooksAlike")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ProductLooksAlike");
            realmObjectSchema.add(new Property("idProduit", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("nomFr", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nomEn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("idFamily", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("familyNomFr", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("familyNomEn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("idCategory", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("categoryNomFr", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("categoryNomEn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("idExhibitor", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ProductLooksAlike");
    }

    /**
     * Creates the table with ten nullable string columns when it is missing. An existing table is
     * returned as is, with no check of its columns; validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ProductLooksAlike")) {
            Table table = sharedRealm.getTable("class_ProductLooksAlike");
            table.addColumn(RealmFieldType.STRING, "idProduit", true);
            table.addColumn(RealmFieldType.STRING, "nomFr", true);
            table.addColumn(RealmFieldType.STRING, "nomEn", true);
            table.addColumn(RealmFieldType.STRING, "idFamily", true);
            table.addColumn(RealmFieldType.STRING, "familyNomFr", true);
            table.addColumn(RealmFieldType.STRING, "familyNomEn", true);
            table.addColumn(RealmFieldType.STRING, "idCategory", true);
            table.addColumn(RealmFieldType.STRING, "categoryNomFr", true);
            table.addColumn(RealmFieldType.STRING, "categoryNomEn", true);
            table.addColumn(RealmFieldType.STRING, "idExhibitor", true);
            // The index is added before setPrimaryKey. validateTable rejects a key column without
            // a search index, and key lookups use findFirstString on this column.
            table.addSearchIndex(table.getColumnIndex("idProduit"));
            table.setPrimaryKey("idProduit");
            return table;
        }
        return sharedRealm.getTable("class_ProductLooksAlike");
    }

    /**
     * Checks an existing table against this model and returns its column indices. Any mismatch
     * throws RealmMigrationNeededException.
     */
    public static ProductLooksAlikeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ProductLooksAlike")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ProductLooksAlike' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ProductLooksAlike");
        final long columnCount = table.getColumnCount();
        // Fewer than 10 columns always fails. More than 10 is allowed only with allowExtraColumns
        // and is then just logged at debug level. Example: 12 columns pass with the flag and throw
        // without it.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // This covers every column, extras included, so the presence and type checks below go by
        // name rather than position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ProductLooksAlikeColumnInfo columnInfo = new ProductLooksAlikeColumnInfo(sharedRealm.getPath(), table);

        // The primary key must exist and sit on idProduit. A key on another column names that
        // column in the message.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'idProduit' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idProduitIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field idProduit");
            }
        }

        if (!columnTypes.containsKey("idProduit")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idProduit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idProduit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idProduit' in existing Realm file.");
        }
        // The key column must accept null, because null is a valid key in the lookup and insert
        // paths.
        if (!table.isColumnNullable(columnInfo.idProduitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'idProduit' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A key column without a search index is rejected, matching the index initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("idProduit"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'idProduit' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("nomFr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomFr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomFr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomFr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomFrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomFr' is required. Either set @Required to field 'nomFr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nomEn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomEn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomEn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomEn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomEnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomEn' is required. Either set @Required to field 'nomEn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("idFamily")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idFamily' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idFamily") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idFamily' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idFamilyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idFamily' is required. Either set @Required to field 'idFamily' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("familyNomFr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'familyNomFr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("familyNomFr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'familyNomFr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.familyNomFrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'familyNomFr' is required. Either set @Required to field 'familyNomFr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("familyNomEn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'familyNomEn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("familyNomEn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'familyNomEn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.familyNomEnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'familyNomEn' is required. Either set @Required to field 'familyNomEn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("idCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idCategory") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idCategory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idCategoryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idCategory' is required. Either set @Required to field 'idCategory' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categoryNomFr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryNomFr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryNomFr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'categoryNomFr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryNomFrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryNomFr' is required. Either set @Required to field 'categoryNomFr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categoryNomEn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryNomEn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryNomEn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'categoryNomEn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryNomEnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryNomEn' is required. Either set @Required to field 'categoryNomEn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("idExhibitor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idExhibitor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idExhibitor") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idExhibitor' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idExhibitorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idExhibitor' is required. Either set @Required to field 'idExhibitor' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ProductLooksAlike";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.norvevio.industrie.model.ProductLooksAlike createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when creating from JSON.
        final List<String> excludeFields = Collections.emptyList();
        com.norvevio.industrie.model.ProductLooksAlike obj = null;
        if (update) {
            Table table = realm.getTable(com.norvevio.industrie.model.ProductLooksAlike.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update set and no
            // idProduit in the JSON, this searches for the row whose key is null. If such a row
            // exists it is updated, and the missing-key exception below is never reached.
            if (json.isNull("idProduit")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("idProduit"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is passed as false, so values assigned while the proxy is
                    // being built are dropped. The stored row is not overwritten by the model's
                    // initial field values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.norvevio.industrie.model.ProductLooksAlike.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ProductLooksAlikeRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction never leaves this row in the
                    // context for the next proxy that is constructed.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // This is reached when update is false or no row matched. The key goes to
            // createObjectInternal, because the proxy's idProduit setter refuses changes once it
            // exists.
            if (json.has("idProduit")) {
                if (json.isNull("idProduit")) {
                    obj = (io.realm.ProductLooksAlikeRealmProxy) realm.createObjectInternal(com.norvevio.industrie.model.ProductLooksAlike.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ProductLooksAlikeRealmProxy) realm.createObjectInternal(com.norvevio.industrie.model.ProductLooksAlike.class, json.getString("idProduit"), true, excludeFields);
                }
            } else {
                // A row cannot be created without its key. With update true, this is reached only
                // when no row with a null key was found.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idProduit'.");
            }
        }
        // Fields missing from the JSON are left as they are, so an update keeps their stored
        // values. An explicit JSON null clears the column.
        if (json.has("nomFr")) {
            if (json.isNull("nomFr")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomFr(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomFr((String) json.getString("nomFr"));
            }
        }
        if (json.has("nomEn")) {
            if (json.isNull("nomEn")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomEn(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomEn((String) json.getString("nomEn"));
            }
        }
        if (json.has("idFamily")) {
            if (json.isNull("idFamily")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idFamily(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idFamily((String) json.getString("idFamily"));
            }
        }
        if (json.has("familyNomFr")) {
            if (json.isNull("familyNomFr")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomFr(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomFr((String) json.getString("familyNomFr"));
            }
        }
        if (json.has("familyNomEn")) {
            if (json.isNull("familyNomEn")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomEn(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomEn((String) json.getString("familyNomEn"));
            }
        }
        if (json.has("idCategory")) {
            if (json.isNull("idCategory")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idCategory(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idCategory((String) json.getString("idCategory"));
            }
        }
        if (json.has("categoryNomFr")) {
            if (json.isNull("categoryNomFr")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomFr(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomFr((String) json.getString("categoryNomFr"));
            }
        }
        if (json.has("categoryNomEn")) {
            if (json.isNull("categoryNomEn")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomEn(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomEn((String) json.getString("categoryNomEn"));
            }
        }
        if (json.has("idExhibitor")) {
            if (json.isNull("idExhibitor")) {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idExhibitor(null);
            } else {
                ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idExhibitor((String) json.getString("idExhibitor"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.norvevio.industrie.model.ProductLooksAlike createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // This is a plain model instance, not a proxy. The idProduit setter called on it below is
        // the model's own, not this proxy's, which refuses any key change.
        com.norvevio.industrie.model.ProductLooksAlike obj = new com.norvevio.industrie.model.ProductLooksAlike();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idProduit")) {
                // The NULL token must be consumed with skipValue, because nextString throws on a
                // NULL token and the reader would not advance past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idProduit(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idProduit((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("nomFr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomFr(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomFr((String) reader.nextString());
                }
            } else if (name.equals("nomEn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomEn(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$nomEn((String) reader.nextString());
                }
            } else if (name.equals("idFamily")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idFamily(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idFamily((String) reader.nextString());
                }
            } else if (name.equals("familyNomFr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomFr(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomFr((String) reader.nextString());
                }
            } else if (name.equals("familyNomEn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomEn(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$familyNomEn((String) reader.nextString());
                }
            } else if (name.equals("idCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idCategory(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idCategory((String) reader.nextString());
                }
            } else if (name.equals("categoryNomFr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomFr(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomFr((String) reader.nextString());
                }
            } else if (name.equals("categoryNomEn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomEn(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$categoryNomEn((String) reader.nextString());
                }
            } else if (name.equals("idExhibitor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idExhibitor(null);
                } else {
                    ((ProductLooksAlikeRealmProxyInterface) obj).realmSet$idExhibitor((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields never fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This is checked only after endObject, so the whole object is consumed first. When the
        // key is missing, nothing has been written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idProduit'.");
        }
        // The object is built unmanaged and copied in a single step. Unlike
        // createOrUpdateUsingJsonObject, there is no lookup of an existing row here.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    public static com.norvevio.industrie.model.ProductLooksAlike copyOrUpdate(Realm realm, com.norvevio.industrie.model.ProductLooksAlike object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects managed by a Realm on another thread are rejected before anything else. A
        // managed object from a different file on this thread is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged, with no
        // copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so the same instance met twice
        // within one call yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.norvevio.industrie.model.ProductLooksAlike) cachedRealmObject;
        } else {
            com.norvevio.industrie.model.ProductLooksAlike realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.norvevio.industrie.model.ProductLooksAlike.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((ProductLooksAlikeRealmProxyInterface) object).realmGet$idProduit();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // acceptDefaultValue is false, so constructing the proxy leaves the found
                        // row intact. update() then writes every non-key field from the source.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.norvevio.industrie.model.ProductLooksAlike.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ProductLooksAlikeRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the call falls back to creating one even though
                    // update was requested.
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

    public static com.norvevio.industrie.model.ProductLooksAlike copy(Realm realm, com.norvevio.industrie.model.ProductLooksAlike newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.norvevio.industrie.model.ProductLooksAlike) cachedRealmObject;
        } else {
            // The key is supplied at creation because realmSet$idProduit throws on a constructed
            // proxy. The cache entry is stored before the other fields are copied.
            com.norvevio.industrie.model.ProductLooksAlike realmObject = realm.createObjectInternal(com.norvevio.industrie.model.ProductLooksAlike.class, ((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idProduit(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$nomFr(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$nomFr());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$nomEn(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$nomEn());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$idFamily(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idFamily());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$familyNomFr(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$familyNomFr());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$familyNomEn(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$familyNomEn());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$idCategory(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idCategory());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$categoryNomFr(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$categoryNomFr());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$categoryNomEn(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$categoryNomEn());
            ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$idExhibitor(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idExhibitor());
            return realmObject;
        }
    }

    /**
     * Writes the object's fields straight through the native table, without creating a proxy, and
     * returns the row index. An object already managed by a Realm at the same path returns its
     * existing row index and is neither written nor cached. A key already present throws, and a
     * second null key counts as a duplicate.
     */
    public static long insert(Realm realm, com.norvevio.industrie.model.ProductLooksAlike object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norvevio.industrie.model.ProductLooksAlike.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductLooksAlikeColumnInfo columnInfo = (ProductLooksAlikeColumnInfo) realm.schema.getColumnInfo(com.norvevio.industrie.model.ProductLooksAlike.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ProductLooksAlikeRealmProxyInterface) object).realmGet$idProduit();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up as a value of its own, so at most one row can hold the null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // Rows inserted earlier stay in place when this throws, and this object gets no cache
            // entry.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written.
        cache.put(object, rowIndex);
        // Null fields are skipped rather than written. insertOrUpdate, by contrast, clears them
        // explicitly.
        String realmGet$nomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomFr();
        if (realmGet$nomFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomFrIndex, rowIndex, realmGet$nomFr, false);
        }
        String realmGet$nomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomEn();
        if (realmGet$nomEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomEnIndex, rowIndex, realmGet$nomEn, false);
        }
        String realmGet$idFamily = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idFamily();
        if (realmGet$idFamily != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idFamilyIndex, rowIndex, realmGet$idFamily, false);
        }
        String realmGet$familyNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomFr();
        if (realmGet$familyNomFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNomFrIndex, rowIndex, realmGet$familyNomFr, false);
        }
        String realmGet$familyNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomEn();
        if (realmGet$familyNomEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNomEnIndex, rowIndex, realmGet$familyNomEn, false);
        }
        String realmGet$idCategory = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idCategory();
        if (realmGet$idCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCategoryIndex, rowIndex, realmGet$idCategory, false);
        }
        String realmGet$categoryNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomFr();
        if (realmGet$categoryNomFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNomFrIndex, rowIndex, realmGet$categoryNomFr, false);
        }
        String realmGet$categoryNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomEn();
        if (realmGet$categoryNomEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNomEnIndex, rowIndex, realmGet$categoryNomEn, false);
        }
        String realmGet$idExhibitor = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idExhibitor();
        if (realmGet$idExhibitor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idExhibitorIndex, rowIndex, realmGet$idExhibitor, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer, column info and key column are resolved once for the whole batch.
     * Every element must be this model type, or the cast throws ClassCastException. Instances
     * already in the cache are skipped, so a repeated instance is written once. Two distinct
     * instances with the same key throw on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.norvevio.industrie.model.ProductLooksAlike.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductLooksAlikeColumnInfo columnInfo = (ProductLooksAlikeColumnInfo) realm.schema.getColumnInfo(com.norvevio.industrie.model.ProductLooksAlike.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.norvevio.industrie.model.ProductLooksAlike object = null;
        while (objects.hasNext()) {
            object = (com.norvevio.industrie.model.ProductLooksAlike) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by a Realm at this path are recorded with their row
                    // index and skipped. Unlike the single insert, they do get a cache entry here.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ProductLooksAlikeRealmProxyInterface) object).realmGet$idProduit();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$nomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomFr();
                if (realmGet$nomFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomFrIndex, rowIndex, realmGet$nomFr, false);
                }
                String realmGet$nomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomEn();
                if (realmGet$nomEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomEnIndex, rowIndex, realmGet$nomEn, false);
                }
                String realmGet$idFamily = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idFamily();
                if (realmGet$idFamily != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idFamilyIndex, rowIndex, realmGet$idFamily, false);
                }
                String realmGet$familyNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomFr();
                if (realmGet$familyNomFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNomFrIndex, rowIndex, realmGet$familyNomFr, false);
                }
                String realmGet$familyNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomEn();
                if (realmGet$familyNomEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNomEnIndex, rowIndex, realmGet$familyNomEn, false);
                }
                String realmGet$idCategory = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idCategory();
                if (realmGet$idCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idCategoryIndex, rowIndex, realmGet$idCategory, false);
                }
                String realmGet$categoryNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomFr();
                if (realmGet$categoryNomFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNomFrIndex, rowIndex, realmGet$categoryNomFr, false);
                }
                String realmGet$categoryNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomEn();
                if (realmGet$categoryNomEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNomEnIndex, rowIndex, realmGet$categoryNomEn, false);
                }
                String realmGet$idExhibitor = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idExhibitor();
                if (realmGet$idExhibitor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idExhibitorIndex, rowIndex, realmGet$idExhibitor, false);
                }
            }
        }
    }

    /**
     * Finds the row by key or adds one, then writes every field, writing null explicitly for null
     * values, so the row ends up matching the object. Example: a stored nomEn of "x" and an object
     * nomEn of null leave nomEn null after the call.
     */
    public static long insertOrUpdate(Realm realm, com.norvevio.industrie.model.ProductLooksAlike object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norvevio.industrie.model.ProductLooksAlike.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductLooksAlikeColumnInfo columnInfo = (ProductLooksAlikeColumnInfo) realm.schema.getColumnInfo(com.norvevio.industrie.model.ProductLooksAlike.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ProductLooksAlikeRealmProxyInterface) object).realmGet$idProduit();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row with this key is reused instead of raising a duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$nomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomFr();
        if (realmGet$nomFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomFrIndex, rowIndex, realmGet$nomFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomFrIndex, rowIndex, false);
        }
        String realmGet$nomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomEn();
        if (realmGet$nomEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomEnIndex, rowIndex, realmGet$nomEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomEnIndex, rowIndex, false);
        }
        String realmGet$idFamily = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idFamily();
        if (realmGet$idFamily != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idFamilyIndex, rowIndex, realmGet$idFamily, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idFamilyIndex, rowIndex, false);
        }
        String realmGet$familyNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomFr();
        if (realmGet$familyNomFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNomFrIndex, rowIndex, realmGet$familyNomFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyNomFrIndex, rowIndex, false);
        }
        String realmGet$familyNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomEn();
        if (realmGet$familyNomEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNomEnIndex, rowIndex, realmGet$familyNomEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyNomEnIndex, rowIndex, false);
        }
        String realmGet$idCategory = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idCategory();
        if (realmGet$idCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCategoryIndex, rowIndex, realmGet$idCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idCategoryIndex, rowIndex, false);
        }
        String realmGet$categoryNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomFr();
        if (realmGet$categoryNomFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNomFrIndex, rowIndex, realmGet$categoryNomFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNomFrIndex, rowIndex, false);
        }
        String realmGet$categoryNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomEn();
        if (realmGet$categoryNomEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNomEnIndex, rowIndex, realmGet$categoryNomEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNomEnIndex, rowIndex, false);
        }
        String realmGet$idExhibitor = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idExhibitor();
        if (realmGet$idExhibitor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idExhibitorIndex, rowIndex, realmGet$idExhibitor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idExhibitorIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects sharing a key map to one row, and the last one wins.
     * Example: two instances with key "A" and nomFr "a1" then "a2" leave "a2" in the row. Every
     * element must be this model type.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.norvevio.industrie.model.ProductLooksAlike.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductLooksAlikeColumnInfo columnInfo = (ProductLooksAlikeColumnInfo) realm.schema.getColumnInfo(com.norvevio.industrie.model.ProductLooksAlike.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.norvevio.industrie.model.ProductLooksAlike object = null;
        while (objects.hasNext()) {
            object = (com.norvevio.industrie.model.ProductLooksAlike) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ProductLooksAlikeRealmProxyInterface) object).realmGet$idProduit();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$nomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomFr();
                if (realmGet$nomFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomFrIndex, rowIndex, realmGet$nomFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomFrIndex, rowIndex, false);
                }
                String realmGet$nomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$nomEn();
                if (realmGet$nomEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomEnIndex, rowIndex, realmGet$nomEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomEnIndex, rowIndex, false);
                }
                String realmGet$idFamily = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idFamily();
                if (realmGet$idFamily != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idFamilyIndex, rowIndex, realmGet$idFamily, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idFamilyIndex, rowIndex, false);
                }
                String realmGet$familyNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomFr();
                if (realmGet$familyNomFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNomFrIndex, rowIndex, realmGet$familyNomFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyNomFrIndex, rowIndex, false);
                }
                String realmGet$familyNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$familyNomEn();
                if (realmGet$familyNomEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNomEnIndex, rowIndex, realmGet$familyNomEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyNomEnIndex, rowIndex, false);
                }
                String realmGet$idCategory = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idCategory();
                if (realmGet$idCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idCategoryIndex, rowIndex, realmGet$idCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idCategoryIndex, rowIndex, false);
                }
                String realmGet$categoryNomFr = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomFr();
                if (realmGet$categoryNomFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNomFrIndex, rowIndex, realmGet$categoryNomFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryNomFrIndex, rowIndex, false);
                }
                String realmGet$categoryNomEn = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$categoryNomEn();
                if (realmGet$categoryNomEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNomEnIndex, rowIndex, realmGet$categoryNomEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryNomEnIndex, rowIndex, false);
                }
                String realmGet$idExhibitor = ((ProductLooksAlikeRealmProxyInterface)object).realmGet$idExhibitor();
                if (realmGet$idExhibitor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idExhibitorIndex, rowIndex, realmGet$idExhibitor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idExhibitorIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds
     * maxDepth. The cache records the smallest depth at which each source was copied. Example: an
     * object cached at depth 2 and met again at depth 3 is returned as is. Met at depth 1, the
     * same instance is refilled and minDepth becomes 1.
     */
    public static com.norvevio.industrie.model.ProductLooksAlike createDetachedCopy(com.norvevio.industrie.model.ProductLooksAlike realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.norvevio.industrie.model.ProductLooksAlike unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.norvevio.industrie.model.ProductLooksAlike)cachedObject.object;
            } else {
                unmanagedObject = (com.norvevio.industrie.model.ProductLooksAlike)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.norvevio.industrie.model.ProductLooksAlike();
            // The entry is stored before the fields are filled, so a later lookup for the same
            // source finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$idProduit(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$idProduit());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$nomFr(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$nomFr());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$nomEn(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$nomEn());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$idFamily(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$idFamily());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$familyNomFr(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$familyNomFr());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$familyNomEn(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$familyNomEn());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$idCategory(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$idCategory());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$categoryNomFr(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$categoryNomFr());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$categoryNomEn(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$categoryNomEn());
        ((ProductLooksAlikeRealmProxyInterface) unmanagedObject).realmSet$idExhibitor(((ProductLooksAlikeRealmProxyInterface) realmObject).realmGet$idExhibitor());
        return unmanagedObject;
    }

    /**
     * Copies every field except idProduit onto a managed object. The writes go through the proxy's
     * setters, so each one checks the Realm, and null values clear the column.
     */
    static com.norvevio.industrie.model.ProductLooksAlike update(Realm realm, com.norvevio.industrie.model.ProductLooksAlike realmObject, com.norvevio.industrie.model.ProductLooksAlike newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$nomFr(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$nomFr());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$nomEn(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$nomEn());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$idFamily(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idFamily());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$familyNomFr(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$familyNomFr());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$familyNomEn(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$familyNomEn());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$idCategory(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idCategory());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$categoryNomFr(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$categoryNomFr());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$categoryNomEn(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$categoryNomEn());
        ((ProductLooksAlikeRealmProxyInterface) realmObject).realmSet$idExhibitor(((ProductLooksAlikeRealmProxyInterface) newObject).realmGet$idExhibitor());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints this marker instead of reaching the getters, which check
        // validity on every call.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductLooksAlike = [");
        stringBuilder.append("{idProduit:");
        // A null field prints as the text null. Each getter is called twice, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$idProduit() != null ? realmGet$idProduit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomFr:");
        stringBuilder.append(realmGet$nomFr() != null ? realmGet$nomFr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomEn:");
        stringBuilder.append(realmGet$nomEn() != null ? realmGet$nomEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idFamily:");
        stringBuilder.append(realmGet$idFamily() != null ? realmGet$idFamily() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyNomFr:");
        stringBuilder.append(realmGet$familyNomFr() != null ? realmGet$familyNomFr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyNomEn:");
        stringBuilder.append(realmGet$familyNomEn() != null ? realmGet$familyNomEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCategory:");
        stringBuilder.append(realmGet$idCategory() != null ? realmGet$idCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryNomFr:");
        stringBuilder.append(realmGet$categoryNomFr() != null ? realmGet$categoryNomFr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryNomEn:");
        stringBuilder.append(realmGet$categoryNomEn() != null ? realmGet$categoryNomEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idExhibitor:");
        stringBuilder.append(realmGet$idExhibitor() != null ? realmGet$idExhibitor() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
