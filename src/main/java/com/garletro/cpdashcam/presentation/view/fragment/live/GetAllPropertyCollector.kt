/*
 * Forwards each result of the all-property request, whose Retrofit response may carry any body
 * type, into the live view model's _response value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class GetAllPropertyCollector(
    private val viewModel: LiveFragmentViewModel
) : FlowCollector<EventTask<Response<*>>> {
    override suspend fun emit(value: EventTask<Response<*>>) {
        viewModel._response.value = value
    }
}
