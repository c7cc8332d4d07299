/*
 * Fetches the gas-active flag on the IO dispatcher, stores it in isGasActive and, when it is true,
 * emits a gas speed-dial action through _addItemToFAB. A result that is not a Response, or any
 * code other than 200, leaves isGasActive unchanged, while an exception in the handling sets it to
 * false.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import androidx.core.content.res.ResourcesCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.GasActiveModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun LineItemActivityViewModel.loadGasActive() {
    val response = withContext(Dispatchers.IO) {
        fetchGasActiveResponse()
    }
    if (response is Response<*>) {
        if (response.code() == 200) {
            try {
                // A body that is not a GasActiveModel, or one whose flag is null, counts as false.
                isGasActive = (response.body() as? GasActiveModel)?.isGasActive ?: false
                if (isGasActive) {
                    _addItemToFAB.value = SpeedDialActionItem.Builder(
                        GAS_BUTTON_ID,
                        R.drawable.icon_gas
                    )
                        .setFabImageTintColor(
                            ResourcesCompat.getColor(
                                app.resources,
                                R.color.white,
                                app.theme
                            )
                        )
                        .setLabel(app.getString(R.string.gas))
                        .create()
                    // The action is set and then cleared at once, so the field holds it only for
                    // this single emission and is null afterwards.
                    _addItemToFAB.value = null
                }
            } catch (exception: Exception) {
                isGasActive = false
            }
        }
    }
}
