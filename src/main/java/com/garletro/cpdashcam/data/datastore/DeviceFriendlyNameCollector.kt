/*
 * Turns each Preferences snapshot into the stored friendly name for the downstream collector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceFriendlyNameCollector<T>(
    private val collector: FlowCollector<String>,
    private val manager: DeviceDetailStoreManager
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Falls back to an empty string when the key is unset.
        collector.emit(value[manager.deviceFriendlyName] ?: "")
    }
}
