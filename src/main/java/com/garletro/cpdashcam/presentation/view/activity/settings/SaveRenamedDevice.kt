/*
 * Stores the trimmed field text as the camera name, then refreshes deviceMappedId from the store.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.widget.EditText

internal suspend fun SettingsActivity.saveRenamedDevice(deviceName: EditText) {
    deviceDetailStoreManager.saveDashCamName(deviceName.text.toString().trim())
    deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(this)
}
