/*
 * Suspends while the store manager reads the saved friendly name, then puts it into the given text
 * field.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.widget.EditText

internal suspend fun SettingsActivity.loadDeviceFriendlyName(deviceName: EditText) {
    deviceName.setText(deviceDetailStoreManager.getDeviceFriendlyName(this))
}
