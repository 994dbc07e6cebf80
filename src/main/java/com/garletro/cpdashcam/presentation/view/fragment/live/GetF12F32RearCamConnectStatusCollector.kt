/*
 * Routes each F12F32 rear camera connection status result, a Retrofit string response, to the view
 * model's _responseChannel value instead of its _response value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class GetF12F32RearCamConnectStatusCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        viewModel._responseChannel.value = value
    }
}
