/*
 * Handles the camera's reply to an SSID update. It converts the retrofit body from XML to JSON and
 * passes that string to the activity's parseSSIDJsonResponse. A failed conversion or an
 * unsuccessful response shows a failure toast and stops Progress.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.presentation.UITools

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

/**
 * Progress is stopped only in the catch or on a non-success response, so on success it keeps running while
 * parseSSIDJsonResponse runs.
 */
fun handleUpdateSsidJson(task: EventTask<*>, activity: WifiSettingActivity) {
    val value = task.data as Response<*>
    if (value.isSuccessful) {
        try {
            val xmlValue = "${value.body()}"
            val s = "${XmlToJson.Builder(xmlValue).build().toJson()}"
            activity.logStatus.info("Update SSid  Json $s")
            // An exception thrown inside parseSSIDJsonResponse also lands in the catch, which
            // gives the same toast, stop and log.
            activity.parseSSIDJsonResponse(s)
        } catch (e: Exception) {
            UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
            Progress.stop()
            activity.logStatus.error("Exception while parsing current updating ssid  of F12F32 : ${e.message}")
        }
    } else {
        UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
        Progress.stop()
    }
}
