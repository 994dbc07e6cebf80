/*
 * Turns the Preferences stream into GPS status strings; collecting it subscribes to the source
 * flow through a DeviceGpsStatusFlowCollector bound to the caller's collector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceGpsStatusFlow(private val flow: Flow<Preferences>, private val manager: DeviceDetailStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DeviceGpsStatusFlowCollector(collector, manager))
    }
}
