/*
 * Passes on every Preferences snapshot as the value under manager.parkingMonitorStatus, and emits
 * an empty string when that key has no value.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ParkingMonitorStatusFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DeviceDetailStoreManager,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.parkingMonitorStatus] ?: "")
    }
}
