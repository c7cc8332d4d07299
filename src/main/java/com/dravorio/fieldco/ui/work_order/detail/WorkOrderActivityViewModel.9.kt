package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import retrofit2.Response

class WorkOrderActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val app = application
    private val repository = NetworkRepository()
    private val offlineHelper = OfflineHelper()
    private val tempRealm = Realm.getDefaultInstance()
    private var isOfflineEnabled = false

    private lateinit var serviceModel: ServiceModel

    private val _errorText = MutableLiveData<String>()

    private val _navigateToProductSearch = MutableLiveData<ArrayList<ProductModel>>()

    private val _navigateToServiceProviderSelection = MutableLiveData<ArrayList<PersonelModel>>()

    private val _snackbarText = MutableLiveData<String>()

    private val uiScope = CoroutineScope(
            Dispatchers.Main +
                    Job())

    private suspend fun getAvailableProductsAndNavigateToProductSearch(
            customerNo: Int,
            customerPerNo: Int?,
            serialNo: String?
    ) {
        if (isOfflineEnabled) {
            // Realm instances are bound to their thread, so tempRealm is only read on Main.
            return withContext(Dispatchers.Main) {
                getAvailableProductsOffline()
            }
        }
        val url = Constants().getCustomerAvaliableProducts(customerNo) +
                "?customerPerNo=" + customerPerNo +
                "&serialNo=" + URLEncoder.encode(serialNo ?: "", "UTF-8") +
                "&customerRecno=" + serviceModel.customerRecno +
                "&locationRecno=" + serviceModel.customerPerRecno
        // The repository returns either a Response or an error message String; non-200 codes are
        // ignored.
        when (val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.PRODUCTS) }) {
            is Response<*> -> {
                when (response.code()) {
                    200 -> {
                        val temp = ArrayList(response.body() as List<ProductModel>)
                        if (temp.isEmpty()) {
                            _snackbarText.value = app.getString(R.string.no_other_product_found)
                        } else {
                            _navigateToProductSearch.value = temp
                            // Resetting to null right after posting makes this a one-shot event,
                            // so the search screen opens once and not again on re-observation;
                            // observers must ignore null.
                            _navigateToProductSearch.value = null
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> _errorText.value = response as String
        }
    }

    fun onProductSelectedForChanging(selectedProduct: ProductModel) =
            this.uiScope.launch(Dispatchers.Main) {
                productSelectedForChanging(selectedProduct)
            }

    fun onServiceProviderChangeButtonClicked() =
            this.uiScope.launch {
                getPersonnelListAndNavigateToSelection()
            }

    private suspend fun getPersonnelListAndNavigateToSelection() {
        val url = Constants().getWorkOrderPersonnel()
        when (val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.PERSONNEL) }) {
            is Response<*> -> {
                when (response.code()) {
                    200 -> {
                        val temp = ArrayList(response.body() as List<PersonelModel>)
                        // Pre-check every personnel already listed as a service provider
                        serviceModel.serviceProvider.orEmpty().split(",").forEach {
                            temp.filter { element -> element.name?.trim() == it.trim() }
                                    .forEach { element -> element.checked = true }
                        }
                        _navigateToServiceProviderSelection.value = temp
                        // Cleared to null at once so the selection screen opens only once per
                        // click; observers must ignore null.
                        _navigateToServiceProviderSelection.value = null
                    }
                    else -> {
                    }
                }
            }
            else -> _errorText.value = response as String
        }
    }

    fun onServiceProviderSelectedForChanging(selectedServiceProviders: ArrayList<PersonelModel>) =
            this.uiScope.launch {
                serviceProviderSelectedForChanging(selectedServiceProviders)
            }

    /**
     * Runs on Main because tempRealm is bound to that thread.
     */
    private suspend fun getIsStartedRequiredForNote(): Boolean = withContext(Dispatchers.Main) {
        val constant = tempRealm.where(ConstantModel::class.java)
            .equalTo("constant", "notIcinBaslangic")
            .findFirst()
        // A missing constant means false; any stored value other than "true" (any case) also
        // parses to false.
        return@withContext if (constant != null) constant.value!!.toBoolean() else false
    }

    private fun getStartedOffline(): Boolean {
        serviceModel.statusLogList?.forEach {
            // An empty or null status log always yields false, even when close-without-question
            // holds.
            if (it.statusNo == 9
                    || offlineHelper.getCloseWithoutQuestion(serviceModel.serviceStatusNo, tempRealm)) {
                return true
            }
        }
        return false
    }
}
