/*
 * Seeks camera playback when the user releases the seek bar, and prints the status and message
 * parsed from the callback's JSON; touch start and progress changes are ignored.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.SeekBar
import com.google.gson.Gson
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper

class PlaybackSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val camWrapper = CamWrapper.getInstance()
        // Sends the bar's progress as the seek position; status 200 counts as success, and any
        // other code only prints the message.
        camWrapper.SMPlaySeek(seekBar.progress) {
            val jsonObject = Gson().fromJson(it, JsonObject::class.java)
            val status = jsonObject.get("status").asInt
            val message = jsonObject.get("message")

            if (status == 200) {
                println("message for seek play :" + message)
                println("Successful response")
            } else {
                println("message for seek play :" + message)
            }
        }
    }
}
