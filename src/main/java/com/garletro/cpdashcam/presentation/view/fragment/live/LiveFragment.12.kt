package com.garletro.cpdashcam.presentation.view.fragment.live

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback,
    View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {
    lateinit var logStatus: Logger
    lateinit var googleMap: GoogleMap
    private lateinit var ivlcVout: IVLCVout

    private var lastKnownLatLong: LatLng? = null
    lateinit var manager: NovaManager
    var gpsStatus: String? = null
    private var isMapLoaded = false
    var macAddresses = ""
    var connectWithRightDevice = false
    private var novaEventCounter = 0
    private var liveRecordingVisibility = false
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the main thread,
     * even when posted from an IO coroutine.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    /**
     * 30 * 1000 gives 30000 ms between heartbeat and SD-status polls.
     */
    private var delay = (30 * 1000).toLong()
    lateinit var mediaPlayer: MediaPlayer

    // Centers the map and sets up the live view for the connected dash cam type.
    private fun observeMapLastLocation() {
        // With no last known location, the map centres on a fixed fallback point. Both paths use
        // zoom 12.
        if (lastKnownLatLong == null) {
            logStatus.info("Last Known Location is null")
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(28.58119898, 77.32248111), 12f))
        } else {
            logStatus.info("Last Known Location is : $lastKnownLatLong")
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lastKnownLatLong!!.latitude, lastKnownLatLong!!.longitude), 12f))

        }
        // Event playback takes priority over the GPS check. The map is shown only when no event is
        // playing and gpsStatus is exactly "Yes".
        if (GlobalConstants.liveEventPlay) {
            println("Events Played from Live View.")
            fragmentLiveBinding.setMapView(false)
            fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
            fragmentLiveBinding.setEventTripsLayout(true)
            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
        } else if (gpsStatus == "Yes") {
            println("GPS support Yes 3078")
            println("Watch Location is Enabled. inside Google Map Observer. . .")
            // The loader is shown only on the first pass, before isMapLoaded is set at the end of
            // this method.
            fragmentLiveBinding.setMapLoader(!isMapLoaded)
            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
            fragmentLiveBinding.setRelativeRecyclerViewLayout(false)
            fragmentLiveBinding.setMapView(true)
            requestLocation()
        } else {
            // In the non-GPS branch, the view changes are applied inside the forceWifiNet callback
            // rather than directly.
            NetworkUtil.forceWifiNet { fragmentLiveBinding.setMapLoader(false)
                fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
                fragmentLiveBinding.setMapView(false) }
        }
        // Connection checks run in a fixed order: DVR, Novatek, Jeli (M200), F12/F32, then X21.
        // Only the first matching type is set up.
        if (!isMapLoaded) {
            if(Utility.getDVRConnectionStatus(requireContext())){
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                NetworkUtil.forceWifiNet { liveFragmentViewModel!!.getAllProperty() }
            }else if(Utility.getNovaTekConnectionStatus(requireContext())){
                try {
                    fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                    manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                    manager.startNovaServices(requireContext())
                    manager.setNovaMode(3001, 1, TimeoutNetCallBack(object :
                        NetCallBack {
                        override fun onResponseSuccess(outOfPlaybackMode: Any?) {
                            // The response is cast directly, so any other response type throws
                            // here. Status 0 is treated as a successful mode change.
                            val camListCmdBean = outOfPlaybackMode as CamListCmdBean
                            if (camListCmdBean.status == 0) {
                                // Recording is started only after the mode change reports status
                                // 0, never in parallel with it.
                                manager.startRecord(2001, TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(value: Any?) {
                                        logStatus.info("Recording started in Live Screen")
                                    }

                                    override fun onResponseError(value: Any?) {
                                        logStatus.error("Recording start failure in Live Screen $value")
                                    }
                                }))
                            } else {
                                logStatus.error("Movie Setting Mode not in recording mode")
                            }
                        }

                        override fun onResponseError(outOfPlaybackMode: Any?) {
                            logStatus.error("Change Movie Setting Mode Failure in Live Screen for Recording $outOfPlaybackMode")
                        }
                    }))
                } catch (e: Exception) {
                    logStatus.error("Exception on Nova Mode at Live Screen is : ${e.message}")
                }
                try {
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet { manager.getDashCamInfo(6857, TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(value: Any?) {
                            logStatus.info("Dash Cam Info in Live Screen : $value")
                        }

                        override fun onResponseError(value: Any?) {
                            logStatus.error("Dash Cam Info Failure in Live Screen $value")
                        }
                    })) }
                } catch (e: Exception) {
                    logStatus.error("Exception on Getting Mac Address : ${e.message}")
                }
            }else if(Utility.getJeliConnectionStatus(requireContext())){
                logStatus.info("M200 connected status in onMapReady() ...")
            }else if(Utility.getF12F32ConnectionStatus(requireContext())){
                try {
                    fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                    NetworkUtil.forceWifiNet { liveFragmentViewModel!!.getF12F32SystemInfo() }
                } catch (e: Exception) {
                    logStatus.error("Exception on Getting Mac Address in F12F32 : ${e.message}")
                }
            }else if(Utility.getX21ConnectionStatus(requireContext())){
                try {
                    fragmentLiveBinding.setMpegView(true)
                    NetworkUtil.bindProcess2Wifi()
                    // The status listener is registered only when SMCamGetStatus returns 2, which
                    // this code logs as connected.
                    if (CamWrapper.getInstance().SMCamGetStatus() == 2) {
                        logStatus.info("X21 Status is : Connected 2396")
                        CamWrapper.getInstance().SMSetCamStatusListener { s: String? ->
                            try {
                                // The payload is first read as a generic JsonObject so the status
                                // can be checked. It is parsed into CamStatusListenerModel only on
                                // status 200. A missing "status" field throws and is caught below.
                                val extractedJsonObject = Gson().fromJson(s, JsonObject::class.java)
                                // Access values
                                val status = extractedJsonObject["status"].asInt
                                val message = extractedJsonObject["message"]
                                if (status == 200) {
                                    val extractedCamStatusModel = Gson().fromJson(s, CamStatusListenerModel::class.java)
                                    logStatus.info("X21 Status on live screen : $extractedCamStatusModel")
                                    macAddresses = extractedCamStatusModel.message.macAddress
                                    // Streaming starts only if the reported MAC matches the paired
                                    // device. Otherwise the user gets a device-type warning and
                                    // nothing is played.
                                    if (getPairedDeviceMacStatus(macAddresses)) {
                                        lifecycleScope.launch { NetworkUtil.forceWifiNet { liveFragmentViewModel!!.getLiveUrl() } }
                                        println("Play with right device of X21")
                                        startPlayFromUrl()
                                        // Main.immediate puts this on the main thread. The
                                        // no-argument Handler() then binds to the main looper, and
                                        // the progress view is touched there.
                                        lifecycleScope.launch(Dispatchers.Main.immediate) {
                                            // The progress indicator is started at most once.
                                            // After 5000 ms it is stopped, but only if the inline
                                            // progress bar is visible.
                                            if (!Progress.isShowing) Progress.start(requireContext())
                                            val handler = Handler()
                                            handler.postDelayed({
                                                val uiThreadRunnable = Runnable {
                                                    if (fragmentLiveBinding.progressBar.isVisible) Progress.stop()
                                                }
                                                uiThreadRunnable.run()
                                            }, 5000)
                                        }
                                    } else {
                                        logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                        deviceTypeWarning()
                                    }
                                } else {
                                    logStatus.info("Error response of SMSetCamStatusListener : $message")
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception on SMSetCamStatusListener service for Mac Address in X21 : ${e.message}")
                            }
                        }
                        getStatusData()
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception on Getting Mac Address in X21 : ${e.message}")
                }
            }else{
                // With no supported dash cam connected, the indicators are hidden and a warning is
                // shown. The method then returns before the heartbeat and player listener are set
                // up.
                fragmentLiveBinding.progressBar.visibility = View.GONE
                fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
                logStatus.info("Dash Cam Connection Status in onResume is : ${Utility.getDVRConnectionStatus(requireContext())}")
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "warning")
                return
            }
            // The top bar stays visible only for X21 and Jeli. This also hides it again for DVR,
            // which showed it above.
            if(!Utility.getX21ConnectionStatus(requireContext()) && !Utility.getJeliConnectionStatus(requireContext())){
                fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
            }else{
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            }
            try {
                // This coroutine only creates and posts the runnable. Because of the main-looper
                // handler, the runnable's body runs on the main thread, not on IO.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The runnable schedules its own next run before doing any work. Polling
                    // therefore continues every `delay` ms even if the body below throws.
                    runnable = Runnable {
                        handler.postDelayed(runnable!!, delay)
                        if(Utility.getDVRConnectionStatus(requireContext())){
                            //HEART BEAT
                            liveFragmentViewModel!!.getHeartBeat()
                        }else{
                            if(Utility.getNovaTekConnectionStatus(requireContext())){
                                // Setting gpsStatus to "Yes" makes a later call of this method
                                // take the map branch for Novatek.
                                gpsStatus = "Yes"
                                // A new NovaManager is created and started on every tick while
                                // Novatek stays connected.
                                manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                                manager.startNovaServices(activity)
                                manager.getNovaSdStatus(3024, TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(value: Any?) {
                                        logStatus.info("Nova SD Card Status in Live Screen : $value")
                                    }

                                    override fun onResponseError(value: Any?) {
                                        logStatus.error("Nova SD Card Status Failure in Live Screen $value")
                                    }
                                }))
                            }else if(Utility.getJeliConnectionStatus(requireContext())){
                                logStatus.info("Connected with M200 while observeMapLastLocation() invoked.")
                            } else if(Utility.getF12F32ConnectionStatus(requireContext())){
                                liveFragmentViewModel!!.getF12F32SDStatus()
                            }else if(Utility.getX21ConnectionStatus(requireContext())){
                                try {
                                    // The X21 SD status task is moved off the main thread, where
                                    // the runnable itself runs.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        x21SdStatusTask()
                                    }
                                }catch (e:Exception){
                                    logStatus.error("Exception while  X21 SD Card Status is : ${e.message}")
                                }
                            }
                        }
                    }
                    // The first tick runs one full `delay` (30 s) after setup, not immediately.
                    handler.postDelayed(runnable!!, delay)
                }
            } catch (e: Exception) {
                logStatus.error("Exception in HeartBeat Service is : ${e.message}")
            }
            if(Utility.getNovaTekConnectionStatus(requireContext())){
                // Player callbacks and the event listener are attached only for Novatek
                // connections.
                ivlcVout.addCallback(this)
                mediaPlayer.setEventListener { event: MediaPlayer.Event? ->
                    when (event?.type) {
                        MediaPlayer.Event.Buffering -> {
                            try {
                                // The disconnect warning appears only when none of the DVR,
                                // Novatek, Jeli or F12/F32 statuses is set. X21 is not part of
                                // this check.
                                if(!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(requireContext()) && !Utility.getJeliConnectionStatus(requireContext()) && !Utility.getF12F32ConnectionStatus(requireContext())){
                                    fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
                                    logStatus.info("Dash cam Disconnected while buffering Video Player...")
                                    fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
                                    UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "warning")
                                }
                                logStatus.info("This Callback is Buffering.")
                                fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                // On buffering, the global Progress indicator is stopped and the
                                // inline progress bar is shown in its place.
                                Progress.stop()
                            }catch (e:Exception){ println("Exception in Buffering is ${e.message}")}
                        }
                        MediaPlayer.Event.TimeChanged, MediaPlayer.Event.PositionChanged -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.GONE
                                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                if (fragmentLiveBinding.topRelativeLayout.visibility == View.GONE && liveRecordingVisibility)
                                    fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                // novaEventCounter is set to 1, so repeated
                                // TimeChanged/PositionChanged events call getEvents() only once.
                                // This happens only after a Novatek device has been confirmed as
                                // the right device.
                                if(Utility.getNovaTekConnectionStatus(requireContext()) && novaEventCounter == 0 && connectWithRightDevice){
                                    novaEventCounter = 1
                                    getEvents()
                                }
                            }catch (e:Exception){ println("Exception in TimeChanged, PositionChanged is ${e.message}")}
                        }
                        MediaPlayer.Event.Paused -> {
                            try {
                                logStatus.info("This Callback is Paused.")
                            }catch (e:Exception){ println("Exception in Paused is ${e.message}")}
                        }
                        MediaPlayer.Event.Stopped -> {
                            try {
                                if(Utility.getJeliConnectionStatus(requireContext())){
                                    fragmentLiveBinding.progressBar.visibility = View.GONE
                                    // The slow-streaming toast appears only while the fragment is
                                    // resumed, not when playback stops because the screen is being
                                    // left.
                                    if(lifecycle.currentState == Lifecycle.State.RESUMED){
                                        logStatus.info("Video Player Stopped in Resumed State on Live View.")
                                        UITools.displayToast(requireContext(), requireActivity(), "Slow Streaming , Please try after sometime.", "warning")
                                    }
                                }
                                logStatus.info("This Callback is Stopped.")
                            }catch (e:Exception){ println("Exception in Stopped is ${e.message}")}
                        }
                        MediaPlayer.Event.Vout -> {
                            try {
                                // Vout hides the progress bar only while Novatek is still
                                // connected. Otherwise the bar stays visible.
                                if(Utility.getNovaTekConnectionStatus(requireContext())){
                                    logStatus.info("This Callback is Vout.")
                                    fragmentLiveBinding.progressBar.visibility = View.GONE
                                }else{
                                    logStatus.info("This Callback is Vout.")
                                    fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                }
                            }catch (e:Exception){ println("Exception in Vout is ${e.message}")}
                        }
                        MediaPlayer.Event.Playing -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.GONE
                                logStatus.info("This Callback is Playing.")
                            }catch (e:Exception){ println("Exception in Playing is ${e.message}")}
                        }
                        MediaPlayer.Event.SeekableChanged -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                            }catch (e:Exception){ println("Exception in SeekableChanged is ${e.message}")}
                        }
                        MediaPlayer.Event.PausableChanged -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                            }catch (e:Exception){ println("Exception in PausableChanged is ${e.message}")}
                        }
                        else -> {
                            // Every player event not listed above hides the progress bar.
                            fragmentLiveBinding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Setting this only at the end makes the device setup above run once per fragment
        // instance. The early return for "no dash cam" skips it, so setup is tried again on the
        // next call.
        isMapLoaded = true
        fragmentLiveBinding.setMapLoader(false)
    }

}
