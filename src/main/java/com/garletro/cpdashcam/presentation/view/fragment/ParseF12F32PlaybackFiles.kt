/*
 * Reads the Retrofit response body's toString as XML, converts it to JSON and logs it. The result
 * goes to parsePlaybackData only when conversion gives non-null.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import fr.arnaudguyon.xmltojsonlib.XmlToJson
import org.json.JSONObject
import retrofit2.Response

fun DeviceFragment.parseF12F32PlaybackFiles(f12F32PlaybackFiles: Response<*>) {
    val xml = f12F32PlaybackFiles.body().toString()
    val xmlToJson = XmlToJson.Builder(xml).build()
    val jsonObject: JSONObject? = xmlToJson.toJson()
    logStatus.info("F12 F32 Playback Data : " + jsonObject.toString())

    jsonObject?.let { parsePlaybackData(it) }
}
