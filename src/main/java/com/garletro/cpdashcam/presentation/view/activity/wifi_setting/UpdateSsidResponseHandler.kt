package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

/**
 * task.data must be a retrofit Response, or the cast throws outside the try. Unsuccessful
 * responses only stop Progress.
 */
fun handleUpdateSsidResponse(task: EventTask<*>, activity: WifiSettingActivity) {
    val value = task.data as Response<*>
    if (value.isSuccessful) {
        try {
            Progress.stop()
            val xmlValue = "${value.body()}"
            // The response carries the Wi-Fi password, so its content is not logged
            activity.logStatus.info("Update SSID response received")
            // A parse failure lands in the catch below, which only logs it and shows nothing to
            // the user.
            val s = "${XmlToJson.Builder(xmlValue).build().toJson()}"
            activity.logStatus.info("SSid and Its pwd Json parsed")
            activity.parseJsonAndSetValue(s)
        } catch (e: Exception) {
            activity.logStatus.error("Exception while parsing current Getting ssid and its password of F12F32 : ${e.message}")
        }
    } else {
        Progress.stop()
    }
}
