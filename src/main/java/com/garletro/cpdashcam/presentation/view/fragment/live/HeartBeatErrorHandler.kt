/*
 * Has the shape of a flow catch action for heartbeat flows: it prints the failure's cause, which
 * shows null when the throwable has none, and emits nothing downstream.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class HeartBeatErrorHandler : suspend (
    FlowCollector<EventTask<Response<String>>>,
    Throwable
) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<EventTask<Response<String>>>,
        throwable: Throwable
    ) {
        println("Error @ Heart Beat : ${throwable.cause}")
    }
}
