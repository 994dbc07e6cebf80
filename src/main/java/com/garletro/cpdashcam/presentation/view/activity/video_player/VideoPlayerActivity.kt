/*
 * Plays one video clip whose path and source come from shared static fields in DataStoreConstants,
 * using an ExoPlayer built with a software-only codec selector. onCreate builds the player, wires
 * the player view, starts a repeating progress poll, checks the camera connection for non-local
 * sources, then calls startVideoPlayer and clickEvent. The flag isValid, the handler, both
 * listeners and the player are shared state that the back button, onBackPressed and onDestroy tear
 * down together. Position and play-when-ready are saved in onSaveInstanceState and read back in
 * onCreate. Fullscreen switching changes orientation, resize mode and container height, and
 * orientation changes hide or show the header.
 */
package com.garletro.cpdashcam.presentation.view.activity.video_player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.ActivityVideoPlayerBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.apache.log4j.Logger

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {
    lateinit var videoPlayerBinding: ActivityVideoPlayerBinding
    @Inject
    lateinit var logHelper: LogHelper
    private var player: ExoPlayer? = null
    private var progressListener: PlayerProgressListener? = null
    private var playerStateChangedListener: PlayerStateChangedListener? = null
    private var handler: Handler? = null
    /**
     * Starts true and is set false by each teardown path. While false, progressTask stops
     * rescheduling, onResume does not re-prepare, and onDestroy skips its release, so the player
     * is released once.
     */
    private var isValid = true
    /**
     * Poll interval in milliseconds, turned into a Long at postDelayed. 100 ms gives about ten
     * progress callbacks a second.
     */
    private val DELAY_MS = 100

    /**
     * Stays 0, the start of the clip, unless a saved state supplies a position.
     */
    private var startPosition: Long = 0
    private var playWhenReady = true
    private lateinit var logStatus: Logger

    /**
     * Reports position and duration to progressListener when one is set, then posts itself again.
     * The chain ends only when isValid is false or the handler's callbacks are removed.
     */
    private val progressTask: Runnable = object : Runnable {
        override fun run() {
            if (isValid) {
                if (progressListener != null) {
                    progressListener?.onProgress(getCurrentPosition(), getDuration())
                }
                // handler must already be assigned before the first run; onCreate sets it just
                // before calling run.
                handler!!.postDelayed(this, DELAY_MS.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logStatus = logHelper.getLogger("Video Player Activity")
        videoPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        // Decoder fallback lets ExoPlayer try another decoder when the first one fails to
        // initialise.
        val renderersFactory = DefaultRenderersFactory(this)
            .setMediaCodecSelector(Utility.softwareOnlyCodecSelector)
            .setEnableDecoderFallback(true)
        // Both values are read before startVideoPlayer runs. Only its eventPlayFromLive branch
        // applies them through seekTo and playWhenReady. getLong returns 0 when the key is absent.
        if (savedInstanceState != null) {
            startPosition =
                savedInstanceState.getLong("VIDEO_POSITION")
            playWhenReady =
                savedInstanceState.getBoolean("PLAY_WHEN_READY", true)
        }
        player =
            ExoPlayer.Builder(this, renderersFactory)
                .build()
        videoPlayerBinding.fullscreenContent.player = player
        // A single media item is played, so the next and previous buttons are hidden, and the
        // controller appears only when the user touches the view.
        videoPlayerBinding.fullscreenContent.controllerAutoShow = false
        videoPlayerBinding.fullscreenContent.setShowNextButton(false)
        videoPlayerBinding.fullscreenContent.setShowPreviousButton(false)
        var settingsButton = videoPlayerBinding.fullscreenContent.findViewById<View>(R.id.exo_settings)
        settingsButton.visibility = View.GONE
        // Uses the looper of the thread running onCreate, so progressTask and its player reads run
        // on the same thread that built the player.
        handler = Handler(Looper.myLooper()!!)
        progressTask.run()
        GlobalConstants.goToGalleryFullScreen = true
        println("Gallery data tab selected value on video player activity :->"+DataStoreConstants.galleryDataTabSelected)
        // Plays at once only for the local tab when the clip is not a live event. Any other tab,
        // or a live event, requires one of the five connection checks to be true. Example: an SD
        // card tab with no camera connected shows the warning toast and never calls
        // startVideoPlayer.
        if (DataStoreConstants.galleryDataTabSelected != DataStoreConstants.gallerySwitcLocal || DataStoreConstants.eventPlayFromLive) {
            if (Utility.getDVRConnectionStatus(this) || Utility.getNovaTekConnectionStatus(this) ||
                Utility.getJeliConnectionStatus(this) || Utility.getX21ConnectionStatus(this)
                || Utility.getF12F32ConnectionStatus(this)) {
                startVideoPlayer()
            } else {
                UITools.displayToast(this, this, getString(R.string.dash_cam_not_connected), "warning")
                // The header buttons still get their listeners before returning on this path.
                clickEvent()
                return
            }
        } else {
            startVideoPlayer()
        }
        clickEvent()
    }

    private fun clickEvent(){
        videoPlayerBinding.backVideoPLayer.setOnClickListener {
            // Polling is stopped and the listeners dropped before release, so no queued
            // progressTask reads a released player. Resetting eventPlayFromLive means a later
            // onCreate takes the live branch only if the flag is set again.
            isValid = false
            handler!!.removeCallbacksAndMessages(null)
            playerStateChangedListener = null
            progressListener = null
            player!!.pause()
            player!!.stop()
            player!!.release()
            DataStoreConstants.eventPlayFromLive = false
            finish()
        }
        videoPlayerBinding.fullScreen.setOnClickListener {
            try {
                // On older versions the fullscreen flag hides the status bar. On Android R and
                // later the insets controller also hides it.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.hide(WindowInsets.Type.statusBars())
                }
                // FILL stretches the video to the view bounds and ignores its aspect ratio. The
                // layout is then forced to landscape with a full-height container.
                videoPlayerBinding.fullscreenContent.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                videoPlayerBinding.minScreen.visibility = View.VISIBLE
                videoPlayerBinding.fullScreen.visibility = View.GONE
                videoPlayerBinding.parentLinearLayout.gravity = Gravity.NO_GRAVITY
                val params = videoPlayerBinding.constraintFullscreen.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                videoPlayerBinding.constraintFullscreen.layoutParams = params
            }catch (ex : Exception){
                // Any failure is only printed, so the layout can be left half switched.
                println("Exception is : ${ex.message}")
            }
        }
        videoPlayerBinding.minScreen.setOnClickListener {
            try {
                // FIT restores letterboxing inside the view. The container goes back to the fixed
                // _240sdp height below.
                videoPlayerBinding.fullscreenContent.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.show(WindowInsets.Type.statusBars())
                }
                // UNSPECIFIED hands orientation back to the system instead of forcing portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                videoPlayerBinding.minScreen.visibility = View.GONE
                videoPlayerBinding.fullScreen.visibility = View.VISIBLE
                videoPlayerBinding.parentLinearLayout.gravity = Gravity.CENTER
                // The cast throws ClassCastException if the parent is not a ConstraintLayout, and
                // the catch below swallows it.
                val params = videoPlayerBinding.constraintFullscreen.layoutParams as ConstraintLayout.LayoutParams
                params.height = this.resources.getDimensionPixelSize(R.dimen._240sdp)
                videoPlayerBinding.constraintFullscreen.layoutParams = params
            }catch (ex : Exception){
                println("Exception is : ${ex.message}")
            }

        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape and portrait are handled. Any other orientation value leaves the header
        // as it is.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            videoPlayerBinding.layoutHeader.visibility = View.GONE
        } else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            videoPlayerBinding.layoutHeader.visibility = View.VISIBLE
        }
    }
    /**
     * super.onBackPressed() runs first, so the activity is already finishing before the player is
     * released. Like the header back button, this path resets eventPlayFromLive.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isValid = false
        handler!!.removeCallbacksAndMessages(null)
        playerStateChangedListener = null
        progressListener = null
        player!!.pause()
        player!!.stop()
        player!!.release()
        DataStoreConstants.eventPlayFromLive = false
    }
    /**
     * Picks one of three sources: a live event, the SD card tab (compared ignoring case) or the
     * local tab (compared exactly). If none matches, no media item is set but the listener is
     * still added and prepare is called. The live branch prepares and plays on its own and then
     * reaches the shared prepare and play calls as well. Exceptions are only logged.
     */
    private fun startVideoPlayer() {
        try {
            logStatus.info("Video Player has invoked")
            if (DataStoreConstants.eventPlayFromLive) {
                logStatus.info("start video player when comes from live screen.")
                var streamPath = getDvrFileDisplayUrl(DataStoreConstants.videoPlayPath)
                println("Url form live Event List Item : $streamPath")
                val mediaItem: MediaItem =
                    MediaItem.fromUri(
                        Uri.parse(streamPath).toString()
                    )
                player?.setMediaItem(mediaItem)
                player?.prepare()
                // Applies the restored position and play-when-ready value before starting
                // playback.
                player?.seekTo(startPosition)
                player?.playWhenReady = playWhenReady
                player?.play()
                logStatus.info("Video player successfully played")
                if (Utility.getF12F32ConnectionStatus(this)){
                    // Example: "/a/clip.mp4?x=1" gives "clip.mp4?x=1" after the last slash, then
                    // "clip.mp4" once the query is cut.
                    val videoName = DataStoreConstants.videoPlayPath.substringAfterLast("/").substringBefore("?")
                    videoPlayerBinding.titleNameVideoPlayer.text = videoName
                }else{
                    // lastIndexOf returns -1 when there is no slash, so +1 gives 0 and the whole
                    // path is kept. Example: "clip.mp4" stays "clip.mp4".
                    val videoName = DataStoreConstants.videoPlayPath.substring(DataStoreConstants.videoPlayPath.lastIndexOf("/") + 1)
                    logStatus.info("Video File Name $videoName")
                    videoPlayerBinding.titleNameVideoPlayer.text = videoName
                }
            }
            else if (DataStoreConstants.galleryDataTabSelected.equals(
                    DataStoreConstants.gallerySwitchSDCard,
                    true
                )
            ) {
                // The metadata title is a fixed string. The name the user sees is set separately
                // on titleNameVideoPlayer.
                var streamPath = getDvrFileDisplayUrl(DataStoreConstants.videoPlayPath)
                val uri = Uri.parse(streamPath)
                val mediaItem =
                    MediaItem.Builder().setUri(uri.toString())
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setTitle("My video")
                                .build()
                        )
                        .build()
                player!!.setMediaItem(mediaItem)
                if (Utility.getF12F32ConnectionStatus(this)){
                    // The query is dropped first and the name cut from what remains. Example:
                    // "/a/clip.mp4?x=1" becomes "/a/clip.mp4", then "clip.mp4".
                    val videoName =
                        DataStoreConstants.videoPlayPath.substringBefore("?").substringAfterLast("/")
                    logStatus.info("Video File Name $videoName")
                    videoPlayerBinding.titleNameVideoPlayer.text = videoName
                }else{
                    val videoName =
                        DataStoreConstants.videoPlayPath.substring(DataStoreConstants.videoPlayPath.lastIndexOf("/") + 1)
                    logStatus.info("Video File Name $videoName")
                    videoPlayerBinding.titleNameVideoPlayer.text = videoName
                }
            } else if (DataStoreConstants.galleryDataTabSelected == DataStoreConstants.gallerySwitcLocal) {
                // Local paths go to the player unchanged, with no connection-dependent rewriting.
                val mediaItem = MediaItem.Builder()
                    .setUri(DataStoreConstants.videoPlayPath)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle("My video")
                            .build()
                    )
                    .build()
                player!!.setMediaItem(mediaItem)
                val videoName = DataStoreConstants.videoPlayPath.substring(DataStoreConstants.videoPlayPath.lastIndexOf("/") + 1)
                videoPlayerBinding.titleNameVideoPlayer.text = videoName
            }
            // Adds a new listener on every call and forwards only playbackState. playWhenReady is
            // ignored.
            player!!.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playerStateChangedListener != null) {
                        playerStateChangedListener?.onStateChanged(playbackState)
                    }
                }
            })
            player!!.prepare()
            player!!.play()
            logStatus.info("Video player successfully played")
        } catch (exception: Exception) {
            logStatus.error("Start Video Player function Exception is :" + exception.message)
        }
    }

    /**
     * state carries the Player.STATE_* value passed on by the listener in startVideoPlayer.
     */
    interface PlayerStateChangedListener {
        fun onStateChanged(state: Int)
    }

    /**
     * Replaces any earlier listener. Each teardown path clears it back to null.
     */
    fun setListener(playerStateChangedListener: PlayerStateChangedListener) {
        this.playerStateChangedListener = playerStateChangedListener
    }

    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }

    /**
     * A listener set here receives its first report on the next poll tick.
     */
    fun setProgressListener(progressListener: PlayerProgressListener) {
        this.progressListener = progressListener
    }

    /**
     * Returns milliseconds and is read on every progress tick.
     */
    fun getCurrentPosition(): Long {
        return if (videoPlayerBinding == null) 0 else player!!.currentPosition
    }

    /**
     * While the duration is not yet known, ExoPlayer reports C.TIME_UNSET, and it is passed
     * through unchanged.
     */
    fun getDuration(): Long {
        return if (videoPlayerBinding == null) 0 else player!!.duration
    }

    // DVR paths are relative to the camera host; F12/F32 paths drop their query part
    private fun getDvrFileDisplayUrl(videoPath: String): String {
        var videoUrl = videoPath
        // The DVR check runs first, so if the DVR and F12/F32 connections both report true, only
        // the host prefix is added and the query is kept. The concatenation adds no separator, so
        // videoPath is expected to begin with "/". With any other connection the path is returned
        // as given.
        if (Utility.getDVRConnectionStatus(this)) {
            videoUrl = "http://192.72.1.1" + videoPath
        }else if (Utility.getF12F32ConnectionStatus(this)){
            videoUrl = videoUrl.substringBefore("?")
        }
        println("Playing URL $videoUrl")
        return videoUrl
    }
    override fun onPause() {
        super.onPause()
        println("onPause() of Full Screen for playback is invoked ....")
        // The player is stopped but not released here. Release happens on the two back paths or
        // at destroy.
        player?.pause()
        player?.stop()
    }
    override fun onResume() {
        super.onResume()
        // stop in onPause leaves the player in STATE_IDLE, so this re-prepares the media item
        // still set on it and resumes playback. Once a back path has run, isValid is false and
        // nothing is restarted.
        if (isValid && player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
            player?.play()
        }
    }
    override fun onDestroy() {
        // The back paths have already released the player and cleared isValid, so this block runs
        // only when the activity is destroyed some other way.
        if (isValid) {
            isValid = false
            handler?.removeCallbacksAndMessages(null)
            playerStateChangedListener = null
            progressListener = null
            player?.release()
        }
        super.onDestroy()
    }
    /**
     * On Android R and later it uses the insets controller; on older versions it sets or clears
     * FLAG_FULLSCREEN on the window.
     */
    private fun toggleStatusBar(hide: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (hide) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            }
        } else {
            @Suppress("DEPRECATION")
            if (hide) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes under the same keys that onCreate reads. With no player, nothing is written and
        // onCreate falls back to 0 and true.
        if (player != null) {
            outState.putLong("VIDEO_POSITION", player!!.currentPosition)
        }
        if (player != null) {
            outState.putBoolean("PLAY_WHEN_READY", player!!.playWhenReady)
        }
    }
}
