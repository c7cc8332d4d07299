/*
 * Carries two signals through one activity-scoped instance: the bottom button event, which the
 * activity sets and immediately clears to null, and the login outcome, which the activity
 * observes.
 */
package com.dravorio.fieldco.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel

class LoginSharedViewModel : ViewModel(){

    private var _bottomButtonClick = MutableLiveData<LoginActivityViewModel.FragmentType>()

    val bottomButtonClick : LiveData<LoginActivityViewModel.FragmentType> get() = _bottomButtonClick

    /**
     * Public and mutable, so any holder can post a status directly.
     */
    var loginStatus = MutableLiveData<LoginFragmentViewModel.LoginStatus>()


    fun buttonClicked(type: LoginActivityViewModel.FragmentType){
        _bottomButtonClick.value = type
    }

    fun buttonClickDone(){
        _bottomButtonClick.value = null
    }

}
