/*
 * Runs the login screen by building two activity-scoped view models and reacting to their
 * LiveData, rather than handling clicks itself. LoginActivityViewModel controls which form
 * fragment fills the container, the background, the progress dialog and the already-logged-in
 * check. LoginSharedViewModel carries the login outcome and the bottom button event. A stored
 * login and a SUCCESS status end the same way: an anonymous Firebase sign-in is started,
 * MainActivity is launched and this activity finishes. The progress dialog is created before the
 * observers are registered, because the NETWORK_ERROR branch dereferences it without a null check.
 */
package com.dravorio.fieldco.ui.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityLoginBinding
import com.dravorio.fieldco.ui.login.loginf.LoginFragment
import com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel
import com.dravorio.fieldco.ui.login.signup.SignupFragment
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError

class LoginActivity : BaseActivity() {

    enum class JsonProperties {
        domain,
        username,
        password,
        firma,
        yetkili,
        email,
        telefon,
        user,
        personel,
        RECNO,
        deviceToken,
        constants
    }

    private lateinit var binding: ActivityLoginBinding

    private lateinit var viewModel: LoginActivityViewModel
    private var auth: FirebaseAuth = FirebaseAuth.getInstance()
    private lateinit var loginFragment: LoginFragment
    private lateinit var signupFragment: SignupFragment
    /**
     * Shown and dismissed by the isLoading observer; the NETWORK_ERROR branch and onDestroy also
     * dismiss it.
     */
    private var loggingDialog: Dialog? = null
    private lateinit var sharedViewModel: LoginSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Actionbar gizle
        supportActionBar!!.hide()

        FirebaseApp.initializeApp(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // A factory is needed because the view model takes a LoggedInfo besides the Application;
        // ViewModelProviders hands back the same instance after a configuration change, so the
        // factory runs only on first creation.
        viewModel = ViewModelProviders.of(
            this,
            LoginActivityViewModel.Factory(
                this.application, LoggedInfo(this)
            )
        )[LoginActivityViewModel::class.java]

        binding.viewModel = viewModel
        // Lets layout expressions bound to the view model's LiveData refresh while this activity
        // is started.
        binding.lifecycleOwner = this

        // Initialize the shared view model
        sharedViewModel = ViewModelProviders.of(this)[LoginSharedViewModel::class.java]

        // Initialize the loading process indicator dialog
        loggingDialog = processIndicator(getString(R.string.logging_in), this)

        /**
         * Observe the login status reported through the LoginSharedViewModel and react to success or failure.
         */
        sharedViewModel.loginStatus.observe(this) {
            // A null status is skipped, and any status not matched below reaches the else branch
            // and is ignored.
            it?.let {
                when (it) {
                    LoginFragmentViewModel.LoginStatus.SUCCESS -> {
                        // The Firebase sign-in is asynchronous, so navigation does not wait for
                        // it; its outcome is only logged.
                        loginToFirebase()
                        val intent = Intent(
                            this,
                            MainActivity::class.java
                        )
                        startActivity(intent)
                        // Finishing removes the login screen from the task, so going back from
                        // MainActivity does not return here.
                        finish()
                    }
                    LoginFragmentViewModel.LoginStatus.FAILURE -> {
                        // FAILURE and UNAUTHORIZED share the same title and differ only in the
                        // message text.
                        showAlert(
                            this,
                            1,
                            getString(R.string.login_failed),
                            getString(R.string.login_fail_info)
                        )
                    }
                    LoginFragmentViewModel.LoginStatus.UNAUTHORIZED -> {
                        showAlert(
                            this,
                            1,
                            getString(R.string.login_failed),
                            getString(R.string.login_expire_info)
                        )
                    }
                    LoginFragmentViewModel.LoginStatus.NETWORK_ERROR -> {
                        // Ends any Firebase session before showing the error, and dismisses the
                        // dialog directly because no isLoading change happens on this path.
                        auth.signOut()
                        loggingDialog!!.dismiss()
                        showError(
                            findViewById<ConstraintLayout>(R.id.loginLayout),
                            getString(R.string.unexpected_error)
                        )
                    }
                    else -> Unit
                }
            }
        }

        // Create the fragments
        loginFragment = LoginFragment()
        signupFragment = SignupFragment()

        // If user is already logged in don't show login. Login to firebase and go to the main activity
        viewModel.isLogged.observe(this) {
            // isLogged is set once in the view model's init, so this runs when observation starts
            // and again after recreation, when LiveData replays its latest value.
            if (it == true) {
                loginToFirebase()
                val intent = Intent(
                    this,
                    MainActivity::class.java
                )
                startActivity(intent)
                finish()
            } else {
                // With no stored login, the notification fields kept on MainActivity are cleared
                // and any Firebase session left from an earlier run is ended.
                MainActivity.openedFromNotification = false
                MainActivity.notificationIntent = null
                auth.signOut()
            }
        }

        // Bind background from ViewModel
        viewModel.background.observe(this) {
            it?.let {
                val tempLayout = findViewById<ConstraintLayout>(R.id.loginLayout)
                // The value is a drawable resource id, such as R.drawable.bg_login, which the view
                // model sets on every tab switch.
                tempLayout.background = (resources.getDrawable(it))
            }
        }

        // Observe which fragment to show
        viewModel.currentFragment.observe(this) {
            it?.let {
                when (it) {
                    LoginActivityViewModel.FragmentType.LOGIN -> {
                        // A new fragment is built on every emission, including the replay after
                        // recreation, so the instance it replaces and that instance's view are
                        // discarded.
                        addFragmentToActivity(LoginFragment())
                    }
                    LoginActivityViewModel.FragmentType.SIGN_UP -> {
                        addFragmentToActivity(SignupFragment())
                    }
                }
            }
        }

        // Managers for showing loading process indicator dialog
        viewModel.isLoading.observe(this) {
            it?.let {
                if (it) {
                    loggingDialog?.show()
                } else {
                    loggingDialog?.dismiss()
                }
            }
        }

        // If bottom custom button clicked notify the shared viewmodel for operation
        viewModel.bottomClick.observe(this) {
            it?.let {
                // The type is handed to the shared model and reset to null at once. Observers
                // active now still receive the type, because setValue dispatches synchronously;
                // observers attaching later see null instead of a stale click.
                sharedViewModel.buttonClicked(it)
                sharedViewModel.buttonClickDone()
                // Clearing this event re-triggers the current observer with null, which the let
                // above skips.
                viewModel.btnBottomClickDone()
            }
        }


    }

    fun addFragmentToActivity(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment currently sits in loginFragmentLayout, and commit
        // schedules the transaction instead of running it immediately.
        transaction.replace(R.id.loginFragmentLayout, fragment)
        transaction.commit()
    }

    override fun onDestroy() {
        // Dismissing before super prevents the dialog's window from leaking when the activity is
        // destroyed while the dialog is still showing.
        loggingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the login screen
    }


    // Firebase Auth
    fun loginToFirebase() {
        // Signs in anonymously, whichever way the app login succeeded; success and failure are
        // only written to the log, so neither affects navigation.
        auth.signInAnonymously()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d("---->", "signInWithCustomToken:success")
                } else {
                    Log.w("---->", "signInWithCustomToken:failure", task.exception)
                }
            }
    }


}
