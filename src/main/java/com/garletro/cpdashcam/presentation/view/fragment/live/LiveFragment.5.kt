package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import org.videolan.libvlc.IVLCVout

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(),
    IVLCVout.Callback,
    View.OnClickListener,
    OnMapReadyCallback,
    BackPressedListener {

    lateinit var logStatus: org.apache.log4j.Logger

    var option: String? = null
    var gpsStatus: String? = null



    // Loads events by checking which camera connection is active and dispatching to the matching fetch.
    private fun getEvents() {
        logStatus.info("getEvents() invoked")
        NetworkUtil.bindProcess2Wifi()
        try {
            NetworkUtil.forceWifiNet {
                // A mapView value of true or null counts as shown. With GPS "Yes" and the map
                // shown, the icons are reset only when no live event is playing; otherwise the
                // events icon is marked active.
                if (gpsStatus == "Yes" && fragmentLiveBinding.mapView != false) {
                    // reset icons unless a live event is playing
                    if (!GlobalConstants.liveEventPlay) {
                        fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                        fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
                    }
                } else {
                    fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                    fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                }

                // The connection checks run in a fixed order, so if several report connected, only
                // the first match is fetched.
                if (Utility.getDVRConnectionStatus(requireContext())) {
                    fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
                    fragmentLiveBinding.setMapView(false)
                    // Only the DVR branch sets option; the other branches leave its previous
                    // value.
                    option = "events"

                    // Nothing here turns the progress bar off again.
                    fragmentLiveBinding.setIsProgressBarEnable(true)
                    liveFragmentViewModel.getEventsTrips("Event")
                    callTimeSyncAPI()
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    getNtkEventsVideo()
                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                    getJelieEventsVideo()
                } else if ((Utility.getX21ConnectionStatus(requireContext()))) {
                    getX21EventsVideo()
                } else {
                    logStatus.info("Dash Cam not connected while get Events called")
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        } catch (e: Exception) {
            // An exception that reaches this point is only logged; icons already changed stay as
            // they are and no toast is shown.
            logStatus.error("getEvents() exception on Live Fragment : ${e.message}")
        }
    }

}
