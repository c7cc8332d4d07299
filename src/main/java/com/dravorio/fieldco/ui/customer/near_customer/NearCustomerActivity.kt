/*
 * Shows nearby customers as map markers and as a list in a bottom sheet, with the data supplied by
 * a view model built on the network repository. The activity sets up the binding, the view model,
 * the custom action-bar title, the list adapter, a loading dialog and the sheet in onCreate, then
 * requests the map asynchronously. All LiveData observers and map listeners are registered only in
 * onMapReady, so no view-model update reaches the screen before the map exists. Marker taps go to
 * the view model by title and expand the sheet, and map taps are forwarded as plain clicks.
 */
package com.dravorio.fieldco.ui.customer.near_customer

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityNearCustomerBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Silences deprecation warnings from calls such as ViewModelProviders.of and
 * setBottomSheetCallback.
 */
@Suppress("DEPRECATION")
class NearCustomerActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var viewModel: NearCustomerActivityViewModel
    private lateinit var binding: ActivityNearCustomerBinding
    /**
     * Assigned in onMapReady; the marker observer and both map listeners read it and are set up
     * only after that assignment.
     */
    private lateinit var mMap: GoogleMap
    private  lateinit var nearCustomerAdapter: NearCustomerAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var loadingDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_near_customer)
        val viewModelFactory = NearCustomerActivityViewModel.Factory(application, NetworkRepository)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NearCustomerActivityViewModel::class.java)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_near_customer) as SupportMapFragment
        mapFragment.getMapAsync(this)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_activity_near_customer)

        nearCustomerAdapter = NearCustomerAdapter()
        binding.nearCustomersList.setHasFixedSize(true)
        binding.nearCustomersList.adapter = nearCustomerAdapter
        // Shown right away and kept up until isLoading emits a value other than true, which can
        // only be observed once the map is ready.
        loadingDialog = processIndicator("", this)
        loadingDialog.show()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Keeps the title's end arrow in step with the sheet: pointing down when expanded and up
        // when collapsed, with other states leaving it as is.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.bottomSheetTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.arrow_down,
                        0
                    )
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.bottomSheetTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.arrow_up,
                            0
                        )

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Toggles the bottom sheet when the end drawable of the title is touched
        binding.bottomSheetTitle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if(event.x >= (binding.bottomSheetTitle.width - binding.bottomSheetTitle.compoundDrawables[2].bounds.width())){
                        if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED){
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        else if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }
            }
            true
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        viewModel.isLoading.observe(this, Observer{
            if(it == true){
                loadingDialog.show()
            } else{
                loadingDialog.dismiss()
            }
        })

        viewModel.snackbarString.observe(this, Observer {
            it?.let { text ->
                Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let { error ->
                showError(binding.root, error)
            }
        })

        viewModel.navigateToBack.observe(this, Observer {
            if(it == true) goBack()
        })

        viewModel.nearCustomerList.observe(this, Observer {
            // Each emission is handed to the adapter wrapped in a new ArrayList, not as the list
            // instance the view model emitted.
            nearCustomerAdapter.submitList(ArrayList(it))
        })

        // Adds each marker in order and moves the camera to the first one at zoom 15. An empty
        // list adds nothing and leaves the camera where it is.
        viewModel.markerList.observe(this, Observer {
            it.forEachIndexed { index, marker->
                mMap.addMarker(marker)
                if(index == 0){
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 15f))
                }
            }
        })

        // Returning true stops the map's default marker handling, so the info window is opened
        // here by hand. The marker title is what identifies the customer to the view model.
        mMap.setOnMarkerClickListener {
            it.showInfoWindow()
            viewModel.onMarkerClick(it.title)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            true
        }

        mMap.setOnMapClickListener {
            viewModel.onMapClick()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> true
    }

    /**
     * Closes any open loading dialog, then suspends for 2000 ms, so the back navigation happens
     * two seconds after navigateToBack turns true.
     */
    private fun goBack() = launch{
        if(loadingDialog.isShowing) loadingDialog.dismiss()
        delay(2000)
        super.onBackPressed()
    }

    /**
     * Dismisses the loading dialog before the activity stops, so it does not stay attached to a
     * window that is no longer visible.
     */
    override fun onStop() {
        if(loadingDialog.isShowing) loadingDialog.dismiss()
        super.onStop()
    }
}
