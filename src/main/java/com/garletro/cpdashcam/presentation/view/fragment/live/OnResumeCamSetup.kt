/*
 * Sends a set-mode request with argument 0 to the camera and, in the callback passed with it, may
 * start the stream and then registers a camera status listener. The listener parses each JSON
 * payload with Gson; status 200 marks the fragment as connected to the right device and updates
 * the recording label on the main thread, while other codes and parse errors are only logged. It
 * writes the fragment's iPlay and connectWithRightDevice and GlobalConstants.sdCardStatusValue.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun onResumeCamSetup(fragment: LiveFragment) {
    CamWrapper.getInstance().SMCamSendSetMode(0) {
        println("isInitPlay Status inside onResume() is :" + GlobalConstants.isInitPlay)
        // Nothing here sets isInitPlay, so while it stays false each resume bumps iPlay and
        // launches another playX21Stream.
        if (!GlobalConstants.isInitPlay) {
            fragment.iPlay++
            println("Count of startPlay() : " + fragment.iPlay)
            // playX21Stream runs on the IO dispatcher, so this callback returns without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                playX21Stream(fragment)
            }
        }

        // Registered anew on each resume whose set-mode callback runs.
        CamWrapper.getInstance().SMSetCamStatusListener { data ->
            try {
                val jsonObject = Gson().fromJson(data, JsonObject::class.java)

                // A missing status member makes get return null so asInt throws, which the catch
                // below logs.
                val responseCode = jsonObject.get("status").asInt
                val errorResponse = jsonObject.get("message")

                if (responseCode == 200) {
                    val dataObject =
                        Gson().fromJson(data, CamStatusListenerModel::class.java)

                    fragment.logStatus.info("X21 SD Card Status on Live Screen : " + dataObject.message.sdCardStatus)
                    fragment.logStatus.info("X21 Recording Status on Live Screen : " + dataObject.message.recordStatus)

                    fragment.connectWithRightDevice = true
                    fragment.logStatus.info("X21 Connection Status on Live Screen : " + fragment.connectWithRightDevice)
                    // View changes are posted to the main dispatcher through lifecycleScope, which
                    // cancels them once the fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
                        fragment.fragmentLiveBinding.recordingStatus.startAnimation(fragment.anim)
                        // Compared against string resources: the available value is also stored
                        // globally and shows recording text; the full value shows the full text;
                        // anything else, including null, shows the no-card text.
                        if (dataObject.message.sdCardStatus == fragment.getString(R.string.x21_sd_card_available)) {
                            GlobalConstants.sdCardStatusValue = dataObject.message.sdCardStatus
                            fragment.fragmentLiveBinding.recordingStatus.text =
                                fragment.getString(R.string.recording_text)
                        } else if (dataObject.message.sdCardStatus == fragment.getString(R.string.x21_sd_card_full)) {
                            fragment.fragmentLiveBinding.recordingStatus.text =
                                fragment.getString(R.string.sd_card_full_text)
                        } else {
                            fragment.fragmentLiveBinding.recordingStatus.text =
                                fragment.getString(R.string.no_sd_card)
                        }
                    }
                } else {
                    fragment.logStatus.info("Error response of SMSetCamStatusListener : " + errorResponse)
                }

            } catch (e: Exception) {
                fragment.logStatus.error("Exception on SMSetCamStatusListener service in X21 : " + e.message)
            }
        }

    }
}
