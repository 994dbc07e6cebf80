/*
 * Turns each Preferences snapshot into the stored dash cam device id for the downstream collector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceIdCollector<T>(
    private val collector: FlowCollector<Int>,
    private val manager: DeviceDetailStoreManager
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits 0.
        collector.emit(value[manager.dashCamDeviceId] ?: 0)
    }
}
