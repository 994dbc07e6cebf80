/*
 * Reads manager.gSensor from every upstream snapshot and forwards it, one emission per snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GSensorValueFlowCollector<T>(private val downstream: FlowCollector<String>,private val manager: DataStoreManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Preferences, because they are cast before the lookup.
        val gSensorValue = (value as Preferences)[manager.gSensor]
        return downstream.emit(gSensorValue ?: "")
    }
}
