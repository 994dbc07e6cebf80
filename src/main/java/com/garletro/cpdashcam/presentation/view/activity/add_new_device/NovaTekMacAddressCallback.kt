/*
 * Handles the library's reply to a MAC address request. On success it stores the reply's string as
 * the MAC address. It then scans the catalogue for the "M-580" entry whose model number fits the
 * activity's device type. It copies that entry's id, vendor code, model number and name into the
 * activity and requests the add to the user account. On error it logs the reply and shows a
 * failure toast on the UI thread. Both paths stop the progress indicator first.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack

internal class NovaTekMacAddressCallback(private val activity: AddNewDeviceActivity) : NetCallBack {

    override fun onResponseSuccess(macAddressData: Any?) {
        Progress.stop()
        // The cast throws if the reply is null or is not a CamCmdBean.
        val macAddressDetails = macAddressData as CamCmdBean
        activity.macAddress = macAddressDetails.string
        // Picks the catalogue entry matching the connected device's channel type
        for (device in GlobalConstants.deviceCategoryList) {
            if (device.vendorCode == "M-580") {
                // For example, device type "C" only matches model number "CP-F83C(3CH)" and "B"
                // only matches "CP-F83B(2CH)". Any other type matches nothing, and the earlier
                // deviceId and vendorCode are sent unchanged.
                if (activity.deviceType == "C" && device.modelNumber == "CP-F83C(3CH)") {

                    activity.deviceId = device.id!!
                    activity.vendorCode = "M-580"
                    activity.novaTekDeviceModelNumber = device.modelNumber.toString()
                    activity.novaTekDeviceModelName = device.modelName.toString()
                    activity.logStatus.info("Device Id While getting Mac Address of Nova tek : " + activity.deviceId)

                }
                if (activity.deviceType == "B" && device.modelNumber == "CP-F83B(2CH)") {
                    activity.deviceId = device.id!!
                    activity.vendorCode = "M-580"
                    activity.novaTekDeviceModelNumber = device.modelNumber.toString()
                    activity.novaTekDeviceModelName = device.modelName.toString()
                    activity.logStatus.info("Device Id While getting Mac Address of Nova tek : " + activity.deviceId)
                }
            }
        }
        // This runs directly on whichever thread delivers the callback, whether or not a catalogue
        // entry matched.
        activity.addDeviceToUserAccount(activity.deviceId, activity.macAddress, activity.vendorCode)
    }

    override fun onResponseError(p0: Any?) {
        Progress.stop()
        activity.logStatus.error("Error on Getting Mac Address : " + p0)
        activity.runOnUiThread {

            UITools.displayToast(
                activity,
                activity,
                "Error on Getting Mac Address, Please try after some time.",
                "failure"
            )
        }
    }
}
