/*
 * Runs on a timer while the fragment reports that playback is active, asks the camera for the
 * current position and parses the JSON reply with Gson. A position within the current file's
 * duration is posted to the fragment's handler to update the label and seek bar. A position
 * exactly equal to the duration also stops the timer and clears isPlaying. A larger position only
 * stops the timer. Parse errors and other exceptions are logged instead of being thrown.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.x21_response_model.current_time_model.X21VideoCurrentTimeResponse
import com.google.gson.Gson
import tortenia.com.GPCamLib.CamWrapper
import java.util.TimerTask

/**
 * Timer class to periodically update playback position
 */
class PlaybackPositionTask(private val fragment: X21PlaybackFragment) : TimerTask() {
    override fun run() {
        if (fragment.isPlaying) {
            println("Time Before ")
            CamWrapper.getInstance().SMCamBrowseCurrTime {
                try {
                    val response = Gson().fromJson(it, X21VideoCurrentTimeResponse::class.java)
                    if (response.status == 200) {
                        fragment.logStatus.info("x21 2366 player position : ${response.message.position}")
                        // For example, with a duration of 30, position 12 updates the UI and keeps
                        // the timer running, and 30 updates the UI and then stops it. Position 31
                        // skips the UI update and stops the timer but leaves isPlaying set.
                        if (response.message.position <= fragment.currentFileNode!!.duration) {
                            // Views are changed inside handler.post, so the text and progress
                            // updates run on the handler's thread rather than directly in the
                            // camera callback.
                            fragment.handler.post {
                                fragment.x21PlaybackBinding.x21currentPosition.text =
                                    response.message.position.toString()
                                fragment.x21PlaybackBinding.x21SeekBar.progress =
                                    response.message.position
                            }
                            if (response.message.position == fragment.currentFileNode!!.duration) {
                                if (fragment.mTimer != null) {
                                    fragment.stopTimer()
                                    fragment.isPlaying = false
                                }
                            }
                        } else {
                            fragment.logStatus.info("Timer Stopped.")
                            if (fragment.mTimer != null) {
                                fragment.stopTimer()
                            }
                        }

                    }

                } catch (e: Exception) {
                    fragment.logStatus.error("Error on SMCamBrowserCurrTime  is ${e.message}")
                }
            }
        }
    }
}
