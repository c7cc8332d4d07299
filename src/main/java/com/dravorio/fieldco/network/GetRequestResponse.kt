/*
 * Dispatches a GET call to one WebService method chosen by the GetRequest value, passes the
 * caller's url through unchanged and hands back the raw Retrofit Response. The enum value alone
 * picks the endpoint method, while the url carries the address and any query, so one caller can
 * fetch any resource by switching the request kind. Nothing is cached or shared between calls,
 * since every branch builds its own WebService.
 */
package com.dravorio.fieldco.network

import retrofit2.Response

/**
 * Being suspend, it can only be called from a coroutine or another suspend function. The return
 * type is star-projected so that branches whose responses carry different body types fit one
 * signature. A caller must therefore cast body() to the type that matches the request it passed,
 * and a mismatch between request and expected type shows up only at that cast.
 */
suspend fun getRequestResponse(request: GetRequest, url: String): Response<*> {
	// The when is an expression over an enum with no else branch, so it must cover every
	// GetRequest constant; adding a constant without a branch here stops the build instead of
	// failing at runtime. Nothing here catches exceptions, so any failure thrown by a WebService
	// call reaches the caller.
	return when (request) {
		GetRequest.WORK_ORDERS -> WebService().getWorkOrders(url)
		GetRequest.MENU -> WebService().getMenu(url)
		GetRequest.GENERIC -> WebService().get(url)
		GetRequest.GENERIC_REASON -> WebService().getGenericReason(url)
		GetRequest.EXPIRE_TIME -> WebService().getExpireTime(url)
		GetRequest.WORK_ORDER_DAY -> WebService().getWorkOrderDays(url)
		GetRequest.WORK_ORDER_STATUS -> WebService().getWorkOrderStatuses(url)
		GetRequest.WORK_ORDER_FILTER -> WebService().getWorkOrderFilters(url)
		GetRequest.WORK_ORDER -> WebService().getWorkOrder(url)
		GetRequest.WORK_ORDER_BUTTON -> WebService().getWorkOrderButtons(url)
		GetRequest.WORK_ORDER_STARTED -> WebService().getWorkOrderStarted(url)
		GetRequest.WORK_ORDER_LINE_ITEM_CONTROL -> WebService().getWorkOrderLineItemControl(url)
		GetRequest.PRODUCTS -> WebService().getProducts(url)
		GetRequest.WORK_ORDER_BARCODE_CONTROL -> WebService().getWorkOrderBarcodeControl(url)
		GetRequest.WORK_ORDER_CLOSE_CONTROL -> WebService().getWorkOrderCloseControl(url)
		GetRequest.PERSONNEL -> WebService().getPersonnel(url)
		GetRequest.PREPARED_NOTES -> WebService().getPreparedNotes(url)
		GetRequest.SAVED_NOTE -> WebService().getSavedNote(url)
		GetRequest.WORK_ORDER_FILES -> WebService().getWorkOrderFiles(url)
		GetRequest.LINE_ITEMS -> WebService().getLineItems(url)
		GetRequest.GAS_ACTIVE -> WebService().getIsGasActive(url)
		GetRequest.SALE_TYPE -> WebService().getSaleType(url)
		GetRequest.LABORS -> WebService().getLabors(url)
		GetRequest.LABOR -> WebService().getLabor(url)
		GetRequest.SPARE_PARTS -> WebService().getSpareParts(url)
		GetRequest.STORAGES -> WebService().getStorages(url)
		GetRequest.CURRENCIES -> WebService().getCurrencies(url)
		GetRequest.GASSES -> WebService().getGasses(url)
		GetRequest.ADDITIONAL_WARRANTIES -> WebService().getAdditionalWarranties(url)
		GetRequest.COUNTERS -> WebService().getCounters(url)
		GetRequest.REPORTED_DEFECTS -> WebService().getReportedDefects(url)
		GetRequest.CHECKLIST -> WebService().getChecklist(url)
		GetRequest.CHECKLIST_FILE_UPLOAD -> WebService().getChecklistFileUpload(url)
		GetRequest.WORK_ORDER_CLOSE_ROAD -> WebService().getWorkOrderCloseRoadInfo(url)
		GetRequest.WORK_ORDER_CLOSE_EMAIL -> WebService().getWorkOrderCloseEmailInfo(url)
		GetRequest.CUSTOMERS -> WebService().getCustomers(url)
		GetRequest.NEAR_CUSTOMERS -> WebService().getNearCustomers(url)
		GetRequest.LOCATIONS -> WebService().getLocations(url)
		GetRequest.CUSTOMER_CATEGORIES -> WebService().getCustomerCategories(url)
		GetRequest.CUSTOMER_COUNTRIES -> WebService().getCustomerCountries(url)
		GetRequest.CUSTOMER_PROVINCES -> WebService().getCustomerProvinces(url)
		GetRequest.CUSTOMER_DISTRICTS -> WebService().getCustomerDistricts(url)
		GetRequest.CUSTOMER_NEIGHBORHOODS -> WebService().getCustomerNeighborhoods(url)
		GetRequest.DEVICES -> WebService().getDevices(url)
		GetRequest.BRANDS -> WebService().getBrands(url)
		GetRequest.PRODUCT_MODELS -> WebService().getProductModels(url)
		GetRequest.SERVICE_TYPES -> WebService().getServiceTypes(url)
		GetRequest.DEFECTS -> WebService().getDefects(url)
		GetRequest.PROJECTS -> WebService().getProjects(url)
		GetRequest.CREATE_WORK_ORDER_CONTROL -> WebService().getCreateWorkOrderControl(url)
		GetRequest.PERSONNEL_WORK_ORDER_DAYS -> WebService().getPersonnelWorkOrderDays(url)
		GetRequest.REGIONS -> WebService().getRegions(url)
		GetRequest.PRODUCT_UPDATE_FIELDS -> WebService().getProductUpdateFields(url)
		GetRequest.USER_PROFILE -> WebService().getUserProfile(url)
		GetRequest.USERS -> WebService().getUsers(url)
		GetRequest.FILES -> WebService().getFiles(url)
		GetRequest.TEAM -> WebService().getTeam(url)
		GetRequest.PERSONNEL_LOCATION -> WebService().getPersonnelLocation(url)
		GetRequest.ORDERS -> WebService().getOrders(url)
		GetRequest.ORDER_SERVICE -> WebService().getOrderServices(url)
		GetRequest.ORDER_DETAILS -> WebService().getOrderDetails(url)
		GetRequest.ORDER_SPARE_PARTS -> WebService().getOrderSpareParts(url)
		GetRequest.SERIAL_NO_CONTROL -> WebService().getSerialNoControl(url)
		GetRequest.SPARE_PART_SERIAL_NO_CONTROL -> WebService().getSparePartSerialNoControl(url)
		GetRequest.CURRENCY_VALUES -> WebService().getCurrencyValues(url)
		GetRequest.STATUS_LOGS -> WebService().getStatusLogs(url)
		// The offline variants take the same url parameter as SPARE_PARTS and STORAGES but call
		// separate methods, so the request value, not the url, decides which method and response
		// shape are used.
		GetRequest.SPARE_PARTS_OFFLINE -> WebService().getSparePartsForOffline(url)
		GetRequest.STORAGES_OFFLINE -> WebService().getStoragesForOffline(url)
		GetRequest.MULTIPLE_CLOSE -> WebService().getMultipleClose(url)
		GetRequest.PRODUCT_INFO -> WebService().getProductInfo(url)
		GetRequest.PRODUCT_FILE -> WebService().getProductFiles(url)
		GetRequest.PAYMENT_METHODS -> WebService().getPaymentMethods(url)
		GetRequest.CALLS -> WebService().getCalls(url)
		GetRequest.EVENTS -> WebService().getEvents(url)
		GetRequest.SERVICE_PROVIDERS -> WebService().getServiceProviders(url)
		GetRequest.ADD_PRODUCT_SERIAL_NO -> WebService().getAddProductSerialNo(url)
		// Constant and method names do not always match, as with COMBO_VALUES, GAS_ACTIVE,
		// WORK_ORDER_CLOSE_ROAD and ORDER_SERVICE, so find the method by its branch here rather
		// than from the constant's name.
		GetRequest.COMBO_VALUES -> WebService().getAdditionalComboValues(url)
		GetRequest.FICHE_INFO -> WebService().getFicheInfo(url)
	}
}
