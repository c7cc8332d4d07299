/*
 * Declares the app's HTTP API as a Retrofit interface where every call is a suspend function that
 * takes its endpoint through @Url, so callers supply the paths rather than annotations. The
 * companion's invoke builds a Moshi-backed Retrofit instance on a base URL read from LoggedInfo
 * and on an OkHttp client from WebServiceKt, so WebService() returns a ready proxy. Most methods
 * wrap their result in Response, which leaves status checks to the caller; getFileForDownload
 * returns the raw body instead. The generic get, post, put and delete methods return Response<Any>
 * for endpoints whose reply is decoded loosely.
 */
package com.dravorio.fieldco.network

import android.os.Build

import com.dravorio.fieldco.FieldCoApp
import com.dravorio.fieldco.helper.RealmListJsonAdapterFactory
import com.dravorio.fieldco.model.AddProductSerialNoModel
import com.dravorio.fieldco.model.AdditionalWarrantyModel
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.CalculatedLaborModelContainer
import com.dravorio.fieldco.model.CallModel
import com.dravorio.fieldco.model.ChecklistContainer
import com.dravorio.fieldco.model.ChecklistFileUploadModel
import com.dravorio.fieldco.model.CounterModelContainer
import com.dravorio.fieldco.model.CreateWorkOrderControlModel
import com.dravorio.fieldco.model.CurrencyModelContainer
import com.dravorio.fieldco.model.CurrencyValueModelContainer
import com.dravorio.fieldco.model.CustomerCategoryModel
import com.dravorio.fieldco.model.CustomerCountryModelContainer
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerModelContainer
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.EventModel
import com.dravorio.fieldco.model.ExpireTimeModel
import com.dravorio.fieldco.model.FicheModel
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.model.GasActiveModel
import com.dravorio.fieldco.model.GasModelContainer
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LineItemModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.LocationModelContainer
import com.dravorio.fieldco.model.LoginResponseModel
import com.dravorio.fieldco.model.MultipleCloseModel
import com.dravorio.fieldco.model.NearCustomerModel
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.NoteModel
import com.dravorio.fieldco.model.OrderDetailModel
import com.dravorio.fieldco.model.OrderModel
import com.dravorio.fieldco.model.OrderServiceModel
import com.dravorio.fieldco.model.OrderSparePartModel
import com.dravorio.fieldco.model.PaymentMethodContainer
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.PersonnelLocationModel
import com.dravorio.fieldco.model.PersonnelWorkOrderDayModel
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ProductAddResponse
import com.dravorio.fieldco.model.ProductFileModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.model.ProductUpdateFieldModelContainer
import com.dravorio.fieldco.model.ProjectModel
import com.dravorio.fieldco.model.ReasonSuccessModel
import com.dravorio.fieldco.model.RegionModel
import com.dravorio.fieldco.model.ReportedDefectModelContainer
import com.dravorio.fieldco.model.ReportedDefectPostResponeModel
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.SerialNoControlModelContainer
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.ServiceProviderChaneResponseModel
import com.dravorio.fieldco.model.ServiceProviderModel
import com.dravorio.fieldco.model.ServiceTypeModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.model.SparePartModelOfflineContainer
import com.dravorio.fieldco.model.StartOrCreateModel
import com.dravorio.fieldco.model.StatusLogModelContainer
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.model.StorageModel
import com.dravorio.fieldco.model.StorageModelOfflineContainer
import com.dravorio.fieldco.model.TeamModelContainer
import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.model.UserProfileModel
import com.dravorio.fieldco.model.WorkOrderBarcodeControlModel
import com.dravorio.fieldco.model.WorkOrderCloseControlModel
import com.dravorio.fieldco.model.WorkOrderCloseEmailInfoModel
import com.dravorio.fieldco.model.WorkOrderCloseRoadInfoModel
import com.dravorio.fieldco.model.WorkOrderDayContainer
import com.dravorio.fieldco.model.WorkOrderLineItemControlModel
import com.dravorio.fieldco.model.WorkOrderSortResponse
import com.dravorio.fieldco.model.WorkOrderStartedModel
import com.dravorio.fieldco.utils.LoggedInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Silences unused-member warnings for the endpoints declared here.
 */
@Suppress("unused")
interface WebService {

    /**
     * The body is sent as given, so the caller picks its media type and encoding. A rejected login
     * comes back as a non-2xx Response with a null body() and the server's reply in errorBody();
     * it does not throw.
     */
    @POST
    suspend fun postLogin(@Url url: String, @Body body: RequestBody): Response<LoginResponseModel>

    @GET
    suspend fun getUserProfile(@Url url: String): Response<UserProfileModel>

    @GET
    suspend fun getMenu(@Url url: String): Response<List<ButtonModel>>

    @GET
    suspend fun getWorkOrderButtons(@Url url: String): Response<List<ButtonModel>>

    @GET
    suspend fun getWorkOrderStatuses(@Url url: String): Response<List<StatusModel>>

    /**
     * With Any as the target, Moshi decodes the reply into plain maps, lists, strings, doubles and
     * booleans. A 204 or 205 reply yields a null body without calling the converter.
     */
    @PUT
    suspend fun put(@Url url: String, @Body body: RequestBody): Response<Any>

    @GET
    suspend fun getWorkOrderFilters(@Url url: String): Response<WorkOrderSortResponse>

    @GET
    suspend fun getWorkOrders(@Url url: String): Response<List<ServiceModel>>

    @GET
    suspend fun getWorkOrder(@Url url: String): Response<ServiceModel>

    @GET
    suspend fun getOrderDetails(@Url url: String): Response<List<OrderDetailModel>>

    @PUT
    suspend fun putGenericReason(@Url url: String, @Body body: RequestBody): Response<GenericReasonModel>

    @GET
    suspend fun getGenericReason(@Url url: String): Response<GenericReasonModel>

    @GET
    suspend fun getSparePartSerialNoControl(@Url url: String): Response<ReasonSuccessModel>

    /**
     * Uses the same loose Any decoding as put, so any number in the reply arrives as a Double.
     */
    @POST
    suspend fun post(@Url url: String, @Body body: RequestBody): Response<Any>

    @DELETE
    suspend fun delete(@Url url: String): Response<Any>

    @GET
    suspend fun getOrderSpareParts(@Url url: String): Response<List<OrderSparePartModel>>

    @GET
    suspend fun getOrderServices(@Url url: String): Response<List<OrderServiceModel>>

    @GET
    suspend fun getCounters(@Url url: String): Response<CounterModelContainer>

    @GET
    suspend fun getWorkOrderStarted(@Url url: String): Response<WorkOrderStartedModel>

    @GET
    suspend fun getWorkOrderCloseRoadInfo(@Url url: String): Response<WorkOrderCloseRoadInfoModel>

    @GET
    suspend fun getWorkOrderCloseEmailInfo(@Url url: String): Response<WorkOrderCloseEmailInfoModel>

    @GET
    suspend fun getWorkOrderCloseControl(@Url url: String): Response<WorkOrderCloseControlModel>

    @GET
    suspend fun getWorkOrderBarcodeControl(@Url url: String): Response<WorkOrderBarcodeControlModel>

    @GET
    suspend fun getWorkOrderLineItemControl(@Url url: String): Response<WorkOrderLineItemControlModel>

    @GET
    suspend fun getCreateWorkOrderControl(@Url url: String): Response<CreateWorkOrderControlModel>

    @GET
    suspend fun getServiceProviders(@Url url: String): Response<List<ServiceProviderModel>>

    @POST
    suspend fun postStartOrCreate(@Url url: String, @Body body: RequestBody): Response<StartOrCreateModel>

    @GET
    suspend fun getFicheInfo(@Url url: String): Response<List<FicheModel>>

    @GET
    suspend fun getTeam(@Url url: String): Response<TeamModelContainer>

    @GET
    suspend fun getPersonnelWorkOrderDays(@Url url: String): Response<List<PersonnelWorkOrderDayModel>>

    @GET
    suspend fun getWorkOrderDays(@Url url: String): Response<WorkOrderDayContainer>

    @GET
    suspend fun getStatusLogs(@Url url: String): Response<StatusLogModelContainer>

    /**
     * The reply is decoded as the same LineItemModel type that getLineItems returns, so a reply of
     * another shape fails in the converter and surfaces as an exception from the call.
     */
    @DELETE
    suspend fun deleteLineItem(@Url url: String): Response<LineItemModel>

    /**
     * Returns one LineItemModel rather than a list, so the reply must be a JSON object; an array
     * fails conversion.
     */
    @GET
    suspend fun getLineItems(@Url url: String): Response<LineItemModel>

    @PUT
    suspend fun putServiceProvider(@Url url: String, @Body body: RequestBody): Response<ServiceProviderChaneResponseModel>

    @GET
    suspend fun getProductModels(@Url url: String): Response<List<ProductModelModel>>

    @GET
    suspend fun getProductInfo(@Url url: String): Response<List<ProductInfoModel>>

    @GET
    suspend fun getReportedDefects(@Url url: String): Response<ReportedDefectModelContainer>

    @GET
    suspend fun getDefects(@Url url: String): Response<List<DefectModel>>

    @GET
    suspend fun getLabors(@Url url: String): Response<List<LaborModel>>

    @POST
    suspend fun postLocation(@Url url: String, @Body body: RequestBody): Response<LocationModelContainer>

    @GET
    suspend fun getLocations(@Url url: String): Response<List<LocationModel>>

    @GET
    suspend fun getNearCustomers(@Url url: String): Response<List<NearCustomerModel>>

    @GET
    suspend fun getProducts(@Url url: String): Response<List<ProductModel>>

    @GET
    suspend fun getPreparedNotes(@Url url: String): Response<List<PreparedNotesModel>>

    @Multipart
    @POST
    suspend fun upload(@Url url: String, @Part file: MultipartBody.Part, @Part("filename") filename: RequestBody, @Part("description") description: RequestBody): Response<Any>

    /**
     * Each list element becomes its own part in one request. OkHttp refuses to build a multipart
     * body with no parts, so an empty list fails before anything is sent.
     */
    @Multipart
    @POST
    suspend fun uploadCreatedWorkOrderFiles(@Url url: String, @Part files: MutableList<MultipartBody.Part>): Response<Any>

    @GET
    suspend fun getAdditionalWarranties(@Url url: String): Response<List<AdditionalWarrantyModel>>

    @GET
    suspend fun getSpareParts(@Url url: String): Response<List<SparePartModel>>

    @GET
    suspend fun getRegions(@Url url: String): Response<List<RegionModel>>

    @GET
    suspend fun getCustomerCategories(@Url url: String): Response<List<CustomerCategoryModel>>

    @GET
    suspend fun getProjects(@Url url: String): Response<List<ProjectModel>>

    @GET
    suspend fun getCustomers(@Url url: String): Response<CustomerModelContainer>

    @GET
    suspend fun getCustomerProvinces(@Url url: String): Response<List<CustomerProvinceModel>>

    @GET
    suspend fun getCustomerDistricts(@Url url: String): Response<List<CustomerDistrictModel>>

    @GET
    suspend fun getCustomerNeighborhoods(@Url url: String): Response<List<CustomerNeighborhoodModel>>

    @GET
    suspend fun getCustomerCountries(@Url url: String): Response<CustomerCountryModelContainer>

    @GET
    suspend fun getProductFiles(@Url url: String): Response<List<ProductFileModel>>

    @GET
    suspend fun getIsGasActive(@Url url: String): Response<GasActiveModel>

    @GET
    suspend fun getStorages(@Url url: String): Response<List<StorageModel>>

    @GET
    suspend fun getLabor(@Url url: String): Response<CalculatedLaborModelContainer>

    @GET
    suspend fun getDevices(@Url url: String): Response<List<DeviceModel>>

    @GET
    suspend fun getProductUpdateFields(@Url url: String): Response<ProductUpdateFieldModelContainer>

    @GET
    suspend fun getFiles(@Url url: String): Response<List<FilesModel>>

    @GET
    suspend fun getEvents(@Url url: String): Response<List<EventModel>>

    @GET
    suspend fun getSerialNoControl(@Url url: String): Response<SerialNoControlModelContainer>

    @GET
    suspend fun getSparePartsForOffline(@Url url: String): Response<SparePartModelOfflineContainer>

    @GET
    suspend fun getStoragesForOffline(@Url url: String): Response<StorageModelOfflineContainer>

    @POST
    suspend fun postProduct(@Url url: String, @Body body: RequestBody): Response<ProductAddResponse>

    @GET
    suspend fun getExpireTime(@Url url: String): Response<ExpireTimeModel>

    @GET
    suspend fun getUsers(@Url url: String): Response<List<UserModel>>

    @GET
    suspend fun getPersonnelLocation(@Url url: String): Response<List<PersonnelLocationModel>>

    @GET
    suspend fun getCalls(@Url url: String): Response<List<CallModel>>

    @GET
    suspend fun getChecklist(@Url url: String): Response<ChecklistContainer>

    @GET
    suspend fun getChecklistFileUpload(@Url url: String): Response<List<ChecklistFileUploadModel>>

    @GET
    suspend fun getFileForDownload(@Url url: String): ResponseBody

    @GET
    suspend fun getWorkOrderFiles(@Url url: String): Response<List<NoteFilesModel>>

    @GET
    suspend fun getSavedNote(@Url url: String): Response<List<NoteModel>>

    /**
     * As in upload, the file part carries its own name. customerName and phoneNumber are text
     * parts that the caller builds as RequestBody values.
     */
    @Multipart
    @POST
    suspend fun uploadSign(@Url url: String, @Part file: MultipartBody.Part, @Part("customerName") customerName: RequestBody,
                           @Part("phoneNumber") phoneNumber: RequestBody): Response<Any>

    @GET
    suspend fun getSaleType(@Url url: String): Response<SaleTypeContainerModel>

    @GET
    suspend fun getCurrencies(@Url url: String): Response<CurrencyModelContainer>

    @GET
    suspend fun getCurrencyValues(@Url url: String): Response<CurrencyValueModelContainer>

    @GET
    suspend fun getBrands(@Url url: String): Response<List<BrandModel>>

    @GET
    suspend fun getAdditionalComboValues(@Url url: String): Response<List<ProductComboValueModel>>

    @GET
    suspend fun getAddProductSerialNo(@Url url: String): Response<AddProductSerialNoModel>

    @GET
    suspend fun getPaymentMethods(@Url url: String): Response<PaymentMethodContainer>

    @GET
    suspend fun getGasses(@Url url: String): Response<GasModelContainer>

    @GET
    suspend fun getMultipleClose(@Url url: String): Response<MultipleCloseModel>

    @GET
    suspend fun getPersonnel(@Url url: String): Response<List<PersonelModel>>

    /**
     * Uses the same loose Any decoding as put; a JSON object arrives as a Map keyed by String.
     */
    @GET
    suspend fun get(@Url url: String): Response<Any>

    @GET
    suspend fun getServiceTypes(@Url url: String): Response<List<ServiceTypeModel>>

    @GET
    suspend fun getOrders(@Url url: String): Response<List<OrderModel>>

    @POST
    suspend fun postReportedDefect(@Url url: String, @Body body: RequestBody): Response<ReportedDefectPostResponeModel>

    companion object {
        // Lets callers write WebService() like a constructor. Each call builds a new Moshi, OkHttp
        // client and Retrofit proxy and reads the stored base URL, token and domain at that
        // moment. Values saved later take effect only in instances created after them.
        operator fun invoke() : WebService {
            // Moshi asks the added factories in the order they were added, before its built-in
            // adapters, and uses the first adapter returned. KotlinJsonAdapterFactory binds Kotlin
            // classes by reflection and honors constructor defaults and nullability.
            val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .add(RealmListJsonAdapterFactory())
                    .build()

            // If the stored base URL is empty, a fixed host is used, so the base handed to
            // Retrofit is always absolute.
            var url = LoggedInfo(FieldCoApp.applicationContext()).baseURL
            if(url.length == 0) {
                url = "https://service.example"
            }

            url = "$url/api/"
            // Both client choices add the same two interceptors in the same order; they differ
            // only in how the SSL socket factory is set up.
            return Retrofit.Builder()
                    // Devices up to API 21 use the client with its own SSL context
                    .client(if(Build.VERSION.SDK_INT <= 21) getUnsafeOkHttpClient() else getSafeOkHttpClient())
                    .baseUrl(url)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
                    .create(WebService::class.java)
        }
    }
}
