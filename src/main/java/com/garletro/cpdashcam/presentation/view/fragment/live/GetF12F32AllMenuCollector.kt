/*
 * Routes each F12F32 all-menu result, a Retrofit string response, to the view model's
 * _responseChannel value rather than to its _response value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class GetF12F32AllMenuCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        viewModel._responseChannel.value = value
    }
}
