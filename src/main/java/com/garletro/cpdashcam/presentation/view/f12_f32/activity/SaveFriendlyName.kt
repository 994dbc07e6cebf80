/*
 * Logs the activity's devicefriendlyName and saves it through deviceDetailStoreManager.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

internal suspend fun F12F32SettingsActivity.saveFriendlyName() {
    logStatus.info("Device Friendly Name  : $devicefriendlyName")
    deviceDetailStoreManager.saveDeviceFriendlyName(devicefriendlyName)
}
