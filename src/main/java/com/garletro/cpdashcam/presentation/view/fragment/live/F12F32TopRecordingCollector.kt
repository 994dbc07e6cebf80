/*
 * Hands each result of the F12F32 top-recording request, a Retrofit string response wrapped in
 * EventTask, on to the live view model's _response value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class F12F32TopRecordingCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        viewModel._response.value = value
    }
}
