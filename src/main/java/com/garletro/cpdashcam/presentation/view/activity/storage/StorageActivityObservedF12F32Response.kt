/*
 * Handles the event for F12F32 SD card details: a successful response body is converted from XML
 * to JSON, logged and passed to updateSDCardDetails.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import retrofit2.Response

fun StorageActivity.observedF12F32Response(it: EventTask<*>) {
    // The cast expects the event to carry a Retrofit Response; any other payload throws before
    // Progress is stopped.
    val responseBody = (it.data as Response<*>)
    // An unsuccessful response only stops Progress here.
    if (responseBody.isSuccessful) {
        try {
            Progress.stop()
            val responseDataObject = responseBody.body().toString()
            val xmlToJson =
                XmlToJson.Builder(responseDataObject).build().toJson().toString()
            logStatus.info("SD Card details $xmlToJson")
            updateSDCardDetails(xmlToJson)
        } catch (e: Exception) {
            logStatus.error("Exception while parsing current settings status  of F12F32 : ${e.message}")
        }
    } else {
        Progress.stop()
    }
}
