/*
 * Emits one error event tagged GET_PIP_STYLE into the collecting flow for any thrown failure.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String>>>.getF12F32PipStyleError(e: Throwable) {
    // A throwable with no message still produces the text "null".
    emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_PIP_STYLE))
}
