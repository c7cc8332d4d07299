/*
 * Carries a success flag and action, plus optional work orders, customer numbers, product and
 * location.
 */
package com.dravorio.fieldco.model

data class StartOrCreateModel(
    val success: Boolean,
    val action: String?,

    val workOrders: List<ServiceModel>?,

    val workOrder: ServiceModel?,
    val customerNo: Int?,
    val customerRecno: Int?,

    val product: ProductModel?,
    val location: LocationModel?

)
