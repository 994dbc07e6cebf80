/*
 * Exposes the device friendly name as a Flow<String> over the source preferences flow.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceFriendlyNameFlow(
    private val source: Flow<Preferences>,
    private val manager: DeviceDetailStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each source snapshot emits one name, so repeated values are not filtered out.
        source.collect(DeviceFriendlyNameCollector<Preferences>(collector, manager))
    }
}
