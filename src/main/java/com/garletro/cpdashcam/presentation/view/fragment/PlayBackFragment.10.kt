package com.garletro.cpdashcam.presentation.view.fragment

import android.content.BroadcastReceiver
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentPlayBackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

/**
 * Playback fragment: minute-of-day parsing from date strings, teardown and
 * pause/stop handling, and starting playback of a given URL or time offset.
 */
@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener,
    OnMapReadyCallback {

    private var _fragmentPlayBackBinding: FragmentPlayBackBinding? = null
    lateinit var activity: AppCompatActivity
    lateinit var logStatus: Logger
    lateinit var player: ExoPlayer
    private lateinit var analyticsListener: AnalyticsListener
    private lateinit var googleMap: GoogleMap
    private var fleet: Boolean = false
    private lateinit var downloadReceiver: BroadcastReceiver
    private lateinit var wifiReceiver:BroadcastReceiver

    override fun onDestroyView() {
        super.onDestroyView()
        // Any step that throws skips every later step, so a failure here can leave the receiver
        // registered and the binding set.
        try {
            if (Utility.getDVRConnectionStatus(requireContext()) ||
                Utility.getNovaTekConnectionStatus(requireContext()) ||
                Utility.getJeliConnectionStatus(requireContext())
            ) {
                // The player is stopped and released only for DVR, NovaTek or Jeli connections.
                player.removeAnalyticsListener(analyticsListener)
                player.stop()
                player.release()
            }

            googleMap.clear()
            requireActivity().unregisterReceiver(wifiReceiver)
            _fragmentPlayBackBinding = null
        }catch (e:Exception){
            logStatus.error("Exception at onDestroyView : "+e.message)
        }
    }

    /**
     * get actual minutes of the passed filename/date
     */
    fun getActualMinutesOfDate(dateString: String): Int {
        var minutes = 0
        try {
            // Stays uninitialized when no dash cam is connected, so parsing fails into the catch below
            lateinit var pattern: DateTimeFormatter
            if (Utility.getDVRConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
            }
            val dateTime = LocalDateTime.parse(dateString, pattern)
            // Now you have the LocalDateTime object, and you can access various properties.
            val actualHours = dateTime.hour
            val actualMinutes = dateTime.minute
            // Gives the minute of the day, 0 to 1439; a time part of 134500 gives 13 * 60 + 45 =
            // 825 and drops the seconds.
            minutes = (actualHours * 60) + actualMinutes
        }catch (e:Exception){
            logStatus.error("Exception in getActualMinutesOfDate  is : "+e.message)
        }
        // Returns 0 when no camera is connected or parsing fails, which cannot be told apart from
        // midnight.
        return minutes
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            googleMap.clear()
        } catch (ex: Exception) {
            logStatus.error("Exception at onDestroy ====> ${ex.message}")
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            Progress.stop()
            // Cleared on every pause, whatever camera is connected.
            GlobalConstants.isPlaybackFullScreen = false

            // Only the first matching connection type is handled, checked in this order.
            if (Utility.getDVRConnectionStatus(requireContext())) {
                player.pause()
                getPlayBackViewModel().exitPlayBack()
            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                player.pause()

            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                player.pause()

            }  else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                player.pause()

                    // Skipped when moving to full screen so the F12F32 playback session stays open
                    // across that switch. A DVR pause always exits playback.
                    if (!GlobalConstants.goToFullScreen) {
                        getPlayBackViewModel().exitF12F32Playback()
                    }

            }
        } catch (ex: Exception) {
            logStatus.error("Exception in onPause() of Play Back " + ex.message)
        }
    }

    override fun onStop() {
        super.onStop()
        // The download receiver is unregistered only when fleet is set.
        if (fleet) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(downloadReceiver)
        }
        // Recording is restarted only for NovaTek and Jeli, and not when leaving for full screen.
        if (!GlobalConstants.goToFullScreen) {
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                recordingStartWhileExit()
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                recordingStartWhileExit()
            }
        }
        Log.d("DataStore", "File Exists After Restart Line No. 2137: ${isDataStoreFileExists()}")
    }

    fun play(url: String) {
        try {
            // An empty URL returns before the Wi-Fi network is forced.
            if (url.isEmpty()) return

            // This try only catches errors thrown while forceWifiNet is called. Errors inside the
            // launched coroutine are not caught here.
            NetworkUtil.forceWifiNet { network ->
                lifecycleScope.launch {
                    playUrlTask(url)
                }
            }
        }catch (e:Exception){
            logStatus.error("Exception in play() of Playback : "+e.message)
        }
    }
    fun play(url: String?, millis: Long) {
        // Does nothing when no camera type is connected or the URL is null.
        if ((Utility.getDVRConnectionStatus(requireContext()) ||
                    Utility.getNovaTekConnectionStatus(requireContext()) ||
                    Utility.getJeliConnectionStatus(requireContext()) ||
                    Utility.getF12F32ConnectionStatus(requireContext()) == true)
        ) {
            if (url == null) return
            try {

                // Playback from the offset starts only after the Wi-Fi network callback runs,
                // inside the fragment's lifecycle scope.
                NetworkUtil.forceWifiNet { network ->
                    lifecycleScope.launch {
                        playOffsetTask(url, millis)
                    }

                }
            }catch (e:Exception){
                logStatus.error("Exception in play(url: String?, millis: Long) of Playback : "+e.message)
            }
        }
    }
}
