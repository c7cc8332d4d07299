/*
 * Stores one downloaded page of spare parts and then either starts the download of the next page
 * or, on the last page, saves the finish time. OfflineService.downloadedAllSpareParts is a shared
 * flag. It is set to true both when the last page is stored and when a follow-up page fails, so it
 * marks the chain as ended, not as successful.
 */
package com.dravorio.fieldco.helper

import android.content.Context
import android.util.Log

import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.services.OfflineService

import io.realm.Realm

import java.util.ArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DownloadAllSparePartsTransaction(private val spareparts: ArrayList<SparePartModel>,
                                                private val remainedRecords: Int,
                                                private val ctx: Context,
                                                private val page: Int)
    : Realm.Transaction {
    override fun execute(realm: Realm?) {
        spareparts.forEach {
            // Each part is upserted by primary key, so a page fetched twice does not duplicate
            // rows.
            realm?.copyToRealmOrUpdate(it)
        }
        // Fetch the next page while records remain, otherwise store the time of the finished download
        if (remainedRecords > 0) {
            // Launched on GlobalScope, so the next fetch runs outside this transaction instead of
            // blocking it. For example, page 2 with 30 records remaining starts page 3.
            GlobalScope.launch {
                try {
                    OfflineHelper.downloadAllSpareParts( ctx, page + 1) { }
                } catch (e: Exception) {
                    Log.e("---->", "Spare parts page ${page + 1} failed", e)
                    OfflineService.downloadedAllSpareParts = true
                }
            }
        } else {
            // The finish time is saved as a ConstantModel under the lastSpareUpdateTime key, as
            // epoch milliseconds in string form.
            val sysTime = ConstantModel()
            sysTime.constant = OfflineHelper.DBKeys.lastSpareUpdateTime.toString()
            sysTime.value = System.currentTimeMillis().toString()
            Log.d("---->", sysTime.value)
            realm!!.copyToRealmOrUpdate(sysTime)
            OfflineService.downloadedAllSpareParts = true
        }
    }



}
