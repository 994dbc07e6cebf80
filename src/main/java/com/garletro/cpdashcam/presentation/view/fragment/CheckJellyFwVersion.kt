/*
 * Chooses how playback data is loaded by firmware version. One exact version string requests the
 * device's files for the jelly time range through a timeout-wrapped callback, and every other
 * version runs changeLEDGetPlaybackData.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.ld.dashcam.library.interf.TimeoutNetCallBack

internal suspend fun PlayBackFragment.checkJellyFwVersion() {
     when (jellyFWVersion) {
        "CP_DJA2311_V0.0.1_240808W22" -> {
            GlobalConstants.ENTER_PLAYBACK_STATUS = true
            val context=requireContext()
            val callback=TimeoutNetCallBack(JellyNetCallback(this))
            getDevicesAllFiles(context, 0,jellyStartTime, jellyEndTime, callback)
        }
        else -> {
            changeLEDGetPlaybackData()
        }
    }
}
