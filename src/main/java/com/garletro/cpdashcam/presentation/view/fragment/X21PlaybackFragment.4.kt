package com.garletro.cpdashcam.presentation.view.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    lateinit var activity: AppCompatActivity

    lateinit var logStatus: Logger

    // Google Map
    private var isMapLoaded = false
    /**
     * Set only in onMapReady; addPolyLine and addMarker called earlier throw, and their catch
     * blocks log it.
     */
    private lateinit var googleMap: GoogleMap
    private var currentMarker: Marker? = null
    private var endMarker: Marker? = null

    // LatLongList
    private var latLongList: ArrayList<LatLng> = ArrayList()
    /**
     * Collects every point passed to addPolyLine; this class never clears it.
     */
    private var commonLatLongList: ArrayList<LatLng> = ArrayList()

    // Watch Location
    var watchLocation = false

    // Data-Binding
    lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding

    private var zoomAfterDefaultAnimation = false
    /**
     * Keeps the start marker to a single draw for the fragment's lifetime, while the end marker
     * moves with each call.
     */
    private var globalStartPointDraw = false

    /**
     * Handle on Map Ready Callback and fetch data to set onto Google map.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        try {

            this.googleMap = googleMap

            this.googleMap.uiSettings.isCompassEnabled = true

            this.googleMap.setOnCameraChangeListener {
                if (it.zoom != GlobalConstants.APP_MAP_ZOOM && zoomAfterDefaultAnimation) {
                    // After Zoom to Marker in one direction, user trying to change zoom level manually, though still
                    // can reset this to default position.
                }
            }

            this.googleMap.setOnCameraIdleListener {
                // Exact float comparison: the flag is set once the camera settles at the default
                // zoom, as after addMarker's animation, and this class never resets it.
                if (googleMap.cameraPosition.zoom == GlobalConstants.APP_MAP_ZOOM) {
                    zoomAfterDefaultAnimation = true
                }
            }

            this.googleMap.setOnMapLoadedCallback {
                x21PlaybackBinding.setMapLoader(false)
                isMapLoaded = true
                // isMapLoaded is set before the work starts, so later renders can keep the loader
                // hidden.
                lifecycleScope.launch(Dispatchers.IO) {
                    onMapReadyCoroutine()
                }
            }

        } catch (exception: Exception) {
            logStatus.error("Exception in onMapReady Callback is : ".plus(exception.message))
        }

    }

    /*
    Check if data store file is exits or not
     */
    fun isDataStoreFileExists(): Boolean {
        val dataStorePath = requireContext().applicationContext.filesDir?.parent
            ?.let { it + "/datastore/Device_Detail_Data_Store.preferences_pb" }
        // Throws NullPointerException if filesDir or its parent is null.
        val datastoreFile = dataStorePath?.let { File(it) }!! // Adjust filename to match what you use
        Log.d("DataStore", "DataStore File Exists: ${datastoreFile.exists()}")
        return datastoreFile.exists()
    }

    /**
     * Function to Rendering GPS Data on Google Map
     */
    private fun renderGPSDataOnGoogleMap(originXml: String) {

        try {

            println("GPS Data for CarKam : ".plus(originXml))

            latLongList.clear()

            if (latLongList.isEmpty()) {
                Progress.stop()
                watchLocation = false
                UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.gps_data_not_found), "warning")
            }

            if (latLongList.isNotEmpty()) {

                watchLocation = true

                val localWatchLocation = watchLocation

                if (localWatchLocation) {

                    try {
                        Progress.stop()
                        x21PlaybackBinding.setMapLoader(!isMapLoaded)
                        x21PlaybackBinding.mapIcon.setImageResource(R.drawable.location_active_icon)
                        x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                        x21PlaybackBinding.setFilterLayout(false)
                        x21PlaybackBinding.setMapView(true)
                        // Map objects are changed on the main thread, so drawing is launched on
                        // Dispatchers.Main.
                        lifecycleScope.launch(Dispatchers.Main) { addPolyLine(latLongList) }
                    } catch (exception: Exception) {
                        logStatus.error("Exception at Rotating Google Map Camera : ".plus(exception.message))
                    }
                }
            }

            println("Lat Long List size at last of renderGoogleMapData function : ".plus(latLongList.size))

        } catch (exception: Exception) {
            logStatus.error("Exception at Render GPS data : ".plus(exception.message))
        }
    }

    /**
     * Draw Route on maps using Lat Long
     * @param latLngs List<LatLng>
     */
    private fun addPolyLine(latLngs: List<LatLng>) {

        try {

            // Points are appended, not replaced, so each call draws one polyline over every point
            // so far: calls with 3 and then 2 points draw a second line of 5 points.
            commonLatLongList.addAll(latLngs)

            val option = PolylineOptions().apply {
                width(15f)
                color(Color.BLUE)
                geodesic(true)
                // A negative z-index keeps the route drawn beneath the markers.
                zIndex(-1f)
                startCap(RoundCap())
                endCap(RoundCap())
                jointType(JointType.ROUND)
                addAll(commonLatLongList)
            }
            googleMap.addPolyline(option)

            // Because points accumulate, start is the first point ever passed in and end is the
            // latest; an empty list throws here, after an empty polyline was already added, and is
            // logged by the catch below.
            val start = commonLatLongList[0]
            val end = commonLatLongList[commonLatLongList.size - 1]

            if (!globalStartPointDraw){
                globalStartPointDraw = true
                googleMap.addMarker(
                    MarkerOptions().position(start).title("start").icon(Utility.bitmapFromVector(requireContext(), R.mipmap.start_point_pin))
                )!!
            }
            val endMarkerOptions = MarkerOptions().position(end).title("end").icon(Utility.bitmapFromVector(requireContext(), R.mipmap.end_point_pin))
            // Removing the old end marker first leaves one end marker, at the newest end point.
            endMarker?.remove()
            endMarker = googleMap.addMarker(endMarkerOptions)!!

        } catch (exception: Exception) {
            logStatus.info("Exception at PolyLine code ".plus(exception).plus("."))
        }
    }

    /*
    Animate google maps
    */
    private fun addMarker(latLong: LatLng) {
        try {

            val markerOptions = MarkerOptions()
                .position(latLong)
                .icon(Utility.bitmapFromVector(requireContext(), R.mipmap.location_car_icon))

            // Only one car marker is kept; the previous one is removed before adding the next.
            currentMarker?.remove()

            currentMarker = googleMap.addMarker(markerOptions)!!
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLong, GlobalConstants.APP_MAP_ZOOM))

        } catch (exception: Exception) {
            println("Exception at Add Marker Function ".plus(exception))
        }
    }

}
