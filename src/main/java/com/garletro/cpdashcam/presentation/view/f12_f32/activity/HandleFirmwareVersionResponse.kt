/*
 * Converts the firmware-version XML reply body to JSON, logs it and passes it to
 * parseFirmWareVersion; nothing here catches parse errors.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

internal suspend fun F12F32SettingsActivity.handleFirmwareVersionResponse(it: Response<*>) {
    val firmwareVersionResponse = it.body().toString()
    val xmlToJson = XmlToJson.Builder(firmwareVersionResponse).build().toJson().toString()
    logStatus.info("firmwareVersionResponse of F12F32 Response : $xmlToJson")
    parseFirmWareVersion(xmlToJson)
}
