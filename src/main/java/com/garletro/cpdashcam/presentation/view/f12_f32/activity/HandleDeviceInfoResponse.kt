/*
 * Converts the device-info XML reply body to JSON, logs it, and hands it to parseDeviceInfo;
 * nothing here catches parse errors.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import retrofit2.Response

internal suspend fun F12F32SettingsActivity.handleDeviceInfoResponse(it: Response<*>) {
    val devInfoResponse = it.body().toString()
    val xmlToJson = XmlToJson.Builder(devInfoResponse).build().toJson().toString()
    logStatus.info(" devInfoResponse of F12F32 Response : $xmlToJson")
    parseDeviceInfo(xmlToJson)
}
