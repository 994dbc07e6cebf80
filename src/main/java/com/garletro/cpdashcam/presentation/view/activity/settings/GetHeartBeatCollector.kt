/*
 * Puts each heart-beat event into SettingViewModel's _response, a holder separate from the
 * _responseFactoryReset one most sibling collectors share.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetHeartBeatCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // Only the latest heart-beat event is kept there.
        viewModel._response.value = value
    }
}
