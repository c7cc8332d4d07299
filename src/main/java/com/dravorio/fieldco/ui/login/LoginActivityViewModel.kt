/*
 * Holds the login screen's UI state as LiveData: the selected form, the top tab labels with the
 * selected one underlined, the bottom button text, the background drawable, a loading flag, the
 * stored-login flag and a one-shot bottom click event. The init values match the login tab. Each
 * top-button handler rewrites the whole tab state at once, so labels, background and fragment stay
 * consistent. Its Factory supplies the Application and a LoggedInfo. The activity clears
 * bottomClick with btnBottomClickDone after forwarding each click.
 */
package com.dravorio.fieldco.ui.login

import android.app.Application
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.isLoggedFromRealm
import com.dravorio.fieldco.utils.LoggedInfo

class LoginActivityViewModel(applcation:Application,loggedInfo: LoggedInfo) : AndroidViewModel(applcation) {

    enum class FragmentType{
        LOGIN,
        SIGN_UP
    }

    /**
     * Required because the default provider factory cannot pass the extra LoggedInfo argument.
     */
    class Factory(private val applcation: Application,private val loggedInfo: LoggedInfo) : ViewModelProvider.Factory{
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Any other requested class gets an IllegalArgumentException with an empty message;
            // the unchecked cast holds because T is then a supertype of LoginActivityViewModel.
            if (modelClass.isAssignableFrom(LoginActivityViewModel::class.java)) {
                return LoginActivityViewModel(applcation,loggedInfo) as T
            }
            throw IllegalArgumentException("")
        }
    }

    /**
     * Source of the string resources used in init and in both tab handlers.
     */
    private val app: Application = getApplication()

    private var _isLogged = MutableLiveData<Boolean>()
    private var _btnTopLoginButtonText = MutableLiveData<Spanned>()
    private var _btnTopSignupButtonText = MutableLiveData<Spanned>()
    private var _btnBottomText = MutableLiveData<String>()
    private var _currentFragment = MutableLiveData<FragmentType>()
    private var _background = MutableLiveData<Int>()
    private var _isLoading = MutableLiveData<Boolean>()
    /**
     * Event holder that is non-null only between btnBottomClick and the activity's call to
     * btnBottomClickDone.
     */
    private var _bottomClick = MutableLiveData<FragmentType>()

    val isLogged: LiveData<Boolean> get() = _isLogged
    val btnTopLoginButtonText : LiveData<Spanned>  get() = _btnTopLoginButtonText
    val btnTopSignupButtonText : LiveData<Spanned> get() = _btnTopSignupButtonText
    val btnBottomText : LiveData<String> get() = _btnBottomText
    val currentFragment : LiveData<FragmentType> get() = _currentFragment
    val background : LiveData<Int> get() = _background
    val isLoading : LiveData<Boolean> get() = _isLoading
    val bottomClick : LiveData<FragmentType> get() = _bottomClick

    init{
        // Read once at construction; nothing here updates it afterwards.
        _isLogged.value = isLoggedFromRealm()
        // The selected tab's label is wrapped in u tags, so Html.fromHtml returns an underlined
        // Spanned, while the other label stays plain.
        _btnTopLoginButtonText.value = Html.fromHtml("<u>"+app.resources.getString(R.string.login) +"</u>")
        _btnTopSignupButtonText.value = Html.fromHtml(app.resources.getString(R.string.sign_up) )
        _currentFragment.value = FragmentType.LOGIN
        _btnBottomText.value = app.resources.getString(R.string.login)
        _background.value = R.drawable.bg_login
    }


    fun btnTopLoginButtonClick(){
        _btnTopLoginButtonText.value = Html.fromHtml("<u>"+app.resources.getString(R.string.login) +"</u>")
        _btnTopSignupButtonText.value = Html.fromHtml(app.resources.getString(R.string.sign_up) )
        _currentFragment.value = FragmentType.LOGIN
        _btnBottomText.value = app.resources.getString(R.string.login)
        _background.value = R.drawable.bg_login
    }

    fun btnTopSignupButtonClick(){
        _btnTopSignupButtonText.value = Html.fromHtml("<u>"+app.resources.getString(R.string.sign_up) +"</u>")
        _btnTopLoginButtonText.value = Html.fromHtml(app.resources.getString(R.string.login) )
        _currentFragment.value = FragmentType.SIGN_UP
        _btnBottomText.value = app.resources.getString(R.string.sign_up)
        _background.value = R.drawable.bg_signup
    }

    fun btnBottomClick(){
        // Reports the active form; for example, after btnTopSignupButtonClick this emits SIGN_UP.
        // It could be null only if currentFragment were unset, which init prevents.
        _bottomClick.value = _currentFragment.value
    }

    fun btnBottomClickDone(){
        _bottomClick.value = null
    }



}
