/*
 * Waits half a second, then plays from the timeline's current time with the flag set to true.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import kotlinx.coroutines.delay

suspend fun PlayBackFragment.playBackPlayCurrentTime() {
    delay(500)
    val timeValue = fragmentPlayBackBinding.timeRuleView.currentTime
    playVideo(timeValue, true)
}
