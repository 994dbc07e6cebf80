/*
 * Makes one DataStore edit for a device that has been removed. It sets the first-time flag back to
 * true and blanks all eight dash camera string entries: mapped id, OS, type, domain, password, IP,
 * SSID and friendly name.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.garletro.cpdashcam.data.datastore.deviceDetailDataStore

internal suspend fun SettingsActivity.resetRemovedDeviceDetails() {
    context.deviceDetailDataStore.edit { preferences ->
        preferences[booleanPreferencesKey("isFirstTime")] = true
        // Each key is set to an empty string rather than removed, so it stays present in the
        // stored preferences.
        preferences[stringPreferencesKey("dashCamMappedId")] = ""
        preferences[stringPreferencesKey("dashCamOS")] = ""
        preferences[stringPreferencesKey("dashCamType")] = ""
        preferences[stringPreferencesKey("dashCamDomain")] = ""
        preferences[stringPreferencesKey("dashCamPass")] = ""
        preferences[stringPreferencesKey("dashCamIp")] = ""
        preferences[stringPreferencesKey("dashCamSsid")] = ""
        preferences[stringPreferencesKey("dashCamFriendlyName")] = ""

    }
}
