/*
 * One payment option, with a flag for whether it needs a price.
 */
package com.dravorio.fieldco.model

data class PaymentMethod(
        val no: Int,
        val imgUrl: String,
        val name: String,
        val isPriceRequired: Boolean
)
