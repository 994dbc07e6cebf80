/*
 * Turns each Preferences snapshot from upstream into the stored gSensor string through
 * GSensorValueFlowCollector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GSensorValueFlow(private val upstream: Flow<Preferences>,private val manager: DataStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a separate upstream collection.
        upstream.collect(GSensorValueFlowCollector(collector,manager))
    }
}
