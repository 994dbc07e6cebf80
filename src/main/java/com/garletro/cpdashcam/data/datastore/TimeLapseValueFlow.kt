/*
 * Turns upstream Preferences into Strings by routing every emission through a
 * TimeLapseValueFlowCollector, and only starts reading upstream when collect is called.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeLapseValueFlow(private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TimeLapseValueFlowCollector(collector, manager))
    }
}
