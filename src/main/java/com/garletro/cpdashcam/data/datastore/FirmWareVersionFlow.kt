/*
 * Turns each Preferences snapshot from upstream into the stored firmware version string through
 * FirmWareVersionFlowCollector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirmWareVersionFlow(private val upstream: Flow<Preferences>,private val manager: DataStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a separate upstream collection.
        upstream.collect(FirmWareVersionFlowCollector(collector,manager))
    }
}
