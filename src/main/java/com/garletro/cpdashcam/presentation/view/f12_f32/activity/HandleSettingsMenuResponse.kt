/*
 * Converts the settings-menu XML reply body to JSON, logs it and passes the JSON to
 * processSettingsMenu; the rtsp names are only local labels for that reply.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

internal suspend fun F12F32SettingsActivity.handleSettingsMenuResponse(rtspResponse: Response<*>) {
    val getRtspUrlResponse = rtspResponse.body().toString()
    val xmlToJson =
        XmlToJson.Builder(getRtspUrlResponse).build()
            .toJson().toString()
    logStatus.info("F12F32 Menu Response : $xmlToJson")
    processSettingsMenu(xmlToJson)
}
