/*
 * Saves the activity's current device id, vendor code and device name through its store manager,
 * one after another, inside a suspending call.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

internal class SaveDeviceDetailsCoroutine(private val activity: AddNewDeviceActivity) {
    suspend fun run() {
        activity.deviceDetailStoreManager.saveDashCamDeviceId(activity.deviceId)
        activity.deviceDetailStoreManager.saveDeviceVendorCode(activity.vendorCode)
        activity.deviceDetailStoreManager.saveDeviceName(activity.deviceName)
    }
}
