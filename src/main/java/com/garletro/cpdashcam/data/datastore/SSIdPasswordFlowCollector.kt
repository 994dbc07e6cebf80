package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that emits processed value (defaulting to empty string)
class SSIdPasswordFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // This forwards one value per upstream snapshot, so unrelated key changes re-emit the same
        // password.
        collector.emit(value[manager.ssIdPassword] ?: "")
    }
}
