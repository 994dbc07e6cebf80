/*
 * Exposes a Preferences stream as a stream of firmware version strings by wrapping each downstream
 * collector in a DeviceFirmWareVersionFlowCollector that does the per-value extraction.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceFirmWareVersionFlow(private val flow: Flow<Preferences>, private val manager: DeviceDetailStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DeviceFirmWareVersionFlowCollector(collector, manager))
    }
}
