package com.garletro.cpdashcam.presentation.view.fragment

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    @Inject
    lateinit var logStatus: Logger

    //Google Map Utilities Variables
    private lateinit var googleMap: GoogleMap
    private var currentMarker: Marker? = null
    private lateinit var manager: NovaManager
    private var endMarker: Marker? = null
    private var globalStartPointDraw: Boolean = false
    private var zoomAfterDefaultAnimation: Boolean = false  // It helps us to pause for local video when user use any map options like(zoom-in/zoom-out)
    private var isMapLoaded: Boolean = false   // it check if device google map loaded or not

    // Video and Map utilities
    private var commonLatLongList: ArrayList<LatLng> = ArrayList()

    @Inject
    lateinit var player: ExoPlayer


    lateinit var activity: AppCompatActivity


    fun downloadNovaTekFileGPSData(currentFileNode: FileNode) {
        try {
            logStatus.info("co ordinate for current video file : " + currentFileNode.fPath)

            Progress.start(requireContext())
            manager.getOnLineVideoGpsInfo(currentFileNode.fPath, TimeoutNetCallBack(object :
                NetCallBack {
                override fun onResponseSuccess(novaGPSResponse: Any?) {
                    try {
                        // Stopped before the null check, so the spinner also closes on an empty
                        // response.
                        Progress.stop()
                        if (novaGPSResponse != null) {
                            // The process is bound to cellular before rendering; the map-loaded
                            // callback binds it to Wi-Fi.
                            NetworkUtil.bindProcess2Cellular()
                            logStatus.info("NovaTek GPS Data : " + novaGPSResponse)
                            renderGPSDataOnGoogleMap(novaGPSResponse.toString())
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in getting Nova Tek GPS Data from success response callback : " + e.message)
                    }
                }

                override fun onResponseError(error: Any?) {
                    Progress.stop()
                    logStatus.error("Error in NovaTek GPS Info Service $error")

                    UITools.displayToast(requireContext(), requireActivity(), "GPS Data Not Found.", "warning")
                }
            }))
        } catch (e: Exception) {
            // Closes the spinner started above when the request cannot be issued, for example
            // while manager is still uninitialised.
            Progress.stop()
            logStatus.error("Exception in NovaTek GPS Info Service " + e.message)
        }
    }

    /**
     * Needs googleMap from onMapReady; before that, the lateinit access throws and the catch logs
     * it.
     */
    private fun addPolyLine(latLngs: List<LatLng>) {
        try {


            commonLatLongList.addAll(latLngs)

            val polyLineOptions = PolylineOptions()
            polyLineOptions.width(15f)
            polyLineOptions.color(Color.BLUE)
            polyLineOptions.geodesic(true)
            polyLineOptions.zIndex(-1f)
            polyLineOptions.startCap(RoundCap() as Cap)
            polyLineOptions.endCap(RoundCap() as Cap)
            polyLineOptions.jointType(JointType.ROUND)
            // The accumulated list is drawn, not just the new points, so each call adds a fresh
            // polyline covering the whole route so far; earlier polylines stay on the map
            // underneath.
            polyLineOptions.addAll(commonLatLongList)

            googleMap.addPolyline(polyLineOptions)

            // start and end code
            val startLatLng = commonLatLongList[0]   // start point
            // With no points collected, the polyline above is still added and this indexing
            // throws; the catch below only logs it.
            val endLatLng = commonLatLongList[commonLatLongList.size - 1] // end point

            // The start pin is drawn once per fragment instance, since nothing shown resets this
            // flag; the end pin below moves on every call.
            if (!globalStartPointDraw) {
                globalStartPointDraw = true
                val startPointMarker = MarkerOptions().position(startLatLng).title("start")
                googleMap.addMarker(
                    startPointMarker.icon(
                        Utility.bitmapFromVector(
                            requireContext(), R.mipmap.start_point_pin
                        )
                    )
                )!!
            }
            val endingPointMarker = MarkerOptions().position(endLatLng).title("end")
            val endMarkerOption =
                endingPointMarker.icon(Utility.bitmapFromVector(requireContext(), R.mipmap.end_point_pin))
            // Only one end pin is kept: the previous one is removed before the new last point is
            // marked.
            endMarker?.remove()
            endMarker = googleMap.addMarker(endMarkerOption)!!
            // end point code ends


        } catch (e: Exception) {
            logStatus.info("Exception at PolyLine code $e.")
        }
    }

    private fun addMarker(latLng: LatLng) {
        try {
            val marker = MarkerOptions().position(latLng)
            marker.icon(
                Utility.bitmapFromVector(
                    requireContext(), R.mipmap.location_car_icon
                )
            )
            // Only one car marker is kept: the old one is removed before the new position is
            // added.
            currentMarker?.remove()
            currentMarker = googleMap.addMarker(marker)!!
            // Recentres at the default zoom on each call, which the camera listeners in onMapReady
            // compare against.
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, GlobalConstants.APP_MAP_ZOOM
                )
            )
        } catch (e: Exception) {
            println("Exception at Add Marker Function $e")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            this.googleMap = googleMap
            this.googleMap.uiSettings.isCompassEnabled = true

            // Once the camera has settled at the default zoom, any zoom change away from it pauses
            // playback.
            this.googleMap.setOnCameraChangeListener { cameraPosition: CameraPosition ->
                if (cameraPosition.zoom != GlobalConstants.APP_MAP_ZOOM && zoomAfterDefaultAnimation) {
                    player.pause()
                }
            }

            this.googleMap.setOnCameraIdleListener {
                // Until the camera first settles at the default zoom, the zoom animation in
                // addMarker cannot pause the player; this flag is never cleared again.
                if (googleMap.cameraPosition.zoom == GlobalConstants.APP_MAP_ZOOM) {
                    this.zoomAfterDefaultAnimation = true
                }
            }

            this.googleMap.setOnMapLoadedCallback {
                getFragmentPlayBackBinding().mapLoader = false
                isMapLoaded = true
                NetworkUtil.bindProcess2Wifi()
            }

        } catch (e: Exception) {
            logStatus.error("Exception in onMapReady Callback is : " + e.message)
        }
    }


}
