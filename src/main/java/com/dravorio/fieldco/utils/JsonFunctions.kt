/*
 * Turns a Gson JsonArray into a typed list by handing its JSON text to Moshi. The caller supplies
 * both the element Type and a model key. The Type alone decides which class Moshi builds; the key
 * only picks one of the identical branches and so the generic label on the returned list. Each
 * call builds its own Moshi with Kotlin reflection and a RealmList factory, so nothing is shared
 * between calls. A key that matches no branch falls through to a two-string list, which callers
 * must tell apart from real data.
 */
package com.dravorio.fieldco.utils

import com.google.gson.JsonArray
import com.dravorio.fieldco.helper.RealmListJsonAdapterFactory
import com.dravorio.fieldco.model.AdditionalWarrantyModel
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.CheckListModel
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.CounterModel
import com.dravorio.fieldco.model.CurrencyModel
import com.dravorio.fieldco.model.CurrencyValueModel
import com.dravorio.fieldco.model.CustomerCategoryModel
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.model.GasModel
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.OrderDetailModel
import com.dravorio.fieldco.model.OrderModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.model.ProductUpdateFieldModel
import com.dravorio.fieldco.model.ProjectModel
import com.dravorio.fieldco.model.RegionModel
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.SerialNoControlModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.ServiceTypeModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.model.StatusLogModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.model.StorageModel
import com.dravorio.fieldco.model.TeamModel
import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.model.WorkOrderSortModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// Parses the JSON array as a list of [modelClass]; an unknown [model] yields a placeholder "error" list.
@Throws(IOException::class)
fun jsonArraytoArrayListModel(
    modelClass: Type,
    model: String,
    jsonArray: JsonArray
): ArrayList<*> {

    // A new Moshi is built on every call, so adapters made here are not cached for the next call.
    // Factories passed to add() are consulted in that order, ahead of Moshi's built-in adapters.
    // KotlinJsonAdapterFactory handles Kotlin classes by reflection, honouring constructor
    // defaults and nullability. RealmListJsonAdapterFactory is asked only about types the first
    // factory returns no adapter for.
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(RealmListJsonAdapterFactory())
        .build()

    // Builds List<modelClass>; for example, modelClass = ServiceModel::class.java gives
    // List<ServiceModel>. Moshi resolves this Type, not the generic written on each adapter
    // variable below, so the elements are instances of modelClass in every branch.
    val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, modelClass)

    // Branches compare model with each Models key's toString() by string equality, top to bottom,
    // and the first match returns. Every branch does the same three steps. modelClass must be the
    // class listed in the matching branch, because the element type is erased at runtime. For
    // example, key SERVICE with ProductModel's class returns ProductModel objects labelled
    // ArrayList<ServiceModel>, and the ClassCastException only appears when a caller reads an
    // element.
    if (model == Models.SERVICE.toString()) {
        // moshi.adapter(type) takes the element class from type; the ArrayList<ServiceModel> on
        // the left is an unchecked compile-time label.
        val adapter: JsonAdapter<ArrayList<ServiceModel>> = moshi.adapter(type)
        // jsonArray.toString() serialises the Gson tree back to JSON text so Moshi can parse it;
        // because that text is an array, fromJson yields a list. A value whose JSON kind doesn't
        // fit a field of the model class makes Moshi throw JsonDataException, which is unchecked
        // and not covered by the @Throws declaration.
        val list = adapter.fromJson(jsonArray.toString())
        // Moshi's adapter for List creates an ArrayList, which is why this cast succeeds; the
        // element type named in the cast is not checked.
        return list as ArrayList<ServiceModel>
    } else if (model == Models.NOTE_FILES.toString()) {
        // java.util.ArrayList is the same class as Kotlin's ArrayList on the JVM, so branches
        // written either way behave alike.
        val adapter: JsonAdapter<java.util.ArrayList<NoteFilesModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<NoteFilesModel>
    } else if (model == Models.PREPARED_NOTES.toString()) {
        val adapter: JsonAdapter<ArrayList<PreparedNotesModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<PreparedNotesModel>
    } else if (model == Models.LINE_ITEMS.toString()) {
        val adapter: JsonAdapter<ArrayList<LineItemsModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<LineItemsModel>
    } else if (model == Models.PRODUCT.toString()) {
        val adapter: JsonAdapter<ArrayList<ProductModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<ProductModel>
    } else if (model == Models.CUSTOMER.toString()) {
        val adapter: JsonAdapter<ArrayList<CustomerModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<CustomerModel>
    } else if (model == Models.TEAM.toString()) {
        val adapter: JsonAdapter<ArrayList<TeamModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<TeamModel>
    } else if (model == Models.LABOR.toString()) {
        val adapter: JsonAdapter<ArrayList<LaborModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<LaborModel>
    } else if (model == Models.SALE_TYPE.toString()) {
        val adapter: JsonAdapter<ArrayList<SaleTypeModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<SaleTypeModel>
    } else if (model == Models.SPARE_PART.toString()) {
        val adapter: JsonAdapter<ArrayList<SparePartModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<SparePartModel>
    } else if (model == Models.STORAGE.toString()) {
        val adapter: JsonAdapter<ArrayList<StorageModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<StorageModel>
    } else if (model == Models.CURRENCY.toString()) {
        val adapter: JsonAdapter<ArrayList<CurrencyModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<CurrencyModel>
    } else if (model == Models.STATUS.toString()) {
        val adapter: JsonAdapter<ArrayList<StatusModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<StatusModel>
    } else if (model == Models.CHECK_LIST.toString()) {
        val adapter: JsonAdapter<ArrayList<CheckListModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<CheckListModel>
    } else if (model == Models.LOCATION.toString()) {
        val adapter: JsonAdapter<ArrayList<LocationModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<LocationModel>
    } else if (model == Models.SERVICE_TYPE.toString()) {
        val adapter: JsonAdapter<ArrayList<ServiceTypeModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<ServiceTypeModel>
    } else if (model == Models.DEFECT.toString()) {
        val adapter: JsonAdapter<ArrayList<DefectModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<DefectModel>
    } else if (model == Models.PROJECT.toString()) {
        val adapter: JsonAdapter<ArrayList<ProjectModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<ProjectModel>
    } else if (model == Models.FILES.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<FilesModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<FilesModel>
    } else if (model == Models.PERSONNEL.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<PersonelModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<PersonelModel>
    } else if (model == Models.BUTTON.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<ButtonModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<ButtonModel>
    } else if (model == Models.CATEGORY.toString()) {
        // The CATEGORY, COUNTRY, PROVINCE, DISTRICTS and NEIGHBORHOOD keys map to the
        // Customer-prefixed model classes, whose names differ from the keys, so look the key up
        // here when choosing modelClass.
        val adapter: JsonAdapter<java.util.ArrayList<CustomerCategoryModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<CustomerCategoryModel>
    } else if (model == Models.COUNTRY.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<CustomerCountryModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<CustomerCountryModel>
    } else if (model == Models.PROVINCE.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<CustomerProvinceModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<CustomerProvinceModel>
    } else if (model == Models.DISTRICTS.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<CustomerDistrictModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<CustomerDistrictModel>
    } else if (model == Models.NEIGHBORHOOD.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<CustomerNeighborhoodModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<CustomerNeighborhoodModel>
    } else if (model == Models.COUNTER.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<CounterModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<CounterModel>
    } else if (model == Models.DEVICES.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<DeviceModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<DeviceModel>
    } else if (model == Models.BRANDS.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<BrandModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<BrandModel>
    } else if (model == Models.MODELS.toString()) {
        // The MODELS key pairs with ProductModelModel, not with ProductModel, which belongs to the
        // PRODUCT key above.
        val adapter: JsonAdapter<java.util.ArrayList<ProductModelModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<ProductModelModel>
    } else if (model == Models.CONSTANTS.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<ConstantModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<ConstantModel>
    } else if (model == Models.CURRENCY_VALUE.toString()) {
        // CURRENCY_VALUE is its own key and is never caught by the CURRENCY branch above, because
        // the comparison is whole-string equality, not prefix matching.
        val adapter: JsonAdapter<ArrayList<CurrencyValueModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<CurrencyValueModel>
    } else if (model == Models.STATUS_LOG.toString()) {
        val adapter: JsonAdapter<ArrayList<StatusLogModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<StatusLogModel>
    } else if (model == Models.REPORTED_DEFECTS.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<ReportedDefectModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<ReportedDefectModel>
    } else if (model == Models.GAS.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<GasModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<GasModel>
    } else if (model == Models.USERS.toString()) {
        val adapter: JsonAdapter<ArrayList<UserModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as ArrayList<UserModel>
    } else if (model == Models.ORDER.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<WorkOrderSortModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<WorkOrderSortModel>
    } else if (model == Models.AUTH.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<AuthorizationModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<AuthorizationModel>
    } else if (model == Models.PRODUCT_UPDATE_FIELD.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<ProductUpdateFieldModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<ProductUpdateFieldModel>
    } else if (model == Models.SERIAL_NO_CONTROL.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<SerialNoControlModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<SerialNoControlModel>
    } else if (model == Models.ADDITIONAL_WARRANTY.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<AdditionalWarrantyModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<AdditionalWarrantyModel>
    } else if (model == Models.REGION.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<RegionModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<RegionModel>
    } else if (model == Models.ORDER_LIST.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<OrderModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<OrderModel>
    } else if (model == Models.ORDER_DETAILS.toString()) {
        val adapter: JsonAdapter<java.util.ArrayList<OrderDetailModel>> = moshi.adapter(type)
        val list = adapter.fromJson(jsonArray.toString())
        return list as java.util.ArrayList<OrderDetailModel>
    }

    // Reached for any model string that matches no branch, including one differing only in case
    // from a key. The result is an ArrayList<String> of size 2; for example, model = "unknown"
    // returns ["error", "error"]. A caller expecting model objects would get Strings, so it must
    // check for this before using elements.
    return arrayListOf("error", "error")
}
