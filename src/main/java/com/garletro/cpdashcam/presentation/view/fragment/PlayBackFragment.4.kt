package com.garletro.cpdashcam.presentation.view.fragment

import android.location.Location
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.utils.Utility
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener,
    OnMapReadyCallback {
    internal var watchLocation = false
    private var playerListener: Player.Listener? = null
    private var progressListener: PlayerProgressListener? = null
    internal lateinit var logStatus: Logger
    private var isPlaying = false
    private var markerIndex: Int = 0
    internal lateinit var latLongList: ArrayList<LatLng>
    /**
     * Must be assigned before the first tracking tick, or the access throws and only an error is
     * logged.
     */
    private lateinit var location: Location

    private fun setPlayerListener() {
        try {
            setListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        try {
                            lifecycleScope.launch(Dispatchers.IO) {
                                isPlaying = false
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception video ended ${e.message}")
                        }
                    }
                }

                // The parameter shadows the isPlaying field, so this callback leaves the field
                // unchanged.
                override fun onIsPlayingChanged(isPlaying: Boolean) {

                    if (isPlaying) {
                        // The full-screen control is shown only while this connection status is
                        // true.
                        if (Utility.getJeliConnectionStatus(requireContext())) {
                            fragmentPlayBackBinding.fullScreen.visibility = View.VISIBLE
                        }
                        logStatus.info("----------> Video is Playing")
                    } else if (!isPlaying) {
                        logStatus.info("----------> Video is Paused")
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    logStatus.info("----------> Error in the Player ${error.message}")
                }
            })

            setProgressListener(object : PlayerProgressListener {
                override fun onProgress(progress: Long, duration: Long) {
                    // Without location watching, progress only marks the video as playing.
                    // Tracking also needs a non-empty point list and the map view flag set.
                    if (!watchLocation) {
                        lifecycleScope.launch {
                            isPlaying = true
                        }
                    } else if (latLongList.isNotEmpty() && fragmentPlayBackBinding.mapView == true) {
                        showLocationTracking(progress)
                    }
                }
            })
        } catch (ex: Exception) {
            logStatus.error(
                "Exception in setPlayerListener() of Playback : ${ex.message}"
            )
        }
    }

    private fun showLocationTracking(progress: Long) {
        try {
            val millis = progress
            val updateSeconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
            // Once the elapsed seconds reach the list size, no further markers are drawn.
            if (markerIndex < latLongList.size) {
                location.latitude = latLongList[markerIndex].latitude
                location.longitude = latLongList[markerIndex].longitude
                addMarker(latLongList[markerIndex])
                // Sets the index for the next progress tick to the elapsed whole seconds, so each
                // list entry is treated as one second of video. At 4500 ms the next tick draws
                // entry 4.
                markerIndex = updateSeconds
            }
        } catch (ex: java.lang.Exception) {
            logStatus.error("Exception in showLocationTracking() of Playback : ${ex.message}")
        }
    }

    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }

    private fun setListener(listener: Player.Listener?) {
        // A null listener throws here, and the caller's catch logs it.
        this.playerListener = listener!!
    }

    private fun setProgressListener(progressListener: PlayerProgressListener) {
        this.progressListener = progressListener
    }

}
