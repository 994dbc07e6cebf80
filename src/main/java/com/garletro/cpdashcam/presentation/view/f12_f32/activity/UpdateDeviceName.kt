/*
 * Saves the trimmed EditText text as the dash cam name, then reloads deviceMappedId from the
 * store; the loaded value must be a String.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.widget.EditText

internal suspend fun F12F32SettingsActivity.updateDeviceName(deviceName: EditText)
{
    deviceDetailStoreManager.saveDashCamName(deviceName.text.toString().trim())
    deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(this) as String
}
