/*
 * Emits one error event tagged REAR_CAM_CONNECT_STATUS into the collecting flow for a failure.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String>>>.getF12F32RearCamConnectStatusError(e: Throwable) {
    // The message string is "null" when the throwable carries none, and the status is ERROR.
    emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.REAR_CAM_CONNECT_STATUS))
}
