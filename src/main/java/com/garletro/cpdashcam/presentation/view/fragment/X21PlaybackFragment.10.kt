package com.garletro.cpdashcam.presentation.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.x21_response_model.current_time_model.X21VideoCurrentTimeResponse
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : Hilt_X21PlaybackFragment(), View.OnClickListener,
    OnMapReadyCallback {

    internal lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding

    private lateinit var activity: AppCompatActivity
    private var fullScreenFileName: String? = null
    internal var currentFileNode: FileNode? = null

    private var startDate: LocalDate? = null
    private var startTime: LocalTime? = null
    private var endDate: LocalDate? = null
    private var endTime: LocalTime? = null

    internal lateinit var logStatus: Logger
    internal var fileNodeList: ArrayList<FileNode> = ArrayList()
    internal var filteredFileNodes: ArrayList<FileNode> = ArrayList()
    private var filteredFileType: String? = null
    private var selectedFileNameByTimeScaler: String? = null
    private lateinit var wifiReceiver: BroadcastReceiver
    internal lateinit var nowDate: LocalDate
    internal var isPlaying: Boolean = false
    internal var mTimer: Timer? = null

    /**
     * Keeps only nodes of the selected type. When all four bounds are set and this is not a day
     * slide, it also keeps only nodes inside the start/end window. It then narrows to a single
     * day, makes the first node of that day current and starts playing it. If no node fits,
     * playback is stopped instead.
     */
    private fun getFilteredFile(ld: LocalDate?, isSlideOverDay: Boolean) {
        try {
            if (Utility.getX21ConnectionStatus(requireContext())) {
                logStatus.info("Dash cam connected on getFilteredFile...")
                Progress.stop()
                println("File node list size in getFilteredFile() : ${fileNodeList.size}")
                Observable.fromIterable(fileNodeList).subscribeOn(Schedulers.computation())
                    .filter { fileNode: FileNode ->
                        if (filteredFileType != "All" && fileNode.type != filteredFileType) {
                            return@filter false
                        } else if (!isSlideOverDay && allTimeSelected()) {
                            val date = fileNode.date!!
                            val fileNodeTimeToInt = fileNode.startTime
                            // The window is inclusive. On the start day a node must begin at or
                            // after startTime, and on the end day at or before endTime. For
                            // example, with start 08:00 (28800 s) and end 09:00 (32400 s) on one
                            // day, a node at 30000 passes and one at 27000 fails.
                            return@filter (!date.isBefore(startDate) && !date.isAfter(endDate)) && (!date.isEqual(
                                startDate
                            ) || startTime!!.toSecondOfDay() <= fileNodeTimeToInt) && (!date.isEqual(
                                endDate
                            ) || endTime!!.toSecondOfDay() >= fileNodeTimeToInt)
                        }
                        true
                    }
                    .toList()
                    .flatMap { it: MutableList<FileNode> ->
                        currentFileNode = null
                        filteredFileNodes.clear()
                        if (it.isEmpty()) {
                            lifecycleScope.launch {
                            }
                            // An empty result still reaches the subscriber. There it shows a toast
                            // and, since filteredFileNodes is empty, takes the stop-playback
                            // branch.
                            return@flatMap Single.just(emptyList<FileNode>())
                        }
                        // Sorting by FileNode's natural order decides which node becomes current
                        // below.
                        it.sort()
                        // This local shadows the property. A null ld falls back to the property's
                        // current value.
                        val nowDate = ld ?: nowDate
                        initDate(nowDate)


                        for (fileNode in it) {
                            val date = fileNode.date
                            // This compares against the property this.nowDate, not the local
                            // above.
                            if (date != null && this.nowDate.isEqual(date)) {
                                filteredFileNodes.add(fileNode)
                            }
                        }
                        lifecycleScope.launch {
                        }
                        println("size of filteredFileNodes ${filteredFileNodes.size}")
                        if (filteredFileNodes.isEmpty()) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.no_record_available),
                                "failure"
                            )
                        } else {
                            currentFileNode = filteredFileNodes[0]

                            println("File Name after filter : " + currentFileNode!!.name)
                        }
                        // This emits the shared filteredFileNodes list itself, the same object the
                        // subscriber later reads.
                        Single.just<List<FileNode>>(filteredFileNodes)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ colorTimeParts: List<FileNode> ->

                        // No file of the selected type exists at all
                        if (colorTimeParts.isEmpty()) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.no_record_available),
                                "failure"
                            )
                        }
                        println("colorTimeParts list size in getFilteredFile() : ${colorTimeParts.size}")

                        Progress.stop()
                        // The connection is checked again because the list was built
                        // asynchronously and the camera may have dropped meanwhile.
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            try {
                                if (!filteredFileNodes.isEmpty()) {
                                    // The decoder is reconfigured, stopped and resumed, and the
                                    // camera is asked to restart streaming, all before the new
                                    // file is requested.
                                    ffmpegWrapper.naSetStreaming(true)
                                    ffmpegWrapper.naSetBufferingTime(40)
                                    ffmpegWrapper.naSetDebugMessage(true)
                                    ffmpegWrapper.naStop()
                                    ffmpegWrapper.naResume()
                                    CamWrapper.getInstance()
                                        .SMCamSendRestartStreaming(CamWrapper.CallBack { i: Int -> })
                                    // Playback starts only for a non-empty name. The same name is
                                    // kept for full screen and for the time scaler selection.
                                    if (currentFileNode!!.name != null && currentFileNode!!.name!!.length > 0) {
                                        fullScreenFileName = currentFileNode!!.name
                                        selectedFileNameByTimeScaler =
                                            currentFileNode!!.name
                                        play(fullScreenFileName!!)
                                    }
                                } else {
                                    // With nothing to show for the day, the surface is paused and
                                    // the camera playback stopped. Buffering is zeroed, queued
                                    // camera commands are dropped, the decoder is stopped and
                                    // position polling ends.
                                    x21PlaybackBinding.mpegSurfacePlayer.onPause()
                                    CamWrapper.getInstance()
                                        .SMCamSendStopPlayback(CamWrapper.CallBack { playbackRespond: Int ->
                                            logStatus.info(
                                                "stop file respond on playback:$playbackRespond"
                                            )
                                        })
                                    ffmpegWrapper.naSetBufferingTime(0)
                                    CamWrapper.getInstance().SMCamClearCommandQueue()
                                    ffmpegWrapper.naStop()
                                    if (mTimer != null) stopTimer()
                                }
                            } catch (e: Exception) {
                                logStatus.error("Error due to File Not Found in X21 : " + e.message)
                            }
                        }
                    }) { throwable: Throwable ->
                        logStatus.error("GetFilteredFile function Error " + throwable.message)
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.no_record_available),
                            "failure"
                        )
                    }
                if (fileNodeList.isEmpty()) {
                }
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
            }
        } catch (e: Exception) {
            logStatus.error("GetFilteredFile function Error " + e.message)
        }
    }

    /**
     * The window filter applies only when all four bounds are set. One missing value disables it.
     */
    private fun allTimeSelected(): Boolean {
        return startDate != null && startTime != null && endDate != null && endTime != null
    }

    /**
     * This expects a four-digit year, two-digit month and two-digit day joined by hyphens. Null or
     * malformed input returns null instead of throwing.
     */
    private fun convertStringToLocalDate(dateString: String?): LocalDate? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return try {
            LocalDate.parse(dateString, formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            null // Return null if parsing fails
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun initializeWiFiReceiverListener() {
        try {
            // A Wi-Fi disconnect while on this screen sends the user back to DashboardActivity.
            wifiReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                        // A missing EXTRA_NETWORK_INFO is treated the same as disconnected.
                        val networkInfo = intent?.getParcelableExtra<NetworkInfo>(
                            WifiManager.EXTRA_NETWORK_INFO
                        )
                        if (networkInfo != null && networkInfo.isConnected) {
                            // Wi-Fi is connected
                            println("Device is Connected on Playback Screen.")
                        } else {
                            // Wi-Fi is disconnected
                            println("Device is Disconnected on Playback Screen.")
                            // requireContext throws once the fragment is detached, so the
                            // navigation is guarded.
                            try {
                                val intent = Intent(requireContext(), DashboardActivity::class.java)
                                // CLEAR_TASK with NEW_TASK empties the task, so Back cannot return
                                // to this playback screen.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    resources.getString(R.string.dash_cam_not_connected),
                                    "warning"
                                )
                            } catch (e: Exception) {
                                println("Error on Back from Live Screen to Device list screen " + e.message)
                            }

                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            println("Exception in initializeWiFiReceiverListener() in Playback : " + e.message)
        }
    }

    /**
     * This asks the camera for files between the two times. The callback is moved onto the main
     * thread before the list and views are touched.
     */
    internal fun getX21PlaybackData(x21StartTime: String, x21EndTime: String) {
        try {
            println("getPlaybackData() invoked")
            CamWrapper.getInstance().SMFileList(x21StartTime, x21EndTime, "") { xmlResponse: String ->
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        // An empty response is reported as no records, and the previous list is
                        // kept.
                        if (!xmlResponse.isNullOrEmpty()) {
                            fileNodeList.clear()
                            // The list is replaced by a new instance, and filtering then restarts
                            // from the default day with the time window applied.
                            fileNodeList = createFileNodeList(xmlResponse)

                            getFilteredFile(null, false)
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                resources.getString(R.string.no_record_available),
                                "failure"
                            )
                        }
                    } catch (e: Exception) {
                        Progress.stop()
                        println("Exception in CamWrapper getX21PlaybackData() of Playback : " + e.message)
                    }
                }

            }
        } catch (e: Exception) {
            Progress.stop()
            println("Exception in getX21PlaybackData() of Playback : " + e.message)
        }
    }

    private fun observeResponse() {

    }

    /**
     * A cancelled Timer cannot be scheduled again, so it is dropped and startTimer creates a fresh
     * one.
     */
    internal fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun startTimer() {
        // An existing timer is reused. Calling this twice without stopTimer leaves two polling
        // tasks on it.
        if (mTimer == null) {
            mTimer = Timer()
        }
        // After a 1 second delay, the timer polls the playback position every 1.2 seconds.
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                Log.d("Timer", "Timer executed")
                // The task keeps firing while paused but queries the camera only while isPlaying
                // is true.
                if (isPlaying) {
                    CamWrapper.getInstance()
                        .SMCamBrowseCurrTime(CamWrapper.CallBack { respond: String? ->
                            try {
                                val x21VideoCurrentTimeResponse = Gson().fromJson(respond, X21VideoCurrentTimeResponse::class.java)
                                logStatus.info("Browser current time status : " + x21VideoCurrentTimeResponse.status)
                                // Only status 200 updates the position. Other statuses are logged
                                // and ignored.
                                if (x21VideoCurrentTimeResponse.status == 200) {
                                    logStatus.info("x21 player position : " + x21VideoCurrentTimeResponse.message.position)
                                    // A position beyond the current node's duration stops polling.
                                    if (x21VideoCurrentTimeResponse.message.position <= currentFileNode!!.duration) {
                                        // Views are updated through a posted Runnable rather than
                                        // directly from the camera callback.
                                        getHandler()
                                            .post(object : Runnable {
                                                @RequiresApi(Build.VERSION_CODES.O)
                                                override fun run() {
                                                    x21PlaybackBinding.x21currentPosition.setText(
                                                        x21VideoCurrentTimeResponse.message.position.toString()
                                                    )
                                                    // The seek bar takes the raw position, so its max
                                                    // must use the same unit as duration.
                                                    x21PlaybackBinding.x21SeekBar.progress = (x21VideoCurrentTimeResponse.message.position)
                                                }
                                            })
                                        // Reaching exactly the duration ends polling and marks
                                        // playback finished.
                                        if (x21VideoCurrentTimeResponse.message.position == currentFileNode!!.duration) {
                                            stopTimer()
                                            isPlaying = false
                                        }
                                    } else {
                                        logStatus.info("Timer Stopped @ line 2516")
                                        if (mTimer != null) {
                                            stopTimer()
                                            isPlaying = false
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Error on SMCamBrowserCurrTime  is " + e.message)
                            }
                        })
                }
            }
        }, 1000, 1200)
    }


}
