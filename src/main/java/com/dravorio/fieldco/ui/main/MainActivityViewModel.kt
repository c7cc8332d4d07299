/*
 * Drives the main screen: it picks the starting fragment from the user's category, checks the
 * session token and the app version, and builds the side menu. It also switches the current
 * fragment when a menu item is clicked. The constructor's init block does all the startup work in
 * order. Network calls run on IO inside uiScope and publish results to LiveData on the main
 * thread. The Activity observes the exposed LiveData, and clearing the model cancels viewModelJob
 * and every pending request with it.
 */
package com.dravorio.fieldco.ui.main

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.helper.RealmListJsonAdapterFactory
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.ExpireTimeModel
import com.dravorio.fieldco.model.writeLoginStatusToRealm
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.OfflineService
import com.dravorio.fieldco.ui.calendar.CalendarFragment
import com.dravorio.fieldco.ui.customer.CustomerFragment
import com.dravorio.fieldco.ui.file.FilesFragment
import com.dravorio.fieldco.ui.messaging.MessagesFragment
import com.dravorio.fieldco.ui.order.OrderFragment
import com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragment
import com.dravorio.fieldco.ui.team.TeamFragment
import com.dravorio.fieldco.ui.work_order.schedule.ScheduleFragment
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnMenuItemInteraction
import com.dravorio.fieldco.utils.isNetworkAvailable
import com.dravorio.fieldco.utils.sdfWithSeconds
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class MainActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val loggedInfo: LoggedInfo,
    offlineHelper: OfflineHelper,
    openedFromSignature: Boolean,
    private val tempRealm: Realm,
) : AndroidViewModel(application) {

    private val app: Application = getApplication()

    private val viewModelJob = Job()
    /**
     * Every coroutine launched here runs on the main thread unless it switches context. All of
     * them are children of viewModelJob, so they can be cancelled as one group.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var scheduleFragment: ScheduleFragment? = null
    var selectedItem = "schedule"
        private set

    private val _currentFragment = MutableLiveData<Fragment>()
    val currentFragment: LiveData<Fragment>
        get() = _currentFragment

    private val _navigateToProfile = MutableLiveData<Boolean>()
    val navigateToProfile: LiveData<Boolean>
        get() = _navigateToProfile

    private val _navigateToLogin = MutableLiveData<Boolean>()
    val navigateToLogin: LiveData<Boolean>
        get() = _navigateToLogin

    private val _isUpdateRequired = MutableLiveData<Boolean>()
    val isUpdateRequired: LiveData<Boolean>
        get() = _isUpdateRequired

    private val _menuButtonList = MutableLiveData<ArrayList<ButtonModel>>()
    val menuButtonList: LiveData<ArrayList<ButtonModel>>
        get() = _menuButtonList

    private val _domain = MutableLiveData<String>()
    val domain: LiveData<String>
        get() = _domain

    private val _username = MutableLiveData<String>()
    val username: LiveData<String>
        get() = _username

    /**
     * Compares the clicked label with string resources and sets a new fragment instance each time.
     * A label with no match leaves the current fragment unchanged, but selectedItem is still
     * updated to it.
     */
    val menuButtonListener = object :
        OnMenuItemInteraction {
        override fun clicked(button: String) {
            selectedItem = button
            when (button) {
                app.getString(R.string.f_schedule) -> {
                    _currentFragment.value = ScheduleFragment()
                }
                app.getString(R.string.f_clients) -> {
                    _currentFragment.value = CustomerFragment()
                }
                app.getString(R.string.f_messages) -> {
                    _currentFragment.value = MessagesFragment()
                }
                app.getString(R.string.f_files) -> {
                    _currentFragment.value = FilesFragment()
                }
                app.getString(R.string.f_team) -> {
                    _currentFragment.value = TeamFragment()
                }
                app.getString(R.string.f_serial_no_control) -> {
                    _currentFragment.value = SerialNoControlFragment()
                }
                app.getString(R.string.f_order) -> {
                    _currentFragment.value = OrderFragment()
                }
                app.getString(R.string.f_calendar) -> {
                    _currentFragment.value = CalendarFragment()
                }
            }
        }
    }

    init {
        _domain.value = loggedInfo.loggedDomain
        _username.value = loggedInfo.loggedUserfullname

        // Customers and the "LOKASYON" category start on the customer list. Every other category
        // starts on the schedule.
        if (loggedInfo.loggedCategory == app.getString(R.string.customer)
            || loggedInfo.loggedCategory == "LOKASYON"
        ) {
            _currentFragment.value = CustomerFragment()
        } else {
            _currentFragment.value = ScheduleFragment()
        }

        // When offline mode is on and there is no network, the token and version checks are
        // skipped because they need the server. Login is forced only if no active service models
        // are stored locally.
        if (offlineHelper.isOfflineEnabled()
            && !isNetworkAvailable(app)
        ) {
            if (offlineHelper.getAllActiveServiceModels(tempRealm) == null) {
                _navigateToLogin.value = true
            }
        } else {
            isTokenExpired()
            checkUpdateRequired()
        }

        // The offline service starts whenever offline mode is enabled, with or without a network.
        if (offlineHelper.isOfflineEnabled()) {
            app.startService(Intent(app, OfflineService::class.java))
        }

        // Runs last, so the menu pruning reads loggedInfo values that were already in place when
        // the model was built.
        getMenu()
    }

    fun onNavHeaderClick() {
        // True only when loggedRecno parses as an integer other than -1. For example, "42" gives
        // true, while "-1", "abc" or null give false.
        _navigateToProfile.value = !(loggedInfo.loggedRecno == "-1" || loggedInfo.loggedRecno?.toIntOrNull() == null)
    }

    fun doneNavigatingToProfile() {
        // Resetting to null keeps the profile navigation from firing again when the observer
        // re-subscribes.
        _navigateToProfile.value = null
    }

    /**
     * Logs the user out unless the server reports at least two hours left. The hours value uses
     * integer division, so 1h59m (7,140,000 ms) becomes 1 and triggers logout, 3h stays logged in,
     * and any past expiry is negative and also logs out.
     */
    private fun isTokenExpired() = uiScope.launch {
        val uri = Constants().getExpireTime()

        when (val response =
            withContext(Dispatchers.IO) { repository.getRequest(uri, GetRequest.EXPIRE_TIME) }) {
            is Response<*> -> {
                if (response.code() == 200) {
                    try {
                        val expireTime = (response.body() as ExpireTimeModel).expireTime
                        // The current time goes through the same formatter as the expiry, so both
                        // values have the same precision before they are subtracted.
                        val tarih1 = sdfWithSeconds.format(Date())
                        val date1 = sdfWithSeconds.parse(expireTime!!)
                        val date2 = sdfWithSeconds.parse(tarih1!!)
                        val diff = date1!!.time - date2!!.time
                        val hours = diff / (60 * 60 * 1000)
                        if (hours <= 1) {
                            _navigateToLogin.value = true
                            writeLoginStatusToRealm(false)
                            loggedInfo.logged = false
                            // setValue delivers true to active observers at once. Clearing it
                            // right after stops a later observer from getting a stale logout
                            // signal.
                            _navigateToLogin.value = null
                        }
                    } catch (exception: Exception) {
                        _navigateToLogin.value = true
                        writeLoginStatusToRealm(false)
                        loggedInfo.logged = false
                        _navigateToLogin.value = null
                    }
                } else {
                    _navigateToLogin.value = true
                    writeLoginStatusToRealm(false)
                    loggedInfo.logged = false
                    _navigateToLogin.value = null
                }
            }
            else -> {
                // Network and request errors keep the session and end the check. Any other
                // non-Response result logs the user out.
                val message = response as? String
                if (message == "Network error") {
                    return@launch
                }
                if (message != null && message.contains("Request error")) {
                    return@launch
                }
                _navigateToLogin.value = true
                writeLoginStatusToRealm(false)
                loggedInfo.logged = false
                _navigateToLogin.value = null
            }
        }
    }

    /**
     * A 412 status marks an update as required. Every other status, a String error and any other
     * result type are all ignored.
     */
    private fun checkUpdateRequired() = uiScope.launch {
        val version = 172
        val uri = Constants().versionControl(version.toString())

        when (val response =
            withContext(Dispatchers.IO) { repository.getRequest(uri, GetRequest.GENERIC) }) {
            is Response<*> -> {
                if (response.code() == 412) {
                    _isUpdateRequired.value = true
                }
            }
            is String -> {
                return@launch
            }
        }
    }

    fun getUserName() = loggedInfo.loggedUserfullname

    fun getDomainName() = loggedInfo.loggedDomain

    /**
     * Publishes a pruned default menu right away, then replaces it with the server menu only if
     * that request returns 200. On failure the defaults stay.
     */
    private fun getMenu() = uiScope.launch {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(RealmListJsonAdapterFactory())
            .build()
        val type = Types.newParameterizedType(List::class.java, ButtonModel::class.java)
        val adapter = moshi.adapter<List<ButtonModel>>(type)
        // The cast assumes the parsed list is an ArrayList, because removeAt below needs a mutable
        // list.
        val menu = adapter.fromJson(Constants().getDefaultMenu())!! as ArrayList<ButtonModel>

        if (loggedInfo.loggedDomain != "ats") {
            // Index 5 is removed before index 4, so the first removal does not shift the item the
            // second one targets.
            menu.removeAt(5)
        }
        // Categories other than admin, amir and supervisor lose the entry at index 4.
        loggedInfo.loggedCategory.let {
            if (it != app.getString(R.string.admin)
                && it != app.getString(R.string.amir)
                && it != app.getString(R.string.supervisor)
            ) {
                menu.removeAt(4)
            }
        }

        _menuButtonList.value = menu

        when (val response =
            withContext(Dispatchers.IO) { repository.getRequest(Constants().getMenu(), GetRequest.MENU) }) {
            is Response<*> -> {
                if (response.code() == 200) {
                    val list = response.body() as List<ButtonModel>
                    val menuData = ArrayList(list)
                    _menuButtonList.value = menuData
                }
            }
        }
    }

    /**
     * A random v query value makes each call return a different URL for the same recno.
     */
    fun getImageUrl() =
        """https://storage.googleapis.com/${loggedInfo.loggedDomain}-mbm-bucket/personel/${loggedInfo.loggedRecno}.jpg?v=${(3719..838228127).random()}"""

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops pending requests, so they cannot write LiveData after
        // the model is cleared.
        viewModelJob.cancel()
    }

    /**
     * Passes its stored constructor arguments straight into MainActivityViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val loggedInfo: LoggedInfo,
        private val offlineHelper: OfflineHelper,
        private val openedFromSignature: Boolean,
        private val tempRealm: Realm,
    ) : ViewModelProvider.Factory {
        /**
         * Any class that is not assignable from MainActivityViewModel makes this throw
         * IllegalArgumentException.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
                return MainActivityViewModel(
                    application,
                    repository,
                    loggedInfo,
                    offlineHelper,
                    openedFromSignature,
                    tempRealm,
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
