/*
 * Shows one customer's locations: onCreate reads the customer number, record number and type from
 * companion fields and builds a view model from them. Every LocationsFragment the view model
 * publishes goes into productFragmentLayout. The speed-dial button raises a navigation event in
 * the view model. The activity answers it by starting AddLocationActivity through that activity's
 * companion fields and then clears the event so it fires only once.
 */
package com.dravorio.fieldco.ui.customer.location

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityLocationBinding
import com.dravorio.fieldco.ui.customer.add_location.AddLocationActivity

class LocationActivity : AppCompatActivity() {

    /**
     * Callers set these shared fields before starting the activity. A view model that already
     * exists for this activity is returned as it is, so values changed after the first creation do
     * not reach it.
     */
    companion object {
        var type = 0
        var customerRecno: Int = 0
        var customerNo: String = ""
        private val ADD_LOCATION = 1
    }

    private lateinit var binding: ActivityLocationBinding
    private lateinit var viewModel: LocationActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location)

        val viewModelFactory = LocationActivityViewModel.Factory(customerNo, customerRecno, type)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocationActivityViewModel::class.java)

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            val view = layoutInflater.inflate(R.layout.custom_title, null)
            setCustomView(
                view,
                ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The title text is set inside the inflated custom view, because the standard title is
            // hidden once only DISPLAY_SHOW_CUSTOM is enabled.
            customView?.findViewById<TextView>(R.id.txtTitle)?.text =
                resources.getString(R.string.select_location)
        }

        viewModel.locationFragment.observe(this, Observer {
            it?.let { addFragmentToActivity(it) }
        })


        viewModel.navigateToCreateLocation.observe(this, Observer {
            if (it == true) {
                val intent = Intent(this, AddLocationActivity::class.java)
                // The string customer number is converted with toInt, and -1 is passed when the
                // view model holds null.
                AddLocationActivity.customerNo = viewModel.customerNo?.toInt() ?: -1
                AddLocationActivity.customerRecno = viewModel.customerRecno
                // Handing over the view model's callback lets the add screen trigger a rebuild of
                // the fragment, which the observer above then swaps into the container.
                AddLocationActivity.onLocationCreated = viewModel.onLocationCreated
                startActivityForResult(intent, ADD_LOCATION)
                // Resetting the event to null stops the observer from opening the add screen again
                // when it receives the retained value, for example after a configuration change.
                viewModel.doneNavigatingToCreateLocation()
            }
        })

        binding.btnAddLocation.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                viewModel.navigateToCreateLocation()
                return false
            }

            override fun onToggleChanged(isOpen: Boolean) {

            }
        })

    }

    fun addFragmentToActivity(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment the container holds, so each published
            // LocationsFragment takes the place of the previous one.
            replace(R.id.productFragmentLayout, fragment)
        }.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
