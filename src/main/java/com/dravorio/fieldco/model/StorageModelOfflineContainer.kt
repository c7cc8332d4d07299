/*
 * Groups a nullable list of storage records with a nullable remainedRecords count.
 */
package com.dravorio.fieldco.model

data class StorageModelOfflineContainer(
    val storages: List<StorageModel>?,
    val remainedRecords: Int?
)
