/*
 * Turns a failed SSID update into an error event on the given flow, tagged with the F12F32
 * update-SSID task.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun emitUpdateSsidError(
    collector: FlowCollector<EventTask<Response<String>>>, e: Throwable
) {
    // When the throwable has no message, toString on the null message yields the text "null", so
    // the event still carries a string.
    collector.emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_UPDATE_SSID))
}
