/*
 * Pairs a nullable barcode-required flag with a nullable, reassignable barcodeLine.
 */
package com.dravorio.fieldco.model

data class WorkOrderBarcodeControlModel(
        val isBarcodeRequired: Boolean?,
        var barcodeLine: Int?
)
