package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that emits processed value (defaulting to empty string)
class MikeStatusFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields null and then "", so subscribers cannot tell unset from empty.
        collector.emit(value[manager.mikeStatus] ?: "")
    }
}
