/*
 * Forwards the device name from each preferences snapshot to the wrapped collector. A snapshot
 * without the key yields an empty string rather than null.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceNameCollector(
    private val collector: FlowCollector<String>, private val manager: DeviceDetailStoreManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.device]?:"")
    }
}
