/*
 * Builds the full address strings for every server call the app makes, and performs no requests
 * itself. When an instance is constructed, it opens the default Realm, takes the url of the first
 * stored URLModel (or the fallback address) as URL_BASE, and closes the Realm again. Each method
 * then joins URL_BASE, a "/", one route prefix from the companion object, and any path segments or
 * query parameters. Several get, post, put and delete methods return the same string, so only the
 * request method chosen by the caller tells them apart. A few methods ignore URL_BASE and return
 * fixed absolute addresses or a JSON text.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.URLModel
import io.realm.Realm
import io.realm.RealmResults

/**
 * Every instance reads the stored base address once, during construction. A URL saved later is
 * therefore seen only by instances created after the save. Construction reads from Realm, so Realm
 * must already be initialised with a default configuration, and it runs on whatever thread creates
 * the object.
 */
class Constants {

    val realm: Realm = Realm.getDefaultInstance()
    /**
     * No sort is applied. When several URLModel records exist, the one taken below is whichever
     * comes first in Realm's result order.
     */
    val url: RealmResults<URLModel?> = realm.where(URLModel::class.java).findAll()
    // Stored server URL, or the default server when none is saved
    val URL_BASE: String? = if (url.size != 0) url[0]?.url else "http://app-server.example:3001"
    /**
     * This property holds Unit. It exists only so that realm.close() runs as the last
     * initialisation step, after URL_BASE has been copied out of the Realm results.
     */
    val temp = realm.close()

    /**
     * Returns the value captured at construction. It does not re-read Realm, so it matches the
     * prefix of every address built by this instance.
     */
    fun getBaseUrl(): String? {
        return URL_BASE
    }

    fun getWorkOrders(): String {
        // With URL_BASE "B", this returns "B/api/work-orders". Every work-order method below
        // extends this same prefix.
        return URL_BASE + "/" + WORK_ORDERS
    }

    fun getWorkOrder(workOrderRecno: Int): String {
        // With workOrderRecno 42, this yields "B/api/work-orders/42", the single-order base that
        // most methods below extend with another segment.
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno"
    }

    fun getBarcodeControl(): String {
        // A fixed segment takes the place where a record number goes in the per-order methods, so
        // this sits beside them under the same prefix.
        return URL_BASE + "/" + WORK_ORDERS + "/barcode-control"
    }

    fun getDaysOfWork(): String {
        return URL_BASE + "/" + WORK_ORDERS + "/days"
    }

    fun getCalcRoad(workOrderRecno: Int, x: Double, y: Double): String {
        // The Doubles are appended through their toString form. For x 41.0 and y 29.5 with recno
        // 42, the result is "B/api/work-orders/42/calculate-road/41.0/29.5". Very small or very
        // large values appear in exponent form, such as 1.0E-4.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/calculate-road/" + x + "/" + y
    }

    fun getStatutes(lang: String): String {
        // The language code becomes a path segment exactly as passed. For "en", the result is
        // "B/api/work-orders/status/en".
        return URL_BASE + "/" + WORK_ORDERS + "/status/" + lang
    }

    fun putChangeProduct(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/change-product"
    }

    fun putChangeStatus(workOrderRecno: Int, status: Int): String {
        // Both numbers are path segments. Recno 42 with status 3 gives
        // "B/api/work-orders/42/status/3".
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/status/" + status
    }

    // NOTES
    fun getNotes(workOrderRecno: Int): String {
        // This returns the same string as postNotes, so reading and adding notes differ only in
        // the request method.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/notes"
    }

    fun postNotes(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/notes"
    }

    fun getFiles(workOrderRecno: Int): String {
        // This is the per-order files list. The overload getFiles() with no argument builds the
        // separate api/files address instead.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/files"
    }

    fun postNoteFileUpload(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/notes/upload"
    }

    fun deleteNoteFile(workOrderRecno: Int, fileName: String): String {
        // The file name is appended after "?filename=" exactly as given, with no escaping in this
        // method. For recno 42 and "a.jpg", the result is
        // "B/api/work-orders/42/files?filename=a.jpg".
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/files" + "?filename=" + fileName
    }

    fun getPreparedNotes(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/prepared-notes"
    }

    // LINE ITEMS
    fun getLineItems(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/line-items"
    }

    fun deleteLineItem(workOrderRecno: Int, lineItemRecno: Int): String {
        // Recno 42 with line item 5 gives "B/api/work-orders/42/line-items/5".
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/line-items/" + lineItemRecno
    }

    fun getSaleType(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/sale-type"
    }

    // LABOR LINE
    fun getLabors(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/labors"
    }

    fun getCalcLabor(workOrderRecno: Int, laborRecno: Int): String {
        // Recno 42 with labor 9 gives "B/api/work-orders/42/labors/9/calculate".
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/labors/" + laborRecno + "/calculate"
    }

    fun postLabor(workOrderRecno: Int): String {
        // Adding a labor uses its own "add-labor" segment rather than posting to the "labors" path
        // that getLabors reads.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/add-labor"
    }

    // SPARE PARTS
    fun getSpareParts(workOrderRecno: Int): String {
        // This matches postSparePart exactly. The version without a recno, getAllSpareParts, drops
        // the order number from the path.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/spare-parts"
    }

    fun getAllSpareParts(): String {
        return URL_BASE + "/" + WORK_ORDERS + "/spare-parts"
    }

    fun getStorage(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/storage"
    }

    fun getAllStorages(): String {
        // This is the plural "storages" with no order number, while getStorage uses the singular
        // under a specific order.
        return URL_BASE + "/" + WORK_ORDERS + "/storages"
    }

    fun postSparePart(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/spare-parts"
    }

    // CURRENCY
    fun getCurrency(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/currency"
    }

    fun getAllCurrencies(): String {
        // This is the order-independent counterpart of getCurrency and uses the plural segment.
        return URL_BASE + "/" + WORK_ORDERS + "/currencies"
    }

    // OTHERS
    fun postOthers(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/others"
    }

    // CLOSE
    fun getCloseControl(workOrderRecno: Int, type: String?): String {
        // The type is nullable. A null value is concatenated as the text "null", giving for
        // example "B/api/work-orders/42/close/null".
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/close/" + type
    }

    // SIGN
    fun postSign(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/sign"
    }

    fun putSaveBarcode(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/save-barcode"
    }

    fun getReport(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/report"
    }

    fun getButtons(workOrderRecno: Int): String {
        // The "-v3" suffix is part of the route itself, not a parameter.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/buttons-v3"
    }

    fun putCounters(workOrderRecno: Int): String {
        // Writing counters goes to "counters", while getCounters reads from the different
        // "counters-new" segment.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/counters"
    }

    /**
     * Get Work Order Counters
     */
    fun getCounters(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/counters-new"
    }

    /**
     * Change Service Provider on Work Order
     */
    fun putServiceProvider(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/service-provider"
    }

    /**
     * Enable Work Order for Offline
     */
    fun putWorkOrderOfflineEnable(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/offline/enable"
    }

    /**
     * Disable Work Order for Offline
     */
    fun putWorkOrderOfflineDisable(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/offline/disable"
    }

    /**
     * Get all status models values
     */
    fun getStatusModelValues(): String {
        // The status code and the type filter are fixed in the string, so this method ignores any
        // language setting.
        return URL_BASE + "/" + WORK_ORDERS + "/status/TR?type=all"
    }

    /**
     * Get all defects
     */
    fun getWorkOrderDefects(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/defects"
    }

    /**
     * Get reported defects
     */
    fun getReportedDefects(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/defects/reported"
    }

    /**
     * Get detected defects
     */
    fun getDetectedDefects(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/defects/detected"
    }

    /**
     * Post reported defects
     */
    fun postReportedDefects(workOrderRecno: Int): String {
        // This shares its path with getWorkOrderDefects. The reported and detected variants add a
        // further segment only for reading.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/defects"
    }

    /**
     * Delete reported defects
     */
    fun deleteReportedDefects(workOrderRecno: Int, defectRecno: Int): String {
        // Recno 42 with defect 11 gives "B/api/work-orders/42/defects/11".
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/defects/" + defectRecno
    }

    /**
     * Is gas active
     */
    fun getIsGasActive(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/is-gas-active"
    }

    /**
     * Gas Control
     */
    fun getGasControl(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/gas-control"
    }

    /**
     * Get Gases
     */
    fun getGases(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/gases"
    }

    /**
     * Post Gases
     */
    fun postGases(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/gases"
    }

    /**
     * Line Item Control
     */
    fun getLineItemControl(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/line-item-control"
    }

    /**
     * Get order fields
     */
    fun getOrderFields(): String {
        return URL_BASE + "/" + WORK_ORDERS + "/order-fields"
    }

    /**
     * Is Work Order Started or not
     */
    fun getStarted(workOrderRecno: Int): String {
        // This uses a string template instead of concatenation, but the output format is the same.
        // Recno 42 gives "B/api/work-orders/42/started".
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/started"
    }

    /**
     * Get Photo Description Status
     */
    fun getPhotoDescription(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/photo-desc"
    }

    /**
     * Get Additional Warranty Status
     */
    fun getAdditonalWarranty(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/additional-warranty"
    }

    /**
     * Get Additional Warranty Storage
     */
    fun getAdditionalWarrantyStorage(workOrderRecno: Int): String {
        // This extends the additional-warranty path that getAdditonalWarranty and
        // postAdditonalWarranty share.
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/additional-warranty/storage"
    }

    /**
     * Set Additional Warranty Model
     */
    fun postAdditonalWarranty(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/additional-warranty"
    }

    /**
     * Additional Warranty Serial No Control
     */
    fun getAdditonalWarrantySerialNoControl(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/additional-warranty/serial-no-control"
    }

    /**
     * Change Service Provider on Work Orders
     */
    fun putServiceProvider(): String {
        // No order number appears in the path, so the orders it affects have to be identified
        // outside the URL.
        return URL_BASE + "/" + WORK_ORDERS + "/service-provider"
    }

    /**
     * Multiple close page property
     */
    fun getMultipleClose(recno: Int): String {
        // Here the number comes after the fixed segment. Recno 7 gives
        // "B/api/work-orders/multiple-close/7", not ".../7/multiple-close".
        return URL_BASE + "/" + WORK_ORDERS + "/multiple-close/$recno"
    }

    /**
     * Reopen
     */
    fun putReopen(recno: Int): String {
        // The number again follows the segment, for example "B/api/work-orders/reopen/7".
        return URL_BASE + "/" + WORK_ORDERS + "/reopen/$recno"
    }

    /**
     * Start New Process or Create Work Order
     */
    fun postStartOrCreate(): String {
        // The path has no record number. It ends in the fixed segment "serialNo" under the
        // work-orders prefix.
        return URL_BASE + "/" + WORK_ORDERS + "/serialNo"
    }

    /**
     * PUT line item consumption
     */
    fun putLineItemConsumption(workOrderRecno: Int, lineItemRecno: Int): String {
        // Note the singular "line-item" here, against "line-items" in getLineItems and
        // deleteLineItem. Recno 42 with item 5 gives
        // "B/api/work-orders/42/line-item/5/consumption".
        return URL_BASE + "/" + WORK_ORDERS + "/$workOrderRecno/line-item/$lineItemRecno/consumption"
    }

    /**
     * Get Payment Methods
     */
    fun getPaymentMethods(recno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$recno/payment-methods"
    }

    /**
     * Post Payment
     */
    fun postPayment(recno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$recno/payment"
    }

    /**
     * Get Calls
     */
    fun getCalls(recno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$recno/calls"
    }

    /**
     * Post Calls
     */
    fun postCalls(recno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$recno/calls"
    }

    /**
     * Put Calls
     */
    fun putCalls(recno: Int, callId: Int): String {
        // This returns the same string as deleteCalls. Recno 42 with call 3 gives
        // "B/api/work-orders/42/calls/3".
        return URL_BASE + "/" + WORK_ORDERS + "/$recno/calls/$callId"
    }

    /**
     * Delete Calls
     */
    fun deleteCalls(recno: Int, callId: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/$recno/calls/$callId"
    }

    /**
     * Get Status Logs
     */
    fun getStatusLogs(workOrderRecno: Int): String {
        // This is identical to postStatusLogs, so only the request method separates reading from
        // writing the logs.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/logs"
    }

    /**
     * Post Status Logs
     */
    fun postStatusLogs(workOrderRecno: Int): String {
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/logs"
    }

    // QUESTIONS
    fun getQuestions(workOrderRecno: Int, projectId: Int): String {
        // This switches to the checklist prefix. Recno 42 with project 7 gives
        // "B/api/check-list/42/project/7", which is the same string postQuestions returns.
        return URL_BASE + "/" + CHECKLIST + "/" + workOrderRecno + "/project/" + projectId
    }

    fun postQuestions(workOrderRecno: Int, projectId: Int): String {
        return URL_BASE + "/" + CHECKLIST + "/" + workOrderRecno + "/project/" + projectId
    }

    fun getQuestionFileCount(workOrderRecno: Int, projectId: Int, questionId: Int): String {
        // This extends the project path with the question. Recno 42, project 7 and question 2 give
        // ".../42/project/7/question/2".
        return URL_BASE + "/" + CHECKLIST + "/" + workOrderRecno + "/project/" + projectId + "/question/" + questionId
    }

    fun postQuestionFile(workOrderRecno: Int, projectId: Int, questionId: Int): String {
        // This is the count address above with "/photo" appended.
        return URL_BASE + "/" + CHECKLIST + "/" + workOrderRecno + "/project/" + projectId + "/question/" + questionId + "/photo"
    }

    // LOGIN
    fun postLogin(): String {
        // This is the bare login prefix, "B/api/login", with nothing after it.
        return URL_BASE + "/" + LOGIN
    }

    /**
     * Device Token
     */
    fun postDeviceToken(): String {
        return URL_BASE + "/" + LOGIN + "/device-token"
    }

    fun getExpireTime(): String {
        return URL_BASE + "/" + LOGIN + "/expire-time"
    }

    // CUSTOMERS
    fun getCustomers(): String {
        // This returns the same string as postCustomers.
        return URL_BASE + "/" + CUSTOMERS
    }

    fun getServiceTypes(): String {
        return URL_BASE + "/" + CUSTOMERS + "/service-types"
    }

    fun getDefects(): String {
        return URL_BASE + "/" + CUSTOMERS + "/defects"
    }

    fun getProjects(): String {
        return URL_BASE + "/" + CUSTOMERS + "/projects"
    }

    fun getWorkOrderControl(): String {
        return URL_BASE + "/" + CUSTOMERS + "/work-order/control"
    }

    fun postWorkOrder(): String {
        return URL_BASE + "/" + CUSTOMERS + "/work-order"
    }

    fun getWorkOrderPersonnel(): String {
        return URL_BASE + "/" + CUSTOMERS + "/work-order/personel"
    }

    fun postWorkOrderFile(workOrderRecno: Int): String {
        // The upload for a work order is routed under the customers prefix, not under WORK_ORDERS.
        // Recno 42 gives "B/api/customers/work-order/42/upload".
        return URL_BASE + "/" + CUSTOMERS + "/work-order/$workOrderRecno/upload"
    }

    fun getCategories(): String {
        return URL_BASE + "/" + CUSTOMERS + "/categories"
    }

    fun getCountries(): String {
        return URL_BASE + "/" + CUSTOMERS + "/countries"
    }

    fun getProvinces(countryRecno: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/countries/$countryRecno/provinces"
    }

    fun getDistricts(countryRecno: Int, provinceRecno: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/countries/$countryRecno/provinces/$provinceRecno/districts"
    }

    fun getNeighborhoods(countryRecno: Int, provinceRecno: Int, districtRecno: Int): String {
        // Each level adds its number to the path of the level above. Country 1, province 34 and
        // district 5 give "B/api/customers/countries/1/provinces/34/districts/5/neighborhoods".
        return URL_BASE + "/" + CUSTOMERS + "/countries/$countryRecno/provinces/$provinceRecno/districts/$districtRecno/neighborhoods"
    }

    fun postCustomers(): String {
        return URL_BASE + "/" + CUSTOMERS
    }

    fun getPermToAddCustomer(): String {
        return URL_BASE + "/" + CUSTOMERS + "/get-perms-add-customer"
    }

    fun getCustomer(customerNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo"
    }

    fun getCustomerWorkOrders(customerNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/work-orders"
    }

    fun getCustomerProducts(customerNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/products"
    }

    fun getCustomerAvaliableProducts(customerNo: Int): String {
        // This "change-product" path sits under the customer, while putChangeProduct uses the same
        // segment under a work order.
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/change-product"
    }

    fun getCustomerLocations(customerNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/locations"
    }

    fun getCustomerEmail(customerNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/email"
    }

    fun getPermToAddLocation(): String {
        return URL_BASE + "/" + CUSTOMERS + "/perm-add-location"
    }

    fun addLocation(customerNo: Int): String {
        // This matches getCustomerLocations, so reading and adding locations differ only by
        // request method.
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/locations"
    }

    fun getDevices(): String {
        return URL_BASE + "/" + CUSTOMERS + "/devices"
    }

    fun getBrands(): String {
        return URL_BASE + "/" + CUSTOMERS + "/brands"
    }

    // PRODUCTS
    fun getProducts(): String {
        // This is the same string addProduct returns.
        return URL_BASE + "/" + CUSTOMERS + "/products"
    }

    fun addProduct(): String {
        return URL_BASE + "/" + CUSTOMERS + "/products"
    }

    fun getIsEmailRequired(): String {
        return URL_BASE + "/" + CUSTOMERS + "/email-required"
    }

    fun getIsAddressBlank(): String {
        return URL_BASE + "/" + CUSTOMERS + "/address-blank"
    }

    //MAP
    fun getRegions(): String {
        return URL_BASE + "/" + CUSTOMERS + "/regions"
    }

    fun getNearCustomers(x: Double, y: Double): String {
        // The coordinates are placed in the query through a template. x 41.0 and y 29.0 give
        // "B/api/customers/near?x=41.0&y=29.0".
        return URL_BASE + "/" + CUSTOMERS + "/near?x=$x&y=$y"
    }

    fun getProductInfo(customerNo: Int, deviceParkNo: Int): String {
        // Reading uses the "products-v2" segment, while getProductFiles and putProductInfo use
        // "products".
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/products-v2/$deviceParkNo"
    }

    fun getProductFiles(customerNo: Int, deviceParkNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/products/$deviceParkNo/files"
    }

    fun getProductAdditionalFields(customerNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/products/additional-fields"
    }

    fun putProductInfo(customerNo: Int, deviceParkNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/products/$deviceParkNo"
    }

    fun getAdditionalFieldsComboValues(customerNo: Int, definitionNo: Int): String {
        // This appends the definition number to the additional-fields path. Customer 8 with
        // definition 3 gives ".../8/products/additional-fields/3".
        return URL_BASE + "/" + CUSTOMERS + "/$customerNo/products/additional-fields/$definitionNo"
    }

    fun getProductUpdateFields(deviceParkNo: Int): String {
        // This reads from ".../update-fields", while putProductUpdateFields writes to the same
        // product path without that segment.
        return URL_BASE + "/" + CUSTOMERS + "/product/$deviceParkNo/update-fields"
    }

    fun getAdditionalWarrantyControl(serialNo: String, deviceParkNo: Int): String {
        // This uses the entegration prefix. The serial number is inserted into the query exactly
        // as passed, with no escaping here.
        return URL_BASE + "/" + ENTEGRATION + "/additional-warranty-control?serialNo=" + serialNo + "&deviceParkNo=" + deviceParkNo
    }

    fun putProductUpdateFields(deviceParkNo: Int): String {
        return URL_BASE + "/" + CUSTOMERS + "/product/$deviceParkNo"
    }

    // INSTALLATION CARD CONTROL
    fun getInstallationCardControl(serialNo: String, deviceParkNo: Int, type: Int): String {
        // The query parameters are in the order deviceParkNo, serialNo, type, and the serial
        // number is not escaped.
        return URL_BASE + "/" + ENTEGRATION + "/installation-card-control?deviceParkNo=" + deviceParkNo + "&serialNo=" + serialNo + "&type=" + type
    }

    /////Personnel/////

    fun getPersonnels(): String {
        return URL_BASE + "/" + PERSONNEL
    }

    fun putPersonnelPassword(): String {
        return URL_BASE + "/" + PERSONNEL + "/send-password"
    }

    fun getPersonnel(personnelRecno: Int?): String {
        // The record number is nullable. A null value appears in the path as "null", for example
        // "B/api/personnel/null".
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno"
    }

    fun putPersonnelEmail(personnelRecno: Int?): String {
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/email"
    }

    fun putPersonnelLocation(personnelRecno: Int?): String {
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/location"
    }

    fun putPersonnelPhone(personnelRecno: Int?): String {
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/phone"
    }

    fun postPersonnelPhoto(personnelRecno: Int?): String {
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/photo"
    }

    fun postPersonnelGPS(): String {
        return URL_BASE + "/" + PERSONNEL + "/gps"
    }

    fun getPersonnelLocation(personnel: String): String {
        // The personnel is given as a String and inserted as a path segment unchanged.
        return URL_BASE + "/" + PERSONNEL + "/$personnel/location"
    }

    fun getPersonnelWorkDays(personnelRecno: Int): String {
        // Personnel 5 gives "B/api/personnel/5/work-orders/days".
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/work-orders/days"
    }

    fun getPersonnelWorkOrders(personnelRecno: Int): String {
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/work-orders"
    }

    fun postPersonnelSign(personnelRecno: Int?): String {
        return URL_BASE + "/" + PERSONNEL + "/$personnelRecno/sign"
    }

    fun getPersonnelList(): String {
        return URL_BASE + "/" + PERSONNEL + "/user-list"
    }

    // FILE MANAGER
    fun getFiles(): String {
        // This overload has no recno and addresses the file manager prefix, "B/api/files".
        return URL_BASE + "/" + FILES
    }

    fun getFileAsPDF(url: String): String {
        // The url argument is appended as the query value exactly as given. Any '&' or '?' inside
        // it therefore becomes part of this address's query.
        return URL_BASE + "/" + FILES + "/pdf" + "?url=" + url
    }

    // ENTEGRATION
    fun getSerialNoControl(serialNo: String): String {
        // The serial number becomes the last path segment without escaping.
        return URL_BASE + "/" + ENTEGRATION + "/serial-no-control/" + serialNo
    }

    fun getSparePartSerialNoControl(serialNo: String, sparePartRecno: Int, storageRecno: Int): String {
        // All three values go into the query. The spare part record number is sent under the key
        // "sparePart".
        return URL_BASE + "/" + ENTEGRATION + "/spare-part-serial-no-control?serialNo=" + serialNo + "&sparePart=" + sparePartRecno + "&storageRecno=" + storageRecno
    }

    // GENERAL
    fun getMenu(): String {
        // The "type=new" query is fixed in the string.
        return URL_BASE + "/" + GENERAL + "/menu?type=new"
    }

    fun versionControl(version: String): String {
        // The version text becomes a path segment, for example "B/api/general/version/2.1".
        return URL_BASE + "/" + GENERAL + "/version/$version"
    }

    ////////ORDERS

    fun getOrders(): String {
        return URL_BASE + "/" + ORDERS
    }

    fun getOrderDetails(recno: Int): String {
        // Recno 7 gives "B/api/orders/7".
        return URL_BASE + "/" + ORDERS + "/" + recno
    }

    fun getOrderSparePats(recno: Int): String {
        return URL_BASE + "/" + ORDERS + "/spare-parts"
    }

    fun getOrderServices(): String {
        return URL_BASE + "/" + ORDERS + "/services"
    }

    fun postOrders(): String {
        return URL_BASE + "/" + ORDERS
    }

    fun putEndOrder(recno: Int): String {
        return URL_BASE + "/" + ORDERS + "/$recno/end"
    }

    fun postOrderDetail(recno: Int): String {
        // Adding an order detail puts the order number before "spare-parts", while
        // deleteOrderDetail puts its number after that segment.
        return URL_BASE + "/" + ORDERS + "/" + recno + "/spare-parts"
    }

    fun deleteOrderDetail(recno: Int): String {
        return URL_BASE + "/" + ORDERS + "/spare-parts/" + recno
    }

    fun deleteOrder(recno: Int): String {
        // This returns the same string that getOrderDetails builds with a template.
        return URL_BASE + "/" + ORDERS + "/$recno"
    }

    /////////CALENDAR
    fun getEvents(): String {
        return URL_BASE + "/" + CALENDAR + "/events"
    }

    fun getServiceProviders(): String {
        return URL_BASE + "/" + CALENDAR + "/service-providers"
    }

    fun putEvents(workOrderRecno: Int): String {
        // Recno 42 gives "B/api/calendar/events/42", which getEvents reads without a number.
        return URL_BASE + "/" + CALENDAR + "/events/" + workOrderRecno
    }

    fun getFicheInfo(workOrderRecno: Int): String {
        // Although it sits among the calendar calls, this uses the work-orders prefix.
        return URL_BASE + "/" + WORK_ORDERS + "/" + workOrderRecno + "/get-fiche-info"
    }

    fun getAddProductSerialNoControl(): String {
        // This returns a fixed absolute address that does not use URL_BASE, so the stored server
        // setting has no effect on it.
        return "https://api-server.example/api/customers/products/serial-no"
    }

    fun getDefaultMenu(): String {
        // This returns a JSON array text of six objects, each with a "text" name and a "count" of
        // 0. It is not an address and does not use URL_BASE.
        return "[\n" +
                "    {\n" +
                "        \"text\": \"schedule\",\n" +
                "        \"count\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"text\": \"clients\",\n" +
                "        \"count\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"text\": \"messages\",\n" +
                "        \"count\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"text\": \"files\",\n" +
                "        \"count\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"text\": \"team\",\n" +
                "        \"count\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"text\": \"serial_no_control\",\n" +
                "        \"count\": 0\n" +
                "    }\n" +
                "]"
    }

    fun signUp(): String {
        // This is another fixed absolute address that does not depend on URL_BASE.
        return "https://demo-signup.example/api/general/demo"
    }

    /**
     * These prefixes have no leading or trailing slash. Every method supplies the "/" between
     * URL_BASE and the prefix, and again before the next segment.
     */
    companion object {
        /**
         * This is a plain val, unlike the const prefixes below.
         */
        val TAG = "FieldCO--------->"
        const val WORK_ORDERS = "api/work-orders"
        const val CHECKLIST = "api/check-list"
        const val LOGIN = "api/login"
        const val CUSTOMERS = "api/customers"
        const val PERSONNEL = "api/personnel"
        const val FILES = "api/files"
        const val ENTEGRATION = "api/entegration"
        const val GENERAL = "api/general"
        const val ORDERS = "api/orders"
        const val CALENDAR = "api/calendar"
    }

    // Keys of server constants (ConstantModel.constant) that the spare-part screen reads.
    object Constants {
        /**
         * Each string value repeats its constant's name exactly. Outside the class, this object is
         * reached as Constants.Constants.
         */
        const val DepoStok0ParcaEklenebilirMi = "DepoStok0ParcaEklenebilirMi"
        const val BarkodDisariUygulamaUsil = "BarkodDisariUygulamaUsil"
        const val BirimFiyatSifirCikamaz = "BirimFiyatSifirCikamaz"
    }
}
