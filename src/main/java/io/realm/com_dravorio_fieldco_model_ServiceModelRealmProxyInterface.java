/*
 * Declares the pairs of getters and setters through which Realm reads and writes each stored field
 * of ServiceModel. Each field has one realmGet$ method and one realmSet$ method of the same type.
 * Scalar values, a single link to a ProductModel and RealmList links to child models all follow
 * this same pattern. The interface holds no state and needs no calls in any set order, since each
 * pair stands on its own.
 */
package io.realm;

import com.dravorio.fieldco.model.ButtonModel;
import com.dravorio.fieldco.model.CheckListModel;
import com.dravorio.fieldco.model.CounterModel;
import com.dravorio.fieldco.model.LaborModel;
import com.dravorio.fieldco.model.LineItemsModel;
import com.dravorio.fieldco.model.NoteFilesModel;
import com.dravorio.fieldco.model.OtherLineItemModel;
import com.dravorio.fieldco.model.PreparedNotesModel;
import com.dravorio.fieldco.model.ProductModel;
import com.dravorio.fieldco.model.ReportedDefectModel;
import com.dravorio.fieldco.model.SaleTypeModel;
import com.dravorio.fieldco.model.ServiceModel;
import com.dravorio.fieldco.model.SparePartModel;
import com.dravorio.fieldco.model.StatusLogModel;
import com.dravorio.fieldco.model.UserLocationModel;

/**
 * The types declared here must stay in step with the fields of ServiceModel. Adding, removing or
 * changing the type of a pair changes the stored schema, and in Realm an existing database file
 * then needs a schema migration.
 */
public interface com_dravorio_fieldco_model_ServiceModelRealmProxyInterface {
    /**
     * Each RealmList field holds links to other stored objects, not embedded copies. Any child
     * type can therefore be reached from several lists or parents.
     */
    public RealmList<SparePartModel> realmGet$sparePartList();
    public void realmSet$sparePartList(RealmList<SparePartModel> value);

    /**
     * Four lists share ReportedDefectModel as their element type: reported, detected, to send and
     * saved. One defect object may be linked from more than one of them, and each list keeps its
     * own order.
     */
    public RealmList<ReportedDefectModel> realmGet$reportedDefectList();
    public void realmSet$reportedDefectList(RealmList<ReportedDefectModel> value);

    public RealmList<ReportedDefectModel> realmGet$detectedDefectList();
    public void realmSet$detectedDefectList(RealmList<ReportedDefectModel> value);

    public RealmList<ReportedDefectModel> realmGet$defectListToSend();
    public void realmSet$defectListToSend(RealmList<ReportedDefectModel> value);

    public RealmList<ReportedDefectModel> realmGet$savedDefectList();
    public void realmSet$savedDefectList(RealmList<ReportedDefectModel> value);

    public RealmList<LaborModel> realmGet$laborList();
    public void realmSet$laborList(RealmList<LaborModel> value);

    /**
     * laborListToSend has the same element type as laborList but is a separate field with its own
     * contents.
     */
    public RealmList<LaborModel> realmGet$laborListToSend();
    public void realmSet$laborListToSend(RealmList<LaborModel> value);

    public RealmList<OtherLineItemModel> realmGet$otherLineItemList();
    public void realmSet$otherLineItemList(RealmList<OtherLineItemModel> value);

    public RealmList<StatusLogModel> realmGet$statusLogList();
    public void realmSet$statusLogList(RealmList<StatusLogModel> value);

    public RealmList<NoteFilesModel> realmGet$noteFilesList();
    public void realmSet$noteFilesList(RealmList<NoteFilesModel> value);

    /**
     * String fields are nullable, so a caller must handle null as well as the empty string.
     */
    public String realmGet$savedNote();
    public void realmSet$savedNote(String value);

    public String realmGet$serviceTypeName();
    public void realmSet$serviceTypeName(String value);

    /**
     * Boxed types such as Integer, Long and Double can hold null. Unboxing a null workOrderNo into
     * an int throws a NullPointerException, so callers must check it first.
     */
    public Integer realmGet$workOrderNo();
    public void realmSet$workOrderNo(Integer value);

    public String realmGet$productDevice();
    public void realmSet$productDevice(String value);

    public String realmGet$productSerialNo();
    public void realmSet$productSerialNo(String value);

    public String realmGet$customerName();
    public void realmSet$customerName(String value);

    /**
     * This is a single link to one ProductModel rather than a list, and it reads as null when no
     * product is linked.
     */
    public ProductModel realmGet$selectedProductModel();
    public void realmSet$selectedProductModel(ProductModel value);

    public RealmList<ProductModel> realmGet$customerProductList();
    public void realmSet$customerProductList(RealmList<ProductModel> value);

    public RealmList<ButtonModel> realmGet$buttonList();
    public void realmSet$buttonList(RealmList<ButtonModel> value);

    /**
     * Primitive boolean and int fields cannot hold null. An unset isDownloaded reads as false, and
     * an unset int reads as 0.
     */
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);

    public Integer realmGet$region();
    public void realmSet$region(Integer value);

    /**
     * recno is a primitive int here, while customerRecno and customerPerRecno below are nullable
     * Integer, so only the related records can be absent.
     */
    public int realmGet$recno();
    public void realmSet$recno(int value);

    public RealmList<PreparedNotesModel> realmGet$preparedNotesList();
    public void realmSet$preparedNotesList(RealmList<PreparedNotesModel> value);

    public Integer realmGet$customerRecno();
    public void realmSet$customerRecno(Integer value);

    public boolean realmGet$customerProductChanged();
    public void realmSet$customerProductChanged(boolean value);

    public Integer realmGet$customerPerRecno();
    public void realmSet$customerPerRecno(Integer value);

    /**
     * The signature is stored as raw bytes and may be null when nothing has been stored.
     */
    public byte[] realmGet$customerSign();
    public void realmSet$customerSign(byte[] value);

    public String realmGet$customerPerNo();
    public void realmSet$customerPerNo(String value);

    public String realmGet$customerContactName();
    public void realmSet$customerContactName(String value);

    /**
     * These date values are nullable Long fields. scheduledDate, warantyStartDate and
     * warantyEndDate further down are Strings, so each must be read and compared using its own
     * type.
     */
    public Long realmGet$scheduleEndDate();
    public void realmSet$scheduleEndDate(Long value);

    public Long realmGet$contractStartDate();
    public void realmSet$contractStartDate(Long value);

    public Long realmGet$contractEndDate();
    public void realmSet$contractEndDate(Long value);

    /**
     * Although its name is singular, lastLocationModel is a list, so it can hold zero or more
     * UserLocationModel entries.
     */
    public RealmList<UserLocationModel> realmGet$lastLocationModel();
    public void realmSet$lastLocationModel(RealmList<UserLocationModel> value);

    public String realmGet$serviceProvider();
    public void realmSet$serviceProvider(String value);

    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);

    public String realmGet$source();
    public void realmSet$source(String value);

    public String realmGet$gsm();
    public void realmSet$gsm(String value);

    public String realmGet$customerEmail();
    public void realmSet$customerEmail(String value);

    public String realmGet$productModelName();
    public void realmSet$productModelName(String value);

    public boolean realmGet$isDownloading();
    public void realmSet$isDownloading(boolean value);

    public String realmGet$serviceStartTime();
    public void realmSet$serviceStartTime(String value);

    public String realmGet$installationDescription();
    public void realmSet$installationDescription(String value);

    public RealmList<CheckListModel> realmGet$checklistList();
    public void realmSet$checklistList(RealmList<CheckListModel> value);

    public Integer realmGet$deviceParkNo();
    public void realmSet$deviceParkNo(Integer value);

    public String realmGet$note();
    public void realmSet$note(String value);

    public boolean realmGet$areTestCountersActive();
    public void realmSet$areTestCountersActive(boolean value);

    /**
     * counterList and the six String fields counter1 to counter6 are separate stored fields, each
     * with its own accessor pair. Writing to one of them leaves the others unchanged.
     */
    public RealmList<CounterModel> realmGet$counterList();
    public void realmSet$counterList(RealmList<CounterModel> value);

    public String realmGet$warrantyType();
    public void realmSet$warrantyType(String value);

    public String realmGet$counter1();
    public void realmSet$counter1(String value);

    public String realmGet$counter2();
    public void realmSet$counter2(String value);

    public String realmGet$counter3();
    public void realmSet$counter3(String value);

    public String realmGet$counter4();
    public void realmSet$counter4(String value);

    public String realmGet$counter5();
    public void realmSet$counter5(String value);

    public String realmGet$counter6();
    public void realmSet$counter6(String value);

    /**
     * The status appears both as the String serviceStatus and as the int serviceStatusNo below.
     * They are independent columns, and only the number can never be null.
     */
    public String realmGet$serviceStatus();
    public void realmSet$serviceStatus(String value);

    public String realmGet$productModel();
    public void realmSet$productModel(String value);

    public String realmGet$productDeviceName();
    public void realmSet$productDeviceName(String value);

    /**
     * Because serviceStatusNo is a primitive, it reads as 0 when unset, so 0 cannot tell "no
     * status" apart from a real status numbered 0.
     */
    public int realmGet$serviceStatusNo();
    public void realmSet$serviceStatusNo(int value);

    public String realmGet$requestTypeDetailName();
    public void realmSet$requestTypeDetailName(String value);

    public String realmGet$faultDescription();
    public void realmSet$faultDescription(String value);

    public String realmGet$warantyStartDate();
    public void realmSet$warantyStartDate(String value);

    public String realmGet$warantyEndDate();
    public void realmSet$warantyEndDate(String value);

    public String realmGet$alternateEmail();
    public void realmSet$alternateEmail(String value);

    public Integer realmGet$servicePacket();
    public void realmSet$servicePacket(Integer value);

    public Integer realmGet$serviceType();
    public void realmSet$serviceType(Integer value);

    public RealmList<SaleTypeModel> realmGet$saleTypeList();
    public void realmSet$saleTypeList(RealmList<SaleTypeModel> value);

    public boolean realmGet$isHistoryModel();
    public void realmSet$isHistoryModel(boolean value);

    public Integer realmGet$historyCount();
    public void realmSet$historyCount(Integer value);

    public String realmGet$requestTypeName();
    public void realmSet$requestTypeName(String value);

    /**
     * A ServiceModel can link to other ServiceModel objects, so history entries use this same set
     * of accessors. Nothing here prevents chains or cycles of links.
     */
    public RealmList<ServiceModel> realmGet$serviceHistoryList();
    public void realmSet$serviceHistoryList(RealmList<ServiceModel> value);

    public String realmGet$reportedFault();
    public void realmSet$reportedFault(String value);

    public Integer realmGet$checklistProject();
    public void realmSet$checklistProject(Integer value);

    public String realmGet$color();
    public void realmSet$color(String value);

    public String realmGet$scheduledDate();
    public void realmSet$scheduledDate(String value);

    public String realmGet$customerAddress();
    public void realmSet$customerAddress(String value);

    public Integer realmGet$requestType();
    public void realmSet$requestType(Integer value);

    /**
     * answersList holds a single String, not a RealmList. givenAnswers below is another separate
     * String field.
     */
    public String realmGet$answersList();
    public void realmSet$answersList(String value);

    public Integer realmGet$customerNo();
    public void realmSet$customerNo(Integer value);

    public String realmGet$location();
    public void realmSet$location(String value);

    public String realmGet$serviceStartAndScheduleDate();
    public void realmSet$serviceStartAndScheduleDate(String value);

    /**
     * closeWithoutQuestion is a nullable Integer here, while StatusModel has a primitive int of
     * the same name. Copying from StatusModel always gives a non-null value, but copying back
     * needs a null check.
     */
    public Integer realmGet$closeWithoutQuestion();
    public void realmSet$closeWithoutQuestion(Integer value);

    public Integer realmGet$closeWithoutQuestionNote();
    public void realmSet$closeWithoutQuestionNote(Integer value);

    public boolean realmGet$isRoadCostInWarranty();
    public void realmSet$isRoadCostInWarranty(boolean value);

    public String realmGet$givenAnswers();
    public void realmSet$givenAnswers(String value);

    public boolean realmGet$isBarcodeRequired();
    public void realmSet$isBarcodeRequired(boolean value);

    /**
     * lineItemsList links to LineItemsModel objects and is separate from otherLineItemList above.
     */
    public RealmList<LineItemsModel> realmGet$lineItemsList();
    public void realmSet$lineItemsList(RealmList<LineItemsModel> value);

    public String realmGet$barcode();
    public void realmSet$barcode(String value);

    /**
     * barcodeLine is a primitive int and reads as 0 when unset, unlike the nullable String barcode
     * above.
     */
    public int realmGet$barcodeLine();
    public void realmSet$barcodeLine(int value);
}
