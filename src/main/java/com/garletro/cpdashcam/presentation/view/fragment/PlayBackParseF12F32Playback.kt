/*
 * Converts the XML response body to a JSON object, logs it, and hands it to parsePlaybackData
 * unless the conversion produced null.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import fr.arnaudguyon.xmltojsonlib.XmlToJson
import retrofit2.Response

suspend fun PlayBackFragment.playBackParseF12F32Playback(response: Response<*>) {
    val apiResponse = response.body().toString()
    val xmlToJson =
        XmlToJson.Builder(apiResponse).build()
    val jsonResponse = xmlToJson.toJson()
    logStatus.info("F12 F32 Playback Data : $jsonResponse")
    if (jsonResponse != null) {
        parsePlaybackData(jsonResponse)
    }
}
