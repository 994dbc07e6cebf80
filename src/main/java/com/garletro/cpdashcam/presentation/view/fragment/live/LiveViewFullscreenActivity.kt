/*
 * Shows a camera's live stream full screen, choosing one of two playback paths from the connection
 * status that Utility reports. DVR, X21, Jieli and F12F32 connections render on a GL surface whose
 * renderer is the shared ffmpegWrapper instance, and native playback starts in onResume. A NovaTek
 * connection builds a LibVLC player and video output in initView, then loads and plays the media
 * in onResume. getRtspUrl supplies the stream address for both paths. The VLC fields are set only
 * by initView's NovaTek branch, so that branch must run before onResume or onDestroy use them.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.ActivityLiveViewFullscreenBinding
import com.garletro.cpdashcam.presentation.UITools
import com.tortenia.ffmpegLib.ffmpegWrapper
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import com.garletro.cpdashcam.R
import tortenia.com.common.NetworkUtil

@AndroidEntryPoint
class LiveViewFullscreenActivity : Hilt_LiveViewFullscreenActivity(), IVLCVout.Callback {

    private lateinit var binding: ActivityLiveViewFullscreenBinding

    @Inject
    lateinit var deviceManager: DeviceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen flag is set on the window before the layout is inflated and attached.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        binding = ActivityLiveViewFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The status checks run in this order, so if an ffmpeg-path status and NovaTek are both
        // reported, the GL surface path wins.
        if (Utility.getDVRConnectionStatus(this) || Utility.getX21ConnectionStatus(this) || Utility.getJeliConnectionStatus(this) || Utility.getF12F32ConnectionStatus(this)) {
            // Tells the layout binding which path is in use: true here, false in the NovaTek
            // branch.
            binding.setMpegView(true)

            // GLSurfaceView needs the client version set before setRenderer, so these two calls
            // must stay in this order.
            binding.mpegSurface.setEGLContextClientVersion(2)
            binding.mpegSurface.setRenderer(ffmpegWrapper.getInstance())
            binding.mpegSurface.setKeepScreenOn(true)

            if(Utility.getX21ConnectionStatus(this)){
                binding.logoIcon.visibility = View.GONE
            }
        }else if(Utility.getNovaTekConnectionStatus(this)){
            binding.setMpegView(false)

            try {
                // "-vvv" turns on verbose LibVLC logging, and network-caching sets a 1000 ms
                // buffer for network input.
                val options = ArrayList<String>()
                options.add("-vvv")
                options.add("--network-caching=1000")
                libVLC = LibVLC(options)
                mediaPlayer = MediaPlayer(libVLC)
                ivlcVout = mediaPlayer.vlcVout
                // The video view and this activity as callback are registered before attachViews,
                // so the output is bound to binding.videoView once attached.
                ivlcVout.setVideoView(binding.videoView)
                ivlcVout.addCallback(this)
                ivlcVout.attachViews()
            } catch (e: Exception) {
                println("Exception in initVideoPlayer() else block is ${e.message}")
            }

        }
        binding.minScreen.setOnClickListener {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        if (Utility.getDVRConnectionStatus(this) || Utility.getX21ConnectionStatus(this) || Utility.getJeliConnectionStatus(this) || Utility.getF12F32ConnectionStatus(this)) {
            // The progress bar is hidden before the early return, so it stays hidden even when
            // playback is already running.
            binding.progressBar.visibility = View.GONE
            // Returns when the native player already reports Playing, so resuming the activity
            // does not restart a live stream.
            if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal) return

            // The GL surface is paused while the native player is switched to streaming and
            // started on the URL, then resumed so rendering picks up the new stream.
            binding.mpegSurface.onPause()
            ffmpegWrapper.naSetStreaming(true)
            ffmpegWrapper.naInitAndPlay(getRtspUrl(), "")
            binding.mpegSurface.onResume()
        }else if(Utility.getNovaTekConnectionStatus(this)){

            // The callback is added again on every resume; onDestroy removes it.
            ivlcVout.addCallback(this)
            // Playback starts inside the callback given to NetworkUtil.forceWifiNet, on the IO
            // dispatcher of lifecycleScope, which is cancelled when the activity is destroyed.
            NetworkUtil.forceWifiNet {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // The 5000 ms wait happens only when the DVR status is also reported; the
                        // log line below prints in either case.
                        if(Utility.getDVRConnectionStatus(this@LiveViewFullscreenActivity)) {
                            delay(5000)
                        }
                        println("Play of Live Stream on full screen gets 5 seconds delay. . .")
                        val media = Media(libVLC, Uri.parse(getRtspUrl()))
                        // Each media gets a 20000 ms RTSP timeout and 1000 ms caching; hardware
                        // decoding is turned off just below.
                        media.addOption(":rtsp-timeout=20000")
                        media.addOption(":network-caching=1000")
                        media.setHWDecoderEnabled(false, false)
                        mediaPlayer.media = media
                        // The player keeps its own reference once media is assigned, so the local
                        // reference is released before play is called.
                        media.release()
                        mediaPlayer.play()
                    } catch (e: Exception) {
                        println("Exception in startPlayFromUrl() is ${e.message}")
                    }
                }
            }

            // Views are attached again only when they are not already attached, so a repeated
            // resume does not attach them twice.
            if (!ivlcVout.areViewsAttached()) {
                try {
                    ivlcVout.setVideoView(binding.videoView)
                    ivlcVout.attachViews()
                } catch (e: Exception) {
                    println("Exception in attachViews() is ${e.message}")
                }
            }

            // Each resume replaces the listener. Buffering, SeekableChanged and PausableChanged
            // show the progress bar; Playing, TimeChanged, PositionChanged and unlisted events
            // hide it; Vout depends on the NovaTek status.
            mediaPlayer.setEventListener { event ->
                when (event?.type) {
                    MediaPlayer.Event.Playing -> {
                        try {
                            binding.progressBar.visibility = View.GONE
                            println("This Callback is Playing.")
                        } catch (e: Exception) {
                            println("Exception in Playing is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.Paused -> {
                        try {
                            println("This Callback is Paused.")
                        } catch (e: Exception) {
                            println("Exception in Paused is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.Stopped -> {
                        try {
                            println("This is Stopped Callback . . .")
                        } catch (e: Exception) {
                            println("Exception in Stopped is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.Buffering -> {
                        try {
                            // A Buffering event while NovaTek is no longer reported shows a
                            // warning toast, and the bar is still shown and Progress stopped
                            // afterwards.
                            if(!Utility.getNovaTekConnectionStatus(this)) {
                                println("Dash cam Disconnected while buffering Video Player...")

                                UITools.displayToast(
                                    this,
                                    this@LiveViewFullscreenActivity,
                                    getString(R.string.dash_cam_not_connected),
                                    "warning"
                                )
                            }
                            binding.progressBar.visibility = View.VISIBLE
                            Progress.stop()
                        } catch (e: Exception) {
                            println("Exception in Buffering is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.SeekableChanged -> {
                        try {
                            binding.progressBar.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            println("Exception in SeekableChanged is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.PausableChanged -> {
                        try {
                            binding.progressBar.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            println("Exception in PausableChanged is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.Vout -> {
                        try {
                            // Video output appearing while NovaTek is still connected means frames
                            // are arriving, so the bar is hidden; otherwise it stays visible.
                            if (Utility.getNovaTekConnectionStatus(this)) {
                                binding.progressBar.visibility = View.GONE
                            } else {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            println("Exception in Vout is ${e.message}")
                        }
                    }

                    MediaPlayer.Event.TimeChanged, MediaPlayer.Event.PositionChanged -> {
                        try {
                            binding.progressBar.visibility = View.GONE
                        } catch (e: Exception) {
                            println("Exception in TimeChanged, PositionChanged is ${e.message}")
                        }
                    }

                    else -> {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()

        if (Utility.getDVRConnectionStatus(this) || Utility.getX21ConnectionStatus(this) || Utility.getJeliConnectionStatus(this) || Utility.getF12F32ConnectionStatus(this)) {
            // For the ffmpeg-path cameras, pausing clears the CamWrapper command queue; the VLC
            // path does nothing on pause.
            CamWrapper.getInstance().SMCamClearCommandQueue()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The guard covers the non-NovaTek paths and a failed initView, where the VLC fields were
        // never set.
        if (::mediaPlayer.isInitialized) {
            try {
                // Teardown order is views detached, callback removed, player stopped and released,
                // and LibVLC released last because the player was created from it.
                if (!mediaPlayer.isReleased) {
                    ivlcVout.detachViews()
                    ivlcVout.removeCallback(this)
                    mediaPlayer.stop()
                    mediaPlayer.release()
                    libVLC.release()
                }
            } catch (e: Exception) {
                println("Exception in onDestroyView is : ${e.message}")
            }
        }
    }

    /**
     * These IVLCVout.Callback members are required by the interface and have empty bodies.
     */
    override fun onSurfacesCreated(p0: IVLCVout) {
    }

    override fun onSurfacesDestroyed(p0: IVLCVout) {
    }

    override fun onHardwareAccelerationError(p0: IVLCVout) {
    }

    override fun onNewLayout(p0: IVLCVout, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int) {
    }

    /**
     * These are initialised only in the NovaTek branch of initView. The other branches never read
     * them, and onDestroy touches them only once mediaPlayer is initialised.
     */
    private lateinit var libVLC: LibVLC
    lateinit var mediaPlayer: MediaPlayer
    private lateinit var ivlcVout: IVLCVout


    /**
     * Returns the stream address for the first status that matches, checked in the order below, so
     * a DVR status takes precedence over NovaTek when both are reported. The DVR case reads the
     * front URL of the current device and throws through !! if getDevice returns null. When no
     * status matches, the result is an empty string.
     */
    fun getRtspUrl(): String {
        val url: String
        if (Utility.getDVRConnectionStatus(this)) {
            url = deviceManager.getDevice()!!.rtspFrontUrl.toString()
            println("Video Play URL for carkam: $url")
        } else if (Utility.getNovaTekConnectionStatus(this)) {
            url = GlobalConstants.LIVE_SCREEN_LINK
            println("Video Play URL for novatek: $url")
        } else if (Utility.getJeliConnectionStatus(this)) {
            url = GlobalConstants.LIVE_SCREEN_LINK_M_200
            println("Video Play URL for Jieli: $url")
        } else if (Utility.getF12F32ConnectionStatus(this)) {
            url = "rtsp://192.168.1.250/xxx.mov"
            println("Video Play URL for F12F32: $url")
        } else if (Utility.getX21ConnectionStatus(this)) {
            url = "rtsp://192.168.25.1:8080/?action=stream"
            println("Video Play URL for X21: $url")
        } else {
            url = ""
        }
        return url
    }
}
