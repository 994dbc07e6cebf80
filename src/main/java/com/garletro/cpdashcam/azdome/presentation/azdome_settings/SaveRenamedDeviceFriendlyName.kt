/*
 * Persists the activity's current devicefriendlyName through the store manager.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

internal suspend fun AzdomeSettingsActivity.saveRenamedDeviceFriendlyName() {
    val deviceFriendlyName = devicefriendlyName
    deviceDetailStoreManager.saveDeviceFriendlyName(deviceFriendlyName)
}
