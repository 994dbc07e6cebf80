package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper mapping stored preferences to the camera view setting
class NovaCameraViewFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call builds a new collector, so every subscriber triggers its own upstream
        // collection.
        flow.collect(NovaCameraViewFlowCollector(collector, manager))
    }
}
