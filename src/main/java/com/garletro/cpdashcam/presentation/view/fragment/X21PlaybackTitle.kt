package com.garletro.cpdashcam.presentation.view.fragment

/**
 * Updates video title TextView
 */
fun X21PlaybackFragment.showVideoTitle(url: String) {
    // The url string is shown as the title exactly as passed.
    x21PlaybackBinding.tvVideoTitle.text = url
}
