/*
 * Uses Gson to decode the JSON string stored under the manager's dataStoreKey into a map from
 * string keys to Int values. It emits one map per preferences snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class FileDurationHashMapCollector (
    private val collector: FlowCollector<Map<String, Int>>,private val manager:DeviceDetailStoreManager,private val gson:Gson

) : FlowCollector<Preferences>{
    /**
     * Gson throws on malformed JSON, and that exception ends the surrounding collection.
     */
    override suspend fun emit(value: Preferences) {
        // A missing entry is parsed as an empty JSON object
        collector.emit(gson.fromJson(value[manager.dataStoreKey] ?: "{}", FileDurationHashMapType().type))

    }

}
