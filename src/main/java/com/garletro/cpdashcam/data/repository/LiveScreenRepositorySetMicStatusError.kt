/*
 * Emits an error event tagged with the mic status task. Its text is the string form of the
 * exception's cause, not its message.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

private suspend fun FlowCollector<EventTask<Response<String>>>.emitSetMicStatusError(exception: Throwable) {
    emit(EventTask.Error("${exception.cause}", Status.ERROR, Task.SET_FF12F32_MIC_STATUS))
}
