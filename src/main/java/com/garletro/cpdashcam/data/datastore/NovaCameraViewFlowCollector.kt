package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that emits processed value (defaulting to empty string)
class NovaCameraViewFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // There is no deduplication here, so edits to any other key re-emit the current view
        // value.
        collector.emit(value[manager.novaCameraView] ?: "")
    }
}
