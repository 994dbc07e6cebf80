/*
 * Maps each preferences snapshot to the string stored under the manager's isDeviceRemoved key,
 * which holds a string rather than a boolean. A missing key emits an empty string.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceRemoveStatusCollector(
    private val collector: FlowCollector<String>,
    private val manager: DeviceDetailStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.isDeviceRemoved] ?: "")
    }
}
