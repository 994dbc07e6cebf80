/*
 * Turns a throwable into one EventTask.Error and emits it to this collector, tagged GET_SYS_INFO
 * and carrying the throwable's message text.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<EventTask<Response<String?>>>.emitGetF12F32SystemInfoError(e: Throwable) {
    // As in the other Emit helpers, a null message is sent as the text "null".
    emit(
        EventTask.Error<Response<String?>>(
            e.message.toString(),
            Status.ERROR,
            Task.GET_SYS_INFO
        ) as EventTask<Response<String?>>
    )
}
