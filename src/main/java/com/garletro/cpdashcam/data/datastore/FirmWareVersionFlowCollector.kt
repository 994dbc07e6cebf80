/*
 * Reads manager.firmwareVersion from every upstream snapshot and forwards it, one emission per
 * snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirmWareVersionFlowCollector<T>(private val downstream: FlowCollector<String>,private val manager: DataStoreManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val firmWareVersion = (value as Preferences)[manager.firmwareVersion]
        // A missing key is emitted as "".
        return downstream.emit(firmWareVersion ?: "")
    }
}
