/*
 * Collects each result of setting the F12F32 picture-in-picture style, a Retrofit string response,
 * and assigns it to the live view model's _response value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class F12F32SetPIPStyleCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        viewModel._response.value = value
    }
}
