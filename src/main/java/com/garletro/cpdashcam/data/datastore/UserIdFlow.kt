/*
 * Turns a flow of Preferences snapshots into a flow of the string stored under the user id key.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call wraps the caller's collector anew and collects the upstream flow
        // through it.
        flow.collect(UserIdFlowCollector(collector, manager))
    }

}
