/*
 * Emits a failure while leaving playback as an error event tagged EXIT_F12F32_PLAYBACK.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String>>>.exitF12F32PlaybackError(e: Throwable) {
    // A null message is emitted as the text "null" rather than null.
    emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.EXIT_F12F32_PLAYBACK))
}
