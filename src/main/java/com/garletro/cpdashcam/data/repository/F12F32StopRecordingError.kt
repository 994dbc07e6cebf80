package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun f12F32StopRecordingError(
    flow: FlowCollector<EventTask<Response<String>>>,
    e: Throwable
) {
    // Uses the cause, not the message, so a throwable with no cause reports "null".
    flow.emit(
        EventTask.Error(
            "${e.cause}",
            Status.ERROR,
            Task.F12F32_STOP_RECORDING
        )
    )
}
