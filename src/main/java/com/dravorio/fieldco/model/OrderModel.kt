/*
 * Holds an order's record number, status code, date, customer and service; only status can change
 * after creation.
 */
package com.dravorio.fieldco.model

data class OrderModel(
    val recno: Int,
    var status: Int,
    val date: String?,
    val customerName: String?,
    val serviceId: Int?,
    val serviceName: String?
)
