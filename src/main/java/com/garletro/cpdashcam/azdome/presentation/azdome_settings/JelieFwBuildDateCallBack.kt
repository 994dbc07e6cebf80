/*
 * Handles the firmware build-date reply: the value is extracted with getBdtValue, converted with
 * convertToDateTime into DEV_BuildDateTime, and then getJelieUUID() is called. Every outcome stops
 * the progress indicator first.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.data.utils.Progress
import com.google.gson.Gson
import com.ld.dashcam.library.interf.NetCallBack

class JelieFwBuildDateCallBack( private val activity : AzdomeSettingsActivity) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        if (response != null) {
            activity.logStatus.info("Getting FIRMWARE_BUILD_DATE on response success " + response)
            // The Gson serialisation here only feeds the log line below.
            val json = Gson().toJson(response)
            activity.logStatus.info("FIRMWARE_BUILD_DATE response " + json)
            // getBdtValue must return a numeric string; a null result fails at !! and non-digit
            // text fails in toLong.
            val strBDT = activity.getBdtValue(response.toString())!!.toLong()
            activity.logStatus.info("FIRMWARE_BUILD_DATE response after convert " + activity.convertToDateTime(strBDT))
            activity.DEV_BuildDateTime = activity.convertToDateTime(strBDT)
            activity.getJelieUUID()
        } else {
            Progress.stop()
            activity.logStatus.error("Getting FIRMWARE_BUILD_DATE api response null ")
        }
    }

    override fun onResponseError(response: Any?) {
        Progress.stop()
        activity.logStatus.error("Getting FIRMWARE_BUILD_DATE api onResponseError $response ")
    }
}
