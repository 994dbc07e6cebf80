/*
 * Private extension on PlayBackFragment that simply delegates to playNextVideo.
 */
package com.garletro.cpdashcam.presentation.view.fragment

private suspend fun PlayBackFragment.playNextOnPlaybackStateChanged() {
    playNextVideo()
}
