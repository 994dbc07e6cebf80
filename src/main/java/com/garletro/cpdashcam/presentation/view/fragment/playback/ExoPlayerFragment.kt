/*
 * Embeds an ExoPlayer in a data-bound layout and exposes thin wrappers so a parent screen can load
 * a URL, play, pause, seek and read the position. The player is built in onCreateView through
 * initView, so every public method needs the view to have been created first. After that, onResume
 * plays, onPause pauses and onDestroyView stops and releases the player. An inner Player.Listener
 * shows the progress bar while buffering and passes events on to playerListener once that has been
 * initialized.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.FragmentExoPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.EventLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExoPlayerFragment : Hilt_ExoPlayerFragment() {
    /**
     * Assigned only in initView, so calling any wrapper before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: ExoPlayer
    private lateinit var playerListener: Player.Listener
    private lateinit var fragmentExoPlayerBinding: FragmentExoPlayerBinding
    private var progressListener: PlayerProgressListener? = null
    private lateinit var analyticsListener : AnalyticsListener


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentExoPlayerBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_exo_player, container, false
        )

        // Must run after the binding is assigned, because initView attaches the player to
        // fullscreenContent.
        initView()
        return fragmentExoPlayerBinding.root
    }

    private fun initView() {
        player = ExoPlayer.Builder(requireContext()).build()
        analyticsListener = EventLogger()
        player.addAnalyticsListener(analyticsListener)

        player.addListener(object : Player.Listener {

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // The isInitialized guard lets events arrive safely before an external listener
                // has been assigned.
                if (::playerListener.isInitialized) playerListener.onPlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // STATE_ENDED has no branch, so the progress bar keeps whatever visibility it had
                // when playback finishes.
                when (playbackState) {
                    ExoPlayer.STATE_BUFFERING -> fragmentExoPlayerBinding.progressBar.visibility =
                        View.VISIBLE

                    ExoPlayer.STATE_IDLE -> fragmentExoPlayerBinding.progressBar.visibility =
                        View.GONE

                    ExoPlayer.STATE_READY -> fragmentExoPlayerBinding.progressBar.visibility =
                        View.GONE
                }

                if (::playerListener.isInitialized) playerListener.onPlaybackStateChanged(playbackState)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {

                if (::playerListener.isInitialized) playerListener.onIsPlayingChanged(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {

                if (::playerListener.isInitialized) playerListener.onPlayerError(error)
            }
        })

        fragmentExoPlayerBinding.fullscreenContent.player = player
    }

    override fun onResume() {
        super.onResume()
        player.play()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached before stop so that the state change stop causes is not
        // delivered; release comes last because the player cannot be used after it.
        if (::playerListener.isInitialized) player.removeListener(playerListener)
        player.removeAnalyticsListener(analyticsListener)
        player.stop()
        player.release()
    }

    fun play(url: String) {
        println("Exo player fragment Video url -->$url")

        // An empty URL returns before the pause, so the current playback continues untouched.
        if (url.isEmpty()) return
        player.pause()
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle(url.substring(url.lastIndexOf("/") + 1)).build()
            ).build()
        player.let {
            with(it) {
                setMediaItem(mediaItem)
                prepare()
                play()
            }
        }
    }

    fun play(url: String, millis: Long) {
        if (url.isEmpty()) return
        player.pause()
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle(url.substring(url.lastIndexOf("/") + 1)).build()
            ).build()

        player.let {
            with(it) {
                setMediaItem(mediaItem)
                prepare()
                play()
                // The seek follows prepare so that it targets the item just set, and playback
                // resumes from millis instead of zero.
                seekTo(millis)

            }
        }
    }

    fun play() = player.play()
    fun pause() {
        player.pause()
    }

    fun stop() = player.stop()
    fun clearMediaItems() = player.clearMediaItems()
    fun seekTo(current: Long) = player.seekTo(current)
    fun getCurrentPosition(): Long = player.currentPosition
    /**
     * This returns C.TIME_UNSET until the duration of the item is known.
     */
    fun getDuration(): Long = player.duration

    fun getPlayer(): Player = player

    fun getCurrentMediaItem() = player.currentMediaItem

    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }

    fun isPlaying(): Boolean = player.isPlaying
}
