/*
 * Screen for adding a location to a customer: it builds an AddLocationActivityViewModel from the
 * companion values, binds it to the layout and reacts to its LiveData. Country, province and
 * district are each picked by starting SearchActivity with the list the view model emits. The
 * chosen model comes back through onActivityResult and is passed to the matching select method.
 * Saving from the menu calls createLocation; when locationCreated emits, the callback runs, the
 * list is returned as the result and the activity closes.
 */
package com.dravorio.fieldco.ui.customer.add_location

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddLocationBinding
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.location.OnLocationCreated
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class AddLocationActivity : BaseActivity() {

    private lateinit var binding: ActivityAddLocationBinding
    private lateinit var viewModel: AddLocationActivityViewModel
    /**
     * Progress indicator that follows isLoading; it is created in onCreate and dismissed in
     * onDestroy if still showing.
     */
    private lateinit var dialog: Dialog

    /**
     * Request codes that onActivityResult uses to tell the three SearchActivity launches apart.
     */
    private val SEARCH_COUNTRY = 1
    private val SEARCH_PROVINCE = 2
    private val SEARCH_DISTRICT = 3

    /**
     * Static state shared by every instance. A caller must set it before starting the activity,
     * because onCreate reads it when building the factory, and it keeps its values after the
     * activity finishes.
     */
    companion object {
        var customerNo: Int = 0
        var customerRecno: Int? = 0
        var onLocationCreated: OnLocationCreated? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_location)

        val application = requireNotNull(this).application
        val dataSource = NetworkRepository
        val viewModelFactory =
            AddLocationActivityViewModel.Factory(
                application,
                dataSource,
                customerNo,
                customerRecno,
                onLocationCreated
            )
        // ViewModelProviders returns the existing view model after a configuration change, so the
        // factory's customer values only count the first time.
        viewModel =
            ViewModelProviders.of(
                this, viewModelFactory
            )[AddLocationActivityViewModel::class.java]
        binding.viewModel = viewModel

        // Needed so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        val mActionBar = supportActionBar

        mActionBar?.setDisplayShowCustomEnabled(true)

        // Passing only DISPLAY_SHOW_CUSTOM replaces every display flag, which is why home and up
        // are enabled again after this call.
        mActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        val mCustomView = layoutInflater.inflate(R.layout.custom_title, null)
        val lp = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        mActionBar?.setCustomView(mCustomView, lp)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            resources.getString(R.string.title_activity_add_location)

        dialog = processIndicator("", this)
        // Both null and false hide the dialog; only true shows it.
        viewModel.isLoading.observe(this, Observer {
            if (it == true)
                dialog.show()
            else
                dialog.dismiss()
        })

        viewModel.snackbarString.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.activityAddLocation, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let { error ->
                showError(binding.activityAddLocation, error)
            }
        })

        viewModel.selectedCountry.observe(this, Observer {
            // A null selection shows an empty field.
            binding.txtAddLocationCountry.setText(it?.name ?: "")
        })

        viewModel.selectedProvince.observe(this, Observer {
            binding.txtAddLocationProvince.setText(it?.name ?: "")
        })

        viewModel.selectedDistrict.observe(this, Observer {
            binding.txtAddLocationDistrict.setText(it?.name ?: "")
        })

        // Null values are skipped, so only a non-null list starts a search.
        // doneNavigatingToCountrySearch is called right after the launch, once per emitted list.
        viewModel.navigateToCountrySearch.observe(this, Observer {

            it?.let { countries ->

                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Country.toString())
                intent.putExtra(resources.getString(R.string.f_data), countries)

                startActivityForResult(intent, SEARCH_COUNTRY)

                viewModel.doneNavigatingToCountrySearch()

            }
        })

        viewModel.navigateToProvinceSearch.observe(this, Observer {

            it?.let { provinces ->

                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Province.toString())
                intent.putExtra(resources.getString(R.string.f_data), provinces)

                startActivityForResult(intent, SEARCH_PROVINCE)

                viewModel.doneNavigatingToProvinceSearch()

            }
        })

        viewModel.navigateToDistrictSearch.observe(this, Observer {

            it?.let { districts ->

                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(
                    resources.getString(R.string.f_type),
                    SearchActivity.types.District.toString()
                )
                intent.putExtra(resources.getString(R.string.f_data), districts)

                startActivityForResult(intent, SEARCH_DISTRICT)

                viewModel.doneNavigatingToDistrictSearch()

            }
        })

        // The OnLocationCreated callback runs before the result is set and the activity finishes.
        // The created list is returned under the locationModel key.
        viewModel.locationCreated.observe(this, Observer {

            it?.let { locationList ->

                viewModel.onLocationCreated?.let { location ->
                    location.created()
                }

                val intent = Intent()
                intent.putExtra(
                    SearchActivity.models.locationModel.toString(),
                    locationList
                )
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notes, menu)
        return true
    }

    /**
     * Save does not close the screen; the activity only finishes when locationCreated emits a
     * non-null list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                viewModel.createLocation()
                true
            }
            // Finishing without setResult gives the caller RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled search is ignored, so the earlier selection stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SEARCH_COUNTRY) {
                // The non-null assertions and the cast throw if SearchActivity returns OK without
                // a countryModel extra of this type.
                val selectedCountry =
                    data!!.extras!![SearchActivity.models.countryModel.toString()] as CustomerCountryModel
                viewModel.onCountrySelect(selectedCountry)

            } else if (requestCode == SEARCH_PROVINCE) {

                val selectedProvince =
                    data!!.extras!![SearchActivity.models.provinceModel.toString()] as CustomerProvinceModel
                viewModel.onProvinceSelect(selectedProvince)

            } else if (requestCode == SEARCH_DISTRICT) {

                val selectedDistrict =
                    data!!.extras!![SearchActivity.models.districtModel.toString()] as CustomerDistrictModel
                viewModel.onDistrictSelect(selectedDistrict)

            }
        }

    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (dialog.isShowing)
            dialog.dismiss()

        super.onDestroy()
    }
}
