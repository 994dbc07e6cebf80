/*
 * Exposes the dash cam MAC address as a Flow<String> built over the source preferences flow.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashCamMacAddressFlow(
    private val source: Flow<Preferences>,
    private val manager: DeviceDetailStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each source snapshot emits exactly one address, with repeats included.
        source.collect(DashCamMacAddressCollector<Preferences>(collector, manager))
    }
}
