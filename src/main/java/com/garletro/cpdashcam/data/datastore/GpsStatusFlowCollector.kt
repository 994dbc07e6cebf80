/*
 * Reads manager.gpsEnableStatus from every upstream snapshot and forwards it, one emission per
 * snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GpsStatusFlowCollector<T>(private val downstream: FlowCollector<String>,private val manager: DataStoreManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Preferences, because they are cast before the lookup.
        val gpsStatus = (value as Preferences)[manager.gpsEnableStatus]
        return downstream.emit(gpsStatus ?: "")
    }
}
