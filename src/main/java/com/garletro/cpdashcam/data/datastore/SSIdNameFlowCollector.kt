package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that emits processed value (defaulting to empty string)
class SSIdNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads null, then "", so no SSID and an empty SSID look identical.
        collector.emit(value[manager.ssIdName] ?: "")
    }
}
