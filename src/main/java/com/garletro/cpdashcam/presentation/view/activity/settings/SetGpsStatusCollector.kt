/*
 * Passes each GPS-status event straight into SettingViewModel's _responseFactoryReset, shared with
 * most other collectors in this package.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SetGpsStatusCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // Observers see only the most recent event from any sharer.
        viewModel._responseFactoryReset.value = value
    }
}
