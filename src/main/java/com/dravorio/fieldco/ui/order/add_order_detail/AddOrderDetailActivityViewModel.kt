/*
 * Loads pages of spare parts for one order, filtered by the current search text, and lets the user
 * pick one and post it with an amount as a new order detail. getSpareParts runs once at
 * construction and again from onScroll for the next page. Page 1 replaces the list and later pages
 * are appended to it. A part must be chosen through showCellInteractionDialog before addDetail,
 * which does nothing while no part is set. The alert and navigation events are cleared to null by
 * the view's done calls.
 */
package com.dravorio.fieldco.ui.order.add_order_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.OrderSparePartModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.order.order_detail.DetailAddListener
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

import java.net.URLEncoder

class AddOrderDetailActivityViewModel(private val repository: NetworkRepository, private val recno: Int, private val listener: DetailAddListener?): ViewModel() {

    /**
     * Parent of uiScope; cancelling it in onCleared stops any request still running, so no result
     * is posted after the view model is gone.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var _isLoading = MutableLiveData<Boolean>()
    private var _spareParts = arrayListOf<OrderSparePartModel>()
    private var _sparePartList = MutableLiveData<ArrayList<OrderSparePartModel>>()
    /**
     * One-based page index sent to the server; when a load of a later page fails it is stepped
     * back, so the next onScroll asks for the same page again.
     */
    private var page: Int = 1
    /**
     * Set once a page comes back empty and never reset in this class, so after that onScroll
     * requests no more pages.
     */
    private var areAllItemsShowing = false
    /**
     * Part chosen by showCellInteractionDialog, read later by addDetail.
     */
    private var sparePartModel: OrderSparePartModel? = null
    private var _showCellInteractionAlert = MutableLiveData<Boolean?>()
    private var _snackbarText = MutableLiveData<Int>()
    private var _errorText = MutableLiveData<String>()
    var searchText = MutableLiveData<String>()
    private var _navigateBack = MutableLiveData<Boolean?>()

    init {
        // Publishes the empty list at once, so observers get a non-null list before the first
        // response arrives.
        _sparePartList.value = _spareParts
        getSpareParts()
    }

    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val sparePartList: LiveData<ArrayList<OrderSparePartModel>>
        get() = _sparePartList
    val showCellInteractionAlert: LiveData<Boolean?>
        get() = _showCellInteractionAlert
    val snackbarText: LiveData<Int>
        get() = _snackbarText
    val errorText: LiveData<String>
        get() = _errorText
    val navigateBack: LiveData<Boolean?>
        get() = _navigateBack

    fun getSpareParts() = uiScope.launch {

        _isLoading.value = true

        val data = withContext(Dispatchers.IO) {

            // A null search becomes an empty string; for example, searchText "a b" on page 2 gives
            // ?searchText=a+b&page=2, since URLEncoder turns a space into a plus sign.
            repository.getRequest("${Constants().getOrderSparePats(recno)}?searchText=${URLEncoder.encode(searchText.value ?: "", "UTF-8")}&page=$page", GetRequest.ORDER_SPARE_PARTS)

        }

        // A result that is not a Response counts as a failure: a String is shown as the error
        // text, and anything else shows empty text.
        if (data is Response<*>) {

            if (data.code() == 200) {

                val responseData = ArrayList(data.body() as List<OrderSparePartModel>)

                // An empty page means there is nothing more to load
                if (responseData.size == 0) areAllItemsShowing = true

                // Page 1 swaps in a new list, which drops earlier results; later pages grow the
                // same instance, which is then assigned again so observers are notified.
                if (page == 1) {

                    _spareParts = responseData

                } else {

                    _spareParts.addAll(responseData)

                }

                _sparePartList.value = _spareParts

            } else {

                _snackbarText.value = R.string.unexpected_error
                if (page > 1) page--

            }

        } else {

            _errorText.value = if (data !is String) "" else data
            if (page > 1) page--

        }

        _isLoading.value = false

    }

    fun doneNavigatingBack() {

        _navigateBack.value = null

    }

    /**
     * Sends a body such as {"sparePartRecno": 5, "amount": 3}, where 5 is the chosen part's recno;
     * only status 201 notifies the listener and navigates back.
     */
    fun addDetail(amount: Int) = uiScope.launch {

        val tempSparePartModel = sparePartModel

        if (tempSparePartModel != null) {

            _isLoading.value = true

            val body = JsonObject()
            body.addProperty("sparePartRecno", tempSparePartModel.recno)
            body.addProperty("amount", amount)

            val data = withContext(Dispatchers.IO) {

                repository.postRequest(Constants().postOrderDetail(recno), body, PostRequest.GENERIC)

            }

            // Loading is cleared before the result is checked, so it also ends on failure.
            _isLoading.value = false

            if (data is Response<*>) {

                if (data.code() == 201) {

                    listener?.added()

                    _navigateBack.value = true

                } else {

                    _snackbarText.value = R.string.unexpected_error

                }

            } else {

                _errorText.value = if (data !is String) "" else data

            }

        }

    }

    fun showCellInteractionDialog(sparePartModel: OrderSparePartModel) {

        this.sparePartModel = sparePartModel

        _showCellInteractionAlert.value = true

    }

    fun doneShowingCellInteractionDialog() {

        this._showCellInteractionAlert.value = null

    }

    fun onScroll() {

        if (!areAllItemsShowing) {

            page++
            getSpareParts()

        }

    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(private val repository: NetworkRepository, private val recno: Int, private val listener: DetailAddListener?): ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {

            // Only this view model can be built; asking for any other class throws.
            if (modelClass.isAssignableFrom(AddOrderDetailActivityViewModel::class.java)) {

                return AddOrderDetailActivityViewModel(repository, recno, listener) as T

            }

            throw IllegalArgumentException("")

        }

    }

}
