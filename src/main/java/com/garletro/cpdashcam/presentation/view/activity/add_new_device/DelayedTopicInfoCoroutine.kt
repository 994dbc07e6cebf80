/*
 * Waits two seconds, then asks the device library for the "MAC_ADDRESS" topic through a
 * timeout-wrapped callback. On success the reply becomes the activity's MAC address. The device id
 * comes from the catalogue entry with vendor code "M-200", and a lifecycle-scoped coroutine then
 * adds the device to the user's account. On error it shows a failure toast on the UI thread and
 * logs the reply. The activity's deviceId, macAddress and vendorCode fields are shared state
 * written here and read back for the add request. Both paths stop the progress indicator first.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedTopicInfoCoroutine(private val activity: AddNewDeviceActivity) {
    suspend fun run() {
        // This suspends without blocking a thread, so run must be called from a coroutine, and
        // cancelling that coroutine during the pause skips the request.
        delay(2000)
        activity.jlManager.getDeviceTopicInfo(activity, "MAC_ADDRESS",
            TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(p0: Any?) {
                    Progress.stop()
                    println("MAC address in the onResponseSuccess()  callback : $p0")

                    activity.logStatus.info("Device Topic Info service successfully invoked.")
                    println("MAC Address before add request : $p0")

                    // A null reply still yields the text "null" here, because Kotlin's toString on
                    // a nullable value returns it.
                    activity.macAddress = p0.toString()

                    // Launching in lifecycleScope ties the add request to the activity's
                    // lifecycle, so it is cancelled if the activity is destroyed first.
                    activity.lifecycleScope.launch {

                        // If several entries have "M-200", the last one wins; if none does,
                        // deviceId and vendorCode keep their earlier values and are still sent.
                        // The !! throws if the matching entry's id is null.
                        for (localDeviceModel in GlobalConstants.deviceCategoryList) {
                            if (localDeviceModel.vendorCode == "M-200") {
                                activity.deviceId = localDeviceModel.id!!
                                activity.vendorCode = "M-200"
                                activity.logStatus.info("Device Id While getting Mac Address of Jelly : " + activity.deviceId)
                            }
                        }
                        activity.addDeviceToUserAccount(
                            activity.deviceId,
                            activity.macAddress,
                            activity.vendorCode
                        )

                    }

                }

                override fun onResponseError(p0: Any?) {
                    Progress.stop()
                    // runOnUiThread posts the toast to the main thread, or runs it at once if
                    // already there.
                    activity.runOnUiThread {

                        UITools.displayToast(
                            activity,
                            activity,
                            activity.getString(R.string.mac_address_error_message),
                            "failure"
                        )
                    }
                    activity.logStatus.info("Device Topic Info service Error $p0")
                    activity.logStatus.info("Device Topic Info service generating error on add device screen.")
                }

            }))
    }
}
