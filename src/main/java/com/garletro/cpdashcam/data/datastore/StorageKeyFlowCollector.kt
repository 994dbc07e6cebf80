/*
 * Receives Preferences snapshots and forwards to the downstream collector the value stored under
 * the manager's storageKey key.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StorageKeyFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
): FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent entry becomes an empty string, so each snapshot produces exactly one emission.
        collector.emit(value[manager.storageKey] ?: "")
    }

}
