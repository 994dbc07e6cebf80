/*
 * Suspends until every preference in the device detail DataStore is removed, leaving it empty.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import androidx.datastore.preferences.core.edit
import com.garletro.cpdashcam.data.datastore.deviceDetailDataStore

internal suspend fun AzdomeSettingsActivity.clearRemovedDeviceStore() {
    val context = context
    val dataStore = context.deviceDetailDataStore
    dataStore.edit { it.clear() }
}
