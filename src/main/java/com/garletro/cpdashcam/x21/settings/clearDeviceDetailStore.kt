/*
 * Clears every preference in the device-detail DataStore in one edit, suspending until the write
 * finishes.
 */
package com.garletro.cpdashcam.x21.settings

import androidx.datastore.preferences.core.edit
import com.garletro.cpdashcam.data.datastore.deviceDetailDataStore

internal suspend fun X21SettingsActivity.clearDeviceDetailStore() {
    val deviceDetailDataStore = context.deviceDetailDataStore
    deviceDetailDataStore.edit {
        it.clear()
    }
}
