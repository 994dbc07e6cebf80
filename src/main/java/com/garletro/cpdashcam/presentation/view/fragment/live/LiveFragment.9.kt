package com.garletro.cpdashcam.presentation.view.fragment.live

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.MediaPlayer
import javax.inject.Inject

@AndroidEntryPoint
class LiveFragment : BaseClass(),
    IVLCVout.Callback,
    View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {

    lateinit var mediaPlayer: MediaPlayer
    private lateinit var ivlcVout: IVLCVout
    private var jellyEventCounter = 0
    private var novaEventCounter = 0

    private var handler = Handler(Looper.getMainLooper())
    private var delay: Long = 0
    private var runnable: Runnable? = null
    lateinit var option: String
    private var liveRecordingVisibility: Boolean = false

    var  connectWithRightDevice: Boolean = false

    private var isMapLoaded = false
    lateinit var jlManager: JlManager
    lateinit var logStatus: Logger
    lateinit var manager: NovaManager
    var gpsStatus: String = ""

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    override fun onResume() {
        super.onResume()
        println("OnResume Live Fragment Invoked  on Live Screen.")
        // A formatted SD card with no events left clears the ViewModelStore so view models are
        // rebuilt, and the list is refreshed and hidden so stale events stop showing.
        if (GlobalConstants.isSDCardFormatted && GlobalConstants.eventList.isEmpty()) {
            viewModelStore.clear()
            logStatus.info("View Model Store Cleared.")
            fragmentLiveBinding.eventsRcv.adapter?.notifyDataSetChanged()
            fragmentLiveBinding.eventsRcv.visibility = View.GONE
        }

        println("GPS Status is : ".plus(gpsStatus))
        // gpsStatus still holds the value set by the heartbeat on an earlier resume, because the
        // heartbeat only runs after this check.
        mapEventVisibility(gpsStatus)
        fragmentLiveBinding.mpegView = false
        GlobalConstants.goToLiveFullScreen = false
        logStatus.info("onResume invoked.")
        fragmentLiveBinding.llCameraSwitchLayout.visibility = View.GONE
        try {

            logStatus.info("Map Loaded Status : ".plus(isMapLoaded))
            logStatus.info("GPS Status : ".plus(gpsStatus))
            // && binds tighter than ||, so "No" enters this block whatever isMapLoaded is; "Yes"
            // enters only once the map is loaded.
            if (isMapLoaded && gpsStatus == "Yes" || gpsStatus == "No") {
                with(fragmentLiveBinding) {
                    // An event playing from live view takes priority, so the event list shows
                    // instead of the map even when GPS is "Yes".
                    if (GlobalConstants.liveEventPlay) {
                        fragmentLiveBinding.mapView = false
                        fragmentLiveBinding.relativeRecyclerViewLayout = true
                        eventIcon.setImageResource(R.drawable.event_active_icon)
                        dashCamLocation.setImageResource(R.drawable.location_icon)
                    } else {
                        if (gpsStatus == "Yes") {
                            fragmentLiveBinding.mapView = true
                            eventIcon.setImageResource(R.drawable.event_icon)
                            dashCamLocation.setImageResource(R.drawable.location_active_icon)
                            fragmentLiveBinding.relativeRecyclerViewLayout = false
                        }else {
                            fragmentLiveBinding.mapView = false
                            fragmentLiveBinding.relativeRecyclerViewLayout = true
                            eventIcon.setImageResource(R.drawable.event_active_icon)
                            dashCamLocation.setImageResource(R.drawable.location_icon)
                        }
                    }
                    allDashCamServices()
                    try {
                        //Heart Beat Service
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The coroutine only posts to the main-looper handler, so the
                            // heartbeat body runs on the main thread. runnable is assigned by
                            // also() before the handler can run it, so runnable!! is set by then.
                            handler.postDelayed(Runnable {
                                // The repost comes first, so the loop keeps running even if a
                                // status call below throws.
                                handler.postDelayed(
                                    runnable!!, delay
                                )
                                // Only the first matching connection type is polled on each tick,
                                // so DVR takes priority over Nova, Jeli, F12F32 and X21.
                                if (Utility.getDVRConnectionStatus(requireContext())) {
                                    liveFragmentViewModel.getHeartBeat()
                                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                                    // A Nova connection reports GPS and a Jeli connection does
                                    // not. These values drive the map or event layout on the next
                                    // resume.
                                    gpsStatus = "Yes"
                                    // A new Nova manager is created and its services started on
                                    // every tick, not once per resume.
                                    manager = DashCamManagerUtil.getInstance()
                                        .createManager("dashcam_type_nova") as NovaManager
                                    manager.startNovaServices(activity)
                                    manager.getNovaSdStatus(
                                        3024,
                                        TimeoutNetCallBack(novaSdStatusCallBack())
                                    )
                                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                                    gpsStatus = "No"             // Jeli connection
                                    jlManager.getDeviceTopicInfo(
                                        requireContext(),
                                        "SD_STATUS",
                                        TimeoutNetCallBack(jlSdStatusCallBack())
                                    )
                                }else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                    liveFragmentViewModel.getF12F32SDStatus()
                                }
                                else if (Utility.getX21ConnectionStatus(requireContext())) {
                                    try {
                                        // The X21 status call runs on IO inside its own coroutine,
                                        // off the main-thread handler.
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            x21SdStatus()
                                        }
                                    }catch (exception: Exception){
                                        logStatus.error("Exception while  X21 SD Card Status is : ".plus(exception.message))
                                    }
                                }
                            }.also { runnable = it }, delay.toLong())
                        }
                    } catch (exception: java.lang.Exception) {
                        logStatus.error("Exception in HeartBeat Service is : ".plus(exception.message))
                    }

                    // Only Nova streams into the VLC video view here. The callback is added on
                    // every resume, but views attach only when not already attached.
                    if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        ivlcVout.addCallback(this@LiveFragment)
                        if (!ivlcVout.areViewsAttached()) {
                            try {
                                // The video view must be set before attachViews().
                                ivlcVout.setVideoView(videoView)
                                ivlcVout.attachViews()
                            } catch (exception: Exception) {
                                logStatus.error("Exception in attachViews() is ".plus(exception.message))
                            }
                        }

                        // Setting a new listener each resume means only the latest one receives
                        // player events.
                        mediaPlayer.setEventListener { event ->

                            when (event?.type) {

                                MediaPlayer.Event.Stopped -> {
                                    try {
                                        // The stop handling acts only on a Jeli connection. The
                                        // toast appears only while the screen is resumed, so a
                                        // stop during pause or teardown stays silent.
                                        if (Utility.getJeliConnectionStatus(requireContext())) {
                                            fragmentLiveBinding.progressBar.visibility = View.GONE
                                            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                                                logStatus.info("Video Player Stopped in Resumed State on Live View.")
                                                UITools.displayToast(requireContext(),requireActivity(),"Slow Streaming , Please try after sometime.","warning")
                                            }
                                        }
                                        logStatus.info("This Callback is Stopped.")
                                    } catch (exception: Exception) {
                                        println("Exception in Stopped is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Paused -> {
                                    try {
                                        logStatus.info("This Callback is Paused.")
                                    } catch (exception: Exception) {
                                        println("Exception in Paused is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Playing -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.GONE
                                        logStatus.info("This Callback is Playing.")
                                    } catch (exception: Exception) {
                                        println("Exception in Playing is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.TimeChanged, MediaPlayer.Event.PositionChanged -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.GONE
                                        fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                        if(fragmentLiveBinding.topRelativeLayout.visibility == View.GONE && liveRecordingVisibility){
                                            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                        }

                                        // Each counter is set to 1 before getEvents(), so events
                                        // load once per counter on the first time or position
                                        // change. The Jeli counter is set only when
                                        // connectWithRightDevice is true, so a wrong device leaves
                                        // it at 0 and the check repeats on later ticks.
                                        if (Utility.getJeliConnectionStatus(requireContext()) && jellyEventCounter == 0) {
                                            // Jeli connection
                                            if (connectWithRightDevice){
                                                jellyEventCounter = 1
                                                getEvents()
                                            }
                                        }

                                        else if (Utility.getNovaTekConnectionStatus(requireContext()) &&
                                            novaEventCounter == 0 && connectWithRightDevice
                                        ) {
                                            // Nova Tek  connection
                                            novaEventCounter = 1
                                            getEvents()
                                        }
                                    } catch (exception: Exception) {
                                        println("Exception in TimeChanged, PositionChanged is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Vout -> {
                                    try {
                                        logStatus.info("This Callback is Vout.")
                                        // Nova hides the spinner on video output; other
                                        // connections keep it visible until playback time
                                        // advances.
                                        if (Utility.getNovaTekConnectionStatus(requireContext())) {
                                            fragmentLiveBinding.progressBar.visibility = View.GONE
                                        } else {
                                            fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                        }
                                    } catch (exception: Exception) {
                                        println("Exception in Vout is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Buffering -> {
                                    try {
                                        // When none of DVR, Nova, Jeli or F12F32 reports a
                                        // connection during buffering, the stream is treated as
                                        // lost: the top bar is hidden, the event list is shown and
                                        // a toast is raised. X21 is not part of this check.
                                        if (Utility.getDVRConnectionStatus(requireContext()).not() &&
                                            Utility.getNovaTekConnectionStatus(requireContext()).not() &&
                                            Utility.getJeliConnectionStatus(requireContext()).not() && Utility.getF12F32ConnectionStatus(requireContext()).not()
                                        ) {
                                            fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
                                            logStatus.info("Dash cam Disconnected while buffering Video Player...")
                                            fragmentLiveBinding.relativeRecyclerViewLayout = true
                                                UITools.displayToast(requireContext(),requireActivity(),getString(R.string.dash_cam_not_connected),"warning")
                                        }
                                        logStatus.info("This Callback is Buffering.")
                                        fragmentLiveBinding.progressBar.visibility = View.VISIBLE

                                        // Any global progress dialog is dismissed once buffering
                                        // starts, since the player's own spinner takes over.
                                        Progress.stop()
                                    } catch (exception: Exception) {
                                        println("Exception in Buffering is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.PausableChanged -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                    } catch (exception: Exception) {
                                        println("Exception in PausableChanged is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.SeekableChanged -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.GONE
                                    } catch (exception: Exception) {
                                        println("Exception in SeekableChanged is ${exception.message}")
                                    }
                                }

                                else -> fragmentLiveBinding.progressBar.visibility = View.GONE
                            }
                        }

                    }

                }
            }

            // X21, Jeli and F12F32 show the top bar right away. Any other connection hides it
            // here, and for Nova it comes back on the first time or position change.
            if (Utility.getX21ConnectionStatus(requireContext())) {
                //X21 connection
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            }
            else fragmentLiveBinding.topRelativeLayout.visibility = View.GONE

            // This runs on the main thread because the result is written straight into a view.
            lifecycleScope.launch(Dispatchers.Main) {
                fragmentLiveBinding.deviceModel.text = deviceDetailStoreManager.getDeviceFriendlyName(requireContext())
            }
            // This is reached only when nothing above threw.
            option = "events"
        }catch (exception: Exception) {
            // Any exception skips the remaining steps, including the device name and the option
            // assignment.
            logStatus.error("Exception in onResume is : ".plus(exception.message))
        }
    }
}
