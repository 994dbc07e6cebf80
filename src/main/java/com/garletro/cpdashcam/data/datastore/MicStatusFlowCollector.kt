/*
 * Extracts micStatus from each Preferences value and emits it to the wrapped String collector,
 * using an empty string when nothing is stored.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MicStatusFlowCollector<T>(private val collector: FlowCollector<String>, private val manager: DeviceDetailStoreManager) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[manager.micStatus] ?: "")
    }
}
