/*
 * Plays one video full screen with ExoPlayer, taking the URL from
 * GlobalConstants.playbackVideoFileUrl and the start offset from
 * GlobalConstants.playerCurrentPosition. onCreate sets the shared
 * GlobalConstants.isPlaybackFullScreen flag, makes the window full screen, inflates the layout and
 * gets a logger, then initView builds the player and starts play. onPause stops the player,
 * onResume prepares it again, and onDestroy detaches the event logger and releases it. The back
 * key is ignored, so the minScreen button is the on-screen way to close the screen.
 */
package com.garletro.cpdashcam.presentation.view.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.ActivityPlaybackFullScreenBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlaybackFullScreenActivity : Hilt_PlaybackFullScreenActivity() {
    /**
     * An ExoPlayer EventLogger, so player events go to the log; it is removed again in onDestroy.
     */
    private lateinit var analyticsListener : AnalyticsListener
    private lateinit var logStatus: Logger
    @Inject
    lateinit var logHelper: LogHelper
    private var isFullscreen = false
    private lateinit var binding : ActivityPlaybackFullScreenBinding
    private lateinit var player:ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            GlobalConstants.isPlaybackFullScreen = true
            // Android requires window features to be requested before setContentView, so this runs
            // before the layout is inflated and set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)


            binding =  ActivityPlaybackFullScreenBinding.inflate(layoutInflater)
            setContentView(binding.root)
            logStatus = logHelper.getLogger("Playback Full Screen Activity.")
            logStatus.info("Playback Full Screen.")
            initView()
            isFullscreen = true
            // Closing goes through this button because onBackPressed is overridden to do nothing.
            binding.minScreen.setOnClickListener {
                this.finish()
            }
        }
        catch (e: Exception){
            logStatus.error("Exception in onCreate of Playback Full Screen : ${e.message}")
        }

    }

    private fun initView() {
        try {
            analyticsListener = EventLogger()
            // Decoding is restricted to the codecs chosen by Utility.softwareOnlyCodecSelector,
            // and decoder fallback lets ExoPlayer try another of them if the first one fails to
            // initialise.
            val renderersFactory =
                DefaultRenderersFactory(this).setMediaCodecSelector(Utility.softwareOnlyCodecSelector)
                    .setEnableDecoderFallback(true)

            player = ExoPlayer.Builder(this, renderersFactory).build()

            binding.fullScreenPlayback.player = player
            binding.fullScreenPlayback.setControllerAutoShow(true)
            binding.fullScreenPlayback.setShowNextButton(false)
            binding.fullScreenPlayback.setShowPreviousButton(false)
            // Hides the player view's settings button, so only the play controls and seek bar stay
            // usable.
            binding.fullScreenPlayback.findViewById<View>(R.id.exo_settings).visibility =
                View.GONE

            player.addAnalyticsListener(analyticsListener)
            // An empty URL never reaches play; the user gets a warning toast instead and the
            // player stays idle.
            if (GlobalConstants.playbackVideoFileUrl.length > 0) {
                play(GlobalConstants.playbackVideoFileUrl)
            } else {
                UITools.displayToast(
                    this,
                    this,
                    "Stream URL Not Found, Please Try again.",
                    "warning"
                )
            }
        }
        catch (e:Exception){
            logStatus.info("Exception in Full Screen of Playback initView() is : ${e.message}")
        }

    }

    private fun play(url: String) {

        logStatus.info("Playback url inside FullScreen play(url : String) is : ${url}")
        try {
            // Returns before the player is touched, so an empty URL leaves its state unchanged.
            if (url.isEmpty()) return
            player.pause()
            val mediaItem: MediaItem = MediaItem.Builder().setUri(url).build()
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
            player.currentPosition
            // Seeks after prepare and play so playback resumes at the shared position rather than
            // at zero.
            player.seekTo(GlobalConstants.playerCurrentPosition.toLong())
            binding.tvVideoTitle.text = url.substring(url.lastIndexOf("/") + 1)
        }
        catch (e:Exception){
            logStatus.error("Exception in Play function of FullScreen is : ${e.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            logStatus.info("Playback Full Screen onDestroy() is invoked.")
            player.removeAnalyticsListener(analyticsListener)
            player.stop()
            player.release()
        }
        catch (e : Exception){
            logStatus.error("Exception in onDestroy of FullScreen is : ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause stops the player, which keeps the media item but drops its loaded resources, so
        // prepare reloads it; the isInitialized check covers an initView that failed before the
        // player was built.
        if (::player.isInitialized && player.mediaItemCount > 0) player.prepare()
    }

    override fun onPause() {
        super.onPause()
        logStatus.info("onPause() of Full Screen for playback is invoked ....")
        player.pause()
        player.stop()
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
