package com.garletro.cpdashcam.presentation.view.fragment

import android.location.Location
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import org.apache.log4j.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class X21PlaybackFragment : Hilt_X21PlaybackFragment(), View.OnClickListener, OnMapReadyCallback {
    lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding
    var isPlaying = false
    private var x21IsVideoStopped = false
    lateinit var logStatus: Logger
    private var markerIndex = 0;
    lateinit var activity: AppCompatActivity;

    private var latLongList: ArrayList<LatLng> = ArrayList()
    private var globalCategoryName: String = ""
    /**
     * A single instance is reused and its latitude and longitude are overwritten for each tracked
     * point.
     */
    private var location: Location = Location("dummyprovider")

    private var filteredFileType: String = ""
    override fun onResume() {
        super.onResume()
        try {
            GlobalConstants.goToFullScreen = false
            GlobalConstants.EXIT_PLAYBACK_STATUS = false
            // On return from full screen, the filter reset and the connection warning are skipped
            // so the current selection is kept.
            if (!GlobalConstants.isPlaybackFullScreen) {
                refreshFilterButton()
                globalCategoryName = "All"
                filteredFileType = "All"
                if (!Utility.getX21ConnectionStatus(requireContext())) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        } catch (ex: Exception) {
            // Stops any progress indicator left running if resume fails.
            Progress.stop()
            logStatus.error("Exception in onResume() of Playback : ${ex.message}")
        }

    }

    fun initView() {
        try {
            clickListener()
            val activity1 = (requireActivity() as DashboardActivity)
            activity = activity1
            x21PlaybackBinding.setFilterLayout(true)
            x21PlaybackBinding.setMapView(false)
            x21PlaybackBinding.goToSettings.setOnClickListener {
                UITools.switchActivity(
                    activity, SettingsActivity::class.java,
                    false
                )
            }
            x21PlaybackBinding.downloadVideoFile.setOnClickListener(this)
            x21PlaybackBinding.goToLive.setOnClickListener(this)
            x21PlaybackBinding.minScreen.setOnClickListener(this)
            if (Utility.getX21ConnectionStatus(requireContext())) {
                try {
                    // The GLES 2 context version has to be set before setRenderer() on the GL
                    // surface. Playback is set up only while the dash cam is connected.
                    x21PlaybackBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    x21PlaybackBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance())
                    ffmpegWrapper.getInstance().SetViewHandler(object : Handler() {
                        // Player state messages: 0 playing, 1 stopped, 4 buffering
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 0) {
                                isPlaying = true
                                x21IsVideoStopped = false
                                logStatus.info("X21 Playing")
                                x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.pause_icon)
                            } else if (msg.what == 1) {
                                x21IsVideoStopped = true
                                isPlaying = false
                                logStatus.info("X21 Stopped")
                            } else if (msg.what == 4) {
                                isPlaying = false
                                x21IsVideoStopped = true
                                logStatus.info("X21 Buffering")
                            }
                        }
                    })
                } catch (e: Exception) {
                    System.out.println("Exception in loadData() is " + e.message)
                }
            }

            x21PlaybackBinding.fullScreen.setOnClickListener(this)
            x21PlaybackBinding.x21SeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    try {
                        // Only user drags seek, and only when IsPlaying() returns 0. Updates made
                        // in code arrive with fromUser false and are ignored.
                        if (fromUser && ffmpegWrapper.getInstance().IsPlaying() == 0) {
                            x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.play_icon)

                            // Progress is in seconds. For example, 3725 becomes 3725000 ms, which
                            // is shown as a clock time and passed to forward().
                            val time = Date(progress.toLong() * 1000.toLong())
                            val formattedTime = SimpleDateFormat("HH:mm:ss").format(time)
                            x21PlaybackBinding.tv.text = formattedTime // Set the new time in TextView

                            updateTotalElapsedTime(formattedTime)

                            x21PlaybackBinding.mpegSurfacePlayer.forward(progress * 1000L)
                        }
                    } catch (ex: java.lang.Exception) {
                        logStatus.error("Exception in onProgressChanged() of Playback : ${ex.message}")
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
            x21PlaybackBinding.mpegPlay.setOnClickListener(this)

        } catch (ex: Exception) {
            logStatus.error("Exception in initView() of Playback : ${ex.message}")
        }

    }

    private fun showLocationTracking(progress: Long) {
        try {
            // Elapsed whole seconds used as the next index into latLongList, which assumes one
            // point per second of video. For example, 5400 ms gives index 5.
            val i = TimeUnit.MILLISECONDS.toSeconds(progress).toInt()
            // The marker drawn comes from the index stored on the previous call, and markerIndex
            // only moves forward here while it is still within the list.
            if (markerIndex < latLongList.size) {
                location.latitude = latLongList[markerIndex].latitude
                location.longitude = latLongList[markerIndex].longitude
                addMarker(latLongList[markerIndex])
                markerIndex = i
            }
        } catch (ex: java.lang.Exception) {
            logStatus.error("Exception in showLocationTracking() of Playback : ${ex.message}")
        }
    }
}
