/*
 * Logs the new timeline value, then plays from it with the flag set to false.
 */
package com.garletro.cpdashcam.presentation.view.fragment

suspend fun PlayBackFragment.playBackTimeChangedEnd(newTimeValue: Int) {
    println("New Time Value According to Time : $newTimeValue")
    playVideo(newTimeValue, false)
}
