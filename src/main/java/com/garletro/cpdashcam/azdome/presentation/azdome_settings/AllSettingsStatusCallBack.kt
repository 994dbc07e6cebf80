/*
 * Bridges a device reply to the settings screen: success turns the reply into a flag and passes
 * it, along with the DeviceSettingInfo given at construction, to updateJieliSettingUI; an error
 * stops progress and logs.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.interf.NetCallBack

internal class AllSettingsStatusCallBack(
    private val activity: AzdomeSettingsActivity,
    private val response: DeviceSettingInfo): NetCallBack {

    override fun onResponseSuccess(pObject: Any?) {
        activity.logStatus.info("Value for Parking $pObject")
        val mString = "$pObject"
        val hardwireKitConnected = mString.contains("acc=1")
        // The flag is true only when the reply text contains acc=1 or is exactly true; anything
        // else, including null, gives false.
        if (hardwireKitConnected || "$pObject" == "true") {
            activity.updateJieliSettingUI(response, true)
        } else {
            activity.updateJieliSettingUI(response, false)
            activity.logStatus.info("HardWire kit not connected of M_200 DashCam")
        }
    }

    override fun onResponseError(pObject: Any?) {
        Progress.stop()
        activity.logStatus.error("Getting Video acc status response error $pObject")
    }

}
