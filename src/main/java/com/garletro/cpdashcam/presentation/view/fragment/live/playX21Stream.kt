/*
 * Starts X21 playback. It sends a record command whose JSON reply status is read, marks playback
 * as initialised in GlobalConstants, sends a time sync, then has the fragment play from its URL.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper

// play X21 stream to surface view
fun playX21Stream(fragment:LiveFragment) {
    CamWrapper.getInstance().SMCamSendRecordCmd { error ->
        val jsonObject = Gson().fromJson(
            error,
            JsonObject::class.java
        )
        val flag = jsonObject["status"].asInt

    }
    GlobalConstants.isInitPlay = true
    CamWrapper.getInstance().SMCamSendSynTime(null)
    println("Play with right device of X21")
    fragment.startPlayFromUrl()
}
