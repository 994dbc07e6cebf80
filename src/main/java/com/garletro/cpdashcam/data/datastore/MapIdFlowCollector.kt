/*
 * Emits each Preferences snapshot's mapId entry downstream, so an unset map id reaches the
 * collector as 0 rather than null.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MapIdFlowCollector<T>(private val collector: FlowCollector<Int>, private val manager: DeviceDetailStoreManager) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[manager.mapId] ?: 0)
    }
}
