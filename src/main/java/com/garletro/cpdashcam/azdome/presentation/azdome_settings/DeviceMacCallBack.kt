/*
 * Handles the MAC reply, which is read as a CamCmdBean whose string becomes DEV_MAC. It then sends
 * a second request, command code 6856, through activity.manager.getDashCamInfo. That reply string
 * is parsed as a Long, passed to convertToDateTime, and the result is stored as DEV_BuildDateTime.
 * Error replies at either step are only logged, and the progress indicator is never touched in
 * this file.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class DeviceMacCallBack( private val activity : AzdomeSettingsActivity) :NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        if (response != null) {
            activity.logStatus.info("NTK GET_DEVICE_MAC Response " + response)
            // The cast expects the library to deliver a CamCmdBean; any other type throws
            // ClassCastException, and nothing here catches it.
            val bean = response as CamCmdBean?
            activity.DEV_MAC = bean!!.string
            try {
                activity.logStatus.info("NTK Getting Device Software Create Time")
                activity.manager.getDashCamInfo(
                    // command code for the device software creation time
                    6856,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            if (response != null) {
                                activity.logStatus.info("GET_DEVICE_SOFTWARE_CREATTIME Response " + response)
                                val bean: CamCmdBean? = response as CamCmdBean?
                                activity.logStatus.info("Novatek Device SOFTWARE_CREATTIME Response " + bean!!.string)
                                val userId = bean.string
                                // toLong needs the reply string to be a whole number, e.g. "12345"
                                // parses, while empty or non-numeric text throws
                                // NumberFormatException.
                                activity.DEV_BuildDateTime = activity.convertToDateTime(userId.toLong())

                            }
                        }

                        override fun onResponseError(response: Any?) {
                            activity.logStatus.error("NTK getting Software Created date time On response error " + response)
                        }
                    })
                )
            } catch (e: Exception) {
                e.printStackTrace()
                activity.logStatus.error("NTK Getting Device UUID api exception found " + Unit)
            }
        } else {
            activity.logStatus.error("Getting NTK Device mac api response null")
        }
    }

    override fun onResponseError(response: Any?) {
        activity.logStatus.info("GET_DEVICE_MAC onResponseError Response " + response)
        activity.logStatus.error("GET_DEVICE_MAC onResponseError Response $response")
    }
}
