/*
 * Switches the camera to mode 0 through the CamWrapper singleton, and its callback may start
 * playback and then registers a status listener. Playback starts on a separate IO coroutine only
 * while GlobalConstants.isInitPlay is false, and iPlay counts each start. The listener parses each
 * JSON payload with Gson, and only a status of 200 marks the right device and updates the
 * recording label.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun LiveFragment.setupCamStatus() {
    CamWrapper.getInstance().SMCamSendSetMode(0) { statusCode ->
        println("isInitPlay Status inside onMapReady() is : ${GlobalConstants.isInitPlay}")
        if (!GlobalConstants.isInitPlay) {
            iPlay++
            println("Count of startPlay() : $iPlay")
            // X21PlayStarter.start runs on the IO dispatcher instead of inside the camera callback.
            CoroutineScope(Dispatchers.IO).launch {
                X21PlayStarter(this@setupCamStatus).start()
            }
        }
        // Status updates from the camera drive the SD card / recording indicator
        CamWrapper.getInstance().SMSetCamStatusListener { jsonString ->
            try {
                val jObject: JsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

                // If a payload has no status field, get returns null and asInt throws; the catch
                // below logs this so it does not escape the listener.
                val status: Int = jObject.get("status").asInt
                val message: JsonElement = jObject.get("message")

                if (status == 200) {
                    // The payload is parsed a second time into the typed model, and only after
                    // status 200 is confirmed.
                    val model: CamStatusListenerModel = Gson().fromJson(jsonString, CamStatusListenerModel::class.java)
                    logStatus.info("X21 SD Card Status on Live Screen : " + model.message.sdCardStatus)
                    logStatus.info("X21 Recording Status on Live Screen : " + model.message.recordStatus)
                    connectWithRightDevice = true
                    logStatus.info("X21 Connection Status on Live Screen : " + connectWithRightDevice)
                    // View changes must run on the main thread, so they go through the Main
                    // dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
                        fragmentLiveBinding.recordingStatus.startAnimation(anim)
                        // The available value is also stored in GlobalConstants.sdCardStatusValue,
                        // and any unmatched value, including null, shows the no-card text.
                        if (model.message.sdCardStatus == getString(R.string.x21_sd_card_available)) {
                            GlobalConstants.sdCardStatusValue = model.message.sdCardStatus
                            this@setupCamStatus.fragmentLiveBinding.recordingStatus.text = this@setupCamStatus.getString(R.string.recording_text)
                        } else if (model.message.sdCardStatus == getString(R.string.x21_sd_card_full)) {
                            this@setupCamStatus.fragmentLiveBinding.recordingStatus.text = this@setupCamStatus.getString(R.string.sd_card_full_text)
                        } else {
                            this@setupCamStatus.fragmentLiveBinding.recordingStatus.text = this@setupCamStatus.getString(R.string.no_sd_card)
                        }
                    }
                } else {
                    logStatus.info("Error response of SMSetCamStatusListener : $message")
                }
            } catch (ex: Exception) {
                logStatus.error("Exception on SMSetCamStatusListener service in X21 : " + ex.message)
            }
        }
    }
}
