/*
 * Emits the manufacturerName entry of each Preferences snapshot, defaulting to an empty string so
 * downstream collectors never receive null.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ManuFacturerNameFlowCollector<T>(private val collector: FlowCollector<String>, private val manager: DeviceDetailStoreManager) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[manager.manufacturerName] ?: "")
    }
}
