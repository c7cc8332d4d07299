/*
 * Immutable nearby customer record: location fields, a non-null distance and a nullable work order
 * count.
 */
package com.dravorio.fieldco.model

data class NearCustomerModel(
    val recno: Int?,
    val customerNo: Int?,
    val customerName: String?,
    val address: String?,
    val geo_location: String?,
    val x: String?,
    val y: String?,
    val distance: Double,
    val workOrderCount: Int?
)
