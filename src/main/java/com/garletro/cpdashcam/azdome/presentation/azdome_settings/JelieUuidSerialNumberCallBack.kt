/*
 * Reads the device serial number from the reply into the activity's snNumber; both outcomes stop
 * the progress indicator, and a null reply or an error reply is only logged.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack
import org.json.JSONObject

internal class JelieUuidSerialNumberCallBack(private val activity: AzdomeSettingsActivity): NetCallBack {

    override fun onResponseSuccess(pObject: Any?) {
        Progress.stop()
        if (pObject != null) {
            activity.logStatus.info("Getting DEVICE_SERIAL_NUM on response success $pObject")
            val mString = pObject.toString()
            // Rewrites the map-style text {snid=X} into the JSON {"snid":"X"} so that JSONObject
            // can parse it.
            val newString = mString.replace(Regex("""\{snid=(.*?)\}"""), """{"snid":"$1"}""")
            val jsonObject = JSONObject(newString)
            activity.logStatus.info("Serial Number response $newString")

            // A trimmed value of nine characters gets a trailing 0, e.g. 123456789 becomes
            // 1234567890; values of any other length are stored trimmed as they are.
            if (jsonObject.optString("snid", null).trim().length == 9) {
                activity.snNumber = jsonObject.optString("snid", null).trim() + "0"

            } else {
                activity.snNumber = jsonObject.optString("snid", null).trim()
            }

        } else {
            activity.logStatus.info("Getting DEVICE_SERIAL_NUM api response null")
        }
    }

    override fun onResponseError(pObject: Any?) {
        Progress.stop()
        activity.logStatus.error("Getting DEVICE_SERIAL_NUM api pnResponseError $pObject")
    }

}
