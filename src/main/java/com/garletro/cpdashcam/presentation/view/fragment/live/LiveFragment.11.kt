package com.garletro.cpdashcam.presentation.view.fragment.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.garletro.cpdashcam.BR
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentLiveBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout

@AndroidEntryPoint
class LiveFragment : BaseFragment<FragmentLiveBinding>(R.layout.fragment_live, BR.liveScreenViewModel),
    IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback, BackPressedListener {

    private val isFrontCam: Boolean = false

    private var isMapTrue : Boolean = false

    private var googleMap: GoogleMap? = null

    private var liveRecordingVisibility = false
    private var eventApiCounter = 0

    private lateinit var logStatus : Logger

    private fun liveScreenErrorHandler(response: EventTask<*>) {
        try {
            when {
                // Messages are matched by substring in this order, so the first matching text
                // picks the toast. A null message falls through to the else branch.
                response.message?.contains("HTTP FAILED: java.net.SocketException") == true -> {
                    try {
                        fragmentLiveBinding.setIsProgressBarEnable(false)
                        logStatus.error("Time out Exception in try block. . . .")
                        logStatus.info("Event API Counter in Error Block : $eventApiCounter")
                        UITools.displayToast(
                            requireContext(), requireActivity(),
                            "Time Out , Please try after some time.",
                            "failure"
                        )
                    } catch (e: Exception) {
                        // Reached only if the toast or logging above throws. If requireContext
                        // throws again here, the outer catch logs it, and the progress bar is left
                        // as it was.
                        UITools.displayToast(
                            requireContext(), requireActivity(),
                            "Please Try in Stable Network Area or Use another network data.",
                            "failure"
                        )
                        logStatus.error("Error Response at Live Fragment in Catch Block : ${response.message}")
                        fragmentLiveBinding.setIsProgressBarEnable(false)
                    }

                }

                response.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true -> {
                    logStatus.info("EventTask.Error : ${response.message}")
                    UITools.displayToast(
                        requireContext(), requireActivity(),
                        "Network Connection not stable, please try with another connection",
                        "failure"
                    )
                }

                // This branch stops Progress but leaves the binding's progress bar flag as it was.
                response.message?.contains("java.net.SocketTimeoutException") == true -> {
                    logStatus.info("EventTask.Error : ${response.message}")
                    Progress.stop()
                }

                else -> {
                    logStatus.info("Event API Counter in Error else Block : $eventApiCounter")
                    logStatus.error("Error Response at Live Fragment : ${response.message}")
                    fragmentLiveBinding.setIsProgressBarEnable(false)

                }
            }
        } catch (e: Exception) {
            logStatus.error("Error in Live Screen Error Handler : ${e.message}")
        }
    }

    override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {
        logStatus.error("Exception in onSurfacesDestroyed() of Live Fragment is : $vlcVout")
    }

    override fun onHardwareAccelerationError(vlcVout: IVLCVout) {
        logStatus.error("Exception in onHardwareAccelerationError() of Live Fragment is : $vlcVout")
    }

    // Picks the live stream URL for whichever camera type is currently connected.
    fun getRtspUrl(): String {
        // Stays empty when no connection status is true, so callers get "" rather than null.
        var rtsp = ""
        // The status checks run in this order, so if several report connected, the earliest one
        // wins.
        if (Utility.getDVRConnectionStatus(requireContext())) {
            // isFrontCam is a constant false, so a carkam connection always plays the rear URL.
            rtsp = if (isFrontCam) {
                deviceManager.device.rtspFrontUrl.toString()
            } else {
                deviceManager.device.rtspRearUrl.toString()
            }
            logStatus.info("Video Play URL for carkam: $rtsp")
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            rtsp = GlobalConstants.LIVE_SCREEN_LINK
            logStatus.info("Video Play URL for novatek: $rtsp")
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            rtsp = GlobalConstants.LIVE_SCREEN_LINK_M_200
            logStatus.info("Video Play URL for Jieli: $rtsp")
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            rtsp = "rtsp://192.168.1.250/xxx.mov"
            logStatus.info("Video Play URL for F12F32: $rtsp")
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            rtsp = "rtsp://192.168.25.1:8080/?action=stream"
            logStatus.info("Video Play URL for X21: $rtsp")
        }
        return rtsp
    }

    private fun hideIcon() {
        try {
            logStatus.info("Hide live screen icons")
            // A black foreground covers both players while the icons are hidden, and viewIcon
            // clears it again.
            fragmentLiveBinding.videoView.foreground = ColorDrawable(Color.BLACK)
            fragmentLiveBinding.mpegSurfacePlayer.foreground = ColorDrawable(Color.BLACK)
            // liveRecordingVisibility tracks whether the top bar is shown.
            liveRecordingVisibility = false
            fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
            fragmentLiveBinding.playPause.setImageResource(R.drawable.new_play_icon)
        } catch (e: Exception) {
            logStatus.error("Exception at hideIcon() is ${e.message}")
        }
    }

    private fun viewIcon() {
        try {
            logStatus.info("View live screen icons")
            fragmentLiveBinding.videoView.foreground = null
            fragmentLiveBinding.mpegSurfacePlayer.foreground = null
            liveRecordingVisibility = true
            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            fragmentLiveBinding.playPause.setImageResource(R.drawable.pause_icon)
        } catch (e: Exception) {
            logStatus.error("Exception at viewIcon() is ${e.message}")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            logStatus.info("Google Map Ready is called.")
            this.googleMap = googleMap
            logStatus.info("Google Map is Initialized")
            // Without location permission this throws SecurityException. The catch below then logs
            // it, and the loaded callback is never registered.
            googleMap.isMyLocationEnabled = true
            GoogleMapOptions().compassEnabled(true)
            // isMapTrue is set and the last location read only after the map has finished loading,
            // not merely when it is ready.
            googleMap.setOnMapLoadedCallback {
                println("Live Fragment : setOnMapLoadedCallback invoked .")
                isMapTrue = true
                observeMapLastLocation()
            }

        } catch (e: Exception) {
            logStatus.error("Exception at on map ready ${e.message}")
        }
    }
}
