/*
 * Routes each result of reading the F12F32 picture-in-picture style, a Retrofit string response,
 * to the view model's _responseChannel value, not _response.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class GetF12F32PIPStyleCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        viewModel._responseChannel.value = value
    }
}
