/*
 * Shows one person's last reported position on a Google map, with a titled marker and the camera
 * centred on it. The caller must set the companion personnelName before the activity starts,
 * because onCreate passes it to the view model factory. After the map is ready, onMapReady asks
 * the view model for the location and observes mapData. Error and toast messages are observed from
 * onCreate and shown as short toasts.
 */
package com.dravorio.fieldco.ui.team.maps

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.network.NetworkRepository

class MapsActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    private lateinit var viewModel: MapsActivityViewModel

    companion object {
        /**
         * Read once in onCreate to build the view model, so it must be assigned before the
         * activity is launched or reading the lateinit property throws.
         */
        lateinit var personnelName: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A factory is needed because the view model takes constructor arguments, and the provider
        // keeps the same instance across configuration changes.
        viewModel =
            ViewModelProviders.of(this, MapsActivityViewModel.Factory(NetworkRepository, personnelName))
                .get(MapsActivityViewModel::class.java)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The result arrives in onMapReady, and mMap is only assigned there, so no code before
        // that callback may touch the map.
        mapFragment.getMapAsync(this)
        viewModel.errorText.observe(this, Observer {
            if (it != null)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.toastText.observe(this, Observer {
            if (it != null)
                // toastText carries string resource ids, which is why getString is called here,
                // while errorText already holds display text.
                Toast.makeText(this, getString(it), Toast.LENGTH_SHORT).show()
        })
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Fetching starts only after mMap is set, so the marker observer below never runs against
        // an unassigned map.
        viewModel.getLocation()
        viewModel.mapData.observe(this, Observer {
            // The Triple holds position, zoom level and relative time text, and the third part is
            // formatted into the marker title.
            if (it != null) {
                mMap.addMarker(
                    MarkerOptions().position(it.first)
                        .title(resources.getString(R.string.personnel_location, it.third))
                )
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.first, it.second))
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Returns true for every item, not only the home button.
        return true
    }
}
