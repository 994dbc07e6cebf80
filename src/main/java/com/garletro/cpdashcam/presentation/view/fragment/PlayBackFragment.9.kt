package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.fragment.playback.ExoPlayerFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

// Click handling for the playback controls and the switch to live or full screen view.
// Members used here but declared in other parts of the class:
//   fun getFragmentPlayBackBinding(): FragmentPlayBackBinding
//   fun getPlayBackViewModel(): PlayBackViewModel
//   fun getDownloadFileArrayList(): MutableList<String>
//   fun openTimeBottomSheet()
@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {

    private var exoPlayerFragment: ExoPlayerFragment? = null

    private var latLongList: ArrayList<LatLng> = ArrayList()
    private var commonLatLongList: ArrayList<LatLng> = ArrayList()

    private lateinit var logStatus: Logger
    private var watchLocation = false

    private var isDeviceAdded = false
    private var currentFileNode: FileNode? = null

    private var player: ExoPlayer? = null
    private var activity: AppCompatActivity? = null

    private var isPlaying = false
    private var uniqueLatLongSet: MutableSet<LatLng> = mutableSetOf()
    private var fullScreenFileName: String? = null

    /**
     * Handles the play toggle, download, go to live and full screen buttons. Each branch catches
     * its own exceptions and logs them, so a failing click never escapes the handler.
     */
    override fun onClick(view: View) {
        val fragmentPlayBackBinding = getFragmentPlayBackBinding()
        when (view) {
            fragmentPlayBackBinding.ivPlay -> {
                try {
                    // Playback needs one of the four camera types to be connected. If none is, a
                    // toast is shown and nothing else happens.
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext())
                        && !Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "failure"
                        )
                        return
                    }

                    // The same button pauses while playing and starts playback otherwise.
                    if (exoPlayerFragment!!.isPlaying) {
                        exoPlayerFragment!!.pause()
                    } else {
                        // A URL is loaded only when the player has no media item yet and a file is
                        // selected. Otherwise play() resumes whatever is already loaded.
                        if (exoPlayerFragment!!.getCurrentMediaItem() == null && currentFileNode != null) {
                            val newFileURL = currentFileNode!!.name
                            val fileName =
                                newFileURL.substring(newFileURL.lastIndexOf("/") + 1)

                            // The full node name is appended to the host, not only its last path
                            // segment.
                            val finalUrl = "http://192.72.1.1/" + currentFileNode!!.name

                            // Dispatchers.Main is not immediate, so from the click handler this
                            // block runs after the handler returns. The bare play() below
                            // therefore runs before play(finalUrl).
                            lifecycleScope.launch(Dispatchers.Main) {
                                exoPlayerFragment!!.play(finalUrl)
                            }
                        }
                        exoPlayerFragment!!.play()
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception at play button click of player : " + e.message)
                }
            }

            fragmentPlayBackBinding.downloadVideoFile -> {
                try {
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext())
                        && !Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                        return
                    }

                    // Before the time sheet opens, the map is hidden, location watching stops, and
                    // the location list, the common list and the set are all emptied. The scale
                    // and filter layouts are restored, and the download list starts empty.
                    fragmentPlayBackBinding.setMapView(false)
                    watchLocation = false
                    uniqueLatLongSet.clear()
                    commonLatLongList.clear()
                    latLongList.clear()
                    fragmentPlayBackBinding.setScaleLayout(true)
                    fragmentPlayBackBinding.setFilterLayout(true)
                    fragmentPlayBackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                    getDownloadFileArrayList().clear()
                    openTimeBottomSheet()
                } catch (e: Exception) {
                    logStatus.error("Exception on download video file click : " + e.message)
                }
            }

            fragmentPlayBackBinding.goToLive -> {
                try {
                    logStatus.info("Go To Live Clicked.")
                    // When DVR is not connected, F12F32 is checked first, then NovaTek or Jeli.
                    // DVR takes the else branch below.
                    if (!Utility.getDVRConnectionStatus(requireContext())) {
                        if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            goToLiveFromPlayback()
                        } else if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            )
                        ) {
                            try {
                                GlobalConstants.liveLatLongList.clear()
                                // For NovaTek or Jeli, navigation happens only when isDeviceAdded
                                // is set. Otherwise the wrong device alert is shown.
                                if (isDeviceAdded) {
                                    logStatus.info("Device added true on Go To Live click")

                                    // The process is bound to Wi-Fi before navigating to the live
                                    // screen.
                                    NetworkUtil.bindProcess2Wifi()

                                    val action =
                                        PlayBackFragmentDirections.actionPlaybackFragmentToLiveFragment()
                                    findNavController().navigate(action)

                                } else {
                                    logStatus.info("Device added false on Go To click")
                                    UITools.displayAlertForWrongDeviceConnection(
                                        requireContext(),
                                        object : AlertHandlerClickListener {
                                            // Dismissing the alert has no further effect; the user
                                            // stays on playback.
                                            override fun onClick() {
                                            }
                                        }
                                    )
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Go To Live Click : " + e.message)
                            }
                        } else {
                            logStatus.info("Dash cam not connected while click on Go To Live.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } else {
                        try {
                            // Playback is exited before navigating. Here the live location list is
                            // cleared after navigation, while the other branches clear it first.
                            getPlayBackViewModel().exitPlayBack()
                            logStatus.info("Device added true on Go To click")
                            val action =
                                PlayBackFragmentDirections.actionPlaybackFragmentToLiveFragment()
                            findNavController().navigate(action)
                            GlobalConstants.liveLatLongList.clear()
                        } catch (e: Exception) {
                            logStatus.error("Exception at Go To Live Click : " + e.message)
                        }
                    }
                } catch (e: Exception) {
                    logStatus.error("Go To Live Click Error : " + e.message)
                }
            }

            fragmentPlayBackBinding.fullScreen -> {
                try {
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext())
                        && !Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                        return
                    }

                    // These globals are set before the full screen activity starts.
                    GlobalConstants.isGoToFullScreen = true
                    logStatus.info("Playback Video Title 1977 : " + fragmentPlayBackBinding.tvVideoTitle.text)
                    logStatus.info("Playback FullScreen file Name: $fullScreenFileName")
                    // DVR uses fullScreenFileName. Other cameras need currentFileNode, and if it
                    // is null the !! throws and the catch below logs it.
                    val url =
                        if (Utility.getDVRConnectionStatus(requireContext())) fullScreenFileName else currentFileNode!!.fileDownloadUrl
                    GlobalConstants.playbackVideoFileUrl = url
                    logStatus.info("Playback Url while invoking full screen : " + GlobalConstants.playbackVideoFileUrl)
                    // If fullscreenContent has no player, the !! throws and the activity is not
                    // switched. The globals set above stay as set.
                    GlobalConstants.playerCurrentPosition =
                        getFragmentPlayBackBinding().fullscreenContent.player?.currentPosition?.toInt()!!
                    UITools.switchActivity(
                        requireActivity() as DashboardActivity,
                        PlaybackFullScreenActivity::class.java,
                        false
                    )
                } catch (e: Exception) {
                    logStatus.error("Switching to full screen error: " + e.message)
                }
            }

        }
    }

    /**
     * Clears the live location list, then exits playback through the view model. Only the F12F32
     * branch navigates to the live screen. From onClick this is reached only when DVR is not
     * connected.
     */
    private fun goToLiveFromPlayback() {
        try {
            GlobalConstants.liveLatLongList.clear()
            if (Utility.getDVRConnectionStatus(requireContext())) {
                getPlayBackViewModel().exitPlayBack()
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                getPlayBackViewModel().exitF12F32Playback()
                logStatus.info("Device added true on Go To Live Tap")
                val action =
                    PlayBackFragmentDirections.actionPlaybackFragmentToLiveFragment()
                findNavController().navigate(action)
            }
        } catch (e: Exception) {
            logStatus.error("Exception at Go To Live Click : " + e.message)
        }
    }
}
