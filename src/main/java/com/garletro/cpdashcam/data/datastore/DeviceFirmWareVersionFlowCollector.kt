/*
 * Casts each incoming value to Preferences, reads the entry under the manager's firmwareVersion
 * key and forwards it downstream, emitting an empty string when that key is unset.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceFirmWareVersionFlowCollector<T>(private val collector: FlowCollector<String>, private val manager: DeviceDetailStoreManager) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[manager.firmwareVersion] ?: "")
    }
}
