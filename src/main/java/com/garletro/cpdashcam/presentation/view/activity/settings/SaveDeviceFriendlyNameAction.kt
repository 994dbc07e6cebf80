/*
 * Saves the activity's current devicefriendlyName through its deviceDetailStoreManager each time
 * it is invoked.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

class SaveDeviceFriendlyNameAction(private val activity: SettingsActivity) {
    suspend operator fun invoke() {
        activity.deviceDetailStoreManager.saveDeviceFriendlyName(activity.devicefriendlyName)
    }
}
