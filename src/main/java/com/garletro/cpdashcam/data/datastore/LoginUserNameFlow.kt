package com.garletro.cpdashcam.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper mapping stored preferences to the login user name
class LoginUserNameFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect call wraps its subscriber in a new collector, so each subscriber collects
        // upstream separately.
        flow.collect(LoginUserNameFlowCollector(collector, manager))
    }
}
