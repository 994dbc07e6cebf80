/*
 * Reads manager.folderName from every upstream snapshot and forwards it, one emission per
 * snapshot.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FolderNameFlowCollector<T>(private val downstream: FlowCollector<String>,private val manager: DataStoreManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val folderName = (value as Preferences)[manager.folderName]
        // A missing key is emitted as "".
        return downstream.emit(folderName ?: "")
    }
}
