package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that emits processed value (defaulting to empty string)
class LoginUserNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as null and becomes "", so an unset name looks like a stored empty
        // one.
        collector.emit(value[manager.loginUserName] ?: "")
    }
}
