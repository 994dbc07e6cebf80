/*
 * Forwards the mapped ID string from each preferences snapshot to the wrapped collector. It emits
 * an empty string when the key is absent.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceMappedIdCollector(
    private val collector: FlowCollector<String>,
    private val manager: DeviceDetailStoreManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.deviceMappedID] ?: "")
    }
}
