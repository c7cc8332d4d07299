/*
 * Maps the ProductModel entity onto a Realm table row: each realmGet$/realmSet$ override reads or
 * writes one column of the row held in proxyState, using column indices resolved once into
 * ProductModelColumnInfo. The static helpers move data in and out of the table: JSON objects and
 * JSON streams are parsed into rows, copy, copyOrUpdate and update build rows through
 * OsObjectBuilder, the insert and insertOrUpdate families write through native table calls, and
 * createDetachedCopy reads a row back into a plain ProductModel. productNumber is the primary key;
 * update lookups and duplicate checks search by it, and its setter refuses changes once the proxy
 * is built. Every proxy built here is constructed only after BaseRealm.objectContext has been
 * filled for the current thread with the Realm, row and column info, and that context is cleared
 * right after construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dravorio.fieldco.model.ProductModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of ProductModel: instances carry no field values of their own and forward every
 * field access to the row in proxyState, so a proxy is only usable while its Realm instance is
 * open and valid.
 */
@SuppressWarnings("all")
public class com_dravorio_fieldco_model_ProductModelRealmProxy extends com.dravorio.fieldco.model.ProductModel
        implements RealmObjectProxy, com_dravorio_fieldco_model_ProductModelRealmProxyInterface {

    /**
     * Holds the table column index of each ProductModel field for one schema, so accessors and
     * bulk writers can address cells by number instead of looking columns up by name on every
     * access.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
        /**
         * Each of these fields is the column index returned by addColumnDetails for the field of
         * the same name; they are filled once in the schema constructor and copied field by field
         * in copy(src, dst), so a new field needs both places updated.
         */
        long regionIndex;
        long productNumberIndex;
        long productDeviceNoIndex;
        long productSerialIndex;
        long productGroupIndex;
        long productBrandNoIndex;
        long productBrandIndex;
        long productCodeIndex;
        long productNameIndex;
        long productWarrantyStartDateIndex;
        long productWarrantyEndDateIndex;
        long locationRecnoIndex;
        long customerPerNoIndex;
        long productLocationIndex;
        long installationDescriptionIndex;
        /**
         * Highest column index in the table's schema; copy and update pass it to OsObjectBuilder
         * as the size hint for the set of cells being collected.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column of the "ProductModel" table from the live schema; the property
         * names here must match those registered in createExpectedObjectSchemaInfo, or the lookup
         * cannot find the column.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 passed to the base class matches the fifteen columns registered below and the
            // property count given to the schema builder.
            super(15);
            // All later addColumnDetails calls read from this one table description, so the
            // indices stored below all belong to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
            // The first argument is the Java field name and the second the column name in the
            // table; they are identical for every field here, so no field is renamed in storage.
            this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
            this.productNumberIndex = addColumnDetails("productNumber", "productNumber", objectSchemaInfo);
            this.productDeviceNoIndex = addColumnDetails("productDeviceNo", "productDeviceNo", objectSchemaInfo);
            this.productSerialIndex = addColumnDetails("productSerial", "productSerial", objectSchemaInfo);
            this.productGroupIndex = addColumnDetails("productGroup", "productGroup", objectSchemaInfo);
            this.productBrandNoIndex = addColumnDetails("productBrandNo", "productBrandNo", objectSchemaInfo);
            this.productBrandIndex = addColumnDetails("productBrand", "productBrand", objectSchemaInfo);
            this.productCodeIndex = addColumnDetails("productCode", "productCode", objectSchemaInfo);
            this.productNameIndex = addColumnDetails("productName", "productName", objectSchemaInfo);
            this.productWarrantyStartDateIndex = addColumnDetails("productWarrantyStartDate", "productWarrantyStartDate", objectSchemaInfo);
            this.productWarrantyEndDateIndex = addColumnDetails("productWarrantyEndDate", "productWarrantyEndDate", objectSchemaInfo);
            this.locationRecnoIndex = addColumnDetails("locationRecno", "locationRecno", objectSchemaInfo);
            this.customerPerNoIndex = addColumnDetails("customerPerNo", "customerPerNo", objectSchemaInfo);
            this.productLocationIndex = addColumnDetails("productLocation", "productLocation", objectSchemaInfo);
            this.installationDescriptionIndex = addColumnDetails("installationDescription", "installationDescription", objectSchemaInfo);
            // Read after the individual columns so the builder size reflects the same schema
            // snapshot the indices came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Duplicates another column info, letting the base class record whether the copy may be
         * changed, then copies the fifteen indices and the max index through copy(src, dst).
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the base class when a mutable or frozen duplicate is needed; it goes
         * through the copy constructor so all indices are carried over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ProductModelColumnInfo, because the casts below throw
         * ClassCastException for any other ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductModelColumnInfo src = (ProductModelColumnInfo) rawSrc;
            final ProductModelColumnInfo dst = (ProductModelColumnInfo) rawDst;
            dst.regionIndex = src.regionIndex;
            dst.productNumberIndex = src.productNumberIndex;
            dst.productDeviceNoIndex = src.productDeviceNoIndex;
            dst.productSerialIndex = src.productSerialIndex;
            dst.productGroupIndex = src.productGroupIndex;
            dst.productBrandNoIndex = src.productBrandNoIndex;
            dst.productBrandIndex = src.productBrandIndex;
            dst.productCodeIndex = src.productCodeIndex;
            dst.productNameIndex = src.productNameIndex;
            dst.productWarrantyStartDateIndex = src.productWarrantyStartDateIndex;
            dst.productWarrantyEndDateIndex = src.productWarrantyEndDateIndex;
            dst.locationRecnoIndex = src.locationRecnoIndex;
            dst.customerPerNoIndex = src.customerPerNoIndex;
            dst.productLocationIndex = src.productLocationIndex;
            dst.installationDescriptionIndex = src.installationDescriptionIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo, so the schema description is never rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy belongs to; set in realm$injectObjectContext from
     * the thread-local object context and read by every accessor.
     */
    private ProductModelColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the backing row and the construction flags; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<com.dravorio.fieldco.model.ProductModel> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run before
     * this line; the field has no initializer, so a value assigned while the superclass
     * constructor runs is kept. Marking construction finished switches the setters from the
     * default-value branch to normal writes.
     */
    com_dravorio_fieldco_model_ProductModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and flags that the creating code placed in
     * BaseRealm.objectContext for this thread, which is why each construction site sets the
     * context first and clears it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call cannot swap the proxy onto a
        // different row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread; a proxy built on a thread whose context was not set
        // beforehand would read whatever that thread's context holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dravorio.fieldco.model.ProductModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied so realmSet$ calls made before setConstructionFinished know whether initial
        // values are to be written as defaults or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Nullable Integer column: checks the Realm first, then reports a null cell as null rather
     * than letting it read as a number.
     */
    public Integer realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        // Needed because getLong returns a primitive and has no way to express a missing value;
        // without this a null cell would come back as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.regionIndex)) {
            return null;
        }
        // Narrowing cast: a stored value outside int range keeps only its low 32 bits, e.g.
        // 4294967303 reads back as 7. Values written through the Integer setter always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.regionIndex);
    }

    /**
     * Setters have two modes: while the proxy is under construction they write through the table
     * as default values, or ignore the value entirely, and afterwards they write straight into the
     * row after validating the Realm.
     */
    public void realmSet$region(Integer value) {
        // Under construction means setConstructionFinished has not run yet, so these calls set
        // initial values rather than user edits.
        if (proxyState.isUnderConstruction()) {
            // When the creating context did not accept defaults, initial values are dropped and
            // the row keeps what is already stored, as happens for proxies wrapping existing rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true is the default-value flag, marking this null as an initial
                // value rather than an explicit user write.
                row.getTable().setNull(columnInfo.regionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.regionIndex, row.getIndex(), (long) value, true);
            return;
        }
        // After construction the Realm is validated before each write; the row's own setNull and
        // setLong are used instead of the table calls.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.regionIndex, (long) value);
    }

    /**
     * productNumber is stored as a required column, so the null check used by the Integer getters
     * is not needed and the primitive is returned directly.
     */
    public int realmGet$productNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productNumberIndex);
    }

    /**
     * Primary key setter: during construction any value is silently dropped, because the key is
     * fixed when the row is created; afterwards every call throws, whatever the value.
     */
    public void realmSet$productNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when the new value equals the current key, since the value is never
        // compared.
        throw new RealmException("Primary key field 'productNumber' cannot be changed after object was created.");
    }

    /**
     * Same null-aware read as region: a null cell yields null, otherwise the long is narrowed to
     * int.
     */
    public Integer realmGet$productDeviceNo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productDeviceNoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.productDeviceNoIndex);
    }

    /**
     * Follows the region setter pattern: default-value table writes or dropped values during
     * construction, validated row writes afterwards, with null stored as a null cell.
     */
    public void realmSet$productDeviceNo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productDeviceNoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.productDeviceNoIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productDeviceNoIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.productDeviceNoIndex, (long) value);
    }

    /**
     * String columns are read with getString directly; unlike the Integer getters there is no
     * separate null check before the read.
     */
    public String realmGet$productSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productSerialIndex);
    }

    /**
     * String setter with the same two modes as the Integer setters; a null value writes a null
     * cell, never an empty string.
     */
    public void realmSet$productSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productSerialIndex, row.getIndex(), true);
                return;
            }
            // Default-value write of the string; the trailing true is the same default flag used
            // for null above.
            row.getTable().setString(columnInfo.productSerialIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productSerialIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productSerialIndex, value);
    }

    /**
     * Reads productGroup after validating the owning Realm.
     */
    public String realmGet$productGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productGroupIndex);
    }

    /**
     * Same construction and managed branches as productSerial, applied to the productGroup column.
     */
    public void realmSet$productGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productGroupIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productGroupIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productGroupIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productGroupIndex, value);
    }

    /**
     * Nullable Integer read with the same null check and int narrowing as region.
     */
    public Integer realmGet$productBrandNo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productBrandNoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.productBrandNoIndex);
    }

    /**
     * Same Integer setter pattern; a null argument stores a null cell rather than zero.
     */
    public void realmSet$productBrandNo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productBrandNoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.productBrandNoIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productBrandNoIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.productBrandNoIndex, (long) value);
    }

    /**
     * Reads productBrand after validating the owning Realm.
     */
    public String realmGet$productBrand() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productBrandIndex);
    }

    /**
     * Same String setter pattern as productSerial, applied to the productBrand column.
     */
    public void realmSet$productBrand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productBrandIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productBrandIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productBrandIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productBrandIndex, value);
    }

    /**
     * Reads productCode after validating the owning Realm.
     */
    public String realmGet$productCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productCodeIndex);
    }

    /**
     * Same String setter pattern, applied to the productCode column.
     */
    public void realmSet$productCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productCodeIndex, value);
    }

    /**
     * Reads productName after validating the owning Realm.
     */
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productNameIndex);
    }

    /**
     * Same String setter pattern, applied to the productName column.
     */
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productNameIndex, value);
    }

    /**
     * The warranty dates are kept as plain strings; this code neither parses nor checks their
     * format on read.
     */
    public String realmGet$productWarrantyStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productWarrantyStartDateIndex);
    }

    /**
     * Stores the value exactly as given; no date validation happens on this write path.
     */
    public void realmSet$productWarrantyStartDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productWarrantyStartDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productWarrantyStartDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productWarrantyStartDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productWarrantyStartDateIndex, value);
    }

    /**
     * Plain string read, like the start date.
     */
    public String realmGet$productWarrantyEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productWarrantyEndDateIndex);
    }

    /**
     * Same String setter pattern, applied to the productWarrantyEndDate column.
     */
    public void realmSet$productWarrantyEndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productWarrantyEndDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productWarrantyEndDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productWarrantyEndDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productWarrantyEndDateIndex, value);
    }

    /**
     * Nullable Integer read with the same null check and int narrowing as region.
     */
    public Integer realmGet$locationRecno() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.locationRecnoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.locationRecnoIndex);
    }

    /**
     * Same Integer setter pattern, applied to the locationRecno column.
     */
    public void realmSet$locationRecno(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationRecnoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.locationRecnoIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationRecnoIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.locationRecnoIndex, (long) value);
    }

    /**
     * customerPerNo is stored as a string column, not an integer, despite its sibling numeric
     * fields.
     */
    public String realmGet$customerPerNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customerPerNoIndex);
    }

    /**
     * Same String setter pattern, applied to the customerPerNo column.
     */
    public void realmSet$customerPerNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerPerNoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerPerNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerPerNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerPerNoIndex, value);
    }

    /**
     * Reads productLocation after validating the owning Realm.
     */
    public String realmGet$productLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productLocationIndex);
    }

    /**
     * Same String setter pattern, applied to the productLocation column.
     */
    public void realmSet$productLocation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productLocationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productLocationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productLocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productLocationIndex, value);
    }

    /**
     * Reads installationDescription after validating the owning Realm.
     */
    public String realmGet$installationDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.installationDescriptionIndex);
    }

    /**
     * Same String setter pattern, applied to the installationDescription column.
     */
    public void realmSet$installationDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.installationDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.installationDescriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.installationDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.installationDescriptionIndex, value);
    }

    /**
     * Describes the table this class expects: property names, types and flags, in the same order
     * and with the same names that ProductModelColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the table name, 15 persisted properties and 0 computed properties; the 15
        // must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductModel", 15, 0);
        // The three flags are primary key, indexed and required; all false means a nullable,
        // unindexed column, which is why the Integer getters check for null.
        builder.addPersistedProperty("region", RealmFieldType.INTEGER, false, false, false);
        // productNumber is primary key, indexed and required, which makes it non-nullable and lets
        // findFirstLong and nativeFindFirstInt locate rows by it.
        builder.addPersistedProperty("productNumber", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("productDeviceNo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("productSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productBrandNo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("productBrand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productWarrantyStartDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productWarrantyEndDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locationRecno", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("customerPerNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productLocation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("installationDescription", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers receive the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices for this table against a concrete schema, producing the object every
     * static helper here casts back to ProductModelColumnInfo.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Table-facing name of the class, the same string used as the schema table name above.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the table name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Turns a JSON object into a managed row. With update true it first looks for an existing row
     * with the same productNumber and reuses it; otherwise it creates a new row keyed by the JSON
     * value. Then every field present in the JSON is written through the proxy setters, and absent
     * keys leave the column untouched.
     */
    @SuppressWarnings("cast")
    public static com.dravorio.fieldco.model.ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Empty exclusion list, so no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.dravorio.fieldco.model.ProductModel obj = null;
        // Only the update path searches for an existing row; with update false a new row is always
        // attempted, so a repeated key fails at creation.
        if (update) {
            Table table = realm.getTable(com.dravorio.fieldco.model.ProductModel.class);
            ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.ProductModel.class);
            long pkColumnIndex = columnInfo.productNumberIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing productNumber
            // leaves rowIndex at NO_MATCH and falls through to the creation branch, which then
            // throws.
            if (!json.isNull("productNumber")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("productNumber"));
            }
            // A match wraps the existing row in a proxy; with no match obj stays null and a new
            // row is created below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false acceptDefaultValue flag means no initial values are written into
                    // the existing row while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.ProductModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dravorio_fieldco_model_ProductModelRealmProxy();
                } finally {
                    // Cleared in finally so the thread-local context never outlives this
                    // construction, even if it throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched: a new row is created with the JSON key
        // as its primary key.
        if (obj == null) {
            if (json.has("productNumber")) {
                // A present but null key is passed on as a null primary key to
                // createObjectInternal, whose handling decides the outcome for this required
                // column.
                if (json.isNull("productNumber")) {
                    obj = (io.realm.com_dravorio_fieldco_model_ProductModelRealmProxy) realm.createObjectInternal(com.dravorio.fieldco.model.ProductModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dravorio_fieldco_model_ProductModelRealmProxy) realm.createObjectInternal(com.dravorio.fieldco.model.ProductModel.class, json.getInt("productNumber"), true, excludeFields);
                }
            } else {
                // Without a productNumber there is no key to create the row with, so the JSON is
                // rejected before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'productNumber'.");
            }
        }

        // obj is a managed proxy at this point, so each setter below writes straight into the
        // table row.
        final com_dravorio_fieldco_model_ProductModelRealmProxyInterface objProxy = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) obj;
        // Each field uses the same three cases: key absent leaves the column unchanged, explicit
        // null writes a null cell, otherwise the typed value is written. productNumber is absent
        // from this list because the key was fixed at creation.
        if (json.has("region")) {
            if (json.isNull("region")) {
                objProxy.realmSet$region(null);
            } else {
                // getInt converts numeric JSON values and throws JSONException for values it
                // cannot convert, aborting the import midway with earlier fields already written.
                objProxy.realmSet$region((int) json.getInt("region"));
            }
        }
        if (json.has("productDeviceNo")) {
            if (json.isNull("productDeviceNo")) {
                objProxy.realmSet$productDeviceNo(null);
            } else {
                objProxy.realmSet$productDeviceNo((int) json.getInt("productDeviceNo"));
            }
        }
        if (json.has("productSerial")) {
            if (json.isNull("productSerial")) {
                objProxy.realmSet$productSerial(null);
            } else {
                objProxy.realmSet$productSerial((String) json.getString("productSerial"));
            }
        }
        if (json.has("productGroup")) {
            if (json.isNull("productGroup")) {
                objProxy.realmSet$productGroup(null);
            } else {
                objProxy.realmSet$productGroup((String) json.getString("productGroup"));
            }
        }
        if (json.has("productBrandNo")) {
            if (json.isNull("productBrandNo")) {
                objProxy.realmSet$productBrandNo(null);
            } else {
                objProxy.realmSet$productBrandNo((int) json.getInt("productBrandNo"));
            }
        }
        if (json.has("productBrand")) {
            if (json.isNull("productBrand")) {
                objProxy.realmSet$productBrand(null);
            } else {
                objProxy.realmSet$productBrand((String) json.getString("productBrand"));
            }
        }
        if (json.has("productCode")) {
            if (json.isNull("productCode")) {
                objProxy.realmSet$productCode(null);
            } else {
                objProxy.realmSet$productCode((String) json.getString("productCode"));
            }
        }
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                objProxy.realmSet$productName(null);
            } else {
                objProxy.realmSet$productName((String) json.getString("productName"));
            }
        }
        if (json.has("productWarrantyStartDate")) {
            if (json.isNull("productWarrantyStartDate")) {
                objProxy.realmSet$productWarrantyStartDate(null);
            } else {
                objProxy.realmSet$productWarrantyStartDate((String) json.getString("productWarrantyStartDate"));
            }
        }
        if (json.has("productWarrantyEndDate")) {
            if (json.isNull("productWarrantyEndDate")) {
                objProxy.realmSet$productWarrantyEndDate(null);
            } else {
                objProxy.realmSet$productWarrantyEndDate((String) json.getString("productWarrantyEndDate"));
            }
        }
        if (json.has("locationRecno")) {
            if (json.isNull("locationRecno")) {
                objProxy.realmSet$locationRecno(null);
            } else {
                objProxy.realmSet$locationRecno((int) json.getInt("locationRecno"));
            }
        }
        if (json.has("customerPerNo")) {
            if (json.isNull("customerPerNo")) {
                objProxy.realmSet$customerPerNo(null);
            } else {
                objProxy.realmSet$customerPerNo((String) json.getString("customerPerNo"));
            }
        }
        if (json.has("productLocation")) {
            if (json.isNull("productLocation")) {
                objProxy.realmSet$productLocation(null);
            } else {
                objProxy.realmSet$productLocation((String) json.getString("productLocation"));
            }
        }
        if (json.has("installationDescription")) {
            if (json.isNull("installationDescription")) {
                objProxy.realmSet$installationDescription(null);
            } else {
                objProxy.realmSet$installationDescription((String) json.getString("installationDescription"));
            }
        }
        // Returns the managed object, whether an existing row was updated or a new one was
        // created.
        return obj;
    }

    /**
     * Streams a JSON object into an unmanaged ProductModel, then copies it into the Realm with
     * copyToRealm; the object has to be complete before the copy, so the key is checked only after
     * the whole object is read.
     */
    @SuppressWarnings("cast")
    public static com.dravorio.fieldco.model.ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain ProductModel, not a proxy, so the setters below just fill its fields and nothing
        // touches the table until copyToRealm.
        final com.dravorio.fieldco.model.ProductModel obj = new com.dravorio.fieldco.model.ProductModel();
        final com_dravorio_fieldco_model_ProductModelRealmProxyInterface objProxy = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("region")) {
                // A JSON null has to be consumed with skipValue before the setter runs, or the
                // reader would still be positioned on it for the next nextName.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$region(null);
                } else {
                    objProxy.realmSet$region((int) reader.nextInt());
                }
            } else if (name.equals("productNumber")) {
                // productNumber is required, so a JSON null for it aborts the whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productNumber' to null.");
                } else {
                    // Because obj is unmanaged, this call reaches ProductModel's own setter rather
                    // than this class's throwing override, so the key is actually stored.
                    objProxy.realmSet$productNumber((int) reader.nextInt());
                }
                // Set only after a non-null key was read, since the null branch throws before
                // reaching it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("productDeviceNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productDeviceNo(null);
                } else {
                    objProxy.realmSet$productDeviceNo((int) reader.nextInt());
                }
            } else if (name.equals("productSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productSerial(null);
                } else {
                    objProxy.realmSet$productSerial((String) reader.nextString());
                }
            } else if (name.equals("productGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productGroup(null);
                } else {
                    objProxy.realmSet$productGroup((String) reader.nextString());
                }
            } else if (name.equals("productBrandNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productBrandNo(null);
                } else {
                    objProxy.realmSet$productBrandNo((int) reader.nextInt());
                }
            } else if (name.equals("productBrand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productBrand(null);
                } else {
                    objProxy.realmSet$productBrand((String) reader.nextString());
                }
            } else if (name.equals("productCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productCode(null);
                } else {
                    objProxy.realmSet$productCode((String) reader.nextString());
                }
            } else if (name.equals("productName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productName(null);
                } else {
                    objProxy.realmSet$productName((String) reader.nextString());
                }
            } else if (name.equals("productWarrantyStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productWarrantyStartDate(null);
                } else {
                    objProxy.realmSet$productWarrantyStartDate((String) reader.nextString());
                }
            } else if (name.equals("productWarrantyEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productWarrantyEndDate(null);
                } else {
                    objProxy.realmSet$productWarrantyEndDate((String) reader.nextString());
                }
            } else if (name.equals("locationRecno")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationRecno(null);
                } else {
                    objProxy.realmSet$locationRecno((int) reader.nextInt());
                }
            } else if (name.equals("customerPerNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customerPerNo(null);
                } else {
                    objProxy.realmSet$customerPerNo((String) reader.nextString());
                }
            } else if (name.equals("productLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productLocation(null);
                } else {
                    objProxy.realmSet$productLocation((String) reader.nextString());
                }
            } else if (name.equals("installationDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$installationDescription(null);
                } else {
                    objProxy.realmSet$installationDescription((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are tolerated and ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so that a JSON object without productNumber is rejected with a
        // clear message rather than copied with an unset key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'productNumber'.");
        }
        // copyToRealm produces the managed copy; the unmanaged obj is not returned to the caller.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local object context,
     * constructing, and clearing the context again; defaults are not accepted, so the row's stored
     * values are left as they are.
     */
    private static com_dravorio_fieldco_model_ProductModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.ProductModel.class), false, Collections.<String> emptyList());
        com_dravorio_fieldco_model_ProductModelRealmProxy obj = new com_dravorio_fieldco_model_ProductModelRealmProxy();
        // Clears the thread-local context so later proxy constructions on this thread do not pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting a ProductModel into this Realm: objects already managed by the same
     * Realm are returned as is, cached copies are reused, and otherwise the object either updates
     * the row with the same primary key or is copied into a new row.
     */
    public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo, ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a Realm; plain ProductModel instances skip straight
        // to the cache check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their Realm instance, so one from
                // another thread is refused rather than read here.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is
                // needed.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in this operation, so the
        // same source object is copied at most once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        ProductModel realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is looked up by the source's productNumber; if none
        // exists the request quietly becomes a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(ProductModel.class);
            long pkColumnIndex = columnInfo.productNumberIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
            // No existing row: canUpdate drops to false and the object is copied into a fresh row
            // below.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dravorio_fieldco_model_ProductModelRealmProxy();
                    // Cached before update runs, so later lookups of the same source object in
                    // this operation return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Existing row plus update gets its columns overwritten in place; everything else becomes
        // a new row via copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign object by gathering every column value into
     * an OsObjectBuilder and inserting them in one step, then returns a proxy for that row.
     */
    public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo, ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing copy, so one operation
        // never creates two rows for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        com_dravorio_fieldco_model_ProductModelRealmProxyInterface realmObjectSource = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ProductModel.class);
        // Values are collected by column index first and written together by createNewObject, so
        // the row is created with all its fields at once.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.regionIndex, realmObjectSource.realmGet$region());
        // The primary key is added like any other column; createNewObject uses it for the new row.
        builder.addInteger(columnInfo.productNumberIndex, realmObjectSource.realmGet$productNumber());
        builder.addInteger(columnInfo.productDeviceNoIndex, realmObjectSource.realmGet$productDeviceNo());
        builder.addString(columnInfo.productSerialIndex, realmObjectSource.realmGet$productSerial());
        builder.addString(columnInfo.productGroupIndex, realmObjectSource.realmGet$productGroup());
        builder.addInteger(columnInfo.productBrandNoIndex, realmObjectSource.realmGet$productBrandNo());
        builder.addString(columnInfo.productBrandIndex, realmObjectSource.realmGet$productBrand());
        builder.addString(columnInfo.productCodeIndex, realmObjectSource.realmGet$productCode());
        builder.addString(columnInfo.productNameIndex, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.productWarrantyStartDateIndex, realmObjectSource.realmGet$productWarrantyStartDate());
        builder.addString(columnInfo.productWarrantyEndDateIndex, realmObjectSource.realmGet$productWarrantyEndDate());
        builder.addInteger(columnInfo.locationRecnoIndex, realmObjectSource.realmGet$locationRecno());
        builder.addString(columnInfo.customerPerNoIndex, realmObjectSource.realmGet$customerPerNo());
        builder.addString(columnInfo.productLocationIndex, realmObjectSource.realmGet$productLocation());
        builder.addString(columnInfo.installationDescriptionIndex, realmObjectSource.realmGet$installationDescription());

        // Inserts the row with all collected values; the returned Row is then wrapped in a proxy
        // without accepting defaults, so the values just written stay.
        Row row = builder.createNewObject();
        com_dravorio_fieldco_model_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy lets later references to the same source object within this operation
        // reuse the new row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object into the table with native calls and returns its row index, without
     * building a proxy. A row with the same productNumber already present causes a duplicate
     * primary key exception.
     */
    public static long insert(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm is not inserted again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnIndex = columnInfo.productNumberIndex;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed into an Integer, so primaryKeyValue is never null here and the
        // native lookup always runs.
        Object primaryKeyValue = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
        }
        // No row holds this key, so a new row is created with the key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
        } else {
            // An existing row with this key is an error for plain insert, unlike insertOrUpdate
            // which reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row index for this object so bulk callers can skip it later.
        cache.put(object, rowIndex);
        // Null fields are skipped: a freshly created row keeps whatever the table gives new cells,
        // and no explicit null is written.
        Number realmGet$region = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            // The false flag marks the write as an ordinary value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region.longValue(), false);
        }
        Number realmGet$productDeviceNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productDeviceNo();
        if (realmGet$productDeviceNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productDeviceNoIndex, rowIndex, realmGet$productDeviceNo.longValue(), false);
        }
        String realmGet$productSerial = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productSerial();
        if (realmGet$productSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productSerialIndex, rowIndex, realmGet$productSerial, false);
        }
        String realmGet$productGroup = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productGroup();
        if (realmGet$productGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productGroupIndex, rowIndex, realmGet$productGroup, false);
        }
        Number realmGet$productBrandNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrandNo();
        if (realmGet$productBrandNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productBrandNoIndex, rowIndex, realmGet$productBrandNo.longValue(), false);
        }
        String realmGet$productBrand = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrand();
        if (realmGet$productBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productBrandIndex, rowIndex, realmGet$productBrand, false);
        }
        String realmGet$productCode = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productCode();
        if (realmGet$productCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode, false);
        }
        String realmGet$productName = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
        }
        String realmGet$productWarrantyStartDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyStartDate();
        if (realmGet$productWarrantyStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyStartDateIndex, rowIndex, realmGet$productWarrantyStartDate, false);
        }
        String realmGet$productWarrantyEndDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyEndDate();
        if (realmGet$productWarrantyEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyEndDateIndex, rowIndex, realmGet$productWarrantyEndDate, false);
        }
        Number realmGet$locationRecno = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$locationRecno();
        if (realmGet$locationRecno != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.locationRecnoIndex, rowIndex, realmGet$locationRecno.longValue(), false);
        }
        String realmGet$customerPerNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$customerPerNo();
        if (realmGet$customerPerNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPerNoIndex, rowIndex, realmGet$customerPerNo, false);
        }
        String realmGet$productLocation = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productLocation();
        if (realmGet$productLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productLocationIndex, rowIndex, realmGet$productLocation, false);
        }
        String realmGet$installationDescription = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$installationDescription();
        if (realmGet$installationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installationDescriptionIndex, rowIndex, realmGet$installationDescription, false);
        }
        // Callers get the row index of the new row, which is only valid for this table.
        return rowIndex;
    }

    /**
     * Bulk version of insert: walks the iterator once, using a column info and native table
     * pointer resolved a single time, and applies the same per-object steps as the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnIndex = columnInfo.productNumberIndex;
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Objects already in the cache were handled earlier in this operation and are skipped,
            // so a repeated object is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of the same Realm are only recorded with their existing row
                    // index, then skipped.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
                } else {
                    // Throws mid-iteration; rows written for earlier objects in the iterator are
                    // not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Same null-skipping column writes as the single-object insert.
                Number realmGet$region = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$region();
                if (realmGet$region != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region.longValue(), false);
                }
                Number realmGet$productDeviceNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productDeviceNo();
                if (realmGet$productDeviceNo != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productDeviceNoIndex, rowIndex, realmGet$productDeviceNo.longValue(), false);
                }
                String realmGet$productSerial = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productSerial();
                if (realmGet$productSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productSerialIndex, rowIndex, realmGet$productSerial, false);
                }
                String realmGet$productGroup = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productGroup();
                if (realmGet$productGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productGroupIndex, rowIndex, realmGet$productGroup, false);
                }
                Number realmGet$productBrandNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrandNo();
                if (realmGet$productBrandNo != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productBrandNoIndex, rowIndex, realmGet$productBrandNo.longValue(), false);
                }
                String realmGet$productBrand = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrand();
                if (realmGet$productBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productBrandIndex, rowIndex, realmGet$productBrand, false);
                }
                String realmGet$productCode = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productCode();
                if (realmGet$productCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode, false);
                }
                String realmGet$productName = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
                }
                String realmGet$productWarrantyStartDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyStartDate();
                if (realmGet$productWarrantyStartDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyStartDateIndex, rowIndex, realmGet$productWarrantyStartDate, false);
                }
                String realmGet$productWarrantyEndDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyEndDate();
                if (realmGet$productWarrantyEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyEndDateIndex, rowIndex, realmGet$productWarrantyEndDate, false);
                }
                Number realmGet$locationRecno = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$locationRecno();
                if (realmGet$locationRecno != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.locationRecnoIndex, rowIndex, realmGet$locationRecno.longValue(), false);
                }
                String realmGet$customerPerNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$customerPerNo();
                if (realmGet$customerPerNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPerNoIndex, rowIndex, realmGet$customerPerNo, false);
                }
                String realmGet$productLocation = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productLocation();
                if (realmGet$productLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productLocationIndex, rowIndex, realmGet$productLocation, false);
                }
                String realmGet$installationDescription = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$installationDescription();
                if (realmGet$installationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installationDescriptionIndex, rowIndex, realmGet$installationDescription, false);
                }
            }
        }
    }

    /**
     * Upsert of one object by primary key: an existing row with the same productNumber is reused
     * and overwritten, otherwise a row is created; every column is written, so the stored row ends
     * up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnIndex = columnInfo.productNumberIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
        }
        // Unlike insert, a matching row is not an error; the existing row index is simply kept and
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
        }
        cache.put(object, rowIndex);
        Number realmGet$region = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region.longValue(), false);
        } else {
            // Nulls are written explicitly here, so an existing row's old value is cleared;
            // skipping them as insert does would leave stale data on update.
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
        }
        Number realmGet$productDeviceNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productDeviceNo();
        if (realmGet$productDeviceNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productDeviceNoIndex, rowIndex, realmGet$productDeviceNo.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productDeviceNoIndex, rowIndex, false);
        }
        String realmGet$productSerial = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productSerial();
        if (realmGet$productSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productSerialIndex, rowIndex, realmGet$productSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productSerialIndex, rowIndex, false);
        }
        String realmGet$productGroup = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productGroup();
        if (realmGet$productGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productGroupIndex, rowIndex, realmGet$productGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productGroupIndex, rowIndex, false);
        }
        Number realmGet$productBrandNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrandNo();
        if (realmGet$productBrandNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productBrandNoIndex, rowIndex, realmGet$productBrandNo.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productBrandNoIndex, rowIndex, false);
        }
        String realmGet$productBrand = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrand();
        if (realmGet$productBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productBrandIndex, rowIndex, realmGet$productBrand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productBrandIndex, rowIndex, false);
        }
        String realmGet$productCode = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productCode();
        if (realmGet$productCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCodeIndex, rowIndex, false);
        }
        String realmGet$productName = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
        }
        String realmGet$productWarrantyStartDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyStartDate();
        if (realmGet$productWarrantyStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyStartDateIndex, rowIndex, realmGet$productWarrantyStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productWarrantyStartDateIndex, rowIndex, false);
        }
        String realmGet$productWarrantyEndDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyEndDate();
        if (realmGet$productWarrantyEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyEndDateIndex, rowIndex, realmGet$productWarrantyEndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productWarrantyEndDateIndex, rowIndex, false);
        }
        Number realmGet$locationRecno = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$locationRecno();
        if (realmGet$locationRecno != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.locationRecnoIndex, rowIndex, realmGet$locationRecno.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationRecnoIndex, rowIndex, false);
        }
        String realmGet$customerPerNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$customerPerNo();
        if (realmGet$customerPerNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPerNoIndex, rowIndex, realmGet$customerPerNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerPerNoIndex, rowIndex, false);
        }
        String realmGet$productLocation = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productLocation();
        if (realmGet$productLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productLocationIndex, rowIndex, realmGet$productLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productLocationIndex, rowIndex, false);
        }
        String realmGet$installationDescription = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$installationDescription();
        if (realmGet$installationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installationDescriptionIndex, rowIndex, realmGet$installationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.installationDescriptionIndex, rowIndex, false);
        }
        // Returns the row index of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk upsert: the same per-object steps as the single insertOrUpdate, with table and column
     * info resolved once and cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnIndex = columnInfo.productNumberIndex;
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Skips objects already handled in this call, so a repeated object is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productNumber());
                }
                // Recorded before the column writes, matching the single-object version.
                cache.put(object, rowIndex);
                Number realmGet$region = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$region();
                if (realmGet$region != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
                }
                Number realmGet$productDeviceNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productDeviceNo();
                if (realmGet$productDeviceNo != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productDeviceNoIndex, rowIndex, realmGet$productDeviceNo.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productDeviceNoIndex, rowIndex, false);
                }
                String realmGet$productSerial = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productSerial();
                if (realmGet$productSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productSerialIndex, rowIndex, realmGet$productSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productSerialIndex, rowIndex, false);
                }
                String realmGet$productGroup = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productGroup();
                if (realmGet$productGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productGroupIndex, rowIndex, realmGet$productGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productGroupIndex, rowIndex, false);
                }
                Number realmGet$productBrandNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrandNo();
                if (realmGet$productBrandNo != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productBrandNoIndex, rowIndex, realmGet$productBrandNo.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productBrandNoIndex, rowIndex, false);
                }
                String realmGet$productBrand = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productBrand();
                if (realmGet$productBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productBrandIndex, rowIndex, realmGet$productBrand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productBrandIndex, rowIndex, false);
                }
                String realmGet$productCode = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productCode();
                if (realmGet$productCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCodeIndex, rowIndex, false);
                }
                String realmGet$productName = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
                }
                String realmGet$productWarrantyStartDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyStartDate();
                if (realmGet$productWarrantyStartDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyStartDateIndex, rowIndex, realmGet$productWarrantyStartDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productWarrantyStartDateIndex, rowIndex, false);
                }
                String realmGet$productWarrantyEndDate = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productWarrantyEndDate();
                if (realmGet$productWarrantyEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productWarrantyEndDateIndex, rowIndex, realmGet$productWarrantyEndDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productWarrantyEndDateIndex, rowIndex, false);
                }
                Number realmGet$locationRecno = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$locationRecno();
                if (realmGet$locationRecno != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.locationRecnoIndex, rowIndex, realmGet$locationRecno.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationRecnoIndex, rowIndex, false);
                }
                String realmGet$customerPerNo = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$customerPerNo();
                if (realmGet$customerPerNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPerNoIndex, rowIndex, realmGet$customerPerNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerPerNoIndex, rowIndex, false);
                }
                String realmGet$productLocation = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$productLocation();
                if (realmGet$productLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productLocationIndex, rowIndex, realmGet$productLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productLocationIndex, rowIndex, false);
                }
                String realmGet$installationDescription = ((com_dravorio_fieldco_model_ProductModelRealmProxyInterface) object).realmGet$installationDescription();
                if (realmGet$installationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installationDescriptionIndex, rowIndex, realmGet$installationDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.installationDescriptionIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new plain ProductModel with no link to the Realm. The cache
     * holds, for each source object, its copy and the shallowest depth it was reached at, so an
     * object reached again at a shallower depth has its copy filled in again instead of a second
     * copy being made.
     */
    public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth cut-off and null input both give null; with maxDepth 0, a call at depth 0 copies
        // and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looking up by the managed object means one source gives one unmanaged copy per cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth: the earlier copy is returned as is.
            // Example: cached at depth 2, a visit at depth 3 returns it, while a visit at depth 1
            // falls through, refills it and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductModel)cachedObject.object;
            }
            unmanagedObject = (ProductModel)cachedObject.object;
            // Lowering minDepth records the shallower visit so deeper repeats after it return
            // early.
            cachedObject.minDepth = currentDepth;
        }
        com_dravorio_fieldco_model_ProductModelRealmProxyInterface unmanagedCopy = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) unmanagedObject;
        com_dravorio_fieldco_model_ProductModelRealmProxyInterface realmSource = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$region(realmSource.realmGet$region());
        // unmanagedObject is a plain ProductModel, so this reaches ProductModel's own setter and
        // not the throwing primary key setter of this class.
        unmanagedCopy.realmSet$productNumber(realmSource.realmGet$productNumber());
        unmanagedCopy.realmSet$productDeviceNo(realmSource.realmGet$productDeviceNo());
        unmanagedCopy.realmSet$productSerial(realmSource.realmGet$productSerial());
        unmanagedCopy.realmSet$productGroup(realmSource.realmGet$productGroup());
        unmanagedCopy.realmSet$productBrandNo(realmSource.realmGet$productBrandNo());
        unmanagedCopy.realmSet$productBrand(realmSource.realmGet$productBrand());
        unmanagedCopy.realmSet$productCode(realmSource.realmGet$productCode());
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        unmanagedCopy.realmSet$productWarrantyStartDate(realmSource.realmGet$productWarrantyStartDate());
        unmanagedCopy.realmSet$productWarrantyEndDate(realmSource.realmGet$productWarrantyEndDate());
        unmanagedCopy.realmSet$locationRecno(realmSource.realmGet$locationRecno());
        unmanagedCopy.realmSet$customerPerNo(realmSource.realmGet$customerPerNo());
        unmanagedCopy.realmSet$productLocation(realmSource.realmGet$productLocation());
        unmanagedCopy.realmSet$installationDescription(realmSource.realmGet$installationDescription());

        // The copy holds values read at this moment; later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row with the values of newObject, collected
     * through OsObjectBuilder and applied together by updateExistingObject.
     */
    static com.dravorio.fieldco.model.ProductModel update(Realm realm, ProductModelColumnInfo columnInfo, ProductModel realmObject, ProductModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dravorio_fieldco_model_ProductModelRealmProxyInterface realmObjectTarget = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) realmObject;
        com_dravorio_fieldco_model_ProductModelRealmProxyInterface realmObjectSource = (com_dravorio_fieldco_model_ProductModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.regionIndex, realmObjectSource.realmGet$region());
        // The key is passed unchanged; copyOrUpdate only reaches here after finding the row by
        // this same productNumber.
        builder.addInteger(columnInfo.productNumberIndex, realmObjectSource.realmGet$productNumber());
        builder.addInteger(columnInfo.productDeviceNoIndex, realmObjectSource.realmGet$productDeviceNo());
        builder.addString(columnInfo.productSerialIndex, realmObjectSource.realmGet$productSerial());
        builder.addString(columnInfo.productGroupIndex, realmObjectSource.realmGet$productGroup());
        builder.addInteger(columnInfo.productBrandNoIndex, realmObjectSource.realmGet$productBrandNo());
        builder.addString(columnInfo.productBrandIndex, realmObjectSource.realmGet$productBrand());
        builder.addString(columnInfo.productCodeIndex, realmObjectSource.realmGet$productCode());
        builder.addString(columnInfo.productNameIndex, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.productWarrantyStartDateIndex, realmObjectSource.realmGet$productWarrantyStartDate());
        builder.addString(columnInfo.productWarrantyEndDateIndex, realmObjectSource.realmGet$productWarrantyEndDate());
        builder.addInteger(columnInfo.locationRecnoIndex, realmObjectSource.realmGet$locationRecno());
        builder.addString(columnInfo.customerPerNoIndex, realmObjectSource.realmGet$customerPerNo());
        builder.addString(columnInfo.productLocationIndex, realmObjectSource.realmGet$productLocation());
        builder.addString(columnInfo.installationDescriptionIndex, realmObjectSource.realmGet$installationDescription());

        // Applies all collected values to the row matching the key in one step.
        builder.updateExistingObject();
        // Returns the same proxy that was passed in, now showing the updated values.
        return realmObject;
    }

    /**
     * Lists every field in a fixed order, e.g. "ProductModel =
     * proxy[{region:3},{productNumber:42},...]", with absent values printed as "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would fail on a deleted row or closed Realm;
        // such objects print as "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductModel = proxy[");
        stringBuilder.append("{region:");
        // Each getter runs twice for a non-null value, once for the check and once for the append,
        // with a Realm validity check each time.
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productNumber:");
        stringBuilder.append(realmGet$productNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productDeviceNo:");
        stringBuilder.append(realmGet$productDeviceNo() != null ? realmGet$productDeviceNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productSerial:");
        stringBuilder.append(realmGet$productSerial() != null ? realmGet$productSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productGroup:");
        stringBuilder.append(realmGet$productGroup() != null ? realmGet$productGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productBrandNo:");
        stringBuilder.append(realmGet$productBrandNo() != null ? realmGet$productBrandNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productBrand:");
        stringBuilder.append(realmGet$productBrand() != null ? realmGet$productBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productCode:");
        stringBuilder.append(realmGet$productCode() != null ? realmGet$productCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productWarrantyStartDate:");
        stringBuilder.append(realmGet$productWarrantyStartDate() != null ? realmGet$productWarrantyStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productWarrantyEndDate:");
        stringBuilder.append(realmGet$productWarrantyEndDate() != null ? realmGet$productWarrantyEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationRecno:");
        stringBuilder.append(realmGet$locationRecno() != null ? realmGet$locationRecno() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerPerNo:");
        stringBuilder.append(realmGet$customerPerNo() != null ? realmGet$customerPerNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productLocation:");
        stringBuilder.append(realmGet$productLocation() != null ? realmGet$productLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{installationDescription:");
        stringBuilder.append(realmGet$installationDescription() != null ? realmGet$installationDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to code that only sees the RealmObjectProxy interface, such as the
     * managed-object checks in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index, the
     * same three things equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with a factor of 31; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves, so a small index such as 5
        // contributes just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a proxy never equals an unmanaged ProductModel, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_dravorio_fieldco_model_ProductModelRealmProxy aProductModel = (com_dravorio_fieldco_model_ProductModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductModel.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check is the row index, so two proxies on different rows with the same contents are
        // still unequal.
        if (proxyState.getRow$realm().getIndex() != aProductModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
