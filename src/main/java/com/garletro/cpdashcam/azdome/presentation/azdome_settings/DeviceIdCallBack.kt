/*
 * Handles the device-ID reply: it reshapes the response text into JSON, stores the did value as
 * DEV_DevID and then calls getJelieMacAddress() to continue. Any parsing failure stops the
 * progress indicator and is logged.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack
import org.json.JSONObject

class DeviceIdCallBack( private val activity : AzdomeSettingsActivity) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        try {
            if (response != null) {
                activity.logStatus.info("Getting DEVICE ID on response success " + response)
                // The regex rewrites map-style text into JSON, e.g. {did=A1B2} becomes
                // {"did":"A1B2"}. Text without that pattern passes through unchanged.
                val output = response.toString().replace(Regex("\\{did=(.*?)\\}"), "{\"did\":\"$1\"}")

                // Convert the string to a JSON object
                val device = JSONObject(output)
                activity.logStatus.info("DEVICE_ID response " + output)
                // optString with a null fallback yields null when the key is absent, so DEV_DevID
                // can become null.
                val deviceId = device.optString("did", null)
                activity.DEV_DevID = deviceId
                activity.getJelieMacAddress()
            } else {
                activity.logStatus.info("Getting DEVICE ID on response null")
            }
        } catch (e: Exception) {
            Progress.stop()
            activity.logStatus.error("Error getting DEVICE ID " + e.message)
        }
    }

    override fun onResponseError(response: Any?) {
        Progress.stop()
        activity.logStatus.error("Getting DEVICE ID on response error " + response)
    }
}
