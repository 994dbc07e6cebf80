package com.garletro.cpdashcam.presentation.view.fragment.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.x21_response_model.X21ResponseStatus
import com.garletro.cpdashcam.data.x21_response_model.x21_playback_response.X21PlaybackResponse
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback,
    BackPressedListener {

    lateinit var mediaPlayer: MediaPlayer
    lateinit var logStatus: Logger
    lateinit var manager: NovaManager
    var x21audioStatus: Boolean = false
    var gpsStatus: String = "No"
    private lateinit var wifiReceiver: BroadcastReceiver
    private val handler = Handler(Looper.getMainLooper())
    private var delay = 0L
    private var runnable: Runnable? = null
    private var lastKnownLatLong: LatLng? = null
    var connectWithRightDevice: Boolean = false
    var x21mic = false
    lateinit var x21EventsList: MutableList<DvrFile>
    private var eventApiCounter = 0


    /**
     * Fetches the camera's recent event files on the IO dispatcher and maps each one to a DvrFile
     * in x21EventsList. Only a reply with status 200 changes the list; any other status only logs.
     */
    private fun getX21EventsVideo() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                logStatus.info("X21 Events service invoked.")
                CamWrapper.getInstance().SMLatelyEventFileList { latelyEventFileList ->
                    logStatus.info("X21 Events service result. $latelyEventFileList")
                    if (latelyEventFileList != null) {
                        try {
                            val gson: Gson = Gson()
                            val element: JsonObject =
                                gson.fromJson(latelyEventFileList, JsonObject::class.java)
                            // The reply is first read as a generic JsonObject so the status can be
                            // checked before the typed parse. If "status" is absent, get returns
                            // null, asInt throws, and the catch below only logs it.
                            val status = element.get("status").asInt
                            val message = element.get("message")
                            if (status == 200) {
                                logStatus.info("X21 Events service result after success status. $message")
                                val gson: Gson = Gson()
                                val x21PlaybackResponse = gson.fromJson<X21PlaybackResponse>(
                                    latelyEventFileList,
                                    X21PlaybackResponse::class.java
                                )
                                val videoList = x21PlaybackResponse.message
                                // The list is cleared before refilling, so each successful
                                // response replaces the previous events instead of appending to
                                // them. An empty message leaves the list empty, and
                                // loadX21EventVideos still runs.
                                x21EventsList.clear()
                                if (videoList.isNotEmpty()) {
                                    videoList.forEachIndexed { _, video ->
                                        val data = DvrFile()
                                        data.name = video.name
                                        data.format = ""
                                        // fileSize is turned into a String because DvrFile keeps
                                        // size as text.
                                        data.size = video.fileSize.toString()
                                        data.attr = video.thumbnail
                                        data.time = video.startTime
                                        data.keyEvent = ""
                                        data.duration = video.duration
                                        x21EventsList.add(data)
                                    }
                                }
                                // The CamWrapper callback is not guaranteed to be on the main
                                // thread, so the view refresh is moved to Dispatchers.Main.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // do main thread stuff - update views etc
                                    loadX21EventVideos()
                                }
                            } else {
                                logStatus.info("No Events Found.")
                            }
                        } catch (exception: Exception) {
                            logStatus.info("Exception at getX21EventsVideo() is : " + exception.message)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            logStatus.error("Exception at getX21EventsVideo() is : " + exception.message)
        }
    }

    override fun onPause() {
        logStatus.info("onPause invoked.")
        super.onPause()
        try {
            Progress.stop()
            handler.removeCallbacks(runnable!!)
            connectWithRightDevice = false
            // The event fetch counter starts again from zero on the next resume.
            eventApiCounter = 0
            // The location is kept only while GPS is on, so lastKnownLatLong keeps its earlier
            // value otherwise.
            if (gpsStatus == "Yes") {
                this.lastKnownLatLong = GlobalConstants.userLocation!!
            }
            // The camera command queue is cleared only when one of these device types is
            // connected.
            if (Utility.getDVRConnectionStatus(requireContext())
                || Utility.getX21ConnectionStatus(requireContext())
                || Utility.getJeliConnectionStatus(requireContext())
                || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                CamWrapper.getInstance().SMCamClearCommandQueue()
            }
        } catch (exception: Exception) {
            logStatus.info("Exception in onPause is : ${exception.message}")
        }
    }

    override fun onStop() {
        super.onStop()

        if (gpsStatus == "Yes") {
            stopLocationUpdate()
        }
        if (Utility.getNovaTekConnectionStatus(requireContext())){
            // Only NovaTek connections detach the player's event listener on stop.
            mediaPlayer.setEventListener(null)
        }
    }

    /* --------------------------------------NOVA-TEK API's Calling -------------------------------------*/
    private fun syncNovaTime() {
        try {
            manager.syncNovaTime(TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    if (response != null) {
                        logStatus.info("Time Sync Successfully done.")
                        // The reply is trimmed and compared with the exact text "success". Any
                        // other non-null reply gets a generic log, and a null reply logs nothing.
                        when (response.toString().trim()) {
                            "success" -> {
                                logStatus.info("Time Sync Successfully on Live Screen for Nova tek.")
                            }
                            else -> {
                                logStatus.info("syncNovaTime api response")
                            }
                        }
                    }
                }

                override fun onResponseError(errorResponse: Any?) {
                    logStatus.error("syncNovaTime api exception $errorResponse")
                }
            }))
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            logStatus.error("syncNovaTime api exception ${e.message}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // wifiReceiver must be initialised and registered before detach. Otherwise the lateinit
        // access or unregisterReceiver throws.
        requireActivity().unregisterReceiver(wifiReceiver)
    }

    //Listener for Wifi Connectivity check
    private fun initializeWiFiReceiverListener() {
        wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only Wi-Fi network state changes are handled. A missing NetworkInfo counts as
                // disconnected, the same as an explicit disconnect.
                if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                    val info =
                        intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    // Wi-Fi lost: leave the live screen and go back to the dashboard
                    if (info == null || !info.isConnected) {
                        try {
                            requireActivity().finish()
                            if (context != null) {
                                // NEW_TASK with CLEAR_TASK makes the dashboard the only activity
                                // in a fresh task, so Back cannot return to the live screen.
                                val dashboardIntent = Intent(context, DashboardActivity::class.java).apply {
                                    // clear all the previous activities and start only this activity
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                                // The receiver's own context is used here because the hosting
                                // activity was already told to finish above.
                                context.startActivity(dashboardIntent)
                            }
                        } catch (e: Exception) {
                            logStatus.info("Error on Back from Live Screen to Device list screen ${e.message}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the camera mode, then reads the microphone state through a status listener. The
     * result is mirrored into x21audioStatus, x21mic and the sound icon.
     */
    private fun getStatusData() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // The whole sequence runs on the IO dispatcher after a fixed 1000 ms wait.
                delay(1000)
                CamWrapper.getInstance().SMCamSendSetMode(0) { value ->
                    val videoPlayer =
                        Gson().fromJson(value, X21ResponseStatus::class.java)
                    logStatus.info("X21 Status GPDEVICERecord Mode : " + videoPlayer.status)
                    if (videoPlayer.status == 200) {
                        val deviceStatus = CamWrapper.getInstance().SMCamGetStatus()
                        // The status listener is registered only when SMCamGetStatus returns 2.
                        // Any other value is logged and nothing else happens.
                        if (deviceStatus == 2) {
                            CamWrapper.getInstance().SMSetCamStatusListener { deviceValue ->
                                val camResponse: JsonObject =
                                    Gson().fromJson(deviceValue, JsonObject::class.java)
                                val status: Int = camResponse.get("status").asInt
                                val message: JsonElement = camResponse.get("message")

                                if (status == 200) {
                                    val model =
                                        Gson().fromJson(
                                            deviceValue,
                                            CamStatusListenerModel::class.java
                                        )
                                    logStatus.info("X21 Mac Address : $model")
                                    x21audioStatus = model.message.micStatus
                                    // x21mic always equals x21audioStatus after a successful
                                    // status update.
                                    x21mic = x21audioStatus

                                    // Main.immediate skips the re-dispatch when this already runs
                                    // on the main thread, so the icon updates without an extra
                                    // hop.
                                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                                        // do main thread stuff - update views etc
                                        binding.ivSound.isSelected = x21mic
                                    }
                                    logStatus.info("X21 Audio Recording Status : $x21audioStatus")
                                } else {
                                    logStatus.info("Error response of SMSetCamStatusListener : $message")
                                }

                            }

                        } else {
                            logStatus.info("X21 device Connection Status : $deviceStatus")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in getStatusData() on Live Screen is ${e.message}")
        }
    }

}
