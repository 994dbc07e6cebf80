/*
 * Streams the stored vendor code. Every collect call starts a fresh collection of the preferences
 * flow, routed through DeviceVendorCodeCollector to turn each snapshot into a string.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceVendorCodeFlow(
    private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DeviceVendorCodeCollector(collector, manager))
    }
}
