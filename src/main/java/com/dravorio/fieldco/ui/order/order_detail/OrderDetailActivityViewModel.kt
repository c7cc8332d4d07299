/*
 * Drives the order detail screen by loading the detail lines of one order through the repository,
 * deleting a line and closing the order, and exposes loading state, messages and one-shot dialog
 * or navigation events as LiveData. Each request runs on the IO dispatcher inside a main-thread
 * scope tied to viewModelJob. A repository result that is a Retrofit Response is judged by its
 * status code; any other result goes to errorText. Event flags are set to true to trigger the view
 * and are reset to null by the matching done method once handled.
 */
package com.dravorio.fieldco.ui.order.order_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.OrderDetailModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class OrderDetailActivityViewModel (
    private val repository: NetworkRepository,
    private val recno: Int,
    private val finishListener: OrderFinishListener?
    ) : ViewModel() {
    /**
     * Parent of uiScope, so cancelling it in onCleared stops any pending load, delete or finish
     * coroutine.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _snackbarText = MutableLiveData<Int>()
    val snackbarText: LiveData<Int>
        get() = _snackbarText

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private val _orderDetailList = MutableLiveData<ArrayList<OrderDetailModel>>()
    val orderDetailList: LiveData<ArrayList<OrderDetailModel>>
        get() = _orderDetailList

    private val _navigateToAddDetail= MutableLiveData<Boolean>()
    val navigateToAddDetail: LiveData<Boolean>
        get() = _navigateToAddDetail

    private val _showEmergencyDialog = MutableLiveData<Boolean>()
    val showEmergencyDialog: LiveData<Boolean>
        get() = _showEmergencyDialog

    private val _showDeleteDialog = MutableLiveData<Boolean>()
    val showDeleteDialog: LiveData<Boolean>
        get() = _showDeleteDialog

    /**
     * Set by showDeleteDialog before the dialog opens, so the view can read which line to delete
     * when the user confirms; it keeps its last value afterwards.
     */
    var selectedDetailForDeleting: OrderDetailModel? = null

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    /**
     * Loads the list as soon as the view model is built, so recno must already name the order.
     */
    init {
        uiScope.launch{
            getDetails()
        }
    }

    /**
     * Callback for an added line: it queues the confirmation message and then reloads the list so
     * the new line appears.
     */
    val detailAddListener = object : DetailAddListener {
        override fun added() {
            uiScope.launch {
                _snackbarText.value = R.string.order_added
                getDetails()
            }
        }
    }

    /**
     * Must run on the main thread because it sets LiveData values directly. A 200 replaces the
     * list, any other code shows the generic error, and a non-Response result is shown as text if
     * it is a String.
     */
    suspend fun getDetails(){
        _isLoading.value = true
        val response = withContext(Dispatchers.IO){
            repository.getRequest(Constants().getOrderDetails(recno), GetRequest.ORDER_DETAILS)
        }
        if(response is Response<*>){
            if(response.code()==200){
                // The body is cast without a check, so the repository must return a list of
                // OrderDetailModel for ORDER_DETAILS.
                val detailList = ArrayList<OrderDetailModel>(response.body() as List<OrderDetailModel>)
                _orderDetailList.value = detailList
            }else{
                _snackbarText.value = R.string.unexpected_error
            }
        }else{
            _errorText.value = response as? String ?: ""
        }
        _isLoading.value = false
    }

    /**
     * Returns the launched Job. On 200 it shows the deleted message and waits for getDetails,
     * which clears isLoading itself before the final reset here runs again.
     */
    fun deleteDetail(detailRecno: Int) = uiScope.launch{
        _isLoading.value = true
        val response = withContext(Dispatchers.IO){
            repository.deleteRequest(Constants().deleteOrderDetail(detailRecno))
        }
        if(response is Response<*>){
            if(response.code()==200){
                _snackbarText.value = R.string.order_deleted
                getDetails()
            }else{
                _snackbarText.value = R.string.unexpected_error
            }
        }else{
            _errorText.value = response as? String ?: ""
        }
        _isLoading.value = false
    }

    /**
     * Sends emergency as the JSON property "emergency". Only a 201 counts as success, unlike the
     * 200 checks in the other calls. The listener gets recno before navigateBack fires.
     */
    fun finishOrder(emergency: Int) = uiScope.launch {
        _isLoading.value = true
        val response = withContext(Dispatchers.IO){
            val jsonObject = JsonObject()
            jsonObject.addProperty("emergency", emergency)
            repository.putRequest(Constants().putEndOrder(recno), jsonObject, PutRequest.GENERIC)
        }
        if(response is Response<*>){
            if(response.code()==201){
                _snackbarText.value = R.string.order_closed
                if(finishListener!=null){
                    finishListener.finished(recno)
                }
                navigateBack()
            }else{
                _snackbarText.value = R.string.unexpected_error
            }
        }else{
            _errorText.value = response as? String ?: ""
        }
        _isLoading.value = false
    }

    fun navigateToAddDetail(){
        _navigateToAddDetail.value = true
    }

    fun doneNavigatingToAddDetail(){
        _navigateToAddDetail.value = null
    }

    fun showEmergencyDialog(){
        _showEmergencyDialog.value = true
    }

    fun doneShowingEmergencyDialog(){
        _showEmergencyDialog.value = null
    }

    /**
     * The detail is stored before the flag is raised so that it is already set when the observer
     * reacts.
     */
    fun showDeleteDialog(detail: OrderDetailModel){
        selectedDetailForDeleting = detail
        _showDeleteDialog.value = true
    }

    fun doneShowingDeleteDialog(){
        _showDeleteDialog.value = null
    }

    fun navigateBack(){
        _navigateBack.value = true
    }

    fun doneNavigatingBack(){
        _navigateBack.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(
        private val repository: NetworkRepository,
        private val recno: Int,
        private val finishListener: OrderFinishListener?
    ) : ViewModelProvider.Factory{
        /**
         * Needed because the default provider cannot pass the repository, recno or listener; any
         * other requested class throws IllegalArgumentException.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if(modelClass.isAssignableFrom(OrderDetailActivityViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                return OrderDetailActivityViewModel(repository, recno, finishListener) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
