/*
 * Emits the value stored under manager.timeLapseSpeeds for every Preferences snapshot, and uses an
 * empty string when that key is unset.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TimeLapseSpeedFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DeviceDetailStoreManager,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.timeLapseSpeeds] ?: "")
    }
}
