/*
 * Exposes a Preferences flow as a String flow: every collect call runs upstream through a new
 * DeviceModelNoCollector, emitting once per snapshot, equal repeats included.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceModelNoFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            DeviceModelNoCollector(collector, manager)
        )
    }
}
