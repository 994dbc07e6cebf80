/*
 * Writes the activity's current devicefriendlyName through deviceDetailStoreManager.
 */
package com.garletro.cpdashcam.x21.settings

internal suspend fun X21SettingsActivity.persistFriendlyName() {
    deviceDetailStoreManager.saveDeviceFriendlyName(value = devicefriendlyName)
}
