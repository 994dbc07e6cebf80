package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun enterF12F32PlaybackError(
    flow: FlowCollector<EventTask<Response<String>>>,
    e: Throwable
) {
    // Emitted rather than rethrown; a throwable with no message yields the literal text "null".
    flow.emit(
        EventTask.Error(
            "${e.message}",
            Status.ERROR,
            Task.ENTER_F12F32_PLAYBACK
        )
    )
}
