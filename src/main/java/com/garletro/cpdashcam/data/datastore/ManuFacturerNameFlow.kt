/*
 * Derives a manufacturer name stream from the Preferences flow, handing per-snapshot extraction to
 * a ManuFacturerNameFlowCollector wrapped around the caller's collector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManuFacturerNameFlow(private val flow: Flow<Preferences>, private val manager: DeviceDetailStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ManuFacturerNameFlowCollector(collector, manager))
    }
}
