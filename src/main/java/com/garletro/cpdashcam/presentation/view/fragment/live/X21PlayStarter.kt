/*
 * Starts live playback for X21 devices. It sends a record command, sets the global
 * play-initialised flag, sends a time sync, and then starts playing from the fragment's URL.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper

class X21PlayStarter(private val fragment: LiveFragment) {

    fun start() {
        CamWrapper.getInstance().SMCamSendRecordCmd { response ->
            val result: JsonObject = Gson().fromJson(response, JsonObject::class.java)
            result["status"].asInt
        }
        GlobalConstants.isInitPlay = true
        CamWrapper.getInstance().SMCamSendSynTime(null)
        fragment.logStatus.info("Play with X21 devices.")
        fragment.startPlayFromUrl()
    }
}
