/*
 * Exposes the dash cam name as a Flow<String> over the source preferences flow.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashCamNameFlow(
    private val source: Flow<Preferences>,
    private val manager: DeviceDetailStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // One name is emitted for each source snapshot, with repeats included.
        source.collect(DashCamNameCollector<Preferences>(collector, manager))
    }
}
