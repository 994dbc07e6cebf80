package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.f12F32StopRecordingError(e: Throwable) {
    // The cause's text is sent, not the caught exception's; a missing cause gives "null".
    emit(
        EventTask.Error(
            e.cause.toString(),
            Status.ERROR,
            Task.F12F32_STOP_RECORDING
        )
    )
}
