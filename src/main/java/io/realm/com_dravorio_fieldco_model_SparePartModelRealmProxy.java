/*
 * Maps the SparePartModel class onto a Realm table of 19 nullable columns keyed by the integer
 * recno, so that instances of this subclass read and write each field through a database row
 * instead of Java fields. SparePartModelColumnInfo resolves the column indices once from the
 * stored schema, and every accessor, copy and insert routine looks them up there. Objects enter
 * the database by four routes: JSON objects, JSON streams, copyOrUpdate/copy/update through an
 * OsObjectBuilder, and insert/insertOrUpdate writing straight into native table rows; the update
 * and insert routes first look for an existing row by recno. A proxy is built only while the
 * shared object context holds a realm, a row and column info, and setConstructionFinished ends the
 * phase in which setters may write default values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own SparePartModelColumnInfo and ProxyState, and both stay null until
 * realm$injectObjectContext runs. An instance is therefore usable only if it was constructed while
 * the object context was populated. Every realmGet$/realmSet$ override in the class turns a field
 * access into a read or a write on proxyState's row, using the indices in columnInfo.
 */
@SuppressWarnings("all")
public class com_dravorio_fieldco_model_SparePartModelRealmProxy extends com.dravorio.fieldco.model.SparePartModel
    implements RealmObjectProxy, com_dravorio_fieldco_model_SparePartModelRealmProxyInterface {

    /**
     * Holds the column index of each of the 19 properties, looked up by name in the stored schema
     * so that the accessors never search for a column by name. Instances can be copied field by
     * field. When a property is added, copy must list its index field as well; otherwise a copied
     * info would leave that field at 0 and point it at whatever column has index 0.
     */
    static final class SparePartModelColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the stored schema, read from the schema rather than counted
         * here. copy and update size their OsObjectBuilder with it.
         */
        long maxColumnIndexValue;
        long recnoIndex;
        long modelIndex;
        long nameIndex;
        long unitPriceIndex;
        long currencyIndex;
        long kdvIndex;
        long unitPriceBuyingIndex;
        long unitPriceSellingIndex;
        long discountPercentageIndex;
        long serialNoControlIndex;
        long orderAmountIndex;
        long stockIdIndex;
        long stockTypeIndex;
        long saleTypeIndex;
        long statusIndex;
        long amountIndex;
        long workOrderNoIndex;
        long workOrderRegionIndex;
        long customerRecnoIndex;

        /**
         * super(19) matches the 19 addColumnDetails calls below. Each call passes the same name
         * twice, once as the Java field name and once as the column name, because no property is
         * renamed. getObjectSchemaInfo has to find a "SparePartModel" class in schemaInfo, which
         * is the same name that createExpectedObjectSchemaInfo declares.
         */
        SparePartModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SparePartModel");
            this.recnoIndex = addColumnDetails("recno", "recno", objectSchemaInfo);
            this.modelIndex = addColumnDetails("model", "model", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.unitPriceIndex = addColumnDetails("unitPrice", "unitPrice", objectSchemaInfo);
            this.currencyIndex = addColumnDetails("currency", "currency", objectSchemaInfo);
            this.kdvIndex = addColumnDetails("kdv", "kdv", objectSchemaInfo);
            this.unitPriceBuyingIndex = addColumnDetails("unitPriceBuying", "unitPriceBuying", objectSchemaInfo);
            this.unitPriceSellingIndex = addColumnDetails("unitPriceSelling", "unitPriceSelling", objectSchemaInfo);
            this.discountPercentageIndex = addColumnDetails("discountPercentage", "discountPercentage", objectSchemaInfo);
            this.serialNoControlIndex = addColumnDetails("serialNoControl", "serialNoControl", objectSchemaInfo);
            this.orderAmountIndex = addColumnDetails("orderAmount", "orderAmount", objectSchemaInfo);
            this.stockIdIndex = addColumnDetails("stockId", "stockId", objectSchemaInfo);
            this.stockTypeIndex = addColumnDetails("stockType", "stockType", objectSchemaInfo);
            this.saleTypeIndex = addColumnDetails("saleType", "saleType", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.workOrderNoIndex = addColumnDetails("workOrderNo", "workOrderNo", objectSchemaInfo);
            this.workOrderRegionIndex = addColumnDetails("workOrderRegion", "workOrderRegion", objectSchemaInfo);
            this.customerRecnoIndex = addColumnDetails("customerRecno", "customerRecno", objectSchemaInfo);
            // Read after every column has been registered, so the value comes from the full stored
            // schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of src with the requested mutability. The base constructor handles the
         * state it owns, and copy(src, this) then fills the 20 long fields declared in this class.
         */
        SparePartModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Reached through the ColumnInfo base type when a copy is needed. It delegates to the
         * copying constructor so that this subclass's own index fields are carried across.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SparePartModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be SparePartModelColumnInfo, or the casts throw ClassCastException.
         * Every index field, plus maxColumnIndexValue, is assigned here; a field left out would
         * keep its default of 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SparePartModelColumnInfo src = (SparePartModelColumnInfo) rawSrc;
            final SparePartModelColumnInfo dst = (SparePartModelColumnInfo) rawDst;
            dst.recnoIndex = src.recnoIndex;
            dst.modelIndex = src.modelIndex;
            dst.nameIndex = src.nameIndex;
            dst.unitPriceIndex = src.unitPriceIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.kdvIndex = src.kdvIndex;
            dst.unitPriceBuyingIndex = src.unitPriceBuyingIndex;
            dst.unitPriceSellingIndex = src.unitPriceSellingIndex;
            dst.discountPercentageIndex = src.discountPercentageIndex;
            dst.serialNoControlIndex = src.serialNoControlIndex;
            dst.orderAmountIndex = src.orderAmountIndex;
            dst.stockIdIndex = src.stockIdIndex;
            dst.stockTypeIndex = src.stockTypeIndex;
            dst.saleTypeIndex = src.saleTypeIndex;
            dst.statusIndex = src.statusIndex;
            dst.amountIndex = src.amountIndex;
            dst.workOrderNoIndex = src.workOrderNoIndex;
            dst.workOrderRegionIndex = src.workOrderRegionIndex;
            dst.customerRecnoIndex = src.customerRecnoIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes the column names and types that this proxy's accessors assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices that this instance's accessors use. It is assigned only in
     * realm$injectObjectContext, from the object context, and never from this class's static
     * schema.
     */
    private SparePartModelColumnInfo columnInfo;
    /**
     * Links the instance to its realm and row and carries the construction flags. The field has no
     * initializer, so a value assigned during the superclass constructor is not reset afterwards
     * by this class's own field initialization.
     */
    private ProxyState<com.dravorio.fieldco.model.SparePartModel> proxyState;

    /**
     * proxyState must already be non-null when this line runs. Its only assignment is in
     * realm$injectObjectContext, which reads the object context, so every caller here sets that
     * context before calling new and clears it afterwards. After setConstructionFinished the
     * setters stop taking their under-construction branch and go through checkIfValid.
     */
    com_dravorio_fieldco_model_SparePartModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the object
     * context into a fresh ProxyState. The early return makes a second call a no-op, so a proxy
     * that is already bound is never rebound to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SparePartModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dravorio.fieldco.model.SparePartModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The realm is checked first, so a closed or invalid realm fails here before the row is
     * touched. A null cell returns null rather than a number. Otherwise the stored long is
     * narrowed to int and keeps only its low 32 bits; for example, a stored 4294967301 would read
     * as 5.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$recno() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.recnoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.recnoIndex);
    }

    /**
     * recno is fixed once a row exists. While the object is under construction the call is
     * ignored. After that, once the realm passes checkIfValid, any value, even the current one,
     * raises RealmException. The key can therefore only be chosen when the row is created, as
     * createObjectInternal and createRowWithPrimaryKey do elsewhere in this class.
     */
    public void realmSet$recno(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created, so it is ignored here.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'recno' cannot be changed after object was created.");
    }

    /**
     * Unlike the numeric getters, this has no isNull check: the row's getString result is returned
     * directly after the realm check.
     */
    public String realmGet$model() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modelIndex);
    }

    /**
     * There are two write paths. During construction, when default values are accepted, the value
     * goes straight to the table by row index; when they are refused, the call is dropped so the
     * wrapped row keeps its stored value. After construction the realm is validated and the row is
     * written, and a null value clears the cell.
     */
    public void realmSet$model(String value) {
        if (proxyState.isUnderConstruction()) {
             // The default-value flag is false whenever a proxy wraps an existing row, as in
             // newProxyInstance and the update lookups. Values that the model's constructor
             // assigns therefore never overwrite stored data.
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.modelIndex, row.getIndex(), true);
             } else {
                 row.getTable().setString(columnInfo.modelIndex, row.getIndex(), value, true);
            }
             return;
         }
        // Outside construction every write is gated by checkIfValid, so a closed realm fails
        // before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.modelIndex, value);
        }
    }

    /**
     * String column read directly through nameIndex, with the same realm check as model.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-phase write as model, applied to nameIndex; null clears the cell in both phases.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
             } else {
                 row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Double column. isNull is checked first so that an empty cell returns null instead of a
     * number being read from it.
     */
    public Double realmGet$unitPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitPriceIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.unitPriceIndex);
    }

    /**
     * value is unboxed for setDouble only after the null test, so passing null clears the cell
     * instead of throwing NullPointerException.
     */
    public void realmSet$unitPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.unitPriceIndex, row.getIndex(), true);
             } else {
                 row.getTable().setDouble(columnInfo.unitPriceIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitPriceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.unitPriceIndex, value);
        }
    }

    /**
     * String column. The stored text comes back unchanged, or null for an empty cell.
     */
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currencyIndex);
    }

    /**
     * Same write rules as model, applied to currencyIndex.
     */
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
             } else {
                 row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currencyIndex, value);
        }
    }

    /**
     * kdv is kept in an INTEGER column as a long and narrowed to int on read; an empty cell reads
     * as null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$kdv() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.kdvIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.kdvIndex);
    }

    /**
     * The Integer widens to long for setLong after the null test, so any int, for example -1, is
     * stored exactly and reads back unchanged through realmGet$kdv.
     */
    public void realmSet$kdv(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.kdvIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.kdvIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kdvIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.kdvIndex, value);
        }
    }

    /**
     * Nullable DOUBLE column. It is null-checked before getDouble, like unitPrice.
     */
    public Double realmGet$unitPriceBuying() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitPriceBuyingIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.unitPriceBuyingIndex);
    }

    /**
     * Writes unitPriceBuyingIndex with the same construction and null handling as unitPrice.
     */
    public void realmSet$unitPriceBuying(Double value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.unitPriceBuyingIndex, row.getIndex(), true);
             } else {
                 row.getTable().setDouble(columnInfo.unitPriceBuyingIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitPriceBuyingIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.unitPriceBuyingIndex, value);
        }
    }

    /**
     * Nullable DOUBLE column read through unitPriceSellingIndex.
     */
    public Double realmGet$unitPriceSelling() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitPriceSellingIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.unitPriceSellingIndex);
    }

    /**
     * Same double write path as unitPrice. No range is enforced, so any double, including a
     * negative one, is stored as given.
     */
    public void realmSet$unitPriceSelling(Double value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.unitPriceSellingIndex, row.getIndex(), true);
             } else {
                 row.getTable().setDouble(columnInfo.unitPriceSellingIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitPriceSellingIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.unitPriceSellingIndex, value);
        }
    }

    /**
     * Nullable DOUBLE column read through discountPercentageIndex. The value is returned exactly
     * as stored, with no scaling.
     */
    public Double realmGet$discountPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.discountPercentageIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.discountPercentageIndex);
    }

    /**
     * Stores the double as given; nothing here limits it to a 0–100 range.
     */
    public void realmSet$discountPercentage(Double value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.discountPercentageIndex, row.getIndex(), true);
             } else {
                 row.getTable().setDouble(columnInfo.discountPercentageIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountPercentageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.discountPercentageIndex, value);
        }
    }

    /**
     * INTEGER column narrowed to int on read. An empty cell gives null, which is distinct from 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$serialNoControl() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.serialNoControlIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.serialNoControlIndex);
    }

    /**
     * Same long write path as kdv, applied to serialNoControlIndex.
     */
    public void realmSet$serialNoControl(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.serialNoControlIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.serialNoControlIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNoControlIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.serialNoControlIndex, value);
        }
    }

    /**
     * INTEGER column read through orderAmountIndex and narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$orderAmount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderAmountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderAmountIndex);
    }

    /**
     * Same long write path as kdv. Zero and negative counts are stored unchanged.
     */
    public void realmSet$orderAmount(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.orderAmountIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.orderAmountIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderAmountIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderAmountIndex, value);
        }
    }

    /**
     * INTEGER column. It is not indexed and not a key, so other rows may hold the same value.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$stockId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.stockIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockIdIndex);
    }

    /**
     * Same long write path as kdv, applied to stockIdIndex.
     */
    public void realmSet$stockId(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.stockIdIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.stockIdIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stockIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.stockIdIndex, value);
        }
    }

    /**
     * INTEGER column read through stockTypeIndex and narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$stockType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.stockTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockTypeIndex);
    }

    /**
     * Stores any int as given; no set of allowed values is checked here.
     */
    public void realmSet$stockType(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.stockTypeIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.stockTypeIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stockTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.stockTypeIndex, value);
        }
    }

    /**
     * INTEGER column read through saleTypeIndex. An empty cell gives null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$saleType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.saleTypeIndex);
    }

    /**
     * Same long write path as kdv, applied to saleTypeIndex.
     */
    public void realmSet$saleType(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.saleTypeIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.saleTypeIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.saleTypeIndex, value);
        }
    }

    /**
     * INTEGER column read through statusIndex and narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.statusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Stores the raw int; no check is made on which status values are valid.
     */
    public void realmSet$status(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
        }
    }

    /**
     * Nullable DOUBLE column. Note that orderAmount is an INTEGER column while amount holds a
     * double.
     */
    public Double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amountIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.amountIndex);
    }

    /**
     * Same double write path as unitPrice, applied to amountIndex.
     */
    public void realmSet$amount(Double value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.amountIndex, row.getIndex(), true);
             } else {
                 row.getTable().setDouble(columnInfo.amountIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.amountIndex, value);
        }
    }

    /**
     * INTEGER column read through workOrderNoIndex and narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$workOrderNo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.workOrderNoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.workOrderNoIndex);
    }

    /**
     * Same long write path as kdv, applied to workOrderNoIndex.
     */
    public void realmSet$workOrderNo(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.workOrderNoIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.workOrderNoIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workOrderNoIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.workOrderNoIndex, value);
        }
    }

    /**
     * INTEGER column read through workOrderRegionIndex and narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$workOrderRegion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.workOrderRegionIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.workOrderRegionIndex);
    }

    /**
     * Same long write path as kdv, applied to workOrderRegionIndex.
     */
    public void realmSet$workOrderRegion(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.workOrderRegionIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.workOrderRegionIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workOrderRegionIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.workOrderRegionIndex, value);
        }
    }

    /**
     * Plain INTEGER column, neither indexed nor a key. Unlike recno it can be changed after
     * creation, and several rows may share a value.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$customerRecno() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customerRecnoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.customerRecnoIndex);
    }

    /**
     * Last accessor pair. It writes customerRecnoIndex with the same construction and null rules
     * as the other integer fields.
     */
    public void realmSet$customerRecno(Integer value) {
        if (proxyState.isUnderConstruction()) {
             if (!this.proxyState.getAcceptDefaultValue$realm()) {
                 return;
            }
             Row row = this.proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.customerRecnoIndex, row.getIndex(), true);
             } else {
                 row.getTable().setLong(columnInfo.customerRecnoIndex, row.getIndex(), value, true);
            }
             return;
         }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerRecnoIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.customerRecnoIndex, value);
        }
    }

    /**
     * Declares the schema that the accessors were written for. recno is the indexed, nullable
     * INTEGER primary key, and every other property is a plain nullable column. The order of the
     * calls mirrors the registration order in SparePartModelColumnInfo, and each type must agree
     * with its accessor pair; for example, kdv is INTEGER because its accessors use getLong and
     * setLong.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SparePartModel", 19, 0);
        // !Property.REQUIRED makes recno nullable. That is why every primary-key lookup in this
        // class has a findFirstNull branch for a null recno.
        builder.addPersistedProperty("recno", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("model", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("unitPrice", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("kdv", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("unitPriceBuying", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("unitPriceSelling", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("discountPercentage", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("serialNoControl", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("orderAmount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stockId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stockType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("saleType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("amount", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("workOrderNo", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("workOrderRegion", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerRecno", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; no new object is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given stored schema. The result is what the accessors
     * and the copy routines receive as columnInfo.
     */
    public static SparePartModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SparePartModelColumnInfo(schemaInfo);
    }

    /**
     * Same class name as the schema declaration and ClassNameHelper, returned as a literal.
     */
    public static String getSimpleClassName() {
        return "SparePartModel";
    }

    /**
     * Exposes the class name as a compile-time constant. It must stay equal to the name used in
     * createExpectedObjectSchemaInfo and SparePartModelColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SparePartModel";
    }

    /**
     * Turns a JSONObject into a managed object. With update set, the row whose recno matches the
     * JSON is reused; otherwise, or if no row matches, a new row is created with that key, and
     * "recno" must then be present, even if null. Each key present in the JSON is then applied
     * through the setters: a JSON null clears the field and an absent key leaves it untouched. For
     * example, {"recno":5,"name":null} applied to an existing row 5 clears name and keeps model.
     */
    @SuppressWarnings("cast")
    public static com.dravorio.fieldco.model.SparePartModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravorio.fieldco.model.SparePartModel obj = null;
        if (update) {
            Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
            SparePartModelColumnInfo columnInfo = (SparePartModelColumnInfo) realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class);
            long pkColumnIndex = columnInfo.recnoIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null recno matches the row whose key is null. org.json's isNull is also true
            // for a missing key, so an update without "recno" looks for the null-keyed row.
            if (json.isNull("recno")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("recno"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The default-value flag is false because the proxy wraps an existing row, so
                    // values set by the model's constructor are dropped by the setters'
                    // under-construction branch rather than written over stored data. The finally
                    // block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dravorio_fieldco_model_SparePartModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The true default-value flag lets values
        // assigned by the model's constructor reach the new row, and the JSON values below then
        // replace any of them that the JSON supplies.
        if (obj == null) {
            if (json.has("recno")) {
                if (json.isNull("recno")) {
                    obj = (io.realm.com_dravorio_fieldco_model_SparePartModelRealmProxy) realm.createObjectInternal(com.dravorio.fieldco.model.SparePartModel.class, null, true, Collections.<String>emptyList());
                } else {
                    obj = (io.realm.com_dravorio_fieldco_model_SparePartModelRealmProxy) realm.createObjectInternal(com.dravorio.fieldco.model.SparePartModel.class, json.getInt("recno"), true, Collections.<String>emptyList());
                }
            } else {
                // Thrown before any row is created, so a JSON object without the key leaves the
                // realm unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'recno'.");
            }
        }
        // From here on, the found object and the created object are both fully constructed
        // proxies, so each setter below validates the realm and writes directly to the row.
        final com_dravorio_fieldco_model_SparePartModelRealmProxyInterface objProxy = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) obj;
        if (json.has("model")) {
            if (json.isNull("model")) {
                objProxy.realmSet$model(null);
            } else {
                objProxy.realmSet$model((String) json.getString("model"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("unitPrice")) {
            if (json.isNull("unitPrice")) {
                objProxy.realmSet$unitPrice(null);
            } else {
                // org.json's getDouble accepts any JSON number, so an integer such as 12 is stored
                // as 12.0.
                objProxy.realmSet$unitPrice((double) json.getDouble("unitPrice"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                objProxy.realmSet$currency(null);
            } else {
                objProxy.realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("kdv")) {
            if (json.isNull("kdv")) {
                objProxy.realmSet$kdv(null);
            } else {
                // org.json's getInt truncates a number with a fraction; for example, 18.9 is
                // stored as 18.
                objProxy.realmSet$kdv((int) json.getInt("kdv"));
            }
        }
        if (json.has("unitPriceBuying")) {
            if (json.isNull("unitPriceBuying")) {
                objProxy.realmSet$unitPriceBuying(null);
            } else {
                objProxy.realmSet$unitPriceBuying((double) json.getDouble("unitPriceBuying"));
            }
        }
        if (json.has("unitPriceSelling")) {
            if (json.isNull("unitPriceSelling")) {
                objProxy.realmSet$unitPriceSelling(null);
            } else {
                objProxy.realmSet$unitPriceSelling((double) json.getDouble("unitPriceSelling"));
            }
        }
        if (json.has("discountPercentage")) {
            if (json.isNull("discountPercentage")) {
                objProxy.realmSet$discountPercentage(null);
            } else {
                objProxy.realmSet$discountPercentage((double) json.getDouble("discountPercentage"));
            }
        }
        if (json.has("serialNoControl")) {
            if (json.isNull("serialNoControl")) {
                objProxy.realmSet$serialNoControl(null);
            } else {
                objProxy.realmSet$serialNoControl((int) json.getInt("serialNoControl"));
            }
        }
        if (json.has("orderAmount")) {
            if (json.isNull("orderAmount")) {
                objProxy.realmSet$orderAmount(null);
            } else {
                objProxy.realmSet$orderAmount((int) json.getInt("orderAmount"));
            }
        }
        if (json.has("stockId")) {
            if (json.isNull("stockId")) {
                objProxy.realmSet$stockId(null);
            } else {
                objProxy.realmSet$stockId((int) json.getInt("stockId"));
            }
        }
        if (json.has("stockType")) {
            if (json.isNull("stockType")) {
                objProxy.realmSet$stockType(null);
            } else {
                objProxy.realmSet$stockType((int) json.getInt("stockType"));
            }
        }
        if (json.has("saleType")) {
            if (json.isNull("saleType")) {
                objProxy.realmSet$saleType(null);
            } else {
                objProxy.realmSet$saleType((int) json.getInt("saleType"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        if (json.has("workOrderNo")) {
            if (json.isNull("workOrderNo")) {
                objProxy.realmSet$workOrderNo(null);
            } else {
                objProxy.realmSet$workOrderNo((int) json.getInt("workOrderNo"));
            }
        }
        if (json.has("workOrderRegion")) {
            if (json.isNull("workOrderRegion")) {
                objProxy.realmSet$workOrderRegion(null);
            } else {
                objProxy.realmSet$workOrderRegion((int) json.getInt("workOrderRegion"));
            }
        }
        if (json.has("customerRecno")) {
            if (json.isNull("customerRecno")) {
                objProxy.realmSet$customerRecno(null);
            } else {
                objProxy.realmSet$customerRecno((int) json.getInt("customerRecno"));
            }
        }
        // The object returned is a proxy bound to its row, whether that row was found or created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SparePartModel and then hands it
     * to copyToRealm. There is no update mode: the object is never matched against an existing row
     * here. The recno key must appear, even with a null value, or IllegalArgumentException is
     * thrown.
     */
    @SuppressWarnings("cast")
    public static com.dravorio.fieldco.model.SparePartModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The model is unmanaged, so these setter calls go to SparePartModel's own realmSet$
        // implementations rather than to this proxy's, and the realm is not touched until
        // copyToRealm.
        final com.dravorio.fieldco.model.SparePartModel obj = new com.dravorio.fieldco.model.SparePartModel();
        final com_dravorio_fieldco_model_SparePartModelRealmProxyInterface objProxy = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("recno")) {
                // A JSON null has to be consumed with skipValue before the next name is read,
                // because nextInt cannot read a null token. The peek chooses the branch.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$recno((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$recno(null);
                }
                // Set for a number and for null alike, so {"recno":null} passes the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("model")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$model((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$model(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("unitPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitPrice(null);
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currency(null);
                }
            } else if (name.equals("kdv")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kdv((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kdv(null);
                }
            } else if (name.equals("unitPriceBuying")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitPriceBuying((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitPriceBuying(null);
                }
            } else if (name.equals("unitPriceSelling")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitPriceSelling((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitPriceSelling(null);
                }
            } else if (name.equals("discountPercentage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountPercentage((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountPercentage(null);
                }
            } else if (name.equals("serialNoControl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serialNoControl((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serialNoControl(null);
                }
            } else if (name.equals("orderAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderAmount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderAmount(null);
                }
            } else if (name.equals("stockId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stockId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stockId(null);
                }
            } else if (name.equals("stockType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stockType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stockType(null);
                }
            } else if (name.equals("saleType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$saleType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$saleType(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                }
            } else if (name.equals("workOrderNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workOrderNo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workOrderNo(null);
                }
            } else if (name.equals("workOrderRegion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workOrderRegion((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workOrderRegion(null);
                }
            } else if (name.equals("customerRecno")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerRecno((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerRecno(null);
                }
            } else {
                // Unknown keys, including nested objects and arrays, are skipped whole, so the
                // reader stays positioned at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the stream has already moved past this object when the
        // exception is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'recno'.");
        }
        // copyToRealm creates the managed row and returns the managed object; the local obj itself
        // stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by loading the object context, constructing the proxy,
     * then clearing the context. The default-value flag is false, so the model's constructor
     * writes nothing into the row. Clearing right away keeps the next proxy built from the context
     * from reusing this row.
     */
    private static com_dravorio_fieldco_model_SparePartModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class), false, Collections.<String>emptyList());
        io.realm.com_dravorio_fieldco_model_SparePartModelRealmProxy obj = new io.realm.com_dravorio_fieldco_model_SparePartModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for adding an object. An object already managed by a realm at the same path is
     * returned unchanged, one managed on a different thread is refused, and one already handled in
     * this operation comes from cache. With update set and a row matching its recno, that row is
     * overwritten through update; otherwise copy creates a new row.
     */
    public static com.dravorio.fieldco.model.SparePartModel copyOrUpdate(Realm realm, SparePartModelColumnInfo columnInfo, com.dravorio.fieldco.model.SparePartModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Compared before the path check, so an object from the same file but a realm on a
                // different thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed result within one operation, so the same
        // instance reached twice is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravorio.fieldco.model.SparePartModel) cachedRealmObject;
        }

        com.dravorio.fieldco.model.SparePartModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
            long pkColumnIndex = columnInfo.recnoIndex;
            long rowIndex = Table.NO_MATCH;
            // recno is read through the interface, so the same lookup works for unmanaged models
            // and for proxies from another realm file.
            Number value = ((com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) object).realmGet$recno();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            // No row has this key, so control falls back to copy, which creates the row with the
            // given key.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dravorio_fieldco_model_SparePartModelRealmProxy();
                    // Cached before update runs, so a repeat of the same source during this
                    // operation gets this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and recno 7 already stored, row 7 is overwritten; with update
        // false, copy always creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's current values in one step. Every column, recno included,
     * is added to an OsObjectBuilder, which then creates the object with all values at once. The
     * resulting proxy is cached under newObject before it is returned.
     */
    public static com.dravorio.fieldco.model.SparePartModel copy(Realm realm, SparePartModelColumnInfo columnInfo, com.dravorio.fieldco.model.SparePartModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravorio.fieldco.model.SparePartModel) cachedRealmObject;
        }

        final com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmObjectSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
        // Sized by maxColumnIndexValue from the stored schema. flags passes the caller's
        // ImportFlag options through to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.recnoIndex, realmObjectSource.realmGet$recno());
        builder.addString(columnInfo.modelIndex, realmObjectSource.realmGet$model());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addDouble(columnInfo.unitPriceIndex, realmObjectSource.realmGet$unitPrice());
        builder.addString(columnInfo.currencyIndex, realmObjectSource.realmGet$currency());
        builder.addInteger(columnInfo.kdvIndex, realmObjectSource.realmGet$kdv());
        builder.addDouble(columnInfo.unitPriceBuyingIndex, realmObjectSource.realmGet$unitPriceBuying());
        builder.addDouble(columnInfo.unitPriceSellingIndex, realmObjectSource.realmGet$unitPriceSelling());
        builder.addDouble(columnInfo.discountPercentageIndex, realmObjectSource.realmGet$discountPercentage());
        builder.addInteger(columnInfo.serialNoControlIndex, realmObjectSource.realmGet$serialNoControl());
        builder.addInteger(columnInfo.orderAmountIndex, realmObjectSource.realmGet$orderAmount());
        builder.addInteger(columnInfo.stockIdIndex, realmObjectSource.realmGet$stockId());
        builder.addInteger(columnInfo.stockTypeIndex, realmObjectSource.realmGet$stockType());
        builder.addInteger(columnInfo.saleTypeIndex, realmObjectSource.realmGet$saleType());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addDouble(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
        builder.addInteger(columnInfo.workOrderNoIndex, realmObjectSource.realmGet$workOrderNo());
        builder.addInteger(columnInfo.workOrderRegionIndex, realmObjectSource.realmGet$workOrderRegion());
        builder.addInteger(columnInfo.customerRecnoIndex, realmObjectSource.realmGet$customerRecno());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row that was just created, with defaults refused,
        // so nothing is written into the row after creation.
        com_dravorio_fieldco_model_SparePartModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so that a later request for the same source in this
        // operation returns this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row directly through native table calls, without building a proxy,
     * and returns the row index. An object already managed at this realm's path just returns its
     * existing index. A recno already present in the table raises a duplicate-key exception, so
     * insert never overwrites. Only non-null fields are written.
     */
    public static long insert(Realm realm, com.dravorio.fieldco.model.SparePartModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
        // The native pointer is fetched once, and every write below goes through static Table
        // methods that take it, with no row object per field.
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the realm's own schema here, whereas copy and update receive
        // theirs from the caller.
        SparePartModelColumnInfo columnInfo = (SparePartModelColumnInfo) realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class);
        long pkColumnIndex = columnInfo.recnoIndex;
        long rowIndex = Table.NO_MATCH;
        com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) object;
        Integer primaryKeyValue = realmSource.realmGet$recno();
        if (primaryKeyValue == null) {
            // A null recno is a valid key. It is matched against the row whose key is null, so it
            // collides with that row just as a number would.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmSource.realmGet$recno());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in a single call, because recno cannot be written
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmSource.realmGet$recno());
        } else {
            // Example: inserting recno 7 when a row with 7 exists ends here with the duplicate-key
            // exception, before any field of that row is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written; the batch insert checks cache to skip this
        // object if it appears again.
        cache.put(object, rowIndex);
        String realmGet$model = realmSource.realmGet$model();
        // Null values are skipped rather than written, because the row was just created and holds
        // no earlier value to replace.
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
        }
        String realmGet$name = realmSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Double realmGet$unitPrice = realmSource.realmGet$unitPrice();
        if (realmGet$unitPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, realmGet$unitPrice, false);
        }
        String realmGet$currency = realmSource.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        }
        Integer realmGet$kdv = realmSource.realmGet$kdv();
        if (realmGet$kdv != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.kdvIndex, rowIndex, realmGet$kdv, false);
        }
        Double realmGet$unitPriceBuying = realmSource.realmGet$unitPriceBuying();
        if (realmGet$unitPriceBuying != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceBuyingIndex, rowIndex, realmGet$unitPriceBuying, false);
        }
        Double realmGet$unitPriceSelling = realmSource.realmGet$unitPriceSelling();
        if (realmGet$unitPriceSelling != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceSellingIndex, rowIndex, realmGet$unitPriceSelling, false);
        }
        Double realmGet$discountPercentage = realmSource.realmGet$discountPercentage();
        if (realmGet$discountPercentage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, realmGet$discountPercentage, false);
        }
        Integer realmGet$serialNoControl = realmSource.realmGet$serialNoControl();
        if (realmGet$serialNoControl != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serialNoControlIndex, rowIndex, realmGet$serialNoControl, false);
        }
        Integer realmGet$orderAmount = realmSource.realmGet$orderAmount();
        if (realmGet$orderAmount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderAmountIndex, rowIndex, realmGet$orderAmount, false);
        }
        Integer realmGet$stockId = realmSource.realmGet$stockId();
        if (realmGet$stockId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.stockIdIndex, rowIndex, realmGet$stockId, false);
        }
        Integer realmGet$stockType = realmSource.realmGet$stockType();
        if (realmGet$stockType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stockType, false);
        }
        Integer realmGet$saleType = realmSource.realmGet$saleType();
        if (realmGet$saleType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.saleTypeIndex, rowIndex, realmGet$saleType, false);
        }
        Integer realmGet$status = realmSource.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        Double realmGet$amount = realmSource.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        }
        Integer realmGet$workOrderNo = realmSource.realmGet$workOrderNo();
        if (realmGet$workOrderNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.workOrderNoIndex, rowIndex, realmGet$workOrderNo, false);
        }
        Integer realmGet$workOrderRegion = realmSource.realmGet$workOrderRegion();
        if (realmGet$workOrderRegion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.workOrderRegionIndex, rowIndex, realmGet$workOrderRegion, false);
        }
        Integer realmGet$customerRecno = realmSource.realmGet$customerRecno();
        if (realmGet$customerRecno != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerRecnoIndex, rowIndex, realmGet$customerRecno, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-insert rules to each element, with the table, native pointer and column
     * info fetched once for the whole batch. Objects already in cache are skipped, so a repeated
     * instance produces one row. Objects managed by this realm are recorded by their row index and
     * are not inserted again.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
        long tableNativePtr = table.getNativePtr();
        SparePartModelColumnInfo columnInfo = (SparePartModelColumnInfo) realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class);
        long pkColumnIndex = columnInfo.recnoIndex;
        com.dravorio.fieldco.model.SparePartModel object = null;
        while (objects.hasNext()) {
            // Every element must be a SparePartModel, or this cast throws ClassCastException.
            object = (com.dravorio.fieldco.model.SparePartModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // An object managed at this realm's path is only recorded, so later references to it
            // resolve to its existing row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) object;
            Integer primaryKeyValue = realmSource.realmGet$recno();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmSource.realmGet$recno());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmSource.realmGet$recno());
            } else {
                // A duplicate recno stops the loop here, and rows already inserted for earlier
                // elements stay in the table.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$model = realmSource.realmGet$model();
            if (realmGet$model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
            }
            String realmGet$name = realmSource.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Double realmGet$unitPrice = realmSource.realmGet$unitPrice();
            if (realmGet$unitPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, realmGet$unitPrice, false);
            }
            String realmGet$currency = realmSource.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
            }
            Integer realmGet$kdv = realmSource.realmGet$kdv();
            if (realmGet$kdv != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.kdvIndex, rowIndex, realmGet$kdv, false);
            }
            Double realmGet$unitPriceBuying = realmSource.realmGet$unitPriceBuying();
            if (realmGet$unitPriceBuying != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceBuyingIndex, rowIndex, realmGet$unitPriceBuying, false);
            }
            Double realmGet$unitPriceSelling = realmSource.realmGet$unitPriceSelling();
            if (realmGet$unitPriceSelling != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceSellingIndex, rowIndex, realmGet$unitPriceSelling, false);
            }
            Double realmGet$discountPercentage = realmSource.realmGet$discountPercentage();
            if (realmGet$discountPercentage != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, realmGet$discountPercentage, false);
            }
            Integer realmGet$serialNoControl = realmSource.realmGet$serialNoControl();
            if (realmGet$serialNoControl != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.serialNoControlIndex, rowIndex, realmGet$serialNoControl, false);
            }
            Integer realmGet$orderAmount = realmSource.realmGet$orderAmount();
            if (realmGet$orderAmount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderAmountIndex, rowIndex, realmGet$orderAmount, false);
            }
            Integer realmGet$stockId = realmSource.realmGet$stockId();
            if (realmGet$stockId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.stockIdIndex, rowIndex, realmGet$stockId, false);
            }
            Integer realmGet$stockType = realmSource.realmGet$stockType();
            if (realmGet$stockType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stockType, false);
            }
            Integer realmGet$saleType = realmSource.realmGet$saleType();
            if (realmGet$saleType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.saleTypeIndex, rowIndex, realmGet$saleType, false);
            }
            Integer realmGet$status = realmSource.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            }
            Double realmGet$amount = realmSource.realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
            }
            Integer realmGet$workOrderNo = realmSource.realmGet$workOrderNo();
            if (realmGet$workOrderNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.workOrderNoIndex, rowIndex, realmGet$workOrderNo, false);
            }
            Integer realmGet$workOrderRegion = realmSource.realmGet$workOrderRegion();
            if (realmGet$workOrderRegion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.workOrderRegionIndex, rowIndex, realmGet$workOrderRegion, false);
            }
            Integer realmGet$customerRecno = realmSource.realmGet$customerRecno();
            if (realmGet$customerRecno != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.customerRecnoIndex, rowIndex, realmGet$customerRecno, false);
            }
        }
    }

    /**
     * Like insert, except that a matching recno reuses that row instead of failing, and every
     * column is written, with null stored as null so that it replaces older values. Example: an
     * existing row 7 with name "A", updated from an object whose name is null, ends with name
     * null.
     */
    public static long insertOrUpdate(Realm realm, com.dravorio.fieldco.model.SparePartModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
        long tableNativePtr = table.getNativePtr();
        SparePartModelColumnInfo columnInfo = (SparePartModelColumnInfo) realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class);
        long pkColumnIndex = columnInfo.recnoIndex;
        long rowIndex = Table.NO_MATCH;
        com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) object;
        if (realmSource.realmGet$recno() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmSource.realmGet$recno());
        }
        // A row is created only when none matches; an existing row keeps its identity, and its
        // index is what is returned.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmSource.realmGet$recno());
        }
        cache.put(object, rowIndex);
        String realmGet$model = realmSource.realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
        } else {
            // The explicit null write is needed because the row may already hold a value in this
            // column.
            Table.nativeSetNull(tableNativePtr, columnInfo.modelIndex, rowIndex, false);
        }
        String realmGet$name = realmSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Double realmGet$unitPrice = realmSource.realmGet$unitPrice();
        if (realmGet$unitPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, realmGet$unitPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, false);
        }
        String realmGet$currency = realmSource.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
        }
        Integer realmGet$kdv = realmSource.realmGet$kdv();
        if (realmGet$kdv != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.kdvIndex, rowIndex, realmGet$kdv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kdvIndex, rowIndex, false);
        }
        Double realmGet$unitPriceBuying = realmSource.realmGet$unitPriceBuying();
        if (realmGet$unitPriceBuying != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceBuyingIndex, rowIndex, realmGet$unitPriceBuying, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitPriceBuyingIndex, rowIndex, false);
        }
        Double realmGet$unitPriceSelling = realmSource.realmGet$unitPriceSelling();
        if (realmGet$unitPriceSelling != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceSellingIndex, rowIndex, realmGet$unitPriceSelling, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitPriceSellingIndex, rowIndex, false);
        }
        Double realmGet$discountPercentage = realmSource.realmGet$discountPercentage();
        if (realmGet$discountPercentage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, realmGet$discountPercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, false);
        }
        Integer realmGet$serialNoControl = realmSource.realmGet$serialNoControl();
        if (realmGet$serialNoControl != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serialNoControlIndex, rowIndex, realmGet$serialNoControl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNoControlIndex, rowIndex, false);
        }
        Integer realmGet$orderAmount = realmSource.realmGet$orderAmount();
        if (realmGet$orderAmount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderAmountIndex, rowIndex, realmGet$orderAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderAmountIndex, rowIndex, false);
        }
        Integer realmGet$stockId = realmSource.realmGet$stockId();
        if (realmGet$stockId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.stockIdIndex, rowIndex, realmGet$stockId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockIdIndex, rowIndex, false);
        }
        Integer realmGet$stockType = realmSource.realmGet$stockType();
        if (realmGet$stockType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stockType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, false);
        }
        Integer realmGet$saleType = realmSource.realmGet$saleType();
        if (realmGet$saleType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.saleTypeIndex, rowIndex, realmGet$saleType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleTypeIndex, rowIndex, false);
        }
        Integer realmGet$status = realmSource.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Double realmGet$amount = realmSource.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
        }
        Integer realmGet$workOrderNo = realmSource.realmGet$workOrderNo();
        if (realmGet$workOrderNo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.workOrderNoIndex, rowIndex, realmGet$workOrderNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workOrderNoIndex, rowIndex, false);
        }
        Integer realmGet$workOrderRegion = realmSource.realmGet$workOrderRegion();
        if (realmGet$workOrderRegion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.workOrderRegionIndex, rowIndex, realmGet$workOrderRegion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workOrderRegionIndex, rowIndex, false);
        }
        Integer realmGet$customerRecno = realmSource.realmGet$customerRecno();
        if (realmGet$customerRecno != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerRecnoIndex, rowIndex, realmGet$customerRecno, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerRecnoIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate rules to each element: cached and already-managed objects are
     * skipped, and the rest are matched by recno, created if absent, and have every column
     * overwritten. If two unmanaged objects share recno 7 in one call, both target the same row
     * and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
        long tableNativePtr = table.getNativePtr();
        SparePartModelColumnInfo columnInfo = (SparePartModelColumnInfo) realm.getSchema().getColumnInfo(com.dravorio.fieldco.model.SparePartModel.class);
        long pkColumnIndex = columnInfo.recnoIndex;
        com.dravorio.fieldco.model.SparePartModel object = null;
        while (objects.hasNext()) {
            object = (com.dravorio.fieldco.model.SparePartModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm are mapped to their current row without rewriting any
            // of its columns.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) object;
            if (realmSource.realmGet$recno() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmSource.realmGet$recno());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Created here only when no row holds this key; otherwise the found row is
                // overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmSource.realmGet$recno());
            }
            cache.put(object, rowIndex);
            String realmGet$model = realmSource.realmGet$model();
            if (realmGet$model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modelIndex, rowIndex, false);
            }
            String realmGet$name = realmSource.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Double realmGet$unitPrice = realmSource.realmGet$unitPrice();
            if (realmGet$unitPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, realmGet$unitPrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, false);
            }
            String realmGet$currency = realmSource.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
            }
            Integer realmGet$kdv = realmSource.realmGet$kdv();
            if (realmGet$kdv != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.kdvIndex, rowIndex, realmGet$kdv, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kdvIndex, rowIndex, false);
            }
            Double realmGet$unitPriceBuying = realmSource.realmGet$unitPriceBuying();
            if (realmGet$unitPriceBuying != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceBuyingIndex, rowIndex, realmGet$unitPriceBuying, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitPriceBuyingIndex, rowIndex, false);
            }
            Double realmGet$unitPriceSelling = realmSource.realmGet$unitPriceSelling();
            if (realmGet$unitPriceSelling != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceSellingIndex, rowIndex, realmGet$unitPriceSelling, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitPriceSellingIndex, rowIndex, false);
            }
            Double realmGet$discountPercentage = realmSource.realmGet$discountPercentage();
            if (realmGet$discountPercentage != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, realmGet$discountPercentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, false);
            }
            Integer realmGet$serialNoControl = realmSource.realmGet$serialNoControl();
            if (realmGet$serialNoControl != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.serialNoControlIndex, rowIndex, realmGet$serialNoControl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serialNoControlIndex, rowIndex, false);
            }
            Integer realmGet$orderAmount = realmSource.realmGet$orderAmount();
            if (realmGet$orderAmount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderAmountIndex, rowIndex, realmGet$orderAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderAmountIndex, rowIndex, false);
            }
            Integer realmGet$stockId = realmSource.realmGet$stockId();
            if (realmGet$stockId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.stockIdIndex, rowIndex, realmGet$stockId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stockIdIndex, rowIndex, false);
            }
            Integer realmGet$stockType = realmSource.realmGet$stockType();
            if (realmGet$stockType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stockType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, false);
            }
            Integer realmGet$saleType = realmSource.realmGet$saleType();
            if (realmGet$saleType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.saleTypeIndex, rowIndex, realmGet$saleType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.saleTypeIndex, rowIndex, false);
            }
            Integer realmGet$status = realmSource.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            Double realmGet$amount = realmSource.realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
            }
            Integer realmGet$workOrderNo = realmSource.realmGet$workOrderNo();
            if (realmGet$workOrderNo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.workOrderNoIndex, rowIndex, realmGet$workOrderNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workOrderNoIndex, rowIndex, false);
            }
            Integer realmGet$workOrderRegion = realmSource.realmGet$workOrderRegion();
            if (realmGet$workOrderRegion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.workOrderRegionIndex, rowIndex, realmGet$workOrderRegion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workOrderRegionIndex, rowIndex, false);
            }
            Integer realmGet$customerRecno = realmSource.realmGet$customerRecno();
            if (realmGet$customerRecno != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.customerRecnoIndex, rowIndex, realmGet$customerRecno, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerRecnoIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged SparePartModel holding the managed object's current values. A null
     * input, or a depth past maxDepth, returns null. cache records each copy with the smallest
     * depth at which it was reached: a later visit at the same or a greater depth reuses it, while
     * a shallower visit refills it.
     */
    public static com.dravorio.fieldco.model.SparePartModel createDetachedCopy(com.dravorio.fieldco.model.SparePartModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top object is copied at depth 0, while any call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dravorio.fieldco.model.SparePartModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dravorio.fieldco.model.SparePartModel();
            // Cached before the fields are copied, so a later visit during this operation finds
            // this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and met again at depth 3 is returned as
                // it is, while one met at depth 1 falls through and is filled again.
                return (com.dravorio.fieldco.model.SparePartModel) cachedObject.object;
            }
            unmanagedObject = (com.dravorio.fieldco.model.SparePartModel) cachedObject.object;
            // Lowering minDepth records that the object has now been copied from a shallower
            // level.
            cachedObject.minDepth = currentDepth;
        }
        com_dravorio_fieldco_model_SparePartModelRealmProxyInterface unmanagedCopy = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) unmanagedObject;
        com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) realmObject;
        // Each getter on realmSource runs checkIfValid when the source is a proxy; the setters are
        // SparePartModel's own, since unmanagedCopy is a plain model.
        unmanagedCopy.realmSet$recno(realmSource.realmGet$recno());
        unmanagedCopy.realmSet$model(realmSource.realmGet$model());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$unitPrice(realmSource.realmGet$unitPrice());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$kdv(realmSource.realmGet$kdv());
        unmanagedCopy.realmSet$unitPriceBuying(realmSource.realmGet$unitPriceBuying());
        unmanagedCopy.realmSet$unitPriceSelling(realmSource.realmGet$unitPriceSelling());
        unmanagedCopy.realmSet$discountPercentage(realmSource.realmGet$discountPercentage());
        unmanagedCopy.realmSet$serialNoControl(realmSource.realmGet$serialNoControl());
        unmanagedCopy.realmSet$orderAmount(realmSource.realmGet$orderAmount());
        unmanagedCopy.realmSet$stockId(realmSource.realmGet$stockId());
        unmanagedCopy.realmSet$stockType(realmSource.realmGet$stockType());
        unmanagedCopy.realmSet$saleType(realmSource.realmGet$saleType());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$workOrderNo(realmSource.realmGet$workOrderNo());
        unmanagedCopy.realmSet$workOrderRegion(realmSource.realmGet$workOrderRegion());
        unmanagedCopy.realmSet$customerRecno(realmSource.realmGet$customerRecno());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, nulls
     * included, through one OsObjectBuilder.updateExistingObject call, and returns the same
     * realmObject. recno goes into the builder with the other values; copyOrUpdate located this
     * row by that same recno, so the key matches.
     */
    static com.dravorio.fieldco.model.SparePartModel update(Realm realm, SparePartModelColumnInfo columnInfo, com.dravorio.fieldco.model.SparePartModel realmObject, com.dravorio.fieldco.model.SparePartModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmObjectTarget = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) realmObject;
        com_dravorio_fieldco_model_SparePartModelRealmProxyInterface realmObjectSource = (com_dravorio_fieldco_model_SparePartModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.dravorio.fieldco.model.SparePartModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.recnoIndex, realmObjectSource.realmGet$recno());
        builder.addString(columnInfo.modelIndex, realmObjectSource.realmGet$model());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addDouble(columnInfo.unitPriceIndex, realmObjectSource.realmGet$unitPrice());
        builder.addString(columnInfo.currencyIndex, realmObjectSource.realmGet$currency());
        builder.addInteger(columnInfo.kdvIndex, realmObjectSource.realmGet$kdv());
        builder.addDouble(columnInfo.unitPriceBuyingIndex, realmObjectSource.realmGet$unitPriceBuying());
        builder.addDouble(columnInfo.unitPriceSellingIndex, realmObjectSource.realmGet$unitPriceSelling());
        builder.addDouble(columnInfo.discountPercentageIndex, realmObjectSource.realmGet$discountPercentage());
        builder.addInteger(columnInfo.serialNoControlIndex, realmObjectSource.realmGet$serialNoControl());
        builder.addInteger(columnInfo.orderAmountIndex, realmObjectSource.realmGet$orderAmount());
        builder.addInteger(columnInfo.stockIdIndex, realmObjectSource.realmGet$stockId());
        builder.addInteger(columnInfo.stockTypeIndex, realmObjectSource.realmGet$stockType());
        builder.addInteger(columnInfo.saleTypeIndex, realmObjectSource.realmGet$saleType());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addDouble(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
        builder.addInteger(columnInfo.workOrderNoIndex, realmObjectSource.realmGet$workOrderNo());
        builder.addInteger(columnInfo.workOrderRegionIndex, realmObjectSource.realmGet$workOrderRegion());
        builder.addInteger(columnInfo.customerRecnoIndex, realmObjectSource.realmGet$customerRecno());
        // All added values are applied to the existing row in this one call rather than through
        // the proxy's setters.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Reads every field through the getters and produces text such as "SparePartModel =
     * proxy[{recno:7},{model:null},...,{customerRecno:3}]". An invalid object returns a fixed text
     * instead of reaching the getters' checkIfValid.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SparePartModel = proxy[");
        stringBuilder.append("{recno:");
        // Each getter runs twice, once for the null test and once for the value, and an empty cell
        // prints as the text "null".
        stringBuilder.append(realmGet$recno() != null ? realmGet$recno() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPrice:");
        stringBuilder.append(realmGet$unitPrice() != null ? realmGet$unitPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kdv:");
        stringBuilder.append(realmGet$kdv() != null ? realmGet$kdv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPriceBuying:");
        stringBuilder.append(realmGet$unitPriceBuying() != null ? realmGet$unitPriceBuying() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPriceSelling:");
        stringBuilder.append(realmGet$unitPriceSelling() != null ? realmGet$unitPriceSelling() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountPercentage:");
        stringBuilder.append(realmGet$discountPercentage() != null ? realmGet$discountPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNoControl:");
        stringBuilder.append(realmGet$serialNoControl() != null ? realmGet$serialNoControl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderAmount:");
        stringBuilder.append(realmGet$orderAmount() != null ? realmGet$orderAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockId:");
        stringBuilder.append(realmGet$stockId() != null ? realmGet$stockId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockType:");
        stringBuilder.append(realmGet$stockType() != null ? realmGet$stockType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saleType:");
        stringBuilder.append(realmGet$saleType() != null ? realmGet$saleType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workOrderNo:");
        stringBuilder.append(realmGet$workOrderNo() != null ? realmGet$workOrderNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workOrderRegion:");
        stringBuilder.append(realmGet$workOrderRegion() != null ? realmGet$workOrderRegion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerRecno:");
        stringBuilder.append(realmGet$customerRecno() != null ? realmGet$customerRecno() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext has run. copyOrUpdate, insert and insertOrUpdate read
     * the realm and the row through it to recognise objects that are already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name and row index) rather than field values,
     * so the hash agrees with equals and does not change when fields change. The long index is
     * folded to an int by XOR-ing its two halves: index 5 gives 5, and index 4294967299 (2^32+3)
     * gives 3^1 = 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 is the seed and 31 the multiplier at each step, and a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same realm
     * file, whatever their field values. getClass is compared exactly, so a plain SparePartModel
     * never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dravorio_fieldco_model_SparePartModelRealmProxy aSparePartModel = (com_dravorio_fieldco_model_SparePartModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSparePartModel.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, but a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSparePartModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aSparePartModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
