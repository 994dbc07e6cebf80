/*
 * Shows a Google map with one marker once traffic has been routed over the cellular network.
 * onCreate inflates the layout, finds the map fragment and asks NetworkUtil and NetWorkBindUtils
 * for a mobile network. Only when that network is reported available does it start a progress
 * indicator and request the map. onMapReady then stores the map, places the marker and moves the
 * camera, and it stops the progress indicator once the map has finished loading.
 */
package com.garletro.cpdashcam.presentation.view.activity

import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.databinding.ActivityMapsBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import kotlinx.coroutines.launch

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivityMapsBinding
    /**
     * Set in onMapReady; because it is lateinit, reading it before that callback throws.
     */
    private lateinit var mMap: GoogleMap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment


        NetworkUtil.forceCellularNet { _ ->
            NetWorkBindUtils.useMobileNetWork(this, object : NetworkCallback {
                override fun onNetworkStart() {
                }

                override fun onNetworkAvailable(network: Network) {
                    // Paired with Progress.stop in the map-loaded callback set in onMapReady.
                    Progress.start(this@MapsActivity)
                    lifecycleScope.launch {
                        mapFragment.getMapAsync(this@MapsActivity)
                    }
                }

                // The map is requested only from onNetworkAvailable, so on this path onMapReady is
                // never reached.
                override fun onNetworkUnavailable() {
                    UITools.displayToast(
                        this@MapsActivity,
                        this@MapsActivity,
                        "Cellular Traffic Connection Failed.",
                        "warning"
                    )
                }

            })
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add a marker in India and move the camera
        val lng = LatLng(28.58119898, 77.32248111)
        mMap.addMarker(MarkerOptions().position(lng).title("Marker in India"))
        // This fires after the map has rendered, which is later than onMapReady, so the progress
        // indicator is stopped here rather than at the top of this method.
        googleMap.setOnMapLoadedCallback {
            Progress.stop()
            println("onMapLoadedCallback Invoked .")
        }
        // Jumps straight to the marker at zoom 12, then animates to the same target and zoom.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(28.58119898, 77.32248111), 12f))
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 12f))
    }
}
