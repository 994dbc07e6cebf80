/*
 * Looks up the activity's model number in the catalogue to set the device id and vendor code,
 * takes the MAC address from the camera status message, stops the progress indicator and adds the
 * device to the user account.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import tortenia.com.bean.CamStatusListenerModel

internal class X21DeviceSetupCoroutine(private val activity: AddNewDeviceActivity, private val camListenerData: CamStatusListenerModel) {
    fun run() {
        for (localDeviceModel in GlobalConstants.deviceCategoryList) {
            // When several entries match, the last one wins; when none match, the previous id and
            // vendor code are sent.
            if (activity.modelNumber.equals(localDeviceModel.modelNumber)) {
                activity.deviceId = localDeviceModel.id!!
                // The !! throws if the matching entry has no id or vendor code.
                activity.vendorCode = localDeviceModel.vendorCode!!
                activity.logStatus.info("Device Id : " + activity.deviceId)
            }
        }
        activity.macAddress = camListenerData.message.macAddress
        Progress.stop()
        activity.addDeviceToUserAccount(activity.deviceId, activity.macAddress, activity.vendorCode)
    }
}
