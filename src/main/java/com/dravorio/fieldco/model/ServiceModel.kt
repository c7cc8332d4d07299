/*
 * Holds one service job as a Realm record: Moshi fills it from JSON, using each @Json name and
 * otherwise the Kotlin property name. The same object also keeps local working state. This
 * includes the lists of labor and defects to send, the saved notes and answers, the customer
 * signature bytes, and the download flags. RealmList fields link the related records, and
 * serviceHistoryList points back to other ServiceModel records. Several fields mix storage
 * formats: some dates are Strings, while contract dates and scheduleEndDate are Long values.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs an open class and a no-argument constructor. Kotlin creates that constructor here
 * because every parameter has a default value. recno is the primary key, so two records in one
 * Realm cannot share the same recno. Any records left at the default of 0 all share key 0. Every
 * field is a var so that Realm and Moshi can set it after the object is built. The nullable
 * RealmList fields stay null until they are assigned. Code that reads them must handle null as
 * well as an empty list.
 */
open class ServiceModel (

    @Json(name = "SERVIS_DURUMU_ADI")
    var serviceStatus : String? = null,

    @Json(name = "SERVIS_DURUMU")
    var serviceStatusNo : Int = 0,

    @Json(name = "SERVIS_VEREN")
    var serviceProvider : String? = null,

    @Json(name = "SERVIS_BAS_TAR")
    var serviceStartTime : String = "",

    @Json(name = "ARIZA_ACIKLAMASI")
    var faultDescription : String? = null,

    @Json(name = "MUSTERI_RECNO")
    var customerRecno : Int? = null,

    @Json(name = "MUSTERI_NO")
    var customerNo : Int? = null,

    @Json(name = "MUSTERI_UNVANI")
    var customerName : String? = null,

    @Json(name = "MUSTERI_YETKILI")
    var customerContactName : String? = null,

    @Json(name = "MUSTERI_ADRES1")
    var customerAddress : String? = null,

    @Json(name = "MUSTERI_PER")
    var customerPerNo : String? = null,

    @Json(name = "MUSTERI_PER_RECNO")
    var customerPerRecno : Int? = null,

    @PrimaryKey
    @Json(name = "RECNO")
    var recno : Int = 0,

    @Json(name = "BILDIRILEN_ARIZA")
    var reportedFault : String? = null,

    @Json(name = "URUN_MODEL_ADI")
    var productModelName : String? = null,

    @Json(name = "URUN_MODEL")
    var productModel : String? = null,

    @Json(name = "URUN_SERI_NO")
    var productSerialNo : String? = null,

    @Json(name = "KURULUM_ACIKLAMASI")
    var installationDescription : String? = null,

    @Json(name = "URUN_CIHAZ")
    var productDevice : String? = null,

    @Json(name = "URUN_CIHAZ_ADI")
    var productDeviceName : String? = null,

    @Json(name = "GARANTI_BAS_TAR")
    var warantyStartDate : String? = null,

    @Json(name = "GARANTI_BIT_TAR")
    var warantyEndDate : String? = null,

    @Json(name = "RANDEVU_TARIHI2")
    var serviceStartAndScheduleDate : String = "",

    @Json(name = "RANDEVU_TARIHI3")
    var scheduledDate : String? = null,



    @Json(name = "ISEMRI_NO")
    var workOrderNo : Int? = null,

    @Json(name = "ISTEK_TIPI")
    var requestType : Int? = null,

    @Json(name = "BOLGE")
    var region : Int? = null,

    @Json(name = "COLOR_WEB")
    var color : String? = null,

    @Json(name = "MUSTERI_CEP")
    var gsm : String? = null,

    @Json(name = "MUSTERI_TEL")
    var phoneNumber : String? = null,

    @Json(name = "SERVIS_TURU_ADI")
    var serviceTypeName : String? = null,

    @Json(name = "SERVIS_TURU")
    var serviceType : Int? = null,

    // Checklist proje
    @Json(name = "proje")
    var checklistProject : Int? = null,
    // Sayaçlar
    @Json(name = "sayac1")
    var counter1 : String? = null,
    @Json(name = "sayac2")
    var counter2 : String? = null,
    @Json(name = "sayac3")
    var counter3 : String? = null,
    @Json(name = "sayac4")
    var counter4 : String? = null,
    @Json(name = "sayac5")
    var counter5 : String? = null,
    @Json(name = "sayac6")
    var counter6 : String? = null,

    // geo locatin
    @Json(name = "geo_location")
    var location : String? = null,

    @Json(name = "SOZ_BAS_TAR")
    var contractStartDate : Long? = null,

    @Json(name = "SOZ_BIT_TAR")
    var contractEndDate : Long? = null,

    // Garanti Tipi
    @Json(name = "GARANTI_TIPI")
    var warrantyType : String? = null,

    // Makina park no
    @Json(name = "MAKINA_PARK_NO")
    var deviceParkNo: Int? = null,

    @Json(name = "ISTEK_TIPI_ADI")
    var requestTypeName: String? = null,

    @Json(name = "ISTEK_TIPI_DET_ADI")
    var requestTypeDetailName: String? = null,

    // Servis Paketi
    @Json(name = "SERVIS_PAKETI")
    var servicePacket: Int? = null,

    // Yarıda Kapama var mı
    @Json(name = "SORGUSUZ_KAPAT")
    var closeWithoutQuestion: Int? = null,

    // Yarıda Kapama Notu
    @Json(name = "SORGUSUZ_KAPAT_NOT")
    var closeWithoutQuestionNote: Int? = null,

    @Json(name = "YAPILANLAR_M")
    var note: String? = null,

    // Randevu Tarihi Bitiş Saati
    @Json(name = "RANDEVU_BITIS_TARIHI")
    var scheduleEndDate: Long? = null,

    // Müşterinin Geçmiş Servis Sayısı
    @Json(name = "GECMIS")
    var historyCount: Int? = null,

    var source: String? = null,

    // Satış Listesi
    var saleTypeList: RealmList<SaleTypeModel>? = null,

    // Fiyata Esas Malzemelerin Listesi
    var lineItemsList: RealmList<LineItemsModel>? = null,

    // WorkerCost
    var laborList: RealmList<LaborModel>? = null,

    // Gönderilecek işçilikler
    var laborListToSend: RealmList<LaborModel>? = null,

    // Hızlı Butonlar
    var buttonList: RealmList<ButtonModel>? = null,

    // Hazır Notlar Listesi (Hızlı Butonlar)
    var preparedNotesList: RealmList<PreparedNotesModel>? = null,

    // Notlar Listesi
    var noteFilesList: RealmList<NoteFilesModel>? = null,

    // Checklist Question Answers Holders
    var checklistList: RealmList<CheckListModel>? = null,

    var answersList  : String? = null,

    var givenAnswers : String? = null,

    var serviceHistoryList: RealmList<ServiceModel>? = null,

    var savedNote: String? = null,

    // Barkod zorunlu mu
    var isBarcodeRequired: Boolean = false,

    var barcodeLine: Int = 0,

    // Kullanılan yedek parçalar
    var sparePartList: RealmList<SparePartModel>? = null,

    // Servis Durum Log listesi
    var statusLogList: RealmList<StatusLogModel>? = null,

    var otherLineItemList: RealmList<OtherLineItemModel>? = null,

    var customerEmail : String? = null,

    var customerSign: ByteArray? = null,

    var lastLocationModel: RealmList<UserLocationModel>? = null,

    var counterList: RealmList<CounterModel>? = null,

    var areTestCountersActive: Boolean = false,

    var isDownloaded: Boolean = false,
    var isDownloading: Boolean = false,

    var customerProductList: RealmList<ProductModel>? = null,

    // ürün barkodu
    var barcode: String? = null,

    var customerProductChanged: Boolean = false,

    var selectedProductModel: ProductModel? = null,


    var isHistoryModel: Boolean = false,

    var alternateEmail: String? = null,

    // ARIZA KISMI

    // Kaydedilen Arızalar
    var savedDefectList: RealmList<ReportedDefectModel>? = null,

    // Bildirilen Arızalar
    var reportedDefectList: RealmList<ReportedDefectModel>? = null,

    // Tespit edilen Arızalar
    var detectedDefectList: RealmList<ReportedDefectModel>? = null,

    // Gönderilecek Arızalar
    var defectListToSend: RealmList<ReportedDefectModel>? = null,

    // Yolluk Hizmet Bedeli Garantili Mi?
    var isRoadCostInWarranty: Boolean = false,

    ) : RealmObject()
