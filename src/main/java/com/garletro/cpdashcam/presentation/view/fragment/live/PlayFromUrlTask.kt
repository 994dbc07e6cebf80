/*
 * Starts live playback by building a libVLC media for the fragment's RTSP address with timeout and
 * caching options, handing it to the fragment's player, then starting it.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.net.Uri
import org.videolan.libvlc.Media

internal class PlayFromUrlTask(private val fragment: LiveFragment) {

    fun play() {
        val media = Media(fragment.libVLC, Uri.parse(fragment.getRtspUrl())).apply {
            addOption(":rtsp-timeout=20000")
            addOption(":network-caching=1000") // 1 second
            setHWDecoderEnabled(false, false)
        }
        fragment.mediaPlayer.setMedia(media)
        // The player holds the media once set, so this reference can be released first.
        media.release()
        fragment.mediaPlayer.play()
        fragment.logStatus.info("mediaPlayer.play() method invoked.")
    }
}
