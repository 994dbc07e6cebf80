/*
 * Saves the trimmed dialog text as the dash cam name, then reloads the mapped id from the store
 * into deviceMappedId and logs both fields.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.widget.EditText

internal suspend fun AzdomeSettingsActivity.renameDeviceFromDialog(deviceName: EditText) {
    val listFriendlyName = deviceName.text.toString().trim()
    deviceDetailStoreManager.saveDashCamName(listFriendlyName)
    deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(this)
    logStatus.info("Device Friendly Name $devicefriendlyName")
    logStatus.info("Device Mapped Id $deviceMappedId")
}
