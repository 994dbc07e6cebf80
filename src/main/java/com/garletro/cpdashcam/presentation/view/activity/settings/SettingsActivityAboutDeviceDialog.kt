/*
 * Copies the dashcam's serial number, friendly name, manufacturer, MAC address, model number and
 * firmware version into the dialog's six text views. It reads them one after another from the
 * settings activity and its stores.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.widget.TextView

/**
 * Fills the "About Device" dialog info using DeviceDetailStoreManager and DataStoreManager
 * (firmware version).
 */
internal suspend fun fillAboutDeviceInfo(
    activity: SettingsActivity,
    snNumberInfo: TextView,
    deviceName: TextView,
    manufacturerName: TextView,
    macAddress: TextView,
    modelnumber: TextView,
    softwareVersion: TextView
) {
    // The serial number comes from a field on the activity, not from a store, so it shows whatever
    // the activity holds when this runs.
    snNumberInfo.text = activity.snNumber
    deviceName.text = activity.deviceDetailStoreManager.getDeviceFriendlyName(activity)
    manufacturerName.text= activity.deviceDetailStoreManager.getManuFacturerName(activity)
    macAddress.text = activity.deviceDetailStoreManager.getDashCamMacAddress(activity)
    modelnumber.text = activity.deviceDetailStoreManager.getDevModelNumber(activity)
    softwareVersion.text = activity.dataStoreManager.getFirmWareVersion(activity)
}
