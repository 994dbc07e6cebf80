/*
 * Maps each upstream Preferences snapshot to the string under the manager's mikeStatus key,
 * emitting an empty string when that key is unset.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper mapping stored preferences to the microphone status
class MikeStatusFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream is read only while a caller collects, with a fresh wrapper per call.
        flow.collect(MikeStatusFlowCollector(collector, manager))
    }
}
