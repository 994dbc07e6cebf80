/*
 * Reports a failed settings update by emitting an error event, carrying the exception's message,
 * on the caller's flow.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<EventTask<Response<String>>>.emitUpdateF12F32SettingsError(
    e: Throwable
) {
    // The event is tagged F12F32_UPDATE_VOLUME, and a null message becomes "null".
    emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_UPDATE_VOLUME))
}
