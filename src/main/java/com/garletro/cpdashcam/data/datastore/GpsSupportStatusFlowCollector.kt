/*
 * Reads gpsSupportStatus from each Preferences value it receives and emits it downstream, or an
 * empty string if nothing is stored under that key.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GpsSupportStatusFlowCollector<T>(private val collector: FlowCollector<String>, private val manager: DeviceDetailStoreManager) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[manager.gpsSupportStatus] ?: "")
    }
}
