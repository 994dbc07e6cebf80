/*
 * Turns each Preferences snapshot into the string stored under manager.apkGetACCLine and emits it
 * downstream, or an empty string when unset.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ApkGetAccLineCollector(
    private val downstream: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[manager.apkGetACCLine].orEmpty()
        )
    }
}
