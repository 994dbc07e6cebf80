/*
 * Collects a flow of response events by writing each one into the model's _response, so the newest
 * emission replaces the previous value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class TimeLapseRecordingCollector(private val model: LiveFragmentViewModel) :
    FlowCollector<EventTask<Response<*>>> {
    override suspend fun emit(value: EventTask<Response<*>>) {
        model._response.value = value
    }
}
