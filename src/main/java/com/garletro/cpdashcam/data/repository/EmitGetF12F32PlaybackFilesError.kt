/*
 * Turns a throwable into one EventTask.Error and emits it to this collector, tagged
 * GET_F12F32_PLAYBACK_FILE and carrying the throwable's message text.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<EventTask<Response<String?>>>.emitGetF12F32PlaybackFilesError(e: Throwable) {
    // A null message becomes the text "null" through toString, not an empty string.
    emit(
        EventTask.Error<Response<String?>>(
            e.message.toString(),
            Status.ERROR,
            Task.GET_F12F32_PLAYBACK_FILE
        ) as EventTask<Response<String?>>
    )
}
