/*
 * Exposes the customer id as a Flow<Int> by wrapping the source preferences flow.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomerIdFlow(
    private val source: Flow<Preferences>,
    private val manager: DeviceDetailStoreManager
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each source snapshot emits exactly one id, and repeated values are not filtered out.
        source.collect(CustomerIdCollector<Preferences>(collector, manager))
    }
}
