/*
 * Runs a screen for entering a new customer by binding a layout to AddCustomerActivityViewModel
 * and turning that view model's LiveData into UI actions: a progress dialog, snackbars, errors,
 * dropdown adapters and required-field hint stars. Address parts are picked one level at a time: a
 * navigate flag opens SearchActivity with the matching list, the flag is reset, and the chosen
 * model comes back through onActivityResult to a selection method. The view model then updates its
 * selected value, and the observers copy it into the text field. Saving starts from the options
 * menu, and a later navigateToBack signal reports success through the companion callback before
 * leaving.
 */
package com.dravorio.fieldco.ui.customer.add_customer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddCustomerBinding
import com.dravorio.fieldco.model.CustomerCategoryModel
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.utils.OnCustomerCreated
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError
import java.io.Serializable

class AddCustomerActivity : BaseActivity() {

    /**
     * Request codes must differ from each other so onActivityResult can tell which of the four
     * searches has returned.
     */
    private val SEARCH_COUNTRY = 1
    private val SEARCH_PROVINCE = 2
    private val SEARCH_DISTRICT = 3
    private val SEARCH_NEIGHBORHOOD = 4

    /**
     * Created in onCreate and read again in onDestroy, so onDestroy relies on onCreate having
     * reached that assignment.
     */
    private lateinit var dialog: Dialog

    private lateinit var binding: ActivityAddCustomerBinding
    private lateinit var viewModel: AddCustomerActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_customer)

        // The factory passes the application and the NetworkRepository object into the view model,
        // and ViewModelProviders keeps the same instance across configuration changes.
        val viewModelFactory = AddCustomerActivityViewModel.Factory(application, NetworkRepository)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddCustomerActivityViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner the layout's binding expressions would not react to LiveData
        // changes in viewModel.
        binding.lifecycleOwner = this

        // The action bar shows a centred custom view instead of the default title, and its
        // txtTitle text is set by hand below.
        val cmpTitle = supportActionBar
        cmpTitle?.setDisplayShowCustomEnabled(true)
        cmpTitle?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        cmpTitle?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        cmpTitle?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_activity_add_customer)

        // One dialog is built here and reused for every loading phase rather than being created on
        // each change.
        dialog = processIndicator("", this)

        viewModel.isLoading.observe(this, Observer {
                // A null value counts as not loading, so the dialog is dismissed.
                if(it == true) {
                    dialog.show()
                } else {
                    dialog.dismiss()
                }
            })

        viewModel.snackbarString.observe(this, Observer {
                if(it != null) {
                    Snackbar.make(binding.activityAddCustomer, it, Snackbar.LENGTH_SHORT).show()
                }
            })

        viewModel.errorText.observe(this, Observer {
                if(it != null)
                    showError(binding.activityAddCustomer, it)
            })

        // Each new category list replaces the adapter and resets the selection to the first entry.
        viewModel.categoryList.observe(this, Observer {
                if (it != null) {
                    val arrayAdapter = ArrayAdapter<CustomerCategoryModel>(this, android.R.layout.simple_spinner_dropdown_item, it)
                    binding.txtAddCustomerCategory.setAdapter(arrayAdapter)
                    binding.txtAddCustomerCategory.setSelection(0)
                }
            })

        viewModel.isAddressBlank.observe(this, Observer {
            // When isAddressBlank is false, the neighborhood and door hints get a trailing "*" to
            // mark them as required; true or null shows the plain string.
            findViewById<TextInputLayout>(R.id.txtAddCustomerNeighborhoodIL).hint = if(it == false) resources.getString(R.string.neighborhood) + "*" else resources.getString(R.string.neighborhood)
            findViewById<TextInputLayout>(R.id.txtAddCustomerDoorIL).hint = if(it == false) resources.getString(R.string.door_no) + "*" else resources.getString(R.string.door_no)
        })

        viewModel.isEmailRequired.observe(this, Observer {
                // The star is added only when isEmailRequired is exactly true, and null is treated
                // as not required.
                findViewById<TextInputLayout>(R.id.txtAddCustomerEmailIL).hint = if(it == true) resources.getString(R.string.email_lowecase) + "*" else resources.getString(R.string.email_lowecase)
            })

        // Both option lists are read once at creation, so later changes in the view model would
        // not reach these adapters.
        binding.spnAddCustomerAvenueType.setAdapter(ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, viewModel.getOptionsAvenue()))
        binding.spnAddCustomerBlokType.setAdapter(ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, viewModel.getOptionsBlock()))

        viewModel.navigateToSearchCountry.observe(this, Observer {
                // The list is put into the intent as a Serializable extra, and the done call
                // resets the flag so that re-delivery of true, for example after rotation, does
                // not open the search a second time.
                if (it == true) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Country.toString())
                    intent.putExtra(resources.getString(R.string.f_data), viewModel.getCountryList() as Serializable)
                    startActivityForResult(intent, SEARCH_COUNTRY)
                    viewModel.doneNavigatingToSearchCountry()
                }
            })

        viewModel.navigateToSearchProvince.observe(this, Observer {
                if (it == true) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Province.toString())
                    intent.putExtra(resources.getString(R.string.f_data), viewModel.getProvinceList() as Serializable)
                    startActivityForResult(intent, SEARCH_PROVINCE)
                    viewModel.doneNavigatingToSearchProvince()
                }
            })

        viewModel.navigateToSearchDistrict.observe(this, Observer {
                if (it == true) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.District.toString())
                    intent.putExtra(resources.getString(R.string.f_data), viewModel.getDistrictList() as Serializable)
                    startActivityForResult(intent, SEARCH_DISTRICT)
                    viewModel.doneNavigatingToSearchDistrict()
                }
            })

        viewModel.navigateToSearchNeighborhood.observe(this, Observer {
                if (it == true) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Neighborhood.toString())
                    intent.putExtra(resources.getString(R.string.f_data), viewModel.getNeighborhoodList() as Serializable)
                    startActivityForResult(intent, SEARCH_NEIGHBORHOOD)
                    viewModel.doneNavigatingToSearchNeighborhood()
                }
            })

        viewModel.navigateToBack.observe(this, Observer {
                // The flag is cleared before anything else, then the static callback is told that
                // a customer was created, and only then does the screen go back.
                if (it == true) {
                    viewModel.doneNavigatingToBack()
                    onCustomerCreated.created(true)
                    onBackPressed()
                }
            })

        viewModel.selectedCountry.observe(this, Observer {
                // Clearing the field first means that a null selection leaves it empty instead of
                // keeping the old name.
                binding.txtAddCustomerCountry.setText("")
                if (it != null) binding.txtAddCustomerCountry.setText(it.name)
            })

        viewModel.selectedProvince.observe(this, Observer {
                binding.txtAddCustomerProvince.setText("")
                if (it != null) binding.txtAddCustomerProvince.setText(it.name)
            })

        viewModel.selectedDistrict.observe(this, Observer {
                binding.txtAddCustomerDistrict.setText("")
                if (it != null) binding.txtAddCustomerDistrict.setText(it.name)
            })

        viewModel.selectedNeighborhood.observe(this, Observer {
                // A neighborhood also sets the post code, and a null pc becomes an empty field.
                binding.txtAddCustomerNeighborhood.setText("")
                binding.txtAddCustomerPostCode.setText("")
                if (it != null) {
                    binding.txtAddCustomerNeighborhood.setText(it.name)
                    binding.txtAddCustomerPostCode.setText(it.pc ?: "")
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notes, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation finishes the screen without saving or calling the created callback.
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.action_save -> {
                // Only starts the save; the outcome arrives later through isLoading, errorText,
                // snackbarString or navigateToBack.
                viewModel.createCustomer()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancel, leaves the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SEARCH_COUNTRY) {
                // The extra key is the name of the matching SearchActivity.models entry; the !!
                // operators throw if the result carries no data or no extras.
                val _obj = data!!.extras!!.get(SearchActivity.models.countryModel.toString()) as CustomerCountryModel
                viewModel.countrySelection(_obj)
            } else if (requestCode == SEARCH_PROVINCE) {
                val _obj = data!!.extras!!.get(SearchActivity.models.provinceModel.toString()) as CustomerProvinceModel
                viewModel.provinceSelection(_obj)
            } else if (requestCode == SEARCH_DISTRICT) {
                val _obj = data!!.extras!!.get(SearchActivity.models.districtModel.toString()) as CustomerDistrictModel
                viewModel.districtSelection(_obj)
            } else if (requestCode == SEARCH_NEIGHBORHOOD) {
                val _obj = data!!.extras!!.get(SearchActivity.models.neighborhoodModel.toString()) as CustomerNeighborhoodModel
                viewModel.neighborhoodSelection(_obj)
            }
        }
    }

    override fun onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Static and lateinit, so whoever opens this screen must assign it before a save succeeds,
         * or reading it throws UninitializedPropertyAccessException; it also outlives every
         * instance of the activity.
         */
        lateinit var onCustomerCreated: OnCustomerCreated
    }
}
