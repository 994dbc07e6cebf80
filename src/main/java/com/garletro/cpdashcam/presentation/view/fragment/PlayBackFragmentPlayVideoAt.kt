/*
 * This works like playVideo, but it also logs the URL, leaves the title view unchanged and jumps
 * to seekToTime.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.blankj.utilcode.util.LogUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

internal fun PlayBackFragment.playVideoAt(url: String, seekToTime: Long) {
    LogUtils.d("url:$url")
    player.pause()
    val mediaItem = MediaItem.Builder()
        .setUri(url)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(url.substring(url.lastIndexOf("/") + 1)).build())
        .build()
    player.setMediaItem(mediaItem)
    player.prepare()
    player.play()
    // The seek comes after prepare and play, and ExoPlayer reads seekToTime in milliseconds.
    player.seekTo(seekToTime)
}
