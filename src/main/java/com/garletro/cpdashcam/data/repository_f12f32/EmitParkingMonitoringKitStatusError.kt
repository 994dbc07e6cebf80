/*
 * Converts a caught exception into an error event for the parking monitoring kit status task and
 * emits it on the caller's flow.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<EventTask<Response<String>>>.emitParkingMonitoringKitStatusError(
    e: Throwable
) {
    // A null exception message is emitted as the literal text "null".
    emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_PARKING_KIT_STATUS))
}
