/*
 * Turns a flow of Preferences snapshots into a flow of one string setting, the speed alert value.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedAlertValueFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the upstream flow with a new wrapping collector, which
        // forwards one string per snapshot.
        flow.collect(SpeedAlertValueFlowCollector(collector, manager))
    }

}
