/*
 * Forwards each screen capture result, a Retrofit response that may carry any body type, unchanged
 * into the live view model's _response value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class ScreenCaptureCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<*>>> {
    override suspend fun emit(value: EventTask<Response<*>>) {
        viewModel._response.value = value
    }
}
