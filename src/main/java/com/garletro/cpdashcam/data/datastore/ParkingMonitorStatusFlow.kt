/*
 * Maps every Preferences snapshot from upstream to the parking monitor status string, and only
 * starts reading upstream when a downstream collector calls collect.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParkingMonitorStatusFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DeviceDetailStoreManager,
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ParkingMonitorStatusFlowCollector(collector, manager))
    }
}
