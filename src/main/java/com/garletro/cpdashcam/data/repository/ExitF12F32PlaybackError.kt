package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun exitF12F32PlaybackError(
    flow: FlowCollector<EventTask<Response<String>>>,
    e: Throwable
) {
    // Failure goes to the collector as an event; a missing message becomes the text "null".
    flow.emit(
        EventTask.Error(
            "${e.message}",
            Status.ERROR,
            Task.EXIT_F12F32_PLAYBACK
        )
    )
}
