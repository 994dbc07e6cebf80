/*
 * Turns the current-settings reply carried in an EventTask from XML into JSON and passes it to
 * processCurrentStatusData.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

internal suspend fun F12F32SettingsActivity.handleCurrentSettingsResponse(it: EventTask<*>) {
    // Progress is stopped first, so it ends whether or not the reply is usable.
    Progress.stop()

    // data must be a Response, because this cast sits outside the try block. Unsuccessful replies
    // are skipped.
    val response = it.data as Response<*>
    if (response.isSuccessful) {
        try {
            val responseStatus = response.body().toString()
            val xmlToJson =
                XmlToJson.Builder(responseStatus).build().toJson().toString()
            processCurrentStatusData(xmlToJson)
        } catch (ex: Exception) {
            logStatus.error("Exception while parsing current settings status  of F12F32 : ${ex.message}")
        }
    }
}
