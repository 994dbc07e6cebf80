/*
 * Turns a stream of preferences snapshots into a stream of device IDs. It reads the manager's key
 * on every upstream emission and emits one Int per snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceIdFlow(
    private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits -1 when no device ID is stored.
        upstream.collect { value ->
            collector.emit(value[manager.dashCamDeviceId] ?: -1)
        }
    }
}
