package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that emits processed value (defaulting to empty string)
class LoopRecordingFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // This forwards every upstream snapshot, so a change to another key re-emits the same
        // value.
        collector.emit(value[manager.loopRecording] ?: "")
    }
}
