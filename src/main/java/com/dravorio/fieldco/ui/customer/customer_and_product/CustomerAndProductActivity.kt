/*
 * Shows one customer's details in tabs, backed by a view model built from the companion object's
 * customer number and record number, which must be set before the activity starts. onCreate binds
 * the layout, sets a custom action-bar title and then observes the view model's LiveData. Each
 * observer turns a value into a dialog, snackbar, tab set or started activity. One-shot events are
 * cleared through the matching done method so they do not fire again when observers re-attach. The
 * speed-dial button and the permission callback only forward to the view model, which decides what
 * happens next.
 */
package com.dravorio.fieldco.ui.customer.customer_and_product

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityCustomerAndProductBinding
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.location.LocationActivity
import com.dravorio.fieldco.ui.customer.product.ProductActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError

class CustomerAndProductActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomerAndProductBinding
    private lateinit var viewModel: CustomerAndProductActivityViewModel
    /**
     * Request code checked in onRequestPermissionsResult; any other code is ignored there.
     */
    private val REQUEST_CALL = 1

    companion object {
        /**
         * Passed to LocationActivity as its type when the locations screen is opened from here.
         */
        private const val TYPE_OPEN_WORK_ORDER = 0
        /**
         * Static and shared by every instance: callers assign both values before starting the
         * activity, and onCreate reads them only when building the factory. The defaults are "0"
         * and 0.
         */
        var customerNo: String = "0"
        var customerRecno: Int? = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_customer_and_product
            )

        // Create an instance of the ViewModel Factory.
        val dataSource = NetworkRepository
        // ViewModelProviders reuses an existing view model after a configuration change, so the
        // factory, and the customer values read at this point, only matter the first time.
        val viewModelFactory =
            CustomerAndProductActivityViewModel.Factory(dataSource, customerRecno, customerNo)


        // Get a reference to the ViewModel associated with this screen.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CustomerAndProductActivityViewModel::class.java)

        binding.setViewModel(viewModel)

        // Null values are skipped, so the binding keeps the last customer it was given.
        viewModel.customer.observe(this, Observer<CustomerModel> {
            if (it != null) {
                binding.customer = it
            }

        })

        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not update.
        binding.setLifecycleOwner(this)

        // The local value shadows the activity property, so each null check below reads the same
        // captured reference.
        val supportActionBar: ActionBar? = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        }
        if (supportActionBar != null) {
            supportActionBar.setCustomView(
                layoutInflater.inflate(R.layout.custom_title, null), //Custom view
                ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
        }

        this.supportActionBar?.setDisplayShowHomeEnabled(true)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (supportActionBar != null) {
            // customView or the title view may be missing; both cases leave the title unset
            // instead of throwing.
            val titleTextView: TextView? =
                supportActionBar.customView?.findViewById(R.id.txtTitle) as TextView?
            if (titleTextView != null) {
                titleTextView.text = resources.getString(R.string.title_activity_customer_and_product)
            }
        }

        // One loading dialog per onCreate: true shows it, while false or null dismisses it.
        val dialog = processIndicator(resources.getString(R.string.loading), this)

        viewModel.isLoading.observe(this, Observer {
            if (it == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        // The value is a string resource id, resolved here and shown briefly over mainContent.
        viewModel.snackbarStringId.observe(this, Observer {
            if (it != null) {
                Snackbar.make(binding.mainContent, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.alertStringId.observe(this, Observer {
            if (it != null) {
                showAlert(
                    this,
                    3,
                    getString(R.string.warning),
                    getString(it)
                )
            }
        })

        viewModel.errorText.observe(this, Observer {
            if (it != null) {
                showError(binding.mainContent, it)
            }
        })

        // Each new list replaces the pager adapter with one built from a copy of the list and
        // re-links the tabs to the pager.
        viewModel.fragmentList.observe(this, Observer {
            if (it != null) {
                val tabsPagerAdapter =
                    CustomerAndProductTabsAdapter(
                        supportFragmentManager,
                        ArrayList(it),
                        this
                    )
                binding.viewpagerMain.adapter = tabsPagerAdapter
                binding.tabsMain.setupWithViewPager(binding.viewpagerMain)
            }
        })

        // The pair holds the landline number first and the GSM number second; tapping either one
        // passes that number to the view model's callNumber method.
        viewModel.showNumberSelectDialog.observe(this, Observer {
            it?.let { p ->
                val dialog = Dialog(this)
                val inflater = LayoutInflater.from(this)
                val v: View = inflater.inflate(R.layout.custom_call_options, null)
                val txtGSM: TextView = v.findViewById(R.id.txtGSM)
                val txtLandline: TextView = v.findViewById(R.id.txtLandline)
                txtGSM.text = p.second
                txtLandline.text = p.first

                txtGSM.setOnClickListener { viewModel.callNumber(p.second) }
                txtLandline.setOnClickListener { viewModel.callNumber(p.first) }

                dialog.setContentView(v)
                dialog.show()

                // The event is cleared right after the dialog opens, so a re-delivered value does
                // not open a second dialog.
                viewModel.doneShowingNumberSelectDialog()
            }
        })

        viewModel.callNumber.observe(this, Observer {
            // The number opens the dialer, and then the event is cleared.
            it?.let { s ->
                callIntent(s)

                viewModel.doneCallingNumber()
            }
        })

        // The view model supplies a ready Uri; whatever app handles ACTION_VIEW for it is started.
        viewModel.navigateToNavigation.observe(this, Observer {
            it?.let { i ->

                val intent = Intent(Intent.ACTION_VIEW, i)
                startActivity(intent)

                viewModel.doneNavigationToNavigation()
            }
        })

        viewModel.sendEmail.observe(this, Observer {
            it?.let { email ->
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "text/html"

                // The event is cleared before the email activity starts. The address goes into TO
                // as a one-element array.
                viewModel.doneSendingEmail()
                val to =
                    arrayOf(email)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to)

                startActivity(emailIntent)
            }
        })

        // LocationActivity gets its input through its static fields, set before startActivity, not
        // through intent extras. The customer number is converted to a string.
        viewModel.navigateToLocations.observe(this, Observer {
            it?.let {
                val intent = Intent(this, LocationActivity::class.java)
                LocationActivity.customerNo = it.customerNo.toString()
                LocationActivity.customerRecno = it.recno
                LocationActivity.type = TYPE_OPEN_WORK_ORDER
                startActivity(intent)

                viewModel.doneNavigatingToLocations()
            }
        })

        viewModel.navigateToProducts.observe(this, Observer {
            it?.let {
                val intent = Intent(this, ProductActivity::class.java)
                // Extra keys are the values of string resources; per_no is sent as the int -1,
                // while customer number and recno are sent as strings.
                intent.putExtra(resources.getString(R.string.customer_per_no), -1)
                intent.putExtra(
                    resources.getString(R.string.customer_no),
                    it.customerNo.toString()
                )
                intent.putExtra(
                    resources.getString(R.string.customer_recno),
                    it.recno.toString()
                )

                startActivity(intent)
                viewModel.doneNavigatingToProducts()
            }
        })

        viewModel.showNoteDialog.observe(this, Observer {
            it?.let { msg ->

                val builder = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.customer_note))
                    .setMessage(msg)
                    .setOnDismissListener {
                        // The event is cleared only when the dialog is dismissed, so it stays set
                        // while the note is on screen.
                        viewModel.doneShowingNoteDialog()
                    }
                val dialog = builder.create()
                dialog.show()
            }
        })

        binding.btnSelectProduct.setOnChangeListener(object :
            SpeedDialView.OnChangeListener {
            // A main-button tap is forwarded to the view model's fabClick.
            override fun onMainActionSelected(): Boolean {
                viewModel.fabClick()

                return false // True to keep the Speed Dial open
            }

            override fun onToggleChanged(isOpen: Boolean) {}
        })

    }

    /**
     * The up arrow closes this screen; every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CALL) {
            // An empty result array counts as denied, as does a first result that is not granted;
            // only a grant reaches makePhoneCall.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.makePhoneCall()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
     * exception from building or starting the intent is printed and otherwise ignored, so the
     * screen stays open.
     */
    private fun callIntent(number: String) {
        try {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$number")
            startActivity(callIntent)
        } catch (e: Exception) {
            println(e)
        }
    }
}
