package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.exitF12F32PlaybackError(e: Throwable) {
    // With no message the emitted text is the literal "null"; it is never an empty string.
    emit(
        EventTask.Error(
            e.message.toString(),
            Status.ERROR,
            Task.EXIT_F12F32_PLAYBACK
        )
    )
}
