/*
 * Pairs a non-null success flag with a list of ServiceModel work orders.
 */
package com.dravorio.fieldco.model

data class ServiceProviderChaneResponseModel(val success: Boolean, val workOrder: List<ServiceModel>)
