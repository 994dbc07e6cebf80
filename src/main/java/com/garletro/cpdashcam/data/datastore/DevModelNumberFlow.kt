/*
 * Exposes the model number as a Flow<String> over the source preferences flow.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DevModelNumberFlow(
    private val source: Flow<Preferences>,
    private val manager: DeviceDetailStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Collection lasts as long as the source does, and each snapshot emits one model number.
        source.collect(DevModelNumberCollector<Preferences>(collector, manager))
    }
}
