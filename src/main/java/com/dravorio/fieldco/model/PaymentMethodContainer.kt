/*
 * Groups work order, paid and current prices with available payment methods.
 */
package com.dravorio.fieldco.model

data class PaymentMethodContainer(
        val workOrderPrice: Double,
        val paidPrice: Double,
        val price: Double,
        val paymentMethods: List<PaymentMethod>
)
