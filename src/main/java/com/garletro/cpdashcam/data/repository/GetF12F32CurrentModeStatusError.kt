/*
 * Emits a failure to read the current mode status as an error event tagged
 * F12F32_CURRENT_MODE_STATUS.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String>>>.getF12F32CurrentModeStatusError(e: Throwable) {
    // A missing message turns into the literal text "null".
    emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_CURRENT_MODE_STATUS))
}
