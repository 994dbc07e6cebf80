/*
 * Converts the time-sync XML reply body to JSON, logs it and passes the JSON to successToast to
 * report the result to the user.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

internal suspend fun F12F32SettingsActivity.handleSyncTimeResponse(it: Response<*>) {
    val response = it.body().toString()
    val xmlToJson = XmlToJson.Builder(response).build().toJson().toString()
    logStatus.info(" syncing time of F12F32 Response : $xmlToJson")
    successToast(xmlToJson)
}
