package com.garletro.cpdashcam.presentation.view.fragment.live

import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.common.callback.EventsTripsClickListener
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer

/**
 * The live stream screen uses either the ffmpeg GL surface or libVLC depending on the connected
 * dash cam type, and also shows recent events and a location map.
 */
@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback,
    BackPressedListener {

    /*--------> Logger <-------*/
    private lateinit var logStatus: Logger

    /*----> Media Player <----*/
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var ivlcVout: IVLCVout
    private lateinit var libVLC: LibVLC

    /*--->Getting event play status<----*/
    private var f12f32EventPlay: Boolean = false

    /*----> Get option here <----*/
    private var option: String? = null

    /**
     * This is reset to 1 each time a Jelly Fish stream starts.
     */
    private var jellyEventCounter = 0

    private var gpsStatus: String? = null

    private var sdCardStatus: Boolean = false

    /**
     * This gates event fetching and screen capture.
     */
    private var connectWithRightDevice: Boolean = false

    fun invokeEventsAdapter(f12f32EventsList: List<DvrFile>) {
        try {
            fragmentLiveBinding.eventsRcv.adapter =
                EventTripsAdapter(f12f32EventsList,
                    option, object : EventsTripsClickListener {
                        override fun onEventTripsItemClick(videoUrl: String, itemPosition: Int) {
                            // F12-F32 is checked first. There, playback goes through the view
                            // model after recording stops, while X21 opens its own player
                            // activity.
                            if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                logStatus.info("Video file path " + DataStoreConstants.videoPlayPath)
                                DataStoreConstants.videoPlayPath = videoUrl
                                DataStoreConstants.eventPlayFromLive = true
                                GlobalConstants.liveEventPlay = true

                                Progress.start(requireContext())

                                // stop recording while an event is played from the live screen
                                logStatus.info("Recording Stopped When Play Events")

                                // This marks the recording stop as requested for event playback
                                // rather than by the user.
                                f12f32EventPlay = true
                                liveFragmentViewModel.f12F32topRecording()

                            } else {
                                if (Utility.getX21ConnectionStatus(requireContext())) {

                                    GlobalConstants.initPlay = false
                                    val intent = Intent(context, X21EventPlayerActivity::class.java)

                                    // itemPosition indexes the same list the adapter was built
                                    // from.
                                    println("Playback File name is ${f12f32EventsList[itemPosition].name}")
                                    intent.putExtra(
                                        "fileName",
                                        f12f32EventsList[itemPosition].name
                                    )
                                    intent.putExtra(
                                        "duration",
                                        f12f32EventsList[itemPosition].duration
                                    )
                                    ActivityUtils.startActivity(intent)

                                } else {
                                    logStatus.info("Dash Cam not connected when try to play event video files")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.dash_cam_not_connected),
                                        "warning"
                                    )
                                }
                            }
                        }
                    })
        } catch (e: Exception) {
            // Errors while building the adapter are logged and the previous adapter stays in
            // place.
            logStatus.error("Error in invokeEventsAdapter() : $e")
        }
    }

    /*
    * method to initialize the MPEG surface player or the VLC Player
     */
    private fun initVideoPlayer() {
        logStatus.info("Video Player initialized.")
        try {
            // The first matching connection status wins. Every device branch sets up the same GL
            // surface with the ffmpeg renderer.
            when {
                Utility.getDVRConnectionStatus(requireContext()) -> {
                    // initialize for DVR DashCam device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)
                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                Utility.getX21ConnectionStatus(requireContext()) -> {
                    // initialize For X21 DashCam device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)
                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                Utility.getJeliConnectionStatus(requireContext()) -> {
                    // initialize For Jelly Fish device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)

                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                Utility.getF12F32ConnectionStatus(requireContext()) -> {
                    // initialize For F12-F32 device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)

                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                else -> try {
                    // "-vvv" turns on verbose libVLC logging, and network caching buffers 1000 ms
                    // of the stream.
                    val args: ArrayList<String> = ArrayList()
                    args.add("-vvv")
                    args.add("--network-caching=1000")

                    // Initialize libVLC library
                    libVLC = LibVLC(args)

                    // Create Media Player object of libVLC Library
                    mediaPlayer = MediaPlayer(libVLC)

                    // Get current Video VLCOut
                    ivlcVout = mediaPlayer.vlcVout

                    // The video view and this callback are registered before attachViews, so
                    // surface events reach this fragment.
                    ivlcVout.setVideoView(fragmentLiveBinding.videoView as SurfaceView)
                    ivlcVout.addCallback(this)
                    ivlcVout.attachViews()
                } catch (e: Exception) {
                    // Failures are only logged, which leaves the lateinit player fields possibly
                    // unset.
                    logStatus.error("Exception in initVideoPlayer() else block is ${e.message}")
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initVideoPlayer() is ${e.message}")
        }
    }

    /**
     * Setup connection to rtsp and play.
     */
    fun startPlayFromUrl() {
        try {
            // Jelly Fish, X21, DVR and F12-F32 use the ffmpeg surface. Any other device streams
            // through libVLC once the process is bound to the Wi-Fi transport.
            if (!Utility.getJeliConnectionStatus(requireContext())
                && !Utility.getX21ConnectionStatus(requireContext())
                && !Utility.getDVRConnectionStatus(requireContext())
                && !Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                NetworkUtil.forceWifiNet { _ ->

                    logStatus.info("forcefully bind to wifi transport network.")

                    try {
                        // The playback setup runs off the main thread on the IO dispatcher, inside
                        // the fragment's lifecycle scope.
                        lifecycleScope.launch(Dispatchers.IO) {
                            launchStartPlayFromUrl(lifecycleScope)

                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in startPlayFromUrl is ${e.message}")
                    }
                }
            } else {
                try {
                    // lifecycleScope runs on the main dispatcher, so the view change happens on
                    // the UI thread.
                    lifecycleScope.launch {
                        fragmentLiveBinding.progressBar.visibility = View.GONE
                    }

                    println("MPEG nsStatus() : " + ffmpegWrapper.naStatus())
                    println("MPEG Player Status : " + ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal)

                    // The native status is compared against the ordinal of the Playing state. A
                    // stream that is already playing is left alone, so events are not fetched
                    // again either.
                    if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal) {
                        // already playing, nothing to do
                    } else {
                        // The GL surface is paused while the native player is stopped and started
                        // on the RTSP URL, then resumed. Rendering therefore picks up the new
                        // stream and never the session being torn down.
                        fragmentLiveBinding.mpegSurfacePlayer.onPause()
                        ffmpegWrapper.naSetStreaming(true)
                        ffmpegWrapper.naStop()
                        ffmpegWrapper.naInitAndPlay(getRtspUrl(), "")
                        fragmentLiveBinding.mpegSurfacePlayer.onResume()
                        logStatus.info("MPEG Player init, Play & Resume invoked on Live Streaming.")

                        /*-----> Get Events API here and also if connection status is true and can connect with right device <-----*/
                        if (Utility.getJeliConnectionStatus(requireContext())) {
                            if (connectWithRightDevice) {
                                // The counter is set to 1 on each fresh stream start, before the
                                // first events request.
                                jellyEventCounter = 1
                                getEvents()
                            }
                        }
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            if (connectWithRightDevice) {
                                getEvents()
                            }
                        }
                        // Unlike Jelly Fish and X21, the F12-F32 events request is not gated on
                        // connectWithRightDevice.
                        if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE

                            // make a call to get recent events
                            logStatus.info("Call Events Api after connected with right device.")
                            liveFragmentViewModel.getF12F32RecentEventsList()
                        }
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception in startPlayFromUrl is ${e.message}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logStatus.error("Exception in startPlayFromUrl is ${e.message}")
        }
    }

    private fun manageMapEventListVisibilityWithLD0102() {
        with(fragmentLiveBinding) {
            // An event playing from live always shows the event list. Otherwise the map is shown
            // only when gpsStatus is exactly "Yes", and a null or any other value falls back to
            // the event list.
            if (GlobalConstants.liveEventPlay) {
                relativeRecyclerViewLayout = true
                mapView = false
                eventIcon.setImageResource(R.drawable.event_active_icon)
                dashCamLocation.setImageResource(R.drawable.location_icon)
            } else {
                if (gpsStatus == "Yes") {
                    relativeRecyclerViewLayout = false
                    mapView = true
                    eventIcon.setImageResource(R.drawable.event_icon)
                    dashCamLocation.setImageResource(R.drawable.location_active_icon)
                } else {
                    relativeRecyclerViewLayout = true
                    mapView = false
                    eventIcon.setImageResource(R.drawable.event_active_icon)
                    dashCamLocation.setImageResource(R.drawable.location_icon)
                }
            }
        }
    }

    private fun getScreenCapture() {
        try {
            // A capture needs both the expected device and an inserted SD card. Only DVR and
            // F12-F32 issue a capture request.
            if (connectWithRightDevice) {
                if (sdCardStatus) {
                    Progress.start(requireContext())
                    when {
                        Utility.getDVRConnectionStatus(requireContext()) -> {
                            liveFragmentViewModel.getScreenCapture()
                        }
                        Utility.getF12F32ConnectionStatus(requireContext()) -> {
                            liveFragmentViewModel.getF12F32ScreenCapture()
                        }
                    }
                } else {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please Insert SD Card.",
                        "warning"
                    )
                }
            } else {
                deviceTypeWarning()
            }
        } catch (e: Exception) {
            logStatus.error("Exception in getScreenCapture() is ${e.message}")
        }
    }
}
