/*
 * Forwards each audio-record property result, a Retrofit response with any body type, unchanged
 * into the live view model's _response value for observers.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class GetAudioRecordPropertyCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<*>>> {
    override suspend fun emit(value: EventTask<Response<*>>) {
        viewModel._response.value = value
    }
}
