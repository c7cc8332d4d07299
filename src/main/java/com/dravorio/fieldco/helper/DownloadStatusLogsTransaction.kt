/*
 * Realm transaction that copies the given status logs into a new RealmList and assigns it to the
 * model's statusLogList, replacing the previous list reference.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusLogModel
import io.realm.Realm
import io.realm.RealmList

internal class DownloadStatusLogsTransaction(private val logs: ArrayList<StatusLogModel>,
    private val model: ServiceModel) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val logModels = RealmList<StatusLogModel>()
        logs.forEach {
            logModels.add(it)
        }

        model.statusLogList = logModels
    }
}
