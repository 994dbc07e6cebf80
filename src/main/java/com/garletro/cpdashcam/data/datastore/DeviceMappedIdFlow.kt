/*
 * Exposes the mapped ID as a string flow. Each collect call subscribes to the preferences flow
 * anew and wraps the caller's collector in DeviceMappedIdCollector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceMappedIdFlow(
    private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DeviceMappedIdCollector(collector, manager))
    }
}
