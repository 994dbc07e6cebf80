/*
 * Exposes a Preferences flow as a String flow: every collect call runs upstream through a new
 * ApkGetAccLineCollector, emitting once per snapshot, repeats included.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApkGetAccLineFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ApkGetAccLineCollector(collector, manager)
        )
    }
}
