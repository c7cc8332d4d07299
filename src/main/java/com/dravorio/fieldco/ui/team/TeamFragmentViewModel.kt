/*
 * Loads a paged team list through the network repository and exposes it to a fragment as LiveData,
 * along with loading, error and map-navigation state. Each fetch starts on the main thread, does
 * the request on the IO dispatcher, then replaces the list for page 1 or appends later pages.
 * onScroll moves to the next page until an empty page marks the end.
 */
package com.dravorio.fieldco.ui.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.TeamModel
import com.dravorio.fieldco.model.TeamModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class TeamFragmentViewModel(
    private val repository: NetworkRepository
) : ViewModel() {

    /**
     * Parent of every coroutine in uiScope, so the single cancel in onCleared stops any running
     * fetch.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _isLoading = MutableLiveData<Boolean>()

    private var _snackbarText = MutableLiveData<Int>()
    val snackbarText: LiveData<Int>
        get() = _snackbarText

    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Holds every loaded page: page 1 replaces it and later pages are appended.
     */
    private var _teamListHolder = arrayListOf<TeamModel>()

    private var _teamList = MutableLiveData<ArrayList<TeamModel>>()
    val teamList: LiveData<ArrayList<TeamModel>>
        get() = _teamList

    /**
     * The page the next fetch asks for; a failed fetch steps it back so the next scroll asks for
     * the same page again.
     */
    private var page = 1

    /**
     * Set once a page comes back with zero items, after which onScroll stops fetching.
     */
    private var areAllItemsShowing = false

    init {
        // Observers get an empty list before the first page arrives.
        _teamList.value = _teamListHolder
        getTeamData()
    }

    private fun getTeamData() = uiScope.launch {
        _isLoading.value = true
        // With page 3 the query string becomes "?page=3".
        val url = Constants().getPersonnels() + "?page=${page}"
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.TEAM)
        }
        // A Response with code 200 is read as a team page. Other codes post a snackbar message. A
        // result that is not a Response posts its text as the error, or an empty string if it is
        // not a String.
        when(result) {
            is Response<*> -> {
                if (result.code() == 200) {
                    val teamResponse = result.body() as TeamModelContainer
                    val teamDataHolder = ArrayList(teamResponse.data)
                    if (teamDataHolder.size == 0) {
                        areAllItemsShowing = true
                    }
                    if (page == 1) {
                        _teamListHolder = teamDataHolder
                        _teamList.value = teamDataHolder
                    } else {
                        _teamListHolder.addAll(teamDataHolder)
                        _teamList.value = _teamListHolder
                    }
                } else {
                    page--
                    _snackbarText.value = R.string.unexpected_error
                }
            }
            else -> {
                page--
                _errorText.value = (result as? String) ?: ""
            }
        }
        _isLoading.value = false
    }

    /**
     * Returns true when every item is already shown. Otherwise it requests the next page and
     * returns false.
     */
    fun onScroll(): Boolean {
        return if (!areAllItemsShowing) {
            page++
            getTeamData()
            false
        } else {
            true
        }
    }

    private var _navigateToMaps = MutableLiveData<String>()

    val navigateToMaps: LiveData<String>
        get() = _navigateToMaps

    fun navigateToMaps(name: String) {
        _navigateToMaps.value = name
    }

    fun doneNavigatingToMaps() {
        // Clearing the value lets the fragment treat each navigation as a single event.
        _navigateToMaps.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(private val repository: NetworkRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TeamFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamFragmentViewModel(repository) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
