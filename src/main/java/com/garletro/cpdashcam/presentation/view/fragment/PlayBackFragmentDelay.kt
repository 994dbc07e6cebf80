/*
 * Waits two seconds without blocking a thread, then calls getJellyFWVersion.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import kotlinx.coroutines.delay

internal suspend fun PlayBackFragment.getJellyFWVersionAfterDelay() {
    delay(2000)
    getJellyFWVersion()
}
