/*
 * The player is paused, the URL is loaded as its single media item and played from the start, and
 * the file name is shown in the title view.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

internal fun PlayBackFragment.playVideo(url: String) {
    player.pause()
    // The title is the text after the last slash. A URL with no slash gives the whole string,
    // because lastIndexOf returns -1.
    val mediaItem = MediaItem.Builder()
        .setUri(url)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(url.substring(url.lastIndexOf("/") + 1)).build())
        .build()
    player.setMediaItem(mediaItem)
    player.prepare()
    player.play()
    fragmentPlayBackBinding.tvVideoTitle.text=url.substring(url.lastIndexOf("/") + 1)
    val currentPosition: Long = player.currentPosition
}
