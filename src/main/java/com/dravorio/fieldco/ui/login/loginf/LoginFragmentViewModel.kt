/*
 * Drives the login screen. The domain, username, password and remember flag are seeded from
 * LoggedInfo. login() checks them, stores the base URL in Realm and LoggedInfo, then posts the
 * credentials. On a 200 reply, postLoginData copies the session data into LoggedInfo, replaces the
 * Realm constant, authorization and language tables, registers the device token and publishes
 * SUCCESS; any other outcome publishes FAILURE, UNAUTHORIZED or NETWORK_ERROR. forgotPasswordClick
 * sends a PUT and maps its status code to snackbar string resources. Every coroutine runs in
 * uiScope, which onCleared cancels.
 */
package com.dravorio.fieldco.ui.login.loginf

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.BuildConfig
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.GenericResponseModel
import com.dravorio.fieldco.model.LangModel
import com.dravorio.fieldco.model.LoginResponseModel
import com.dravorio.fieldco.model.URLModel
import com.dravorio.fieldco.model.writeLoginStatusToRealm
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * loggedInfo is read in init and written after a successful login; repository carries out every
 * HTTP call made here.
 */
class LoginFragmentViewModel (private val loggedInfo : LoggedInfo,
                               internal val repository: NetworkRepository
):ViewModel() {

    /**
     * Parent job of each coroutine launched through uiScope, so cancelling it in onCleared stops
     * pending requests and their LiveData writes.
     */
    val viewModelJob = Job()
    /**
     * Uses the Main dispatcher so the LiveData value setters inside launched blocks run on the
     * main thread; network calls switch to IO explicitly.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Read by postLoginData: only true keeps the password; null or false clears the stored one.
     */
    val rememberPassword = MutableLiveData<Boolean>()
    /**
     * The three fields below are seeded in init; login() rejects the attempt if any is null or
     * empty.
     */
    var domain =  MutableLiveData<String>()
    var username = MutableLiveData<String>()
    var password = MutableLiveData<String>()

    /**
     * Set true before each request and set back to false on every completion branch of
     * forgotPasswordClick and postLoginData.
     */
    internal var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Holds a string resource id rather than text, so the observer resolves the message.
     */
    internal var _snackbarText = MutableLiveData<Int>()
    val snacbarText: LiveData<Int>
        get() = _snackbarText

    /**
     * Receives the repository result when it is not a Response, or null if that result is not a
     * String.
     */
    internal var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Saved values are applied first, so the application id check below overrides a remembered
     * domain. The first matching substring wins; if none matches, the saved domain stays.
     */
    init {
        rememberPassword.value = loggedInfo.rememberPassword
        domain.value = loggedInfo.loggedDomain
        username.value = loggedInfo.loggedUsername
        password.value = loggedInfo.password

        // the application id selects a fixed domain
        if(BuildConfig.APPLICATION_ID.contains("asyaiklimlendirme"))
            domain.value = "asyaiklimlendirme"
        else if(BuildConfig.APPLICATION_ID.contains("bugass"))
            domain.value = "bugass"
        else if(BuildConfig.APPLICATION_ID.contains("karyer"))
            domain.value = "karyer"
        else if(BuildConfig.APPLICATION_ID.contains("kumtel"))
            domain.value = "kumtel"
        else if(BuildConfig.APPLICATION_ID.contains("ukinox"))
            domain.value = "ukinox"
        else if(BuildConfig.APPLICATION_ID.contains("kleentech"))
            domain.value = "kleentech"
        else if(BuildConfig.APPLICATION_ID.contains("pogaz"))
            domain.value = "pogaz"
        else if(BuildConfig.APPLICATION_ID.contains("biges"))
            domain.value = "biges"
        else if(BuildConfig.APPLICATION_ID.contains("barriermatic"))
            domain.value = "barriermatic"

    }

    /**
     * Set only in postLoginData, once per login attempt.
     */
    private var _loginStatus = MutableLiveData<LoginStatus>()
    val loginStatus: LiveData<LoginStatus>
        get() = _loginStatus

    fun forgotPasswordClick() {
        // A null value counts as length 0. Unlike login(), the domain is sent without trimming and
        // no password is needed.
        if ((domain.value?.length ?: 0) > 0 && (username.value?.length ?: 0) > 0) {
            _isLoading.value = true
            uiScope.launch {

                val body: JsonObject =
                    JsonObject()
                // Enum constant names serve as JSON keys, because toString on an enum returns its
                // name.
                body.addProperty(JsonProperties.domain.toString(), domain.value)
                body.addProperty(JsonProperties.username.toString(), username.value)

                val responseType = withContext(Dispatchers.IO) {
                    repository
                        .putRequest(
                            Constants().putPersonnelPassword(),
                            body,
                            PutRequest.GENERIC)
                }
                // Anything other than a Response is treated as an error and routed to errorText
                // instead of a snackbar.
                if(responseType is Response<*>) {
                    val result = responseType as Response<*>
                    _isLoading.value = false

                    when {
                        result.code() == 200 -> _snackbarText.value = R.string.email_send
                        // The 404 error body is parsed as GenericResponseModel. A response of
                        // exactly "domain" selects domain_not_found; any other value, including a
                        // missing one, selects user_not_found.
                        result.code() == 404 -> {
                            val resp: GenericResponseModel = GsonBuilder()
                                .create()
                                .fromJson(result.errorBody()?.string(), GenericResponseModel::class.java)
                            val response = resp.response ?: ""
                            if (response == "domain") _snackbarText.value =
                                R.string.domain_not_found
                            else _snackbarText.value = R.string.user_not_found
                        }
                        else -> _snackbarText.value = R.string.unexpected_error
                    }
                }
                else {
                    _isLoading.value = false
                    _errorText.value = responseType as? String
                }
            }
        }
        else  _snackbarText.value = R.string.fill_domain_username
    }

    fun login() {
        // if input is not valid exit the login
        if(domain.value.isNullOrEmpty() || username.value.isNullOrEmpty() || password.value.isNullOrEmpty()) {
            _snackbarText.value = R.string.fill_areas
            return
        }

        // Cleared by postLoginData on whichever branch it ends.
        _isLoading.value = true
        val body = getBody()
        uiScope.launch {
            // Deleting every URLModel row before the upsert leaves exactly one stored URL.
            // setBaseURLAndReturn also sets the LoggedInfo base URL, so both are in place before
            // postLoginData sends the request.
            withContext(Dispatchers.Main) {
                val realm = Realm.getDefaultInstance()
                realm.executeTransaction {transaction ->
                    transaction.delete(URLModel::class.java)
                    val urlModel = setBaseURLAndReturn()
                    transaction.copyToRealmOrUpdate(urlModel)
                }
                realm.close()
            }
            delay(100)
            postLoginData(body)
        }
    }
    /**
     * Only the domain is trimmed. The non-null assertion relies on login() having already rejected
     * a null or empty domain.
     */
    private fun getBody() : JsonObject {
        val body: JsonObject =
            JsonObject()
        body.addProperty(JsonProperties.domain.toString(), domain.value!!.trim())
        body.addProperty(JsonProperties.username.toString(), username.value)
        body.addProperty(JsonProperties.password.toString(), password.value)
        return body
    }
    /**
     * The domain is trimmed before matching. Three listed names each map to their own host, and
     * every other domain, including the build-fixed ones from init, falls to the default. The
     * model and LoggedInfo always receive the same URL.
     */
    internal fun setBaseURLAndReturn() : URLModel {
        val urlModel = URLModel()
        when (domain.value!!.trim()) {
            "ats" -> {
                urlModel.url = "http://tenant-two.example:3001"
                loggedInfo.setBaseURL("http://tenant-two.example:3001")
            }
            "winterhalter" -> {
                urlModel.url = "http://203.0.113.54:3001"
                loggedInfo.setBaseURL("http://203.0.113.54:3001")
            }
            "tezmaksan" -> {
                urlModel.url = "http://tenant-one.example:3001"
                loggedInfo.setBaseURL("http://tenant-one.example:3001")
            }
            else -> {
                urlModel.url = "http://app.example:3001"
                loggedInfo.setBaseURL("http://app.example:3001")
            }
        }
        return urlModel
    }

    /**
     * body is the object built by getBody, reused below to persist the trimmed domain, the
     * username and the password.
     */
    internal suspend fun postLoginData(body: JsonObject) {
        val responseType = withContext(Dispatchers.IO) {
            repository
                .postRequest(Constants().postLogin(), body, PostRequest.LOGIN)
        }
        // A non-Response result means the request itself failed, so no status code exists.
        if(responseType !is Response<*>) {
            _loginStatus.value = LoginStatus.NETWORK_ERROR
            _isLoading.value = false
            return
        }
        val result = responseType as Response<*>
        // 401 maps to UNAUTHORIZED and any other non-200 code to FAILURE; isLoading is cleared on
        // both branches.
        if(result.code() != 200)
        {
            if(result.code() == 401) {
                _isLoading.value = false
                _loginStatus.value = LoginStatus.UNAUTHORIZED
                return
            }
            _isLoading.value = false
            _loginStatus.value = LoginStatus.FAILURE
            return
        }
        val loginModel = result.body() as LoginResponseModel
        val user = loginModel.user
        val personnel = loginModel.personnel
        // If both user and personnel are present, the personnel block runs second and overwrites
        // all five values. For a user-only login, recno is stored as "-1" and the user's recno
        // becomes the user recno.
        if(user != null)
        {
            loggedInfo.setLoggedUserfullname(user.nameSurname)
            loggedInfo.setLoggedRegion(user.region)
            loggedInfo.setLoggedRecno("-1")
            loggedInfo.setLoggedCategory(user.category ?: "")
            loggedInfo.setLoggedUserRecno(user.recno?.toString() ?: "")
        }
        if(personnel != null)
        {
            loggedInfo.setLoggedUserfullname(personnel.nameSurname)
            loggedInfo.setLoggedRegion(personnel.region)
            loggedInfo.setLoggedRecno(personnel.recno?.toString() ?: "")
            loggedInfo.setLoggedUserRecno(personnel.userRecno?.toString() ?: "")
            loggedInfo.setLoggedCategory(personnel.category ?: "")
        }
         // Null token or domain values are stored as empty strings.
         loggedInfo.setTokenAccess(loginModel.authToken ?: "")
         loggedInfo.setTokenDomain(loginModel.domain ?: "")
         loggedInfo.setLoggedDomain(body.get(JsonProperties.domain.toString()).asString)
         loggedInfo.setLoggedUsername(body.get(JsonProperties.username.toString()).asString)
        if(rememberPassword.value == true) {
            loggedInfo.setRememberPassword(true)
            loggedInfo.setPassword(body.get(JsonProperties.password.toString()).asString)
        }
        else {
            loggedInfo.setRememberPassword(false)
            loggedInfo.setPassword("")
        }
        // A missing GPS flag is stored as false.
        loggedInfo.setGPS(loginModel.isGPSRequired ?: false)
        // authorizations, languages and the offline flag are only stored when constants arrived
        try {
            val  list = ArrayList(loginModel.constants ?:ArrayList<ConstantModel>(0))
            if(list.isNotEmpty()) {
                withContext(Dispatchers.Main){
                    val realm = Realm.getDefaultInstance()
                    // The constants table is cleared before the copy, so constants from an earlier
                    // login do not survive.
                    realm.executeTransaction {
                        it.delete(ConstantModel::class.java)
                        it.copyToRealmOrUpdate(list)
                    }
                    realm.close()
                }
                // An empty authorization or language list leaves the existing rows of that table
                // untouched.
                val  authList = ArrayList(loginModel.authorization?: ArrayList<AuthorizationModel>(0))
                if(authList.isNotEmpty())
                    writeAuthInfoToRealm(authList)
                val langList = ArrayList(loginModel.langObjects ?:ArrayList<LangModel>(0))
                if(langList.isNotEmpty())
                    writeLangToRealm(langList)
                // Must follow the constants write, because isOfflineEnabled reads the rows just
                // stored.
                loggedInfo.setIsOfflineEnabled(isOfflineEnabled())
            }
        } catch (e:Exception) {
            println(e.message)
        }

        // The logged-in state is written to both Realm and LoggedInfo before the token request
        // starts.
        writeLoginStatusToRealm(true)
        loggedInfo.setLogged(true)
        _isLoading.value = false

        // get token and register to server
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d("LOGIN------------->", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }
                val token = task.result?.token
                val tokenURL = Constants().postDeviceToken() + "?os=android"
                val tokenBody: JsonObject =
                    JsonObject()
                tokenBody.addProperty(JsonProperties.deviceToken.toString(), token)
                // The token POST's response is ignored, and the request is cancelled with uiScope
                // if the ViewModel is cleared first.
                uiScope.launch {
                    withContext(Dispatchers.IO) {
                        repository
                            .postRequest(tokenURL, tokenBody, PostRequest.GENERIC)
                    }
                }
            })
        _loginStatus.value = LoginStatus.SUCCESS
    }

    /**
     * Delete and insert share one Realm transaction, so the table is fully replaced by the new
     * list.
     */
    internal suspend fun writeAuthInfoToRealm(list: ArrayList<AuthorizationModel>) {
        withContext(Dispatchers.Main){
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction {
                it.delete(AuthorizationModel::class.java)
                it.insert(list)
            }
            realm.close()
        }
    }

    /**
     * Same full replacement as writeAuthInfoToRealm, for LangModel rows.
     */
    internal suspend fun writeLangToRealm(list: ArrayList<LangModel>) {
        withContext(Dispatchers.Main){
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction {
                it.delete(LangModel::class.java)
                it.insert(list)
            }
            realm.close()
        }
    }

    /**
     * Opens its own Realm on the calling thread. A missing row or null value yields false;
     * otherwise String.toBoolean returns true only for "true", ignoring case.
     */
    private fun isOfflineEnabled() : Boolean {

        var enabled = false
        val realm = Realm.getDefaultInstance()
        val isOffline =
            realm
                .where(ConstantModel::class.java)
                .equalTo("constant", "isOfflineEnabled")
                .findFirst()
        if(isOffline != null && isOffline.value != null) {
            enabled = (isOffline.value as String).toBoolean()
        }
        realm.close()
        return enabled
    }

    /**
     * Builds the ViewModel with its two dependencies; asking for any class not assignable from
     * LoginFragmentViewModel throws IllegalArgumentException.
     */
    class Factory(
        private val loggedInfo: LoggedInfo,
        private val repository: NetworkRepository
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LoginFragmentViewModel::class.java)) {
                return LoginFragmentViewModel(loggedInfo, repository) as T
            }
            throw IllegalArgumentException("")
        }
    }

    /**
     * Property names used as JSON keys in the request bodies built here.
     */
    enum class JsonProperties {
        domain,
        username,
        response,
        password,
        deviceToken
    }
    /**
     * The four outcomes postLoginData can publish through loginStatus.
     */
    enum class LoginStatus {
        SUCCESS,
        FAILURE,
        NETWORK_ERROR,
        UNAUTHORIZED
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels viewModelJob and with it every coroutine still running in uiScope.
        viewModelJob.cancel()
    }

}
