/*
 * Suspends for thirty seconds, then logs and calls NetworkUtil.bindProcess2Wifi; cancelling the
 * caller during the wait skips both.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.NetworkUtil
import kotlinx.coroutines.delay

// File: BindProcessAfterDelay.kt
suspend fun bindProcessAfterDelay(f: X21PlaybackFragment) {
    delay(30000)
    f.logStatus.info("After 30 Seconds of onMapLoadedCallback bindProcessToWifi() invoked.")
    NetworkUtil.bindProcess2Wifi()
}
