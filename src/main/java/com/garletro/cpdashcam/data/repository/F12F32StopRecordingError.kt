/*
 * Reports a failed stop-recording request as an error event tagged F12F32_STOP_RECORDING on the
 * flow.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String>>>.f12F32StopRecordingError(e: Throwable) {
    // Uses the cause rather than the message, so a throwable without a cause yields "null".
    emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_STOP_RECORDING))
}
