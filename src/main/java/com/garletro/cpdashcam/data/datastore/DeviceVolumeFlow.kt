/*
 * Exposes a Preferences flow as a String flow: every collect call runs upstream through a new
 * DeviceVolumeCollector, emitting once per snapshot, repeats included.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceVolumeFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            DeviceVolumeCollector(collector, manager)
        )
    }
}
