/*
 * Turns a Preferences flow into a String flow by collecting the upstream through a
 * MicStatusFlowCollector that wraps the downstream collector and the manager.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MicStatusFlow(private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MicStatusFlowCollector(collector, manager))
    }
}
