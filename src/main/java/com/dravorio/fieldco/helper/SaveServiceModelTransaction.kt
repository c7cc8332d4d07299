package com.dravorio.fieldco.helper

import io.realm.Realm

/**
 * Stores the downloaded model of the task, marked as downloaded.
 */
internal class SaveServiceModelTransaction(private val task: DownloadServiceModelTask) : Realm.Transaction {
    override fun execute(realm: Realm) {
        DownloadServiceModelTransaction(task.model).execute(realm)
    }
}
