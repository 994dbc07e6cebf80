/*
 * Forwards the gpsStatus entry of each Preferences snapshot to the wrapped collector, substituting
 * an empty string when the key is absent.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceGpsStatusFlowCollector<T>(private val collector: FlowCollector<String>, private val manager: DeviceDetailStoreManager) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[manager.gpsStatus] ?: "")
    }
}
