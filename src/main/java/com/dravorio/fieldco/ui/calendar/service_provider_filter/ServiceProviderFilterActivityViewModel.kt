/*
 * Holds the state of a screen for choosing which service providers and regions to filter by. On
 * creation it loads all providers from the network, copies the selection flags from the providers
 * passed in by matching recno, and publishes the list. Each later change mutates those same
 * provider objects and republishes the list. Region selection is kept as a list of names that is
 * recomputed from the provider flags after provider changes.
 */
package com.dravorio.fieldco.ui.calendar.service_provider_filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.RegionFilterModel
import com.dravorio.fieldco.model.ServiceProviderModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * serviceProviderList is the earlier selection and only seeds the isSelected flags; the loaded
 * network list is what the screen shows and edits.
 */
class ServiceProviderFilterActivityViewModel(
    private val serviceProviderList: ArrayList<ServiceProviderModel>,
    private val repository: NetworkRepository) : ViewModel() {

        private var _isLoading = MutableLiveData<Boolean>()
        private var _snackbarString = MutableLiveData<Int>()
        val isLoading: LiveData<Boolean>
            get() = _isLoading
        val snackbarString: LiveData<Int>
            get() = _snackbarString
        private var list = ArrayList<ServiceProviderModel>()
        private var _providerList = MutableLiveData<ArrayList<ServiceProviderModel>>()
        val providerList: LiveData<ArrayList<ServiceProviderModel>>
            get() = _providerList
        private var _selectionCompleted = MutableLiveData<ArrayList<ServiceProviderModel>>()
        val selectionCompleted: LiveData<ArrayList<ServiceProviderModel>>
            get() = _selectionCompleted
        private var _showRegionSelectionDialog = MutableLiveData<ArrayList<RegionFilterModel>>()
        val showRegionSelectionDialog: LiveData<ArrayList<RegionFilterModel>>
            get() = _showRegionSelectionDialog
        private var selectAll = true
        /**
         * Region names counted as selected; a null regionName is stored and compared as an empty
         * string throughout.
         */
        private var selectedRegions = ArrayList<String>()
        private var _regionListUpdated = MutableLiveData<Boolean>()
        val regionListUpdated: LiveData<Boolean>
            get() = _regionListUpdated
    /// END OF VARIABLES ///
    /// INITIALIZATION ///
    init {
        getServiceProviders()
    }
    /// BUSINESS LOGIC ///
    private fun getServiceProviders() = viewModelScope.launch{
        _isLoading.value = true
        // The loading flag is set on the main thread before the request moves to the IO
        // dispatcher, so progress can show while the call runs.
        val response = withContext(Dispatchers.IO){
            repository.getRequest(Constants().getServiceProviders(), GetRequest.SERVICE_PROVIDERS)
        }
        // A result that is not a Response, or any status other than 200, gives the generic error
        // message; a 200 whose body is not a list gives an empty provider list.
        if (response is Response<*> && response.code() == 200) {
            list = ArrayList((response.body() as? List<ServiceProviderModel>) ?: emptyList())
            setSelections()
        } else {
            _snackbarString.value = R.string.unexpected_error
        }
        _isLoading.value = false
    }

    /**
     * Passed-in providers with no loaded match by recno are skipped, and loaded providers with no
     * match keep the flag they arrived with.
     */
    fun setSelections() {
        if (serviceProviderList.size != 0) {
            for (selectedServiceProvider in serviceProviderList) {
                val provider = list.firstOrNull { it.recno == selectedServiceProvider.recno} ?: continue
                provider.isSelected = selectedServiceProvider.isSelected
            }
        }
        _providerList.value = list
        setSelectedRegions()
    }

    /**
     * Builds one entry per distinct region name, marked selected when the name is in
     * selectedRegions; repeats are dropped through RegionFilterModel equality, so two providers in
     * the same region with the same state give one entry.
     */
    private fun getRegionList() : ArrayList<RegionFilterModel> {
        val array = ArrayList<RegionFilterModel>()
        for (provider in list) {
            val region = RegionFilterModel(
                provider.regionName ?: "",
                selectedRegions.contains(provider.regionName ?: "") )
            if (!array.contains(region))
                array.add(region)
        }
        return array
    }

    /**
     * selectedRegions is never cleared, only added to and pruned: with region A holding p1
     * selected and p2 unselected, A is added for p1 and then removed for p2.
     */
    private fun setSelectedRegions() {
        for(selectedProvider in list.filter { it.isSelected }) {
            if (!selectedRegions.contains(selectedProvider.regionName ?: ""))
                selectedRegions.add(selectedProvider.regionName ?: "")
        }
        // A region stays selected only while none of its providers is unselected
        val iterator = selectedRegions.iterator()
        while (iterator.hasNext()) {
            val region = iterator.next()
            val selectedProviders = list.filter { (it.regionName ?: "") == region && !it.isSelected }.size
            if (selectedProviders > 0) {
                iterator.remove()
            }
        }
    }

    /// END OF BUSINESS LOGIC ///
    /// UTILITY ///
    class Factory(private val serviceProviderList: ArrayList<ServiceProviderModel>, private val repository: NetworkRepository) : ViewModelProvider.Factory{
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ServiceProviderFilterActivityViewModel::class.java))
                return ServiceProviderFilterActivityViewModel(serviceProviderList, repository) as T
            throw IllegalArgumentException("")
        }
    }

    fun onServiceProviderClick(serviceProvider: ServiceProviderModel) {
        // The new flag is the inverse of the clicked item's flag, not the stored provider's; an
        // unknown recno changes nothing, but the list is still republished.
        list.firstOrNull { it.recno == serviceProvider.recno}?.isSelected = !serviceProvider.isSelected
        _providerList.value = list
        setSelectedRegions()
    }

    fun selectionDone() {
        // Publishes a new list of only the selected providers, so the receiver does not share the
        // view model's list.
        _selectionCompleted.value = ArrayList(list.filter { it.isSelected })
    }

    fun regionFilterClicked() {
        _showRegionSelectionDialog.value = getRegionList()
    }

    fun doneShowingRegionSelectionDialog() {
        // Clearing the value stops an observer that is given the last value again from reopening
        // the dialog.
        _showRegionSelectionDialog.value = null
    }

    fun selectAll() {
        selectAll = !selectAll
        // If every provider is selected all are cleared, otherwise all are selected; an empty list
        // counts as all selected and nothing changes.
        if(list.filter { it.isSelected }.size == list.size) {
            for (provider in list) provider.isSelected = false
        } else for (provider in list) provider.isSelected = true
        _providerList.value = list
        setSelectedRegions()
    }

    fun regionClicked(region: RegionFilterModel) {
        if (region.isSelected && !selectedRegions.contains(region.regionName))
            selectedRegions.add(region.regionName)
        else if(!region.isSelected && selectedRegions.contains(region.regionName))
            selectedRegions.remove(region.regionName)
        // Setting true and then null gives a one-off signal: an observer active at that moment
        // sees true, while a later observer only gets null.
        _regionListUpdated.value = true
        _regionListUpdated.value = null
        // Providers with a null region match the empty region name.
        for (provider in list.filter { (it.regionName ?: "") == region.regionName }) {
            provider.isSelected = region.isSelected
        }
       _providerList.value = list
    }

    /// END OF UTILITY ///
}
