/*
 * Requests X21 playback data for the fragment's stored x21StartTime to x21EndTime range.
 */
package com.garletro.cpdashcam.presentation.view.fragment

// File: LoadX21PlaybackForRange.kt
suspend fun loadX21PlaybackForRange(f: X21PlaybackFragment) {
    f.getX21PlaybackData(f.x21StartTime, f.x21EndTime)
}
