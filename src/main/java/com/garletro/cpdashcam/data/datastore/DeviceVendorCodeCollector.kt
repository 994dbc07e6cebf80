/*
 * Emits the vendor code found in each preferences snapshot to the downstream collector. It
 * substitutes an empty string when the key is missing.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DeviceVendorCodeCollector(
    private val collector: FlowCollector<String>,
    private val manager: DeviceDetailStoreManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.deviceVendorCode] ?: "")
    }
}
