/*
 * Turns a failed screen capture into an error event tagged with the capture task. The event text
 * is the string form of the exception's cause, not its message.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

private suspend fun FlowCollector<EventTask<Response<String>>>.emitF12F32ScreenCaptureError(exception: Throwable) {
    emit(EventTask.Error("${exception.cause}", Status.ERROR, Task.F12F32_CAPTURE_IMAGE))
}
