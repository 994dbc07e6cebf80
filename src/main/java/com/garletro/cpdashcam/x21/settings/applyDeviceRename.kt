/*
 * Saves the trimmed rename text as the dash cam name, reloads the mapped device id from the store,
 * then prints the friendly name and mapped id.
 */
package com.garletro.cpdashcam.x21.settings

import android.widget.EditText

internal suspend fun X21SettingsActivity.applyDeviceRename(deviceName: EditText) {
    val deviceDetailStoreManager = deviceDetailStoreManager
    deviceDetailStoreManager.saveDashCamName(deviceName.text.toString().trim())
    this.deviceMappedId = this.deviceDetailStoreManager.getDeviceMappedId(this)
    System.out.println("Device Friendly Name $devicefriendlyName")
    System.out.println("Device Mapped Id $deviceMappedId")
}
