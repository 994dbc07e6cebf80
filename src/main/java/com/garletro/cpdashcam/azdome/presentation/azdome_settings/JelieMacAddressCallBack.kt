/*
 * Stores the response text as DEV_MAC and then calls getJelieFWBuildDate() to continue. Error
 * replies stop the progress indicator, while a null reply is only logged.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.data.utils.Progress
import com.google.gson.Gson
import com.ld.dashcam.library.interf.NetCallBack

class JelieMacAddressCallBack( private val activity : AzdomeSettingsActivity) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        if (response != null) {
            activity.logStatus.info("Getting MAC_ADDRESS on response success " + response)
            activity.DEV_MAC = response.toString()
            // The Gson JSON form is only logged; DEV_MAC keeps the plain toString text.
            val json = Gson().toJson(response)
            activity.logStatus.info("MAC_ADDRESS response " + json)
            activity.getJelieFWBuildDate()
        } else {
            activity.logStatus.error("Getting Jelie mac address on response getting null value")
        }
    }

    override fun onResponseError(response: Any?) {
        Progress.stop()
        activity.logStatus.error("Getting Jelie mac address on response error $response")
    }
}
