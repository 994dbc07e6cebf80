/*
 * Copies every EventTask it receives into SettingViewModel's _responseFactoryReset, without
 * branching on success or error; several collectors here share that holder.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CheckLatestVersionCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // Each assignment replaces whatever event was held before.
        viewModel._responseFactoryReset.value = value
    }
}
