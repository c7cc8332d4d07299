/*
 * Fetches one work order by its recno, registers the returned model with OfflineHelper flagged as
 * downloading, then starts its related downloads. Each download is paired with a DispatchGroup
 * enter, and its completion lambda calls leave, so the group's count tracks the downloads still
 * pending. History-related and defect downloads start only under their conditions. Once the group
 * drains, DownloadServiceModelTask receives the callback, the history flag and the fetched model.
 */
package com.dravorio.fieldco.helper

import android.content.Context
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The callback is passed on only through the notify task, so an early return below means it is
 * never invoked.
 */
suspend fun OfflineHelper.downloadServiceModelTask(
    serviceModel: ServiceModel,
    ctx: Context,
    downloadHistory: Boolean,
    callback: (ServiceModel) -> Unit
) {
    var sModel: ServiceModel? = null

    // The request runs on Dispatchers.IO, and its result is type-checked below rather than assumed
    // to be a Response.
    val call = withContext(Dispatchers.IO) {
        NetworkRepository.getRequest(
            Constants().getWorkOrder(serviceModel.recno),
            GetRequest.WORK_ORDER
        )
    }

    if (call !is Response<*>)
        return

    // A null body, or one that is not a ServiceModel, ends the function here, so sModel is
    // non-null for every later !! use.
    sModel = call.body() as? ServiceModel ?: return
    sModel?.isDownloading = true
    // Every download below receives this fetched sModel, not the serviceModel argument.
    OfflineHelper.addServiceModel(sModel)

    // Each download enters the group and leaves it when done; notify fires once all have left.
    val dispatchGroup = DispatchGroup()

    dispatchGroup.enter()
    OfflineHelper.downloadAllCurrencies(ctx) { dispatchGroup.leave() }

    // Status 6 work orders and downloads without history skip sale types, history and status logs.
    if (serviceModel.serviceStatusNo != 6 && downloadHistory) {
        // Example: status 4 with downloadHistory false skips these three, so the group waits on 12
        // downloads instead of 15.
        dispatchGroup.enter()
        OfflineHelper.downloadSaleTypes(
            ctx,
            sModel!!
        ) { dispatchGroup.leave() }

        dispatchGroup.enter()
        OfflineHelper.downloadServiceHistory(
            ctx,
            sModel!!
        ) { dispatchGroup.leave() }

        dispatchGroup.enter()
        OfflineHelper.downloadStatusLogs(ctx, sModel!!) { dispatchGroup.leave() }
    }

    // The eleven downloads from here through customer products always start; with currencies, that
    // makes 12 enters before any optional ones.
    dispatchGroup.enter()
    OfflineHelper.downloadLineItems(ctx, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadLabors(ctx, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadButtons(ctx, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadBarcode(ctx, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadPreparedNotes(
        ctx,
        sModel!!
    ) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadNoteFiles(ctx, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadSavedNote(ctx, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadCustomerEmail(
        ctx,
        sModel!!
    ) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadChecklist(ctx!!, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadCounters(ctx!!, sModel!!) { dispatchGroup.leave() }

    dispatchGroup.enter()
    OfflineHelper.downloadCustomerProducts(
        ctx!!,
        sModel!!
    ) { dispatchGroup.leave() }

    // When enabled, three more enters are added, so the group can reach 18 before notify is
    // registered.
    if (OfflineHelper.isDetectedDefectEnabled()) {
        dispatchGroup.enter()
        OfflineHelper.downloadWorkOrderDefects(
            ctx!!,
            sModel!!
        ) { dispatchGroup.leave() }

        dispatchGroup.enter()
        OfflineHelper.downloadReportedDefects(
            ctx!!,
            sModel!!
        ) { dispatchGroup.leave() }

        dispatchGroup.enter()
        OfflineHelper.downloadDetectedDefects(
            ctx!!,
            sModel!!
        ) { dispatchGroup.leave() }
    }

    // Every enter above runs before this call, so the task (which stores the model, then calls
    // back) waits for all started downloads, optional ones included.
    dispatchGroup.notify(
        DownloadServiceModelTask(DownloadServiceModelContext(callback, downloadHistory), Ref.ObjectRef<ServiceModel>().also { it.element = sModel })
    )
}
