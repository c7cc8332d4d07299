/*
 * Bundles a nullable spare part list with a nullable remainedRecords count.
 */
package com.dravorio.fieldco.model

data class SparePartModelOfflineContainer(

    val spareParts: List<SparePartModel>?,
    val remainedRecords: Int?
)
