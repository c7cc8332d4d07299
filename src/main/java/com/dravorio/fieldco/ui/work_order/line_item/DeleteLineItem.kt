/*
 * Deletes one line item of the work order, either in the local Realm or through the server. When
 * offline mode is enabled and the service is available offline, the line and its matching detail
 * record are removed in one transaction, and then calculateLineItemsOffline runs. Otherwise
 * deleteRequest runs on the IO dispatcher. A 200 reply supplies fresh totals, the line leaves the
 * list and the count listener gets the new size.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.LineItemModel
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.network.DeleteRequest
import com.dravorio.fieldco.utils.Constants

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * The same position indexes _lineItemList here and serviceModel.lineItemsList offline, so both
 * must keep lines in the same order.
 */
suspend fun LineItemActivityViewModel.performDeleteLineItem(position: Int) {
    _isLoading.value = true
    val lineItemsModel = _lineItemList.value!![position]
    if(offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)){
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(object :Realm.Transaction{
            override fun execute(realm: Realm) {
               val lineItem = serviceModel.lineItemsList!!.get(position)
               // The matching detail record, which the offline sync would still send, is found by
               // the line's type ("İşçilik", "Parça"; other costs are stored without one) and name.
               // Only the first match is deleted, before the line itself.
               when(lineItem?.type){
                   "İşçilik" -> serviceModel.laborListToSend?.firstOrNull { it.laborName == lineItem.lineName }?.deleteFromRealm()
                   "Parça" -> serviceModel.sparePartList?.firstOrNull { it.name == lineItem.lineName }?.deleteFromRealm()
                   else -> serviceModel.otherLineItemList?.firstOrNull { it.processDesc == lineItem?.lineName }?.deleteFromRealm()
               }
                lineItem?.deleteFromRealm()
            }
        })
        realm.close()
        calculateLineItemsOffline()
        _isLoading.value = false
        // Returning here keeps an offline delete from also sending a server request.
        return
    }
        val response = withContext(Dispatchers.IO) {
            repository.deleteRequest(
                Constants().deleteLineItem(serviceModel.recno, lineItemsModel.recno),
                DeleteRequest.LINE_ITEM
            )
        }
        // Any result that is not a Response is cast to String and shown as the error text.
        if (response is Response<*>) {
            when (response.code()) {
                200 -> {
                    val lineItemModel = response.body() as LineItemModel
                    // Tax is totalPrice minus total, so total 100.0 and totalPrice 118.0 show
                    // "100.00", "118.00" and "18.00", each followed by defaultCurrency. The
                    // default locale picks the decimal separator.
                    _subTotal.value = (String.format("%.2f", lineItemModel.total) + " " + defaultCurrency)
                    _total.value = (String.format("%.2f", lineItemModel.totalPrice) + " " + defaultCurrency)
                    _tax.value = (String.format("%.2f", lineItemModel.totalPrice - lineItemModel.total) + " " + defaultCurrency)
                    val newArray = _lineItemList.value ?: arrayListOf()
                    // Removal matches the model read before the request, not the position.
                    newArray.remove(lineItemsModel)
                    _lineItemList.value = newArray as ArrayList<LineItemsModel>
                    val size = _lineItemList.value?.size ?: 0
                    countListener?.lineItemCountChange(size)
                    lineItemCount = size
                    if(size == 0){
                        _fabAnimation.value = true
                    }
                    _snackbarText.value = app.getString(R.string.line_item_deleted)
                }
                // A 401 or any other code leaves the list and totals unchanged and only shows a
                // message.
                401 -> {
                    _snackbarText.value = app.getString(R.string.not_allowed_to_delete_line_item)
                }
                else -> {
                    _snackbarText.value = app.getString(R.string.unexpected_error)
                }
            }
        } else {
            _errorText.value = response as String
        }
        _isLoading.value = false
    }
