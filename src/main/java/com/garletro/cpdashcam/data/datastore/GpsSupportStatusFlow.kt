/*
 * Maps the Preferences stream to GPS support status strings; each call to collect starts a new
 * collection of the source through a fresh GpsSupportStatusFlowCollector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GpsSupportStatusFlow(private val flow: Flow<Preferences>, private val manager: DeviceDetailStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(GpsSupportStatusFlowCollector(collector, manager))
    }
}
