/*
 * Hands each exit-playback event unchanged to SettingViewModel's _responseFactoryReset, so
 * observers cannot tell it from other collectors' events by field alone.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ExitPlayBackCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // Overwrites the previous value rather than queuing events.
        viewModel._responseFactoryReset.value = value
    }
}
