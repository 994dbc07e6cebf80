/*
 * Emits an error event tagged with the system info task. It carries the exception's message as
 * text, with the generic error status.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

private suspend fun FlowCollector<EventTask<Response<String>>>.emitF12F32SystemInfoError(exception: Throwable) {
    emit(EventTask.Error("${exception.message}", Status.ERROR, Task.GET_SYS_INFO))
}
