/*
 * Loads the combo values for one customer and definition as soon as the view model is built, and
 * lets the screen report which value was picked. The request runs on the IO dispatcher, and its
 * results reach LiveData on the main thread between the two updates of the loading flag. The
 * factory passes its customer and definition numbers through to the constructor.
 */
package com.dravorio.fieldco.ui.customer.product_info.value_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.ProductComboValueModel
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class ComboValueSelectionActivityViewModel(
    val repository: NetworkRepository,
    val customerNo: Int?,
    val definitionNo: Int?
) : ViewModel() {

    internal var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    internal var _valueList = MutableLiveData<ArrayList<ProductComboValueModel>>()
    val valueList: LiveData<ArrayList<ProductComboValueModel>>
        get() = _valueList

    private var _navigateBack = MutableLiveData<ProductComboValueModel>()
    val navigateBack: LiveData<ProductComboValueModel>
        get() = _navigateBack


    init {
        getValues()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled with the view model; isLoading is set
     * before the call and cleared after it, whatever the status code.
     */
    private fun getValues() = viewModelScope.launch {

        _isLoading.value = true

        val response = withContext(Dispatchers.IO) {
            // A missing customer or definition number is sent as -1 instead of stopping the
            // request.
            repository.getRequest(
                url = Constants().getAdditionalFieldsComboValues(
                    customerNo = customerNo ?: -1,
                    definitionNo = definitionNo ?: -1
                ), request = GetRequest.COMBO_VALUES
            )
        }

        when (response) {

            is Response<*> -> {

                // Only status 200 replaces the list; any other code keeps whatever list was shown
                // before.
                when (response.code()) {

                    200 -> {

                        // A null body also ends as an empty list through the safe cast below.
                        val items = response.body()

                        // A body that is not a list yields an empty value list
                        @Suppress("UNCHECKED_CAST")
                        _valueList.value = ArrayList((items as? List<ProductComboValueModel>) ?: emptyList())
                    }
                }
            }
        }

        _isLoading.value = false
    }


    fun valueSelected(value: ProductComboValueModel) {

        // LiveData keeps this value, so an observer that attaches later still receives the last
        // selection.
        _navigateBack.value = value
    }


    class Factory(
        private val repository: NetworkRepository,
        private val customerNo: Int?,
        private val definitionNo: Int?
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Only this class or one of its supertypes gets an instance; any other class throws.
            if (modelClass.isAssignableFrom(ComboValueSelectionActivityViewModel::class.java)) {

                @Suppress("UNCHECKED_CAST")
                return ComboValueSelectionActivityViewModel(
                    repository = repository,
                    customerNo = customerNo,
                    definitionNo = definitionNo
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }

}
