/*
 * Turns each Preferences snapshot from upstream into the stored folder name through
 * FolderNameFlowCollector.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderNameFlow(private val upstream: Flow<Preferences>,private val manager: DataStoreManager) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a separate upstream collection.
        upstream.collect(FolderNameFlowCollector(collector,manager))
    }
}
