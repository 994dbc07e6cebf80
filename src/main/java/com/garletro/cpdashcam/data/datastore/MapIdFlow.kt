/*
 * Provides the stored map id as an Int stream by collecting the Preferences flow through a
 * MapIdFlowCollector wrapped around the caller's collector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapIdFlow(private val flow: Flow<Preferences>, private val manager: DeviceDetailStoreManager) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(MapIdFlowCollector(collector, manager))
    }
}
