package com.garletro.cpdashcam.presentation.view.fragment

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.X21PlaybackFullScreenActivity
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : Hilt_X21PlaybackFragment(), View.OnClickListener,
    OnMapReadyCallback {

    lateinit var logStatus: Logger

    // Initialize a nullable variable that will hold the reference to AppCompatActivity
    private var activity: AppCompatActivity? = null

    private val handler = Handler(Looper.getMainLooper())

    private var latLongList: ArrayList<LatLng> = ArrayList()

    private var commonLatLongList: ArrayList<LatLng> = ArrayList()

    private var fullScreenFileName: String = ""

    private lateinit var googleMap: GoogleMap

    private var uniqueLatLongSet: MutableSet<LatLng> = mutableSetOf()

    private lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding

    private var watchLocation : Boolean = false
    private lateinit var wifiReceiver: BroadcastReceiver

    private var currentFileNode: FileNode? = null
    private var mTimer: Timer? = null
    private var isPlaying: Boolean = false

    override fun onClick(view: View) {

        when (view) {
            x21PlaybackBinding.mpegPlay -> {
                try {
                    // Every camera command below is guarded by this check, and nothing changes
                    // when the camera is disconnected.
                    if (!Utility.getX21ConnectionStatus(requireContext())) {
                        UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "failure")
                        return
                    }
                    if (isPlaying) {
                        logStatus.info("Previously was playing, Now it is Paused.")
                        // The same command is sent to pause and to resume, so isPlaying alone
                        // decides which branch runs and must stay in step with what the camera is
                        // doing.
                        CamWrapper.getInstance().SMCamSendPausePlayback { s: String -> }
                        stopTimer()
                        x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.new_play_icon)
                        isPlaying = false
                    } else {
                        logStatus.info("Previously was Pause, Now it is Played.")
                        CamWrapper.getInstance().SMCamSendPausePlayback { s: String -> }
                        startTimer()
                        x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.pause_icon)
                        isPlaying = true
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception at play button click of player : ${e.message}")
                }
            }

            x21PlaybackBinding.downloadVideoFile -> {
                try {
                    // Check Dash Cam connectivity before proceeding
                    if (!Utility.getX21ConnectionStatus(requireContext())) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                        return
                    }
                    // Proceed if Dash Cam is connected
                    x21PlaybackBinding.setMapView(false)
                    watchLocation = false
                    uniqueLatLongSet.clear()
                    commonLatLongList.clear()
                    latLongList.clear()
                    x21PlaybackBinding.setFilterLayout(true)
                    x21PlaybackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                    // The download list is emptied before the sheet opens, so only the new time
                    // range is listed.
                    getDownloadFileArrayList().clear()
                    openTimeBottomSheet()
                } catch (e: Exception) {
                    logStatus.error("Exception on download video file click : ${e.message}")
                }
            }

            x21PlaybackBinding.goToLive -> {
                try {
                    logStatus.info("Go To Live Clicked.")
                    if (Utility.getX21ConnectionStatus(requireContext())) {
                        goToLiveFromPlayback()
                    } else {
                        logStatus.info("Dash cam not connected while click on Go To Live.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                } catch (e: Exception) {
                    logStatus.error("Go To Live Click Error : ${e.message}")
                }
            }

            x21PlaybackBinding.fullScreen -> {
                try {
                    if (Utility.getX21ConnectionStatus(requireContext())) {
                        // This flag makes onStop skip stopping playback and the decoder while the
                        // full-screen activity covers this fragment.
                        GlobalConstants.goToFullScreen = true
                        GlobalConstants.playbackVideoFileUrl = fullScreenFileName.ifEmpty { "" }
                        // The pause is sent on the IO dispatcher, so it can run after the
                        // full-screen activity has already been started.
                        lifecycleScope.launch(Dispatchers.IO) {
                            CamWrapper.getInstance().SMCamSendPausePlayback { s: String -> }
                            stopTimer()
                            isPlaying = false
                        }
                        x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.new_play_icon)
                        val intent =
                            Intent(
                                requireActivity() as DashboardActivity,
                                X21PlaybackFullScreenActivity::class.java
                            ).apply {
                                // If no file has been chosen, currentFileNode!! throws here, the
                                // catch below logs it and no activity is started.
                                println("Playback File name is ${currentFileNode!!.name}")
                                putExtra("fileName", currentFileNode!!.name)
                                putExtra("duration", currentFileNode!!.duration)
                            }
                        ActivityUtils.startActivity(intent)
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                } catch (e: Exception) {
                    logStatus.error("Switching to full screen error: ${e.message}")
                }
            }
        }
    }

    private fun goToLiveFromPlayback() {
        try {
            // The live position list is cleared before the connection check, so it is empty even
            // when navigation does not happen.
            GlobalConstants.liveLatLongList.clear()
            if (Utility.getX21ConnectionStatus(requireContext())) {
                logStatus.info("Device added true on Go To Live Tap")
                val action =
                    X21PlaybackFragmentDirections.actionX21PlaybackFragmentToLiveFragment()
                findNavController().navigate(action)

            }
        } catch (e: Exception) {
            logStatus.error("Exception at Go To Live Click : ${e.message}")
        }
    }

    /**
     * Returns minutes since midnight and drops seconds; a time part of 13:30:45 gives 13 * 60 + 30
     * = 810.
     */
    fun getActualMinutesOfDate(dateString: String): Int {
        try {
            lateinit var pattern: DateTimeFormatter
            if (Utility.getX21ConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")
            } else {
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "warning")
            }
            // When the camera is disconnected, pattern is never assigned, so reading it throws and
            // the catch below makes the result 0, the same value as midnight.
            val dateTime = LocalDateTime.parse(dateString, pattern)
            val minutes = dateTime.hour * 60 + dateTime.minute
            return minutes
        } catch (e: Exception) {
            logStatus.error("Exception in getActualMinutesOfDate  is : ${e.message}")
        }
        return 0
    }

    /**
     * All three steps share one try, so a failure in an earlier step skips the steps after it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            googleMap.clear()  // Clear the map when the view is destroyed
            requireActivity().unregisterReceiver(wifiReceiver)
            // Passing null removes every pending callback and message, so nothing posted earlier
            // runs against the destroyed view.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            logStatus.error("Exception at onDestroyView : ${e.message}")
        }

    }

    override fun onPause() {
        super.onPause()
        try {
            Progress.stop()
            // The full-screen flag is reset on every pause of this fragment.
            GlobalConstants.playbackFullScreen = false
        } catch (e: Exception) {
            logStatus.error("Exception in onPause() of Play Back ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()

        // While full screen is opening, the camera session and decoder are left running for the
        // new activity to use.
        if (!GlobalConstants.goToFullScreen) {
            // Teardown is sent only while the camera is connected; otherwise the decoder and timer
            // are left as they are.
            if (Utility.getX21ConnectionStatus(requireContext())) {
                x21PlaybackBinding.mpegSurfacePlayer.onPause()
                CamWrapper.getInstance().SMCamSendStopPlayback { s: String ->
                    logStatus.info("stop file respond on playback:$s")
                }
                // The order is: stop on the camera, reset buffering, drop queued camera commands,
                // then stop the local decoder.
                ffmpegWrapper.naSetBufferingTime(0L)
                CamWrapper.getInstance().SMCamClearCommandQueue()
                ffmpegWrapper.naStop()
                // The timer is stopped only if one was started.
                if (mTimer != null) {
                    stopTimer()
                }
            }
        }
        Log.d("DataStore", "File Exists After Restart Line No. 2137: ${isDataStoreFileExists()}")
    }
}
