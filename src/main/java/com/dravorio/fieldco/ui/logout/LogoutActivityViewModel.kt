/*
 * Holds the logout screen's state and carries out the logout. onYesClicked clears the stored
 * session in LoggedInfo and the Realm login status, unsubscribes from a messaging topic, then
 * signals navigation to login; onNoClicked only signals going back. Each flag is public as
 * read-only LiveData over a private MutableLiveData, so only this class sets the values.
 */
package com.dravorio.fieldco.ui.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.dravorio.fieldco.model.writeLoginStatusToRealm
import com.dravorio.fieldco.utils.LoggedInfo

class LogoutActivityViewModel(private val loggedInfo: LoggedInfo) : ViewModel() {

    private var _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack
    private var _navigateToLogin = MutableLiveData<Boolean>()
    val navigateToLogin: LiveData<Boolean>
        get() = _navigateToLogin
    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    fun onYesClicked() {
        // isLoading goes true and back to false within this one call, since no step below is
        // awaited, including the Task returned by unsubscribeFromTopic.
        _isLoading.value = true

        writeLoginStatusToRealm(false)
        // The topic is domain and user recno joined by "_", e.g. "acme" and "42" give "acme_42";
        // it must be built before loggedUserRecno is cleared below.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(loggedInfo.loggedDomain + "_" + loggedInfo.loggedUserRecno)
        loggedInfo.logged = false
        loggedInfo.loggedUserfullname = ""
        loggedInfo.loggedRecno = ""
        loggedInfo.loggedUserRecno = ""
        loggedInfo.tokenAccess = ""
        loggedInfo.tokenDomain = ""
        loggedInfo.tokenRefresh = ""
        loggedInfo.loggedRegion = ""
        loggedInfo.baseURL = ""
        loggedInfo.isOfflineEnabled = false
        // Username, domain and password are kept only when rememberPassword is true; otherwise
        // they are emptied too.
        if (!loggedInfo.rememberPassword) {
            loggedInfo.setLoggedUsername("")
            loggedInfo.setLoggedDomain("")
            loggedInfo.setPassword("")
        }

        _isLoading.value = false
        // Set only after every session field is cleared, so LoginActivity opens with them already
        // empty.
        _navigateToLogin.value = true
    }

    fun onNoClicked() {
        _navigateBack.value = true
    }

    class Factory(private val loggedInfo: LoggedInfo) : ViewModelProvider.Factory {
        /**
         * The unchecked cast holds because of the isAssignableFrom check; a request for any other
         * class throws IllegalArgumentException.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LogoutActivityViewModel::class.java)) {
                return LogoutActivityViewModel(loggedInfo) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
