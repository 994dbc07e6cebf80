/*
 * Sends a failed playback-file listing to the given collector as an error event tagged
 * GET_F12F32_PLAYBACK_FILE.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun getF12F32PlaybackFilesError(
    flow: FlowCollector<EventTask<Response<String>>>,
    e: Throwable
) {
    // The collector is passed as an argument rather than used as a receiver, and the string
    // template renders a null message as "null".
    flow.emit(
        EventTask.Error(
            "${e.message}",
            Status.ERROR,
            Task.GET_F12F32_PLAYBACK_FILE
        )
    )
}
