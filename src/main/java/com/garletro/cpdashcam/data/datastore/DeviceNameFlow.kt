/*
 * Presents the stored device name as a string flow. It collects the preferences flow once per
 * downstream collect and lets DeviceNameCollector pick the value from each snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceNameFlow(
    private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DeviceNameCollector(collector, manager))
    }
}
