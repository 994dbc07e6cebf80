/*
 * Exposes the stored file-duration map as a flow. Each downstream collect subscribes to the
 * preferences flow and decodes every snapshot through FileDurationHashMapCollector using the
 * supplied Gson.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FileDurationHashMapFlow (
    private val upstream: Flow<Preferences>, private val manager: DeviceDetailStoreManager,private val gson:Gson
) : Flow<Map<String, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Int>>) {
        upstream.collect(FileDurationHashMapCollector(collector, manager, gson))
    }

}
