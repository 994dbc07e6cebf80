/*
 * Refetches playback data for the fragment's stored x21StartTime to x21EndTime range.
 */
package com.garletro.cpdashcam.presentation.view.fragment

fun X21PlaybackFragment.reloadPlaybackData() {
    getX21PlaybackData(x21StartTime, x21EndTime)
}
