/*
 * Shows a logout confirmation screen and turns the view model's three LiveData flags into screen
 * actions: a progress dialog while logging out, a return to the previous screen, or a jump to
 * LoginActivity. The view model comes from its Factory with a LoggedInfo for this activity, and
 * the layout reaches it through the binding's viewModel variable. The dialog is created before the
 * isLoading observer is registered, because that observer shows and dismisses it.
 */
package com.dravorio.fieldco.ui.logout

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityLogoutBinding
import com.dravorio.fieldco.ui.login.LoginActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator

class LogoutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLogoutBinding
    private lateinit var viewModel: LogoutActivityViewModel
    private lateinit var loggingOutDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logout)
        supportActionBar?.hide()

        val viewModelFactory = LogoutActivityViewModel.Factory(LoggedInfo(this))
        // ViewModelProviders keeps the view model across configuration changes, so the factory
        // runs only when none is stored for this activity yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LogoutActivityViewModel::class.java)
        binding.viewModel = viewModel
        // The lifecycle owner lets layout expressions follow the view model's LiveData.
        binding.lifecycleOwner = this
        loggingOutDialog = processIndicator(this.resources.getString(R.string.logging_out), this)
        viewModel.isLoading.observe(this, Observer {
            if (it == true) {
                loggingOutDialog.show()
            } else {
                loggingOutDialog.dismiss()
            }
        })
        viewModel.navigateBack.observe(this, Observer {
            if (it == true) {
                // A true value from onNoClicked closes this screen the same way the back button
                // does.
                super.onBackPressed()
            }
        })
        viewModel.navigateToLogin.observe(this, Observer {
            if (it == true) {
                val intent = Intent(this, LoginActivity::class.java)
                // With CLEAR_TOP, an existing LoginActivity in the task has the activities above
                // it removed, and finish() also removes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The dialog is closed once the activity is no longer visible, so it is not left attached
        // to a stopped window.
        if (loggingOutDialog.isShowing) loggingOutDialog.dismiss()
    }
}
