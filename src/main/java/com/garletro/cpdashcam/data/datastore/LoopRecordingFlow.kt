package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper mapping stored preferences to the loop recording setting
class LoopRecordingFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A fresh collector is made per collect call, so each subscriber runs its own upstream
        // collection.
        flow.collect(LoopRecordingFlowCollector(collector, manager))
    }
}
