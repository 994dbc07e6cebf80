/*
 * Wipes every stored preference in the device-detail DataStore reached through the activity's
 * context.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.garletro.cpdashcam.data.datastore.deviceDetailDataStore

internal suspend fun F12F32SettingsActivity.clearDeviceDetailStore() {
    // Get the DataStore instance through the Context extension
    val dataStore: DataStore<Preferences> = context.deviceDetailDataStore

    // edit applies the change as one transaction and suspends until it is written, so code after
    // this call sees an empty store.
    dataStore.edit { preferences ->
        preferences.clear()
    }
}
