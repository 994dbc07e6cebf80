/*
 * Streams the removal status as strings. It collects the preferences flow for each downstream
 * collector and passes every snapshot through DeviceRemoveStatusCollector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceRemoveStatusFlow(
    private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DeviceRemoveStatusCollector(collector, manager))
    }
}
